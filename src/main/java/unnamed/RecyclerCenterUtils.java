package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Finds the child that spans the middle of the parent on screen. Both views must be attached for
 * their screen positions to mean anything.
 */
public class RecyclerCenterUtils {
    /**
     * Return the child view that is currently horizontally centered.
     *
     * @param parent the RecyclerView parent to check its child
     * @return the child view that is currently horizontally centered, or null if there is none.
     */
    public static View findHorizontallyCenteredChild(RecyclerView parent) {
        int childs = parent.getChildCount();
        if (childs > 0) {
            // Returns the first match in child order.
            for (int i = 0; i < childs; i++) {
                View child = parent.getChildAt(i);
                if (isHorizontallyCentered(parent, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Return whether the passed child view is currently horizontally centered.
     *
     * @param parent the recyclerView parent containing the passed child views.
     * @param child  the child view in question whether it is centered or not.
     * @return <code>true</code> if the parent has children and the child view spans the horizontal center of the parent.
     */
    public static boolean isHorizontallyCentered(RecyclerView parent, View child) {
        // Only the parent's child count is checked. child is not required to belong to parent.
        int childs = parent.getChildCount();
        int[] parentWithOnScreen = new int[2];
        int[] childWithOnScreen = new int[2];

        parent.getLocationOnScreen(parentWithOnScreen);
        // Example: a parent at x=100 with width 601 gives 100 + 300 = 400.
        int exactCenter = parentWithOnScreen[0] + parent.getWidth() / 2;
        //We won't consider proper centering in case view has no child to be centered
        if (childs > 0) {
            child.getLocationOnScreen(childWithOnScreen);
            // Both edges are inclusive. A child from 350 to 400 and one from 400 to 450 both
            // count, and callers take the first in child order.
            if (childWithOnScreen[0] <= exactCenter && childWithOnScreen[0] + child.getWidth() >= exactCenter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the adapter position of the horizontally centered child view.
     *
     * @param parent the recyclerView parent
     * @return the adapter position of the centered child, or the child count if no centered child is found.
     */
    public static int getHorizontallyCenteredPosition(RecyclerView parent) {
        int childs = parent.getChildCount();
        if (childs > 0) {
            for (int i = 0; i < childs; i++) {
                View child = parent.getChildAt(i);
                if (isHorizontallyCentered(parent, child)) {
                    return parent.getChildAdapterPosition(child);
                }
            }
        }
        // When no child is centered, the child count is returned instead of an adapter position,
        // so callers must check for it.
        return childs;
    }

    /**
     * Return whether the passed child view is currently vertically centered.
     *
     * @param parent the recyclerView parent
     * @param child  the child view in question whether it is centered or not.
     * @return <code>true</code> if the parent has children and the child view spans the vertical center of the parent.
     */
    public static boolean isVerticallyCentered(RecyclerView parent, View child) {
        int childs = parent.getChildCount();
        int[] parentWithOnScreen = new int[2];
        int[] childWithOnScreen = new int[2];
        parent.getLocationOnScreen(parentWithOnScreen);
        // Example: a parent at y=0 with height 1001 gives 500.
        int exactCenter = parentWithOnScreen[1] + parent.getHeight() / 2;

        //We won't consider proper centering in case view has no child to be centered
        if (childs > 0) {
            child.getLocationOnScreen(childWithOnScreen);
            // Same inclusive test as the horizontal one, using y and height.
            if (childWithOnScreen[1] <= exactCenter && childWithOnScreen[1] + child.getHeight() >= exactCenter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the child view that is currently vertically centered.
     *
     * @param parent the RecyclerView parent to check its child
     * @return the child view that is currently vertically centered, or null if there is none.
     */
    public static View findVerticallyCenteredChild(RecyclerView parent) {
        int childs = parent.getChildCount();
        if (childs > 0) {
            for (int i = 0; i < childs; i++) {
                View child = parent.getChildAt(i);
                if (isVerticallyCentered(parent, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Return the adapter position of the vertically centered child view.
     *
     * @param parent the recyclerView parent
     * @return the adapter position of the centered child, or the child count if no centered child is found.
     */
    public static int getVerticallyCenteredPosition(RecyclerView parent) {
        int childs = parent.getChildCount();
        if (childs > 0) {
            for (int i = 0; i < childs; i++) {
                View child = parent.getChildAt(i);
                if (isVerticallyCentered(parent, child)) {
                    return parent.getChildAdapterPosition(child);
                }
            }
        }
        // As in the horizontal version, falls back to returning the child count.
        return childs;
    }
}
