/*
 * Requests paged loading from a RecyclerView with a LinearLayoutManager. Each scroll that reaches
 * the last item while no load is pending asks for the next page, starting at 1. A load stays
 * pending until the item count exceeds previousTotal, so a page that adds no items blocks further
 * requests.
 */
package com.obdeno.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    private OnLoadMoreListener loadMoreListener;

    private boolean mLoading = false;
    private int currentPage = 0;

    // RecyclerView中当前可见的Item个数
    private int visibleItemCount;
    // RecyclerView中总Item个数
    private int totalItemCount;
    // RecyclerView中当前屏幕显示的第一个Item的position
    private int firstVisibleItem;

    private int previousTotal = 0;

    public RecyclerViewScrollListener(LinearLayoutManager linearLayoutManager, OnLoadMoreListener loadMoreListener) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadingMore(int page);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (mLoading) {
            if (totalItemCount > previousTotal) {
                mLoading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 20 items, 5 visible children and first visible position 15, the test 20 - 5 <= 15
        // holds and the next page is requested.
        if (!mLoading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            currentPage++;
            loadMoreListener.onLoadingMore(currentPage);
            mLoading = true;
        }
    }
}
