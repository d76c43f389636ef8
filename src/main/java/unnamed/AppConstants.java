/*
 * Holds the shared string constants: preference and remote-config keys, request keys for passing
 * data between screens, HTML class and tag names, and URL pieces for site listing and search
 * pages. Every field is public static but not final, so any code can reassign a value at run time
 * and later readers see the change.
 */
package unnamed;

public class AppConstants
{
    /**
     * Lookup keys. Their values are the lower-case strings that are looked up, not values that are
     * shown to the user.
     */
    public static String UPDATE_APP_KEY = "updateapp";
    public static String SCREEN_DEMO_KEY = "screendemo";

    public static String DATA_TAG = "mangahubv1";
    public static String APP_DELETED_MESSAGE = "This app deleted on Google Play. So, We not support this app. Please install new app Available on Google Play";

    /**
     * Holds the digit zero as a string, so it can be compared with or stored beside the other
     * string values.
     */
    public static String ZERO_TEXT = "0";
    public static String CLICK_COUNT_KEY = "numberclick";

    /**
     * A regular expression with one capture group, which takes the text between the quotes after
     * `file: "`. The greedy .* runs to the last quote on the line, so for `file: "a.mp4"` group 1
     * is a.mp4.
     */
    public static String FILE_URL_PATTERN = "file: \"(.*)\"";
    public static String STREAMS_KEY = "streams";
    public static String VERTICAL_MARGIN_KEY = "vmargin";

    public static String IFRAME_TAG = "iframe";
    public static String SRC_ATTRIBUTE = "src";

    public static String PACKAGE_RATE_KEY = "packagerate";
    public static String TOTAL_USE_APP_KEY = "TOTAL_USE_APP";

    public static String SHARED_PREFS_KEY = "K_SHAREDPRE_MANGAGO";

    /**
     * CSS class names to match in fetched HTML, for example when selecting the list entries on a
     * listing page.
     */
    public static String STORY_ITEM_CLASS = "story_item";
    public static String LIST_ITEM_WRAP_CLASS = "list-truyen-item-wrap";

    public static String BASE_URL = "https://manganelo.com";
    /**
     * Each listing path ends in an empty page= query parameter. Appending a number to the base URL
     * plus the path gives one page of that listing, for example "2" for the second page.
     */
    public static String TOP_VIEW_URL_PATH = "/manga_list?type=topview&category=2&state=all&page=";
    public static String NEWEST_ONGOING_URL_PATH = "/manga_list?type=newest&category=2&state=ongoing&page=";
    public static String TOP_ONGOING_URL_PATH = "/manga_list?type=topview&category=2&state=ongoing&page=";
    public static String TOP_COMPLETED_URL_PATH = "/manga_list?type=topview&category=2&state=completed&page=";
    public static String LATEST_ONGOING_URL_PATH = "/manga_list?type=latest&category=2&state=ongoing&page=";

    /**
     * Path prefixes with a trailing slash. The search term or genre name follows directly after
     * them.
     */
    public static String SEARCH_PATH = "/search/";
    public static String GENRE_PATH = "/manga-genre/";


    public static String DEMO_URL = "";
    public static String DEMO_VIDEO_URL = "";
    public static String SCREEN_DEMO = "0";
    /**
     * Extra keys used to hand a URL, a serialized object or item fields from one screen to the
     * next.
     */
    public static String SEND_URL_KEY = "KEY_SEND_URL";
    public static String SEND_STRING_OBJ_KEY = "KEY_SEND_STRING_OBJ";
    public static String MOVIE_EPISODE_NAME_KEY = "ITEMMOVIE_NAME_EPISODE";
    public static String MOVIE_NAME_KEY = "ITEMMOVIE_NAME";
    public static String MOVIE_STATUS_KEY = "ITEMMOVIE_STATUS";
    public static String FIREBASE_URL = "https://YOUR_FIREBASE_PROJECT.firebaseio.com/";
    public static String MAIN_INTERSTITIAL_UNIT_ID = "";
    public static String BANNER_UNIT_ID = "";
    public static String CLICK_COUNT = "6";
    public static String INTERSTITIAL_UNIT_ID = "";


    public static String APP_PACKAGE_ID = "com.example.otherapp";
    public static String INTERSTITIAL_ID_KEY = "idadmobinterstitial";
    public static String BANNER_ID_KEY = "idbanner";
    public static String DOMAIN_KEY = "domain";
    public static String VIDEO_LINK_DEMO_KEY = "linkvideodemo";
    public static String URL_LINK_DEMO_KEY = "linkurldemo";


}
