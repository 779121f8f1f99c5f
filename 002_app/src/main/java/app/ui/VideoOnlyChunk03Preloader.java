/*
 * Looks up twenty classes by name, in list order, through the loader kept in
 * ChunkPreloader.classLoader, as a one-argument function bound to a ChunkPreloader. The Boolean
 * argument becomes the initialize flag except at one entry fixed to false. An exception from any
 * lookup or static initializer stops the remaining entries and is rethrown unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Preloader for video-only chunk 03

public final class VideoOnlyChunk03Preloader extends FunctionReferenceBase implements Function1 {
    public VideoOnlyChunk03Preloader(ChunkPreloader preloader) {
        super(1, preloader, ChunkPreloader.class, "videoOnlyChunk03", "videoOnlyChunk03(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
        // For example, invoke(Boolean.TRUE) runs up to nineteen static initializers and only loads
        // the one pinned class, while false loads all twenty without initializing any.
        boolean initialize = ((Boolean) obj).booleanValue();
        ClassLoader cl = ChunkPreloader.classLoader;
        Class.forName("com.ss.android.ugc.aweme.video.hashtag.helper.BaseTitleHelper$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.property.bytebench.j", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.permission.j$a", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.challenge.recommend.RecommendHashTagViewModel", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerTracksContext", initialize, cl);
        Class.forName("xrk.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.shortvideo.component.privacy.k", initialize, cl);
        Class.forName("b78.a", initialize, cl);
        Class.forName("y1l.h1$b", initialize, cl);
        Class.forName("xlp.e", initialize, cl);
        Class.forName("s2a.b", initialize, cl);
        // This entry is fixed to false, so the class is loaded without running its static
        // initializer.
        Class.forName("hz8.a", false, cl);
        Class.forName("opf.g2", initialize, cl);
        Class.forName("y1l.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.PublishDraftInfo", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.publish.AVPublishPageScene", initialize, cl);
        Class.forName("x1l.j", initialize, cl);
        Class.forName("v68.a", initialize, cl);
        Class.forName("x68.b", initialize, cl);
        Class.forName("com.ss.android.ugc.aweme.services.publish.MultiAnchorPublishModel", initialize, cl);
        return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // The caught throwable is rethrown as the same object, so callers see its original
            // type and stack trace.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
