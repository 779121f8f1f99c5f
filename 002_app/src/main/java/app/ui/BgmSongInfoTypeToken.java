package app.ui;

/**
 * Key for a BgmSongInfo value that relies on DefaultValueKey's no-argument constructor.
 */
public final class BgmSongInfoTypeToken extends DefaultValueKey<BgmSongInfo> {
}
