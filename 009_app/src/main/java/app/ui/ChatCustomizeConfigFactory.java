/*
 * Each invoke builds a new PhotoSwapAlbumLauncher. Nothing is cached, so callers that need one
 * shared launcher must keep the first result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeConfigFactory extends LambdaBase implements Function0<PhotoSwapAlbumLauncher> {
    public ChatCustomizeConfigFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final PhotoSwapAlbumLauncher invoke() {
        return new PhotoSwapAlbumLauncher();
    }
}
