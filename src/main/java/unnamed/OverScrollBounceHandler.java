package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;

/**
 * Over-scroll bounce for a {@link SwipeableView}. Once the view can't swipe further in the
 * direction of a horizontal drag, the drag moves the view itself (the offset follows the finger
 * 1:1), and on release the view springs back to offset 0.
 * <p>
 * Directions: a finger moving right ({@link MotionAttributes#dirToRight} true) pulls the content toward its left edge, so
 * the bounce takes over when {@link SwipeableView#canSwipeLeft()} is false; a finger moving left
 * is taken over when {@link SwipeableView#canSwipeRight()} is false. While the view can still
 * swipe that way, {@link #onTouch} returns false and leaves the event to the view.
 * <p>
 * Listeners hear every state change ({@link #STATE_IDLE}, {@link #STATE_DRAGGING},
 * {@link #STATE_BOUNCING_BACK}) and every offset set, together with the current state.
 */
public abstract class OverScrollBounceHandler
        implements View.OnTouchListener, PageChangeController
{
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_BOUNCING_BACK = 2;

    /** Duration of the spring back in milliseconds. */
    public static final long BOUNCE_BACK_DURATION = 200;

    private final SwipeableView view;
    private final float scrollThreshold;
    private final AnimationAttributes animState;
    private final MotionAttributes motion;

    private PageChangeListener pageChangeListener = new EmptyListeners.EmptyPageChangeListener();
    private PageScrollListener scrollListener = new EmptyListeners.EmptyScrollListener();
    private int state = STATE_IDLE;
    /** True when the current drag pulls the view to the right (positive offsets). */
    private boolean dragRight;
    private ObjectAnimator animator;

    /**
     * magicNumber and acceptableAngle are taken for the subclass's signature; this simple bounce
     * does not use them. scrollThreshold is the smallest horizontal move (px) that starts a drag.
     */
    public OverScrollBounceHandler(SwipeableView view, float magicNumber, float acceptableAngle, float scrollThreshold) {
        this.view = view;
        this.scrollThreshold = scrollThreshold;
        this.animState = createAnimationAttributes();
        this.motion = createMotionAttributes();
        view.getSwipeView().setOnTouchListener(this);
    }

    /** Makes the holder of the animated property and the offset before the spring back. */
    protected abstract AnimationAttributes createAnimationAttributes();

    /** Makes the reader of horizontal moves. */
    protected abstract MotionAttributes createMotionAttributes();

    /** Moves the view to the given offset. */
    protected abstract void translateView(View view, float diff);

    /** Moves the view to the given offset during a drag and shifts the event to match. */
    protected abstract void translateViewAndEvent(View view, float diff, MotionEvent event);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                return onMove(v, event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return onRelease(v);
            default:
                return false;
        }
    }

    private boolean onMove(View v, MotionEvent event) {
        if (!motion.init(v, event)) {
            // Not a horizontal move: a running drag keeps the event, otherwise the view gets it.
            return state == STATE_DRAGGING;
        }
        if (state != STATE_DRAGGING) {
            boolean canSwipe = motion.dirToRight ? view.canSwipeLeft() : view.canSwipeRight();
            if (canSwipe || Math.abs(motion.deltaOffset) < scrollThreshold) {
                return false;
            }
            if (animator != null) {
                animator.cancel();
            }
            dragRight = motion.dirToRight;
            setState(STATE_DRAGGING);
        }
        float offset = motion.absOffset + motion.deltaOffset;
        if (dragRight ? offset <= 0 : offset >= 0) {
            // The finger came back past the rest position, so the view scrolls by itself again.
            translateView(v, 0f);
            scrollListener.onPageScrolled(this, state, 0f);
            setState(STATE_IDLE);
            return false;
        }
        translateViewAndEvent(v, offset, event);
        scrollListener.onPageScrolled(this, state, offset);
        return true;
    }

    private boolean onRelease(View v) {
        if (state != STATE_DRAGGING) {
            return false;
        }
        setState(STATE_BOUNCING_BACK);
        animState.init(v);
        animator = ObjectAnimator.ofFloat(v, animState.property, animState.absOffset, 0f);
        animator.setDuration(BOUNCE_BACK_DURATION);
        animator.addUpdateListener(animation ->
                scrollListener.onPageScrolled(this, state, (Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setState(STATE_IDLE);
            }
        });
        animator.start();
        return true;
    }

    private void setState(int newState) {
        if (newState == state) {
            return;
        }
        int oldState = state;
        state = newState;
        pageChangeListener.onPageChanged(this, oldState, newState);
    }

    @Override
    public void addPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void addScrollListener(PageScrollListener listener) {
        scrollListener = listener;
    }

    /** Detaches from the view and puts it back at rest. */
    @Override
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        View v = view.getSwipeView();
        v.setOnTouchListener(null);
        translateView(v, 0f);
        setState(STATE_IDLE);
    }

    /** Animation attributes: the animated property, the current offset and the view's size. */
    public abstract static class AnimationAttributes
    {
        protected Property<View, Float> property;
        protected float absOffset;
        protected float maxOffset;

        /** Fills the current offset and size from the view. */
        protected abstract void init(View view);
    }

    /**
     * Motion attributes of the last move read: the view's offset, the move's delta and its
     * direction (true when the move goes right).
     */
    public abstract static class MotionAttributes
    {
        protected float absOffset;
        protected float deltaOffset;
        protected boolean dirToRight;

        /** Reads a move and returns whether it is a horizontal one. */
        public abstract boolean init(View view, MotionEvent event);
    }
}
