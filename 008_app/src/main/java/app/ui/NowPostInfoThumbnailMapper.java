/*
 * Derives new image slots from the given ones and the captured post info, placing the info's
 * thumbnails in the second and fourth arguments of copy while the first and third are passed null.
 */
package app.ui;

import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the slots with the post's back thumbnail first and its front thumbnail second.
 */
public final class NowPostInfoThumbnailMapper extends Lambda
        implements Function1<ImageSlots, ImageSlots> {

    /**
     * May be null; each read is guarded, so a null info yields null thumbnails.
     */
    public final NowPostInfo info;

    public NowPostInfoThumbnailMapper(NowPostInfo info) {
        super(1);
        this.info = info;
    }

    @Override
    public final ImageSlots invoke(ImageSlots w) {
        // The last argument is 0x05, whereas the full-image mappers pass 10 and fill the first and
        // third arguments.
        return ImageSlots.copy(
                w, null,
                info != null ? info.backImageThumbnail : null,
                null,
                info != null ? info.frontImageThumbnail : null,
                0x05
        );
    }
}
