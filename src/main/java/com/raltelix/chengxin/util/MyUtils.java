/*
 * Scrolls a RecyclerView, which must use a LinearLayoutManager, toward a target position relative
 * to the middle of its visible range. It either jumps with scrollToPosition or scrolls by an
 * attached child's top offset.
 */
package com.raltelix.chengxin.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyUtils {
    /**
     * 将RecyclerView滚动使指定位置靠近居中位置
     * 两种情况，
     * 在可见的位置范围与不可见位置范围（不可见可能在上面也可能在下面）
     *
     * @param recyclerView
     * @param position     recyclerView移动的item位置
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        //1.先从LinearLayoutManager中获取第一个可见的位置和最后一个可见的位置，取中间位置
        int firstItem =
                (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() +
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        // For example, visible items 10 to 20 give a middle of 15, and a target of 18 gives an
        // offset of 3.
        int offset = position - firstItem;

        //2.然后区分情况
        //1.如果偏移量不小于可见子项数，直接滚动到该位置
        if (Math.abs(offset) >= recyclerView.getChildCount()) {
            // This branch runs when the offset is at least the number of attached children; with
            // 11 children, an offset of 12 jumps here.
            recyclerView.scrollToPosition(position);
        } else {
            //2.如果在中间位置的上面，即offset<0
            if (position < firstItem) {
                // Takes the attached child at index |offset| and scrolls by minus its top.
                View childView = recyclerView.getChildAt(Math.abs(offset));
                int snap = -childView.getTop();
                recyclerView.scrollBy(0, snap);
                //3.如果在中间位置的下面，即offset>=0
            } else {
                View childView = recyclerView.getChildAt(Math.abs(offset));
                // Scrolls by the child's top, which brings that child up to the top edge.
                int snap = childView.getTop();
                recyclerView.scrollBy(0, snap);
            }
        }

    }
}
