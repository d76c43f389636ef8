/*
 * A view that can be swiped: it reports whether a swipe left or right is allowed and gives the
 * view to move.
 */
package unnamed;

import android.view.View;

public interface SwipeableView
{
    boolean canSwipeLeft();
    boolean canSwipeRight();
    View getSwipeView();
}
