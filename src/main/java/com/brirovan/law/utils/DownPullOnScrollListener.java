/*
 * RecyclerView scroll listener that calls back when the list comes to rest at its top. isLoading
 * blocks repeat callbacks until the owner calls loadComplete.
 */
package com.brirovan.law.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class DownPullOnScrollListener extends RecyclerView.OnScrollListener {

    OnDownPullCallback mCallback;
    boolean isLoading = false;

    /**
     * A null callback is rejected here, so onScrollStateChanged can call it without a check.
     */
    public DownPullOnScrollListener(OnDownPullCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        mCallback = callback;
    }

    public interface OnDownPullCallback {
        void onDownPull(DownPullOnScrollListener owner);
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Requires a LinearLayoutManager; any other manager causes a ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition(); // FIXME: 当数据没满一屏，就无法触发回调，是否需要监听滚动状态
            Log.d("wisely", ">----firstPosition:" + firstPosition);
            // A first visible position of 0 or 1 counts as the top. An empty list gives -1 and
            // does not trigger.
            if ((firstPosition == 0 || firstPosition == 1) && !isLoading) {
                isLoading = true;
                mCallback.onDownPull(this);
            }
        }

    }


    /**
     * The owner must call this after loading finishes; otherwise no further callback fires.
     */
    public void loadComplete() {
        this.isLoading = false;
    }
}
