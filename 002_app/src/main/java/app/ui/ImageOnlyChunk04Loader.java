/*
 * Loads a fixed list of classes by name through ChunkPreloader's shared loader, acting as a
 * one-argument function bound to a ChunkPreloader and returning Unit when done. The Boolean
 * argument decides whether most entries are initialized as they load. The first lookup that throws
 * stops the list and its error propagates unchanged, while classes already loaded stay loaded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOnlyChunk04Loader extends FunctionReferenceBase implements Function1 {
    public ImageOnlyChunk04Loader(ChunkPreloader preloader) {
        // Arity 1, the bound preloader and the descriptor (Z)V mark a method that takes a boolean
        // and returns void.
        super(1, preloader, ChunkPreloader.class, "imageOnlyChunk04", "imageOnlyChunk04(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // A null or non-Boolean argument throws here, and the catch rethrows that error as is.
            boolean initialize = ((Boolean) obj).booleanValue();
            ClassLoader traceClassLoader = ChunkPreloader.classLoader;
            // Loads each class of this chunk, initializing it when asked.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.performance.b", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.d", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo$a", initialize, traceClassLoader);
            // This entry and dxn.l below always pass false, so this call loads them but never
            // initializes them, whatever the argument.
            Class.forName("bto.e", false, traceClassLoader);
            Class.forName("fvi.a$b", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.pf$a", initialize, traceClassLoader);
            Class.forName("dxn.l", false, traceClassLoader);
            Class.forName("bd4.gd1", initialize, traceClassLoader);
            Class.forName("fcn.d$n1", initialize, traceClassLoader);
            Class.forName("tga.y", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams", initialize, traceClassLoader);
            Class.forName("com.bytedance.mt.protector.a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.base.widget.CanCancelRadioButton$a", initialize, traceClassLoader);
            Class.forName("q5l.f0", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.effect.EffectCreationBanStatusService", initialize, traceClassLoader);
            Class.forName("vgo.a", initialize, traceClassLoader);
            Class.forName("xsi.g8", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.services.publish.IPublishShareProvider", initialize, traceClassLoader);
            Class.forName("j68.w5", initialize, traceClassLoader);
            Class.forName("dig.b", initialize, traceClassLoader);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at the call site and erased at runtime, so checked exceptions
        // escape invoke without being declared.
        throw (T) thrown;
    }
}
