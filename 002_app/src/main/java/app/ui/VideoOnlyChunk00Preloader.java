/*
 * Pre-resolves twenty classes by name through ChunkPreloader's static class loader, as a
 * one-argument function bound to a ChunkPreloader. Four entries are pinned to load without
 * initialization, and the rest follow the caller's Boolean. Order matters: when initialize is
 * true, static initializers run in list order, and an exception from any entry stops the list at
 * that point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for video-only chunk 00

public final class VideoOnlyChunk00Preloader extends FunctionReferenceBase implements Function1 {
    public VideoOnlyChunk00Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "videoOnlyChunk00", "videoOnlyChunk00(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // For example, invoke(Boolean.TRUE) initializes sixteen of the twenty classes, and the
        // four pinned entries stay loaded but uninitialized.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        // This entry is pinned to false, so the class is only loaded. Three more entries below are
        // pinned the same way.
        Class.forName("sic.x", false, cl);
        Class.forName("com.ss.android.ugc.aweme.template.d3", initialize, cl);
        Class.forName("ri4.i", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.compliance.a", false, cl);
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.t0", false, cl);
        Class.forName("com.ss.android.ugc.aweme.compliance.business.serviceimpl.PNSProductAccountDepServiceImpl", initialize, cl);
        Class.forName("com.ss.android.ugc.tiktok.pns.product.deps.IPNSProductAccountDepService", initialize, cl);
        Class.forName("com.bytedance.creativex.recorder.sticker.core.r", initialize, cl);
        Class.forName("com.ss.android.ugc.gamora.recorder.layout.a3", false, cl);
        Class.forName("hoi.b1$a", initialize, cl);
        Class.forName("lqk.t5", initialize, cl);
        Class.forName("dug.a", initialize, cl);
        Class.forName("ali.v", initialize, cl);
        Class.forName("agp.a", initialize, cl);
        Class.forName("nha.e", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.v", initialize, cl);
        Class.forName("q5l.w0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.p$b", initialize, cl);
        Class.forName("k5l.m", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.submiteffect.a", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Errors from static initializers, such as ExceptionInInitializerError, also pass
            // through here unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
