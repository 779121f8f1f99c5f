/*
 * Resolves twenty named classes, in list order, through the class loader held in the static
 * ChunkPreloader.classLoader field. The object is a one-argument function bound to a
 * ChunkPreloader, and its Boolean argument decides whether each class's static initializer also
 * runs. The first lookup that fails stops the sequence, so the classes after it are left unloaded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for common chunk 00

public final class CommonChunk00Preloader extends FunctionReferenceBase implements Function1 {
    public CommonChunk00Preloader(ChunkPreloader preloader) {
        // Arity 1 matches the single boolean parameter in the descriptor (Z)V, whose trailing V
        // records a void result.
        super(1, preloader, ChunkPreloader.class, "commonChunk00", "commonChunk00(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // A null argument fails here with NullPointerException, and a non-Boolean one with
        // ClassCastException; both leave through the catch below unchanged.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("dxn.m", initialize, cl);
        Class.forName("eko.r", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.search.PoiSearchVM", initialize, cl);
        Class.forName("bui.k", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.tracker.TrackerImpl", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.manager.JSEventCenter", initialize, cl);
        Class.forName("udm.m0", initialize, cl);
        Class.forName("jig.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.share.silent.l", initialize, cl);
        Class.forName("t69.a0", initialize, cl);
        Class.forName("fdn.b", initialize, cl);
        Class.forName("u9l.m", initialize, cl);
        Class.forName("ajp.b", initialize, cl);
        Class.forName("bui.d0$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.share.silent.n", initialize, cl);
        Class.forName("lig.a", initialize, cl);
        Class.forName("vo4.a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.commerce.tools.tcm.publish.view.TcmPublishSettingItem", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.pf", initialize, cl);
        Class.forName("kii.i", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets the caller write throw rethrow(...), so the catch block
        // compiles as ending abruptly even though this method never returns normally.
        throw (T) thrown;
    }
}
