/*
 * Loads thirteen classes by name, in order, through the shared loader in
 * ChunkPreloader.classLoader, as a one-argument function bound to a ChunkPreloader. The Boolean
 * argument becomes the initialize flag of every lookup. The first failure aborts the remaining
 * lookups and propagates unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for common chunk 13

public final class CommonChunk13Preloader extends FunctionReferenceBase implements Function1 {
    public CommonChunk13Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "commonChunk13", "commonChunk13(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        // A repeated lookup of a class this loader has already loaded returns the same Class, and
        // its static initializer runs at most once, so calling invoke again does little work.
        Class.forName("com.ss.android.ugc.aweme.share.silent.d", initialize, cl);
        Class.forName("koi.k", initialize, cl);
        Class.forName("cni.m", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.v1", initialize, cl);
        Class.forName("xsi.f3", initialize, cl);
        Class.forName("jyk.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.option.item.a", initialize, cl);
        Class.forName("zp8.a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.anchor.service.AnchorDialogPanelService", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.permission.j", initialize, cl);
        Class.forName("cqo.c", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.privacy.p", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.model.SimpleTextStickerData", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // The catch covers the Boolean cast as well as every lookup.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
