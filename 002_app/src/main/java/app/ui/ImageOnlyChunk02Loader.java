/*
 * Resolves a fixed set of class names in order through ChunkPreloader.classLoader, and the Boolean
 * argument decides whether each class is also initialized. It acts as a one-argument function
 * bound to a ChunkPreloader and returns Unit when every name resolves. A missing class or a
 * failing static initializer ends the run at that entry, leaving earlier classes loaded, and the
 * error escapes unwrapped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOnlyChunk02Loader extends FunctionReferenceBase implements Function1 {
    public ImageOnlyChunk02Loader(ChunkPreloader preloader) {
        // Arity 1 plus the descriptor (Z)V describe a bound reference to a preloader method that
        // takes one boolean and returns void.
        super(1, preloader, ChunkPreloader.class, "imageOnlyChunk02", "imageOnlyChunk02(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean initialize = ((Boolean) obj).booleanValue();
            // Copied once so every lookup in this call uses the same loader, even if the static
            // field is reassigned meanwhile.
            ClassLoader traceClassLoader = ChunkPreloader.classLoader;
            // Loads each class of this chunk, initializing it when asked.
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.common.publish.ICommerceToolsPublishService", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo$b", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.utils.KeyBoardMonitor$a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.schedule.c$a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.experiment.e11", initialize, traceClassLoader);
            Class.forName("y1l.f0", initialize, traceClassLoader);
            Class.forName("wl5.k", initialize, traceClassLoader);
            Class.forName("bd4.qs1", initialize, traceClassLoader);
            Class.forName("hqo.b", initialize, traceClassLoader);
            Class.forName("y5l.q1", initialize, traceClassLoader);
            Class.forName("b6l.b", initialize, traceClassLoader);
            Class.forName("x2l.y", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.experiment.gf0", initialize, traceClassLoader);
            Class.forName("j68.c", initialize, traceClassLoader);
            Class.forName("bd4.eg", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.main.d", initialize, traceClassLoader);
            Class.forName("q5l.l", initialize, traceClassLoader);
            Class.forName("android.widget.RadioGroup$CheckedStateTracker", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.gamora.editorpro.capabilities.audio.voiceclone.p0", initialize, traceClassLoader);
            Class.forName("j68.q2$d", initialize, traceClassLoader);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow never returns normally, and writing throw only tells the compiler that
            // this branch ends.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op and T is inferred as unchecked, so a checked
        // ClassNotFoundException passes through without a throws clause.
        throw (T) thrown;
    }
}
