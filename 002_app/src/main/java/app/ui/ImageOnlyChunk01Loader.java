/*
 * Loads a fixed list of classes by name through ChunkPreloader's shared class loader, running
 * their static initializers only when the Boolean argument is true. The class is a one-argument
 * function bound to a ChunkPreloader, and invoke walks the list in order and returns Unit. The
 * first failure, such as a class that cannot be found, stops the walk and propagates unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOnlyChunk01Loader extends FunctionReferenceBase implements Function1 {
    public ImageOnlyChunk01Loader(ChunkPreloader preloader) {
        // The values describe a one-argument reference bound to the given preloader, to a method
        // whose descriptor (Z)V takes a boolean and returns void.
        super(1, preloader, ChunkPreloader.class, "imageOnlyChunk01", "imageOnlyChunk01(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // A null argument fails unboxing and any other type fails the cast, and both errors
            // reach the catch and are rethrown as they are.
            boolean needsInit = ((Boolean) obj).booleanValue();
            ClassLoader cl = ChunkPreloader.classLoader;
            // Loads each class of this chunk, initializing it when asked.
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.ImageThumbnailContainer$e", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.image.thumbnail.i1", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode$a", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.experiment.fo0", needsInit, cl);
            Class.forName("xsi.zb", needsInit, cl);
            Class.forName("z68.f", needsInit, cl);
            Class.forName("zqi.w", needsInit, cl);
            Class.forName("bd4.ya", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo", needsInit, cl);
            Class.forName("yug.a", needsInit, cl);
            Class.forName("com.ss.android.ugc.gamora.editor.mixediting.resource.feature.c", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.poi.videopublish.eventtrack.IPoiPublishExtensionProvider", needsInit, cl);
            Class.forName("bd4.ii", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.SingleImageData$a", needsInit, cl);
            Class.forName("r1l.a", needsInit, cl);
            Class.forName("x68.d", needsInit, cl);
            Class.forName("com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo$a", needsInit, cl);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at the call site and the cast is erased at runtime, so
        // checked errors like ClassNotFoundException leave invoke without being declared.
        throw (T) thrown;
    }
}
