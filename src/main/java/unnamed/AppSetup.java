package unnamed;

import android.app.Application;

/**
 * Holds the application and the mode it runs in. init must run before getInstance.
 */
public class AppSetup {

    public enum Mode {
        APP
    }

    private static AppSetup instance;

    private final Application application;
    private Mode mode;

    private AppSetup(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new AppSetup(application);
    }

    public static AppSetup getInstance() {
        return instance;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
