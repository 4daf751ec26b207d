/*
 * Callback that a load-more list or grid calls to request the next page.
 */
package com.beldetec.goldbird.view;

public interface OnAdapterViewMoreListener {
    void onMore();
}
