/*
 * Preloads a fixed list of classes by name through ChunkPreloader.classLoader so that later code
 * finds them ready, and initializes them only when the Boolean passed to invoke is true. Bound as
 * a one-argument function to a ChunkPreloader, it returns Unit after the last name. Any throwable
 * along the way, checked or not, is rethrown as is and skips the remaining names.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOnlyChunk03Loader extends FunctionReferenceBase implements Function1 {
    public ImageOnlyChunk03Loader(ChunkPreloader preloader) {
        // Describes a bound one-argument reference whose descriptor (Z)V means a boolean parameter
        // and a void return.
        super(1, preloader, ChunkPreloader.class, "imageOnlyChunk03", "imageOnlyChunk03(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean initialize = ((Boolean) obj).booleanValue();
            ClassLoader traceClassLoader = ChunkPreloader.classLoader;
            // Loads each class of this chunk, initializing it when asked.
            Class.forName("bvi.d", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.gamora.editor.ailive.u$c", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.CameraPhotoInfo", initialize, traceClassLoader);
            Class.forName("bd4.xs", initialize, traceClassLoader);
            Class.forName("lqk.r5", initialize, traceClassLoader);
            Class.forName("bd4.hi1", initialize, traceClassLoader);
            Class.forName("xsi.a9", initialize, traceClassLoader);
            Class.forName("lsc.c", initialize, traceClassLoader);
            Class.forName("qgi.o", initialize, traceClassLoader);
            Class.forName("a78.b", initialize, traceClassLoader);
            Class.forName("i16.b", initialize, traceClassLoader);
            Class.forName("q8.e", initialize, traceClassLoader);
            Class.forName("opf.a3", initialize, traceClassLoader);
            Class.forName("qd9.c", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageQualityInfo", initialize, traceClassLoader);
            Class.forName("xsi.h8", initialize, traceClassLoader);
            Class.forName("j68.c2", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.eventtrack.HashTagMobHelper$a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.experiment.fp0", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.alttext.b", initialize, traceClassLoader);
            // Function1 must return an object, so the Unit singleton stands for no result.
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, which lets a checked exception leave a method that
        // declares none.
        throw (T) thrown;
    }
}
