package comm.hub.mangareader.readhorizoltal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager that reports single taps to its listener. Every touch still reaches the pager, so
 * swipes keep turning pages.
 */
public class GestureViewPager extends ViewPager {

    public interface OnChapterSingleTapListener {
        void onChapterSingleTap();
    }

    private OnChapterSingleTapListener onChapterSingleTapListener;
    private GestureDetector gestureDetector;

    public GestureViewPager(Context context) {
        super(context);
        init(context);
    }

    public GestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onChapterSingleTapListener != null) {
                    onChapterSingleTapListener.onChapterSingleTap();
                }
                return true;
            }
        });
    }

    public void setOnChapterSingleTapListener(OnChapterSingleTapListener listener) {
        this.onChapterSingleTapListener = listener;
    }

    /**
     * Every event goes to the detector first, then on to the pager and its pages as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
