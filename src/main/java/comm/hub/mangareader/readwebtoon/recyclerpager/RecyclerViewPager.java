package comm.hub.mangareader.readwebtoon.recyclerpager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.RecyclerCenterUtils;

/**
 * RecyclerView that snaps to whole pages and tells its listener which page came to rest. The page
 * is the child spanning the middle of the view, along the layout manager's scroll direction.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        /**
         * @param position      the page that came to rest
         * @param otherPosition the page reported before it, or RecyclerView.NO_POSITION for none
         */
        void onPageChanged(int position, int otherPosition);
    }

    private OnPageChangedListener onPageChangedListener;
    private int currentPosition = NO_POSITION;

    public RecyclerViewPager(Context context) {
        super(context);
        init();
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    /**
     * Jumps without scrolling, so the listener hears of the new page at once.
     */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        notifyPageChanged(position);
    }

    /**
     * Smooth scrolls (including the snap after a fling or drag) end here with the idle state.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View centered = getLayoutManager().canScrollVertically()
                    ? RecyclerCenterUtils.findVerticallyCenteredChild(this)
                    : RecyclerCenterUtils.findHorizontallyCenteredChild(this);
            if (centered != null) {
                notifyPageChanged(getChildAdapterPosition(centered));
            }
        }
    }

    private void notifyPageChanged(int position) {
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        int previous = currentPosition;
        currentPosition = position;
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(position, previous);
        }
    }
}
