/*
 * Horizontal version of the over-scroll bounce handler. It supplies the X-axis animation
 * attributes and touch parsing, and moves views and events along X. The inherited handler creates
 * these attributes through the two factory methods and calls the translate methods while a drag or
 * bounce is in progress. SwipeTouchHandler only accepts a move as a horizontal swipe when the
 * pointer travelled at least as far in X as in Y within the batch of the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class HorizontalSwipeHandler
        extends OverScrollBounceHandler
{
    public HorizontalSwipeHandler(SwipeableView view) {
        // Default arguments, given in the order (acceptableAngle, scrollThreshold, magicNumber).
        this(view, 3f, 1f, -2f);
    }

    public HorizontalSwipeHandler(SwipeableView view, float acceptableAngle, float scrollThreshold, float magicNumber) {
        // The superclass takes magicNumber first, so the arguments are reordered here.
        super(view, magicNumber, acceptableAngle, scrollThreshold);
    }

    @Override
    protected AnimationAttributes createAnimationAttributes() {
        return new TranslationXState();
    }

    @Override
    protected MotionAttributes createMotionAttributes() {
        return new SwipeTouchHandler();
    }

    @Override
    protected void translateView(View view, float diff) {
        view.setTranslationX(diff);
    }

    @Override
    protected void translateViewAndEvent(View view, float diff, MotionEvent event) {
        view.setTranslationX(diff);

        // Shifts the event so that its x equals diff. For x=120 and diff=30 the offset is -90,
        // which gives x=30. Only x changes.
        event.offsetLocation(diff - event.getX(), 0);
    }


    public static class TranslationXState
            extends AnimationAttributes
    {
        public TranslationXState() {
            // Animations started from this state drive the view's X translation.
            this.property = View.TRANSLATION_X;
        }

        @Override
        protected void init(View view) {
            // absOffset records the current translation and maxOffset the view width.
            this.absOffset = view.getTranslationX();
            this.maxOffset = view.getWidth();
        }
    }

    public static class SwipeTouchHandler
            extends MotionAttributes
    {
        protected SwipeTouchHandler() {
        }

        @Override
        public boolean init(View view, MotionEvent event) {
            // With no historical samples there is nothing to compare against, so no swipe is
            // recognised.
            int size = event.getHistorySize();

            if (size == 0)
            {
                return false;
            }

            // Measures the movement from the oldest historical sample of pointer 0 in this event
            // to its current position.
            float y = event.getY() - event.getHistoricalY(0, 0);
            float x = event.getX() - event.getHistoricalX(0, 0);

            // Mostly vertical movement is not a horizontal swipe
            if (Math.abs(x) < Math.abs(y))
            {
                return false;
            }

            // Equal x and y movement counts as horizontal. dirToRight is true when the movement is to
            // the right.
            absOffset = view.getTranslationX();
            // The signed X movement is kept. For x=-12 it is negative, so dirToRight is false.
            deltaOffset = x;
            dirToRight = deltaOffset > 0;

            return true;
        }
    }
}
