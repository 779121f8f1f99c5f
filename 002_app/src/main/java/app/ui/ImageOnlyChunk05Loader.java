/*
 * Loads a fixed list of classes by name through ChunkPreloader.classLoader, and initializes each
 * one only if the Boolean argument is true. It is a one-argument function bound to a
 * ChunkPreloader and returns Unit once every name has resolved. Lookup stops at the first
 * throwable, which is rethrown without wrapping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOnlyChunk05Loader extends FunctionReferenceBase implements Function1 {
    public ImageOnlyChunk05Loader(ChunkPreloader preloader) {
        // The constructor arguments describe a bound reference with arity 1 to a method whose
        // descriptor (Z)V takes a boolean and returns void.
        super(1, preloader, ChunkPreloader.class, "imageOnlyChunk05", "imageOnlyChunk05(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean initialize = ((Boolean) obj).booleanValue();
            // Read once, so all lookups in this call go through the same loader.
            ClassLoader traceClassLoader = ChunkPreloader.classLoader;
            // Loads each class of this chunk, initializing it when asked.
            Class.forName("q1l.e", initialize, traceClassLoader);
            Class.forName("bd4.ms", initialize, traceClassLoader);
            Class.forName("xsi.b5", initialize, traceClassLoader);
            Class.forName("q1l.j", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.permission.i", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule$a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService", initialize, traceClassLoader);
            Class.forName("yui.a$b", initialize, traceClassLoader);
            Class.forName("fal.b", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.internal.IShareService", initialize, traceClassLoader);
            Class.forName("q5l.g0", initialize, traceClassLoader);
            Class.forName("koi.i", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.ogc.declaration.repo.AuthorDeclarationResponse", initialize, traceClassLoader);
            Class.forName("ral.a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent$a", initialize, traceClassLoader);
            Class.forName("com.ss.android.ugc.aweme.experiment.lr0", initialize, traceClassLoader);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow never returns, and the throw statement only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, checked errors such as ClassNotFoundException pass through
        // unchanged.
        throw (T) thrown;
    }
}
