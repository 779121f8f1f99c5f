package app.ui;

/** Default auto-pick editing-app package black-list (empty). */
public final class EditingAppBlackList {
    /**
     * Used when the settings value is missing or null.
     */
    public static final EmptyList blackList = EmptyList.INSTANCE;
}
