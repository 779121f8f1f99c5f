/*
 * Pre-loads twenty classes by name via ChunkPreloader.classLoader, acting as a one-argument
 * function bound to a ChunkPreloader instance. The caller's Boolean selects whether static
 * initializers run, except for one entry that never initializes. Lookups are sequential, and the
 * first exception ends the run and reaches the caller in its original form.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for video-only chunk 02

public final class VideoOnlyChunk02Preloader extends FunctionReferenceBase implements Function1 {
    public VideoOnlyChunk02Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "videoOnlyChunk02", "videoOnlyChunk02(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // The argument has to be a non-null Boolean; anything else throws before any class is
        // looked up.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.hd.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.util.t1", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.commerce.tools.music.viewmodel.CommerceMusicLegalViewModel$a", initialize, cl);
        Class.forName("duc.n3", initialize, cl);
        Class.forName("hig.a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.compliance.IContentClassificationService", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.template.j", initialize, cl);
        Class.forName("bho.n0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.s", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.p$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.z", initialize, cl);
        Class.forName("x9l.t0$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.publish.ExtensionMisc", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.publish.IAVPublishExtension$DefaultImpls", initialize, cl);
        Class.forName("h64.c", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.l", initialize, cl);
        // This entry is pinned to false, so this nested class is loaded but not initialized even
        // when the argument is true.
        Class.forName("com.ss.android.ugc.gamora.recorder.sticker.t0$l", false, cl);
        Class.forName("m0l.a", initialize, cl);
        Class.forName("rqh.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.utils.m3", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Because rethrow is generic, the compiler infers an unchecked exception type here,
            // which is why the checked ClassNotFoundException needs no throws clause on invoke.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
