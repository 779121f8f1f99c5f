/*
 * Preloads twenty classes through the class loader held by ChunkPreloader, as a one-argument
 * function object. invoke unboxes its argument as the initialize flag and hands that same flag to
 * every Class.forName call. As a result, either all twenty static initializers may run or none do.
 * Names are resolved in the listed order, and the run stops at the first exception, which
 * sneakyThrow rethrows unchanged before Unit can be returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk04 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk04(ChunkPreloader chunkPreloader) {
        // Passes arity 1 and the JVM descriptor "(Z)V", naming a method on the given
        // ChunkPreloader that takes a boolean and returns void.
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk04", "commonChunk04(Z)V", 0);
    }

    // Loads this chunk's classes.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("hyk.d", initialize, loader);
            Class.forName("mig.n", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.p", initialize, loader);
            Class.forName("y1l.f1", initialize, loader);
            Class.forName("l0l.g", initialize, loader);
            Class.forName("gz8.f", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.TikTokPublishGroupSceneFragment", initialize, loader);
            Class.forName("y1l.d1", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.common.publish.CommerceToolsPublishService", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.anchor.service.AnchorStateServiceImpl", initialize, loader);
            // Names containing $ are nested classes; initializing one does not by itself
            // initialize the class that encloses it.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.m$a", initialize, loader);
            Class.forName("com.bytedance.mt.protector.d", initialize, loader);
            Class.forName("x1l.a", initialize, loader);
            Class.forName("bd4.mu0", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.music.CommerceMusicPublishModule", initialize, loader);
            Class.forName("x1l.i", initialize, loader);
            Class.forName("cq9.e", initialize, loader);
            Class.forName("y1l.h1$a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.manager.c", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene$z", initialize, loader);
            // Unit.INSTANCE stands in for a void result, since Function1.invoke must return an
            // Object.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
