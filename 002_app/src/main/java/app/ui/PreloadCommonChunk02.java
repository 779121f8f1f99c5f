/*
 * Loads a fixed list of twenty classes ahead of use and exposes the work as a function object of
 * one boolean argument. invoke reads the shared loader from ChunkPreloader once and passes the
 * caller's flag to each Class.forName call, so static initializers run only when the flag is true.
 * It returns Unit after the last name. Nothing is caught for recovery: an error on any name ends
 * the run and is rethrown as is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk02 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk02(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk02", "commonChunk02(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            // Copied into a local once, so all twenty lookups in this call use the same loader
            // even if the static field is reassigned in the meantime.
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("td9.a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.permission.e", initialize, loader);
            Class.forName("xli.p0", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.music.view.CommerceMusicLegalLayout", initialize, loader);
            Class.forName("fvi.a", initialize, loader);
            // Always false: this class is loaded without running its static initializer, even when
            // the caller asked for initialization.
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionAssem", false, loader);
            Class.forName("androidx.appcompat.widget.q", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListCell", initialize, loader);
            Class.forName("cl9.f", initialize, loader);
            Class.forName("y1l.b0", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.d", initialize, loader);
            Class.forName("mni.a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.p", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.main.c", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.b", initialize, loader);
            Class.forName("cf4.g", initialize, loader);
            Class.forName("y1l.e0$b", initialize, loader);
            Class.forName("y1l.g1", initialize, loader);
            Class.forName("y68.b", initialize, loader);
            Class.forName("y1l.d0", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
