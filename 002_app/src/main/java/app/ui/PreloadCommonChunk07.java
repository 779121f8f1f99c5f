/*
 * Loads a fixed batch of twenty classes through the loader held statically by ChunkPreloader,
 * packaged as a function object of one Boolean. invoke forwards that Boolean to every
 * Class.forName call as the initialize flag. So one call either prepares all static state up front
 * or only loads the classes. The batch stops at the first name that throws and rethrows that
 * exception unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk07 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk07(ChunkPreloader chunkPreloader) {
        // Passes the given ChunkPreloader instance, the name commonChunk07 and the descriptor
        // "(Z)V": one boolean in, nothing out.
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk07", "commonChunk07(Z)V", 0);
    }

    // Loads this chunk's classes.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            // Names are resolved strictly from top to bottom; if a lookup fails, every later name
            // stays unloaded for this call.
            Class.forName("com.ss.android.ugc.aweme.services.audio.ITtsReuseService", initialize, loader);
            Class.forName("ali.o0", initialize, loader);
            Class.forName("rno.d", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel", initialize, loader);
            Class.forName("bd4.vi", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.b", initialize, loader);
            Class.forName("cf4.h0", initialize, loader);
            Class.forName("com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.services.publish.IAVPublishExtension", initialize, loader);
            Class.forName("android.location.LocationManager$LocationEnabledCache", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel", initialize, loader);
            Class.forName("dvi.m", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.api.PoiSearchApi$PoiSearchResultWrapper", initialize, loader);
            Class.forName("bui.w0", initialize, loader);
            Class.forName("b78.c", initialize, loader);
            Class.forName("lqk.v0", initialize, loader);
            Class.forName("bd4.ph", initialize, loader);
            Class.forName("gno.z", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.utils.KeyBoardMonitor", initialize, loader);
            Class.forName("ocn.f", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the erased T checks nothing at runtime, so the caller sees the exact
        // Throwable caught above, whether checked or not.
        throw (T) thrown;
    }
}
