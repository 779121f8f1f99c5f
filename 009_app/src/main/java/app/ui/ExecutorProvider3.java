/*
 * Returns a single FontStyleImpl that is created lazily and cached in the holder's ComponentStore.
 * Every caller that shares that store gets the same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorProvider3 extends Lambda implements Function0<FontStyle> {
    public final StickerFontProvider holder;

    public ExecutorProvider3(StickerFontProvider stickerFontProvider) {
        super(0);
        this.holder = stickerFontProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FontStyle invoke() {
        ComponentStore componentStore = this.holder.componentStore;
        FontStyleImpl fontStyleImpl = componentStore.fontStyle;
        // The fast path reads fontStyle without a lock. The lock on componentStore is taken only
        // while the style has not been created yet.
        if (fontStyleImpl == null) {
            // double-checked lazy creation
            synchronized (componentStore) {
                // This read inside the lock lets a thread that was blocked skip creation when
                // another thread has already set fontStyle, so only one FontStyleImpl is stored.
                fontStyleImpl = componentStore.fontStyle;
                if (fontStyleImpl == null) {
                    fontStyleImpl = (FontStyleImpl) AiMojiSyncFactory.createFontStyle();
                    componentStore.fontStyle = fontStyleImpl;
                }
            }
        }
        return fontStyleImpl;
    }
}
