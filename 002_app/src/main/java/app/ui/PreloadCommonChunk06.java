/*
 * Preloads twenty classes, including platform ones under android.location, by passing each name to
 * Class.forName with the caller's initialize flag and the loader from ChunkPreloader. It is a
 * one-argument function object whose invoke returns Unit once every name has loaded. The order is
 * fixed; an exception at any name abandons the rest and is rethrown unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk06 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk06(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk06", "commonChunk06(Z)V", 0);
    }

    // Loads this chunk's classes.
    @Override
    public final Object invoke(Object o) {
        try {
            // A null argument fails here with NullPointerException, which is rethrown below.
            boolean initialize = (Boolean) o;
            // If this static field is null, Class.forName treats the null loader as the bootstrap
            // loader, so only platform classes would resolve.
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("com.ss.android.ugc.gamora.editor.ailive.u", initialize, loader);
            Class.forName("msn.c", initialize, loader);
            Class.forName("bd4.u50", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo", initialize, loader);
            Class.forName("lfo.i", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService", initialize, loader);
            Class.forName("hdl.b0", initialize, loader);
            Class.forName("uhh.b", initialize, loader);
            Class.forName("cl9.a", initialize, loader);
            Class.forName("bd4.v71", initialize, loader);
            Class.forName("bd4.ks0", initialize, loader);
            Class.forName("bd4.c91", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.c5", initialize, loader);
            Class.forName("grf.n0", initialize, loader);
            Class.forName("android.location.ILocationManager", initialize, loader);
            Class.forName("sjo.k", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.share.silent.h", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListFooterCell", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.music.viewmodel.CommerceMusicLegalViewModel", initialize, loader);
            Class.forName("bd4.di1", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never actually returns its declared RuntimeException; writing throw here
            // only tells the compiler that the catch block cannot fall through without a return.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
