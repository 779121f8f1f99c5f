/*
 * Forces twenty classes to be loaded, and optionally initialized, through the loader in
 * ChunkPreloader.classLoader. The object is a single-argument function bound to a ChunkPreloader.
 * Each Class.forName call takes the caller's Boolean as its initialize flag. The calls run top to
 * bottom; an exception from any one skips the rest and reaches the caller unwrapped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for common chunk 12

public final class CommonChunk12Preloader extends FunctionReferenceBase implements Function1 {
    public CommonChunk12Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "commonChunk12", "commonChunk12(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // For example, invoke(Boolean.FALSE) loads all twenty classes without running static
        // initializers, while invoke(Boolean.TRUE) also initializes them in this order.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("w2n.e", initialize, cl);
        Class.forName("x9l.t0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService", initialize, cl);
        Class.forName("iig.c", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.service.IToolsVQEvaluationService$a$a", initialize, cl);
        Class.forName("dnh.d", initialize, cl);
        Class.forName("w68.x", initialize, cl);
        Class.forName("sxd.a", initialize, cl);
        Class.forName("grf.w0", initialize, cl);
        Class.forName("lqk.n1", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.collab.b", initialize, cl);
        Class.forName("hno.g0", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.more.f", initialize, cl);
        Class.forName("z68.b", initialize, cl);
        Class.forName("mon.n0", initialize, cl);
        Class.forName("a1l.e", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.utils.FixedKeyboardMonitor", initialize, cl);
        Class.forName("bd4.xt", initialize, cl);
        Class.forName("mr7.r1$b", initialize, cl);
        Class.forName("ugi.a", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object itself is
        // thrown.
        throw (T) thrown;
    }
}
