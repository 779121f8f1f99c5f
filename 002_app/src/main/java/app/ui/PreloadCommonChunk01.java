/*
 * Preloads twenty classes by name through one class loader, packaged as a one-argument function
 * object whose invoke returns Unit. The argument is unboxed as the initialize flag and the loader
 * is read from ChunkPreloader. Class.forName then runs over the names in a fixed order. The first
 * failure, such as a missing class or a throwing static initializer, skips the remaining names and
 * reaches the caller unchanged through sneakyThrow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCommonChunk01 extends FunctionReferenceImpl implements Function1 {
    public PreloadCommonChunk01(ChunkPreloader chunkPreloader) {
        // Arity 1 and the JVM descriptor "(Z)V" describe a method on the given ChunkPreloader that
        // takes one boolean and returns void, which matches what invoke expects.
        super(1, chunkPreloader, ChunkPreloader.class, "commonChunk01", "commonChunk01(Z)V", 0);
    }

    // Loads this chunk's classes; some are always loaded without static initialization.
    @Override
    public final Object invoke(Object o) {
        try {
            boolean initialize = (Boolean) o;
            ClassLoader loader = ChunkPreloader.classLoader;
            Class.forName("k5l.o", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.texttoimage.s1", initialize, loader);
            Class.forName("pe9.d", initialize, loader);
            Class.forName("tui.a$a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.base.widget.CanCancelRadioButton", initialize, loader);
            // Hard-coded false, so whatever the flag says, this class is loaded but its static
            // initializer waits for first use; the other false entry below behaves the same way.
            Class.forName("pno.s", false, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.d2", initialize, loader);
            Class.forName("bdl.v", initialize, loader);
            Class.forName("cl9.h", initialize, loader);
            Class.forName("rwn.d", false, loader);
            Class.forName("bui.a", initialize, loader);
            Class.forName("hyk.e", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceTcmPublishModule", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.commerce.tools.tcm.publish.view.BCInPublishBannerLayout", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.a", initialize, loader);
            Class.forName("com.ss.android.ugc.aweme.vg", initialize, loader);
            Class.forName("csd.d", initialize, loader);
            Class.forName("com.ss.android.ugc.tiktok.pns.privacy.setting.impl.PrivacySettingAPIServices", initialize, loader);
            Class.forName("android.location.ILocationManager$Stub", initialize, loader);
            Class.forName("x68.a", initialize, loader);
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
