package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class HorizontalSwipeHandler
        extends cok
{
    public HorizontalSwipeHandler(SwipeableView view) {
        // The defaults reach super in the order magicNumber, acceptableAngle, scrollThreshold,
        // i.e. -2, 3, 1.
        this(view, 3f, 1f, -2f);
    }

    public HorizontalSwipeHandler(SwipeableView view, float acceptableAngle, float scrollThreshold, float magicNumber) {
        super(view, magicNumber, acceptableAngle, scrollThreshold);
    }

    @Override
    protected cok.a b() {
        return new TranslationXState();
    }

    @Override
    protected cok.e a() {
        return new SwipeTouchHandler();
    }

    @Override
    protected void a(View view, float diff) {
        view.setTranslationX(diff);
    }

    @Override
    protected void a(View view, float diff, MotionEvent event) {
        view.setTranslationX(diff);

        float newX = event.getX();
        // Shifts the event so its x equals diff. For example, x=120 and diff=40 give an offset of
        // -80.
        float deltaX = diff - newX;
        event.offsetLocation(deltaX, 0);
    }


    public static class TranslationXState
            extends cok.a
    {
        public TranslationXState() {
            this.a = View.TRANSLATION_X;
        }

        @Override
        protected void a(View view) {
            // b records the current translation and c the view width.
            this.b = view.getTranslationX();
            this.c = view.getWidth();
        }
    }

    public static class SwipeTouchHandler
            extends cok.e
    {
        protected SwipeTouchHandler() {
        }

        @Override
        public boolean a(View view, MotionEvent event) {
            boolean flag = false;

            int size = event.getHistorySize();

            // Without history there is no earlier point to compare with, so no swipe is reported.
            if (size == 0)
            {
                return flag;
            }

            // Compares against pointer 0's oldest sample in this event.
            float y = event.getY() - event.getHistoricalY(0, 0);
            float x = event.getX() - event.getHistoricalX(0, 0);

            // Mostly vertical movement is not a horizontal swipe
            if (Math.abs(x) < Math.abs(y))
            {
                return flag;
            }

            // Equal x and y movement counts as horizontal. c is true when the movement is to the
            // right.
            a = view.getTranslationX();
            b = x;
            c = b > 0;

            flag = true;
            return flag;
        }
    }
}
