package app.ui;

/** Default auto-pick album white-list (empty). */
public final class ScanAlbumWhiteList {
    /**
     * Used when the settings value is missing or null.
     */
    public static final EmptyList whiteList = EmptyList.INSTANCE;
}
