/*
 * Maps a fusion block to a sequence over its sub images. The shared empty list is used when the
 * block has none, so the result is never null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SubImagesSequenceMapper extends LambdaBase implements Function1<FusionBlock, Sequence<? extends ImageData>> {
    public SubImagesSequenceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List subImages = ((FusionBlock) obj).getSubImages();
        if (subImages == null) {
            subImages = EmptyListSingleton.INSTANCE;
        }
        return new IterableSequence(subImages);
    }
}
