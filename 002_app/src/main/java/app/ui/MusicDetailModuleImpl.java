/*
 * Singleton implementation that adds no members beyond the interface constant.
 */
package app.ui;

public final class MusicDetailModuleImpl implements MusicDetailModule {
    public static final MusicDetailModuleImpl INSTANCE = new MusicDetailModuleImpl();
}
