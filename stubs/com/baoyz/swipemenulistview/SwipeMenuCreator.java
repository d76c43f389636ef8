// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator from the SwipeMenuListView library, which is not served.
package com.baoyz.swipemenulistview;

/**
 * Fills the swipe menu of a SwipeMenuListView row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
