/*
 * Drives HorizontalSwipeHandler through a plain 400 by 600 View whose SwipeableView always reports
 * it cannot swipe left but can swipe right, dispatching hand-made MotionEvents to that view. Two
 * listeners log every state change as "old>new" and every reported offset, and the tests assert on
 * those logs together with the view's translationX. The logs show state 0 at rest, 1 while dragged
 * and 2 while springing back.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HorizontalSwipeHandler;
import unnamed.SwipeableView;

/**
 * Over-scroll bounce. A view whose content cannot swipe left (it is at its left edge)
 * follows a drag to the right and springs back on release.
 */
@RunWith(RobolectricTestRunner.class)
public class OverScrollBounceTest {

    private View view;
    private HorizontalSwipeHandler handler;
    private final List<String> states = new ArrayList<>();
    private final List<Float> offsets = new ArrayList<>();
    /**
     * Shared by down, move and up so every event carries the same down time and belongs to one
     * gesture.
     */
    private long downTime;

    @Before
    public void bounceOnAViewAtItsLeftEdge() {
        view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 600);
        handler = new HorizontalSwipeHandler(new SwipeableView() {
            @Override
            public boolean canSwipeLeft() {
                return false;
            }

            @Override
            public boolean canSwipeRight() {
                return true;
            }

            @Override
            public View getSwipeView() {
                return view;
            }
        });
        handler.addPageChangeListener((controller, oldState, newState) -> states.add(oldState + ">" + newState));
        handler.addScrollListener((controller, state, offset) -> offsets.add(offset));
    }

    private boolean down(float x) {
        downTime = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, 300, 0);
        return view.dispatchTouchEvent(event);
    }

    /** A move from one point to another, carried in one event with the first point as history. */
    private boolean move(float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime, time, MotionEvent.ACTION_MOVE, fromX, fromY, 0);
        event.addBatch(time + 10, toX, toY, 1f, 1f, 0);
        return view.dispatchTouchEvent(event);
    }

    private boolean up(float x) {
        long time = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, MotionEvent.ACTION_UP, x, 300, 0));
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by the given time and runs what falls due, such as the
        // frames of the spring back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dragPastTheEdgeMovesTheViewAndReleaseSpringsItBack() {
        down(100);
        // Translation follows the finger one to one: 140 - 100 gives 40, and the next move adds 30
        // for 70, its 2 px vertical drift not counted.
        assertTrue(move(100, 300, 140, 300));
        assertEquals(40f, view.getTranslationX(), 0.01f);
        assertTrue(move(140, 300, 170, 302));
        assertEquals(70f, view.getTranslationX(), 0.01f);
        assertEquals(Arrays.asList("0>1"), states);
        assertEquals(Arrays.asList(40f, 70f), offsets);

        // Release is consumed and moves from dragged to springing back; 300 ms of looper time lets
        // the spring end at 0 and at rest.
        assertTrue(up(170));
        assertEquals(Arrays.asList("0>1", "1>2"), states);
        idleFor(300);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(Arrays.asList("0>1", "1>2", "2>0"), states);
        // the spring back reports falling offsets down to 0
        List<Float> back = offsets.subList(2, offsets.size());
        assertTrue(back.size() > 1);
        for (int i = 1; i < back.size(); i++) {
            assertTrue(back + " falls", back.get(i) <= back.get(i - 1));
        }
        assertEquals(0f, back.get(back.size() - 1), 0.01f);
    }

    @Test
    public void onlyDragsPastTheEdgeMoveTheView() {
        down(200);
        // left: the content can still swipe that way
        assertFalse(move(200, 300, 150, 300));
        // mostly vertical
        assertFalse(move(150, 300, 170, 380));
        // without history there is nothing to compare with
        assertFalse(view.dispatchTouchEvent(
                MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 260, 300, 0)));
        // No drag ever started, so the release is not consumed either.
        assertFalse(up(260));
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertTrue(states.isEmpty());
        assertTrue(offsets.isEmpty());

        // dragging right, then back past the rest position, hands the view back
        down(100);
        assertTrue(move(100, 300, 130, 300));
        // A 50 px move left from 30 would give -20; instead the view stops at 0, the state returns
        // to rest with offset 0 reported, and the move is not consumed.
        assertFalse(move(130, 300, 80, 300));
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(Arrays.asList("0>1", "1>0"), states);
        assertEquals(Arrays.asList(30f, 0f), offsets);
        assertFalse(up(80));
    }

    @Test
    public void resetPutsTheViewBackAndDetaches() {
        down(100);
        move(100, 300, 150, 300);
        assertEquals(50f, view.getTranslationX(), 0.01f);

        // reset drops the translation to 0 at once and reports the return to rest.
        handler.reset();
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(Arrays.asList("0>1", "1>0"), states);

        // The same drag and release now leave no new state change and no translation, so the
        // handler no longer acts on the view's touches.
        down(100);
        move(100, 300, 150, 300);
        up(150);
        idleFor(300);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(Arrays.asList("0>1", "1>0"), states);
    }
}
