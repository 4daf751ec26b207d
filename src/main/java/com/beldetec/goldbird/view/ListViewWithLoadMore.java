/*
 * List that asks for the next page when scrolling stops on its last row. The scroll listener shows
 * a progress footer, sets loading and calls onMore. The caller then hands the loaded page to
 * setHasMore, which removes the footer, clears loading and decides whether another request may
 * follow. Requests are gated by hasMore and loading, so a request waits until the previous page is
 * handled.
 */
package com.beldetec.goldbird.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.utils.PageUtil;

import java.util.List;

public class ListViewWithLoadMore extends ListView {
    private View moreView = null;
    private ProgressBar progressBar_more = null;
    /**
     * False until the caller first calls setHasMore, so a freshly built list never asks for more.
     */
    private boolean hasMore = false;
    // True from onMore() until hideMoreView(): setHasMore calls it when the page comes, and a
    // caller whose page fails calls it, so the end of the list asks again.
    private boolean loading = false;

    private OnAdapterViewMoreListener onAdapterViewMoreListener = null;

    public ListViewWithLoadMore(Context context) {
        super(context);
        initMoreView(context);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMoreView(context);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMoreView(context);
    }

    private void initMoreView(Context context) {
        moreView = View.inflate(context, R.layout.view_more, null);
        progressBar_more = moreView.findViewById(R.id.progressBar_more);

        // The load-more trigger lives only in this listener; setting another scroll listener on
        // this list later replaces it.
        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                /**
                 * OnScrollListener.SCROLL_STATE_FLING 滚动的时候 惯性
                 * OnScrollListener.SCROLL_STATE_IDLE 静止
                 * OnScrollListener.SCROLL_STATE_TOUCH_SCROLL 拖动的时候
                 */
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                        && getLastVisiblePosition() == getCount() - 1 //显示的是最后一个item
                        && hasMore // 有更多数据
                        && !loading
                        && onAdapterViewMoreListener!=null) {
                    // Footer goes in first so the progress bar is visible even when onMore loads
                    // at once.
                    showMoreView(); // 去显示加载更多
                    loading = true;
                    onAdapterViewMoreListener.onMore();
                }
            }

            /**
             * firstVisibleItem ：当前能看见的第一个item的索引值；
             * visibleItemCount ：当前能看见的item总数
             * totalItemCount : 大Item (item头+listView总数+item的脚)
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

        });
    }

    /**
     * 显示加载更多数据
     */
    public void showMoreView() {

        // Skips adding when any footer already exists, which also keeps the progress footer from
        // being added twice.
        if (getFooterViewsCount() == 0) {
            addFooterView(moreView, null, false);
        }
    }

    /**
     * 隐藏加载更多数据
     */
    public void hideMoreView() {

        loading = false;
        removeFooterView(moreView);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(List<?> list) {
        // Uses the page size to detect the end: with a page size of 20, 19 items or none mean no
        // more pages, and exactly 20 means there may be more. A null list cannot be passed.
        if (list.size() < PageUtil.DEFAULT_PAGE_SIZE) {
            setHasMore(false);
        } else {
            setHasMore(true);
        }
    }

    /**
     * Calling this always finishes the pending load as well, since hideMoreView resets loading and
     * drops the footer.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        hideMoreView();
    }

    public OnAdapterViewMoreListener getOnAdapterViewMoreListener() {
        return onAdapterViewMoreListener;
    }

    public void setOnAdapterViewMoreListener(OnAdapterViewMoreListener onAdapterViewMoreListener) {
        this.onAdapterViewMoreListener = onAdapterViewMoreListener;
    }
}
