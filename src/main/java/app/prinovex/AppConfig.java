package app.prinovex;

import com.appx.core.utils.AppUtils;

/**
 * The app's remote configuration. The config fetched from the backend is kept in {@link #current};
 * without it every switch falls back to its default. The backend address is the override
 * com.bumptech.glide.c_2.a when set, else the system property "app.base_url".
 */
public final class AppConfig {
    public static volatile AppConfig current;

    public Basic basic = new Basic();

    /** The "basic" block of the configuration; "1" switches a feature on. */
    public static final class Basic {
        public String MARKETING_NOTIFICATIONS = "0";
        public String MARKETING_NOTIFICATIONS_FREQUENCY = "30";
        public String MARKETING_NOTIFICATIONS_DELAY_IN_MINS = "300";
        public String SIGNUP_NOTIFICATIONS = "1";
        public String OPEN_LINKS_EXTERNALLY = "0";
        public String FOLDER_COURSE_EXPLORE = "0";
        public String NEW_SUBJECTIVE_TEST = "0";
        public String NOTIFICATION_BUTTON_LABEL = "Open";

        public String getMARKETING_NOTIFICATIONS() {
            return MARKETING_NOTIFICATIONS;
        }

        public String getMARKETING_NOTIFICATIONS_FREQUENCY() {
            return MARKETING_NOTIFICATIONS_FREQUENCY;
        }

        public String getMARKETING_NOTIFICATIONS_DELAY_IN_MINS() {
            return MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
        }

        public String getSIGNUP_NOTIFICATIONS() {
            return SIGNUP_NOTIFICATIONS;
        }
    }

    public static boolean isConfigAvailable() {
        return current != null;
    }

    public static AppConfig getConfig() {
        return current;
    }

    private static Basic basic() {
        AppConfig config = current;
        return config != null ? config.basic : new Basic();
    }

    public static String getBaseUrl() {
        String override = com.bumptech.glide.c_2.a;
        return AppUtils.isNullOrEmpty(override) ? System.getProperty("app.base_url", "") : override;
    }

    /** Media requests name the backend as their referer. */
    public static String getReferer() {
        return getBaseUrl();
    }

    public static boolean openLinksExternally() {
        return "1".equals(basic().OPEN_LINKS_EXTERNALLY);
    }

    public static boolean isFolderCourseExplore() {
        return "1".equals(basic().FOLDER_COURSE_EXPLORE);
    }

    public static boolean isNewSubjectiveTest() {
        return "1".equals(basic().NEW_SUBJECTIVE_TEST);
    }

    public static String buttonLabel() {
        return basic().NOTIFICATION_BUTTON_LABEL;
    }
}
