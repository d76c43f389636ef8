package comm.hub.mangareader;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConstants;

/**
 * Base of the app's tests: the stand-ins with the data file as it is (a subclass's own @BeforeClass
 * may point the app at changed data), and AppConstants as given before each test, since the app
 * changes them at run time and they outlive a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Map<Field, Object> GIVEN = new HashMap<>();

    static {
        try {
            for (Field field : AppConstants.class.getFields()) {
                // FIREBASE_URL is left as the Application of each test set it from firebase.url.
                if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("FIREBASE_URL")) {
                    GIVEN.put(field, field.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.firebase(Collections.emptyMap());
    }

    @Before
    public void givenConstants() throws Exception {
        for (Map.Entry<Field, Object> given : GIVEN.entrySet()) {
            given.getKey().set(null, given.getValue());
        }
        // ButterKnife ignores clicks until a runnable it posted runs; one left unrun by an earlier
        // test would leave every later click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
