/*
 * Resolves twenty classes by name through ChunkPreloader's static class loader, as a one-argument
 * function bound to a ChunkPreloader. Every lookup uses the caller's Boolean as its initialize
 * flag, so true runs static initializers in list order. The first lookup that throws ends the run,
 * and its exception propagates unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for video-only chunk 04

public final class VideoOnlyChunk04Preloader extends FunctionReferenceBase implements Function1 {
    public VideoOnlyChunk04Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "videoOnlyChunk04", "videoOnlyChunk04(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        boolean initialize = ((Boolean) obj).booleanValue();
        // The loader is read on each call from a static field shared by all these preloaders, so
        // every lookup here uses whatever loader is set at that moment.
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.bytedance.i18n.location.api.LocationData", initialize, cl);
        Class.forName("uua.k0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.experiment.vt", initialize, cl);
        Class.forName("k58.q", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.experiment.xk", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.services.ExternalPublishComponentService", initialize, cl);
        Class.forName("csd.a", initialize, cl);
        Class.forName("o1l.a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel", initialize, cl);
        Class.forName("n5l.g", initialize, cl);
        Class.forName("ih8.a", initialize, cl);
        Class.forName("agm.a", initialize, cl);
        Class.forName("bho.a", initialize, cl);
        Class.forName("nqf.a", initialize, cl);
        Class.forName("xsi.i1", initialize, cl);
        Class.forName("vbl.a", initialize, cl);
        Class.forName("q5l.g", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.experiment.dv0", initialize, cl);
        Class.forName("gz8.h", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.effect.TTAppMGetUserPunishmentStatusResp", initialize, cl);
        // Unit.INSTANCE is returned only after all twenty lookups succeed.
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
