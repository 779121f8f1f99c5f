/*
 * Preloads twenty classes by name through ChunkPreloader's class loader, as a one-argument
 * function object named imageOnlyChunk00 whose invoke returns Unit. The caller's Boolean is the
 * initialize flag for seventeen names, while three always pass false. Lookups run from top to
 * bottom, and the first exception ends the batch and reaches the caller unchanged via sneakyThrow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadImageOnlyChunk00 extends FunctionReferenceImpl implements Function1 {
    public PreloadImageOnlyChunk00(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "imageOnlyChunk00", "imageOnlyChunk00(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo$a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ImageTextScrollView", initialize, loader);
            // Fixed false: the class is only loaded, so its static initializer is deferred even
            // when the flag is true.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ImageThumbnailContainer", false, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ImageScrollView", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.RoundRectImageView", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule", initialize, loader);
            Class.forName("u68.t", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo", initialize, loader);
            // This and the next entry always load without initialization.
            Class.forName("j68.q2", false, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule", false, loader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.SingleImageData", initialize, loader);
            Class.forName("bd4.qr0", initialize, loader);
            Class.forName("sbn.f", initialize, loader);
            Class.forName("bd4.zf", initialize, loader);
            // Follows the caller's flag even though its enclosing class above is held
            // uninitialized; initializing a nested class does not initialize the class that
            // encloses it.
            Class.forName("j68.q2$b", initialize, loader);
            Class.forName("bho.a$a", initialize, loader);
            Class.forName("j68.b0", initialize, loader);
            Class.forName("bl9.d", initialize, loader);
            Class.forName("lsc.d", initialize, loader);
            Class.forName("com.ss.android.ugc.gamora.editor.mixediting.resource.feature.c$c", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so no ClassCastException can arise and the caught
        // Throwable itself is rethrown.
        throw (T) thrown;
    }
}
