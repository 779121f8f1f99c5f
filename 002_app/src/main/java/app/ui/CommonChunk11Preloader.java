/*
 * Looks up twenty classes by binary name, one after another, through the static
 * ChunkPreloader.classLoader, then returns Kotlin's Unit. The object is a one-argument function
 * bound to a ChunkPreloader. The Boolean it receives is applied uniformly as the initialize flag,
 * so true also runs every static initializer that has not yet run. Any failure ends the sequence
 * and is rethrown as it is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for common chunk 11

public final class CommonChunk11Preloader extends FunctionReferenceBase implements Function1 {
    public CommonChunk11Preloader(ChunkPreloader preloader) {
        // Passes arity 1, the bound preloader, its class, the name commonChunk11 and the
        // descriptor (Z)V, which describes a method taking a boolean and returning void.
        super(1, preloader, ChunkPreloader.class, "commonChunk11", "commonChunk11(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.g0", initialize, cl);
        Class.forName("bd4.ah1", initialize, cl);
        // A $ in the name selects a nested class by its binary name, which is the form
        // Class.forName expects.
        Class.forName("hoi.t1$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.internal.AVTagServiceImpl", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.util.q5", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel$b", initialize, cl);
        Class.forName("hno.c", initialize, cl);
        Class.forName("cl9.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.more.b", initialize, cl);
        Class.forName("bd4.u02", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType", initialize, cl);
        Class.forName("rha.a$a", initialize, cl);
        Class.forName("gfo.a", initialize, cl);
        Class.forName("mq7.c", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListCell$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.videopublish.s", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.poi.videopublish.videounderstand.data.PoiVideoUnderstandResponse", initialize, cl);
        Class.forName("mrf.e", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.property.b$b", initialize, cl);
        // Unit.INSTANCE is the value a Kotlin Function1 returns when there is no result.
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
