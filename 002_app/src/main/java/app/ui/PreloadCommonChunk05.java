/*
 * Loads twenty named classes in a fixed order through ChunkPreloader's class loader, exposed as a
 * function object taking one Boolean. On each call, the Boolean decides whether Class.forName also
 * runs each class's static initializer. The one exception is an entry that always passes false. A
 * missing class or failing initializer ends the list at that name and is rethrown as is, so the
 * later names stay unloaded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk05 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk05(ChunkPreloader chunkPreloader) {
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk05", "commonChunk05(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            // Read from the static field on every invoke rather than kept in this object, so each
            // call uses whatever loader the field holds at that moment.
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("bd4.al0", initialize, loader);
            Class.forName("n5l.a0", initialize, loader);
            Class.forName("fe9.b", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.q", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.caption.textblock.preset.GiftHighlightProvider", initialize, loader);
            Class.forName("grf.i", initialize, loader);
            Class.forName("dl9.g", initialize, loader);
            Class.forName("jig.c", initialize, loader);
            Class.forName("dvi.h0", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.schedule.c", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListHeaderCell", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.commerce.d", initialize, loader);
            Class.forName("dvi.a", initialize, loader);
            Class.forName("com.ss.android.ugc.gamora.editor.flow.d$f", initialize, loader);
            Class.forName("mni.b", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.i$d", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.adapter.d$a", initialize, loader);
            // Always loaded uninitialized; its static initializer is left for the first code that
            // actually uses the class.
            Class.forName("w3g.a", false, loader);
            Class.forName("com.ss.android.ugc.aweme.ecommerce.anchor.service.ECommerceVideoService", initialize, loader);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // The catch takes Throwable, so errors such as ExceptionInInitializerError or
            // LinkageError are passed on too, not only ClassNotFoundException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
