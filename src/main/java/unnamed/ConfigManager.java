package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the settings store that Application hands it at start.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private SharedPreferences config;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void setConfig(SharedPreferences config) {
        this.config = config;
    }
}
