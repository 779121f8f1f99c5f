/*
 * Preloads twenty classes in a fixed order through ChunkPreloader's class loader and exposes this
 * as a one-argument function object returning Unit. The argument becomes the initialize flag for
 * eighteen of the names. The other two entries always pass false and so are only loaded. A failure
 * at any name, including a static initializer that throws, stops the sequence and is rethrown
 * unchanged by sneakyThrow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk08 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk08(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk08", "commonChunk08(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            // The cast and unboxing sit inside the try, so a missing or non-Boolean argument
            // surfaces through the same catch as a failed lookup.
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType$a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.util.v0", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.v", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.eventtrack.HashTagMobHelper", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.services.publish.AVPublishContentType", initialize, loader);
            Class.forName("m9q.i", initialize, loader);
            Class.forName("fh8.a", initialize, loader);
            // This and the next entry always load without initialization; with a true flag, for
            // example, eighteen static initializers may run while these two stay pending until
            // first use.
            Class.forName("c2l.f", false, loader);
            Class.forName("com.bytedance.mt.protector.c", false, loader);
            Class.forName("bd4.dc1", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.tcm.service.CommerceToolsTcmServiceImpl", initialize, loader);
            Class.forName("m1l.a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.feed.model.DeclarationOption", initialize, loader);
            Class.forName("bd4.if", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.o", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.impl.AVPublishPageUIRefactorService", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.commerce.f", initialize, loader);
            Class.forName("bd4.qi", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Throwable is caught so that Errors from class initialization are passed through as
            // well as checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
