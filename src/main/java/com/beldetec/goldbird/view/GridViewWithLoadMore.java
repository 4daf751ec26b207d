/*
 * Grid that asks for the next page when scrolling stops on its last item. The scroll listener
 * shows a footer with a progress bar, sets loading and calls onMore. The caller then calls
 * setHasMore with the page it got. That hides the footer, clears loading and decides whether later
 * scrolls may ask again. hasMore and loading gate the request, so one scroll-stop gives at most
 * one onMore until the page is handled.
 */
package com.beldetec.goldbird.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.utils.PageUtil;

import java.util.List;

public class GridViewWithLoadMore extends GridViewWithHeaderAndFooter {
    private View moreView = null;
    private ProgressBar progressBar_more = null;
    /**
     * Starts false, so no page is requested until the caller first calls setHasMore.
     */
    private boolean hasMore = false;
    // True from onMore() until hideMoreView(): setHasMore calls it when the page comes, and a
    // caller whose page fails calls it, so the end of the list asks again.
    private boolean loading = false;

    private OnAdapterViewMoreListener onAdapterViewMoreListener = null;

    public GridViewWithLoadMore(Context context) {
        super(context);
        initMoreView(context);
    }

    public GridViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMoreView(context);
    }

    public GridViewWithLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMoreView(context);
    }

    private void initMoreView(Context context) {
        moreView = View.inflate(context, R.layout.view_more, null);
        progressBar_more = moreView.findViewById(R.id.progressBar_more);

        // This listener holds the whole load-more trigger; a later setOnScrollListener call on
        // this grid replaces it and stops paging.
        setOnScrollListener(new AbsListView.OnScrollListener() {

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
                    // The footer is shown before onMore so the progress bar is already there if
                    // the listener loads at once.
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

        // Adds the footer only when the grid has no footer at all; if another footer is present,
        // the progress footer is not added.
        if (getFooterViewCount() == 0) {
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
        // A short page means the last page: with a page size of 20, a page of 15 or an empty list
        // sets false and a full page of 20 sets true. The list must not be null.
        if (list.size() < PageUtil.DEFAULT_PAGE_SIZE) {
            setHasMore(false);
        } else {
            setHasMore(true);
        }
    }

    /**
     * Also ends the current load, so each page result both updates hasMore and lets the next
     * scroll-stop ask again.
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
