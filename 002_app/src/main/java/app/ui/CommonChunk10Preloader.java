/*
 * Pre-resolves twenty classes by name through ChunkPreloader's shared class loader, as a
 * one-argument function bound to a ChunkPreloader instance. The Boolean argument is passed on as
 * the initialize flag of each Class.forName call, except for one entry that is pinned to false.
 * Lookups run in the listed order, and any thrown error propagates unchanged to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for common chunk 10

public final class CommonChunk10Preloader extends FunctionReferenceBase implements Function1 {
    public CommonChunk10Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "commonChunk10", "commonChunk10(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        boolean initialize = ((Boolean) obj).booleanValue();
        // The loader is read from a static field on every call, so it has to be set before invoke
        // runs; Class.forName treats a null loader as the bootstrap loader.
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.h", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator", initialize, cl);
        Class.forName("android.widget.RadioGroup$LayoutParams", initialize, cl);
        Class.forName("smp.a$c", initialize, cl);
        // This entry is pinned to false, so the class is loaded but its static initializer is not
        // run here, even when the argument is true.
        Class.forName("xsi.b0", false, cl);
        Class.forName("oha.f", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.audio.copyright.StitchCopyrightProcessObserverV2", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.IAVMixFeedServiceImpl", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.commerce.b", initialize, cl);
        Class.forName("bd4.c31", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishState", initialize, cl);
        Class.forName("j68.f1", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.utils.qo", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.creative.model.poi.PoiPublishInfoModel$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.challenge.recommend.model.RecommendHashTagResponse", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.sticker.text.e", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.watermark.a", initialize, cl);
        Class.forName("z68.a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.q2", initialize, cl);
        Class.forName("grf.p0", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as ClassNotFoundException come out unwrapped, although
            // invoke declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
