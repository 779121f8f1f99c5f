/*
 * Singleton whose only member is the shared INSTANCE.
 */
package app.ui;

public final class DefaultAlbumConfig {
    public static final DefaultAlbumConfig INSTANCE = new DefaultAlbumConfig();
}
