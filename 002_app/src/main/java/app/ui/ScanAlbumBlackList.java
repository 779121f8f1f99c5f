package app.ui;

/** Default auto-pick album black-list (empty). */
public final class ScanAlbumBlackList {
    /**
     * Used when the settings value is missing or null.
     */
    public static final EmptyList blackList = EmptyList.INSTANCE;
}
