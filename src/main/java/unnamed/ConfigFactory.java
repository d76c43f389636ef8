package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Makes the settings store: the app's shared preferences under AppConstants.SHARED_PREFS_KEY.
 */
public class ConfigFactory {

    public static SharedPreferences create(Context context) {
        return context.getSharedPreferences(AppConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }
}
