/*
 * Caches the poi_review_user_level experiment value once at class load, defaulting to 0;
 * getNewProfileStyle is true only when that value is 1.
 */
package app.ui;

public final class UserLevelFlag {
    public static final int USER_LEVEL;

    static {
        USER_LEVEL = ExperimentManager.getInstance().getIntValue(31744, 0, "poi_review_user_level", true);
    }
    public static boolean getNewProfileStyle(){
        return USER_LEVEL == 1;
    }
}
