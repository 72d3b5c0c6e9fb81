/*
 * Lays out a real RecyclerView with twenty 100-pixel items in a 300-pixel window and calls the
 * listener's scroll-state hook by hand, counting callbacks. The test shows the callback firing
 * once per idle state near the top until loadComplete rearms it.
 */
package com.brirovan.law.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownPullOnScrollListenerTest {

    /**
     * Scrolling only records the target; measure and layout place the items so the layout manager
     * reports positions from it.
     */
    private static void scrollTo(RecyclerView rv, int position) {
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 300);
    }

    @Test
    public void callsBackOnceAtTheTopUntilLoadComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // An array so the lambda can change the count.
        final int[] calls = {0};
        DownPullOnScrollListener listener = new DownPullOnScrollListener(owner -> calls[0]++);

        scrollTo(rv, 5);
        // At item 5, far from the top, an idle state gives no call.
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        scrollTo(rv, 1);
        // Dragging gives no call even at item 1.
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(0, calls[0]);
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        // A second idle before loadComplete adds nothing, so the count stays 1.
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, calls[0]);
        listener.loadComplete();
        // After loadComplete the next idle calls back again.
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, calls[0]);
        listener.loadComplete();
        // At item 0 the same holds after another loadComplete.
        scrollTo(rv, 0);
        listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(3, calls[0]);
    }

    /**
     * The constructor rejects a null callback.
     */
    @Test(expected = IllegalArgumentException.class)
    public void nullCallbackIsRefused() {
        new DownPullOnScrollListener(null);
    }
}
