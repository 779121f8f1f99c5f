/*
 * Resolves twenty classes through the class loader stored in ChunkPreloader.classLoader, as a
 * function of one Boolean bound to a ChunkPreloader. The Boolean is the initialize flag for every
 * entry but one, which is fixed to false. The lookups happen strictly in sequence, and a failure
 * at any point is rethrown untouched, so the entries after it are not reached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for video-only chunk 01

public final class VideoOnlyChunk01Preloader extends FunctionReferenceBase implements Function1 {
    public VideoOnlyChunk01Preloader(ChunkPreloader preloader) {
        // Arity 1 and the descriptor (Z)V together describe a method taking one boolean and
        // returning void, which this object is bound to on the given preloader.
        super(1, preloader, ChunkPreloader.class, "videoOnlyChunk01", "videoOnlyChunk01(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // For example, invoke(Boolean.TRUE) initializes nineteen classes and only loads the pinned
        // one, while invoke(Boolean.FALSE) only loads all twenty.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.ss.android.ugc.aweme.shortvideo.duet.h0", initialize, cl);
        // This class is always loaded without initialization, whatever flag the caller passes.
        Class.forName("xxo.j0", false, cl);
        Class.forName("com.ss.android.ugc.aweme.net.h", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.language.b", initialize, cl);
        Class.forName("x9l.e0", initialize, cl);
        Class.forName("l1l.b", initialize, cl);
        Class.forName("kto.m", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.v2", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.playlist.b", initialize, cl);
        Class.forName("bd4.sj", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListHeaderCell$a", initialize, cl);
        Class.forName("w1l.a$a", initialize, cl);
        Class.forName("x9l.d0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionAssem$a$a", initialize, cl);
        Class.forName("opf.v2", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.r", initialize, cl);
        Class.forName("com.ss.android.ugc.tiktok.tns.audiencecontrol.ContentClassificationDepServiceImpl", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.publish.IPublishPageService", initialize, cl);
        Class.forName("opf.w2", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.more.e", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Missing classes surface as ClassNotFoundException thrown directly from invoke, not
            // wrapped in another exception.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
