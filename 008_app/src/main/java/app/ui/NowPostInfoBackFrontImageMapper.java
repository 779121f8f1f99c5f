/*
 * Derives new image slots from the given ones and the captured post info; the info's images fill
 * the first and third arguments of copy, while the second and fourth are passed as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the slots with the post's back image first and its front image second.
 */
public final class NowPostInfoBackFrontImageMapper extends Lambda
        implements Function1<ImageSlots, ImageSlots> {

    /**
     * May be null; each read checks it first, so a null info puts null into both image arguments.
     */
    public final NowPostInfo info;

    public NowPostInfoBackFrontImageMapper(NowPostInfo info) {
        super(1);
        this.info = info;
    }

    @Override
    public final ImageSlots invoke(ImageSlots w) {
        // The last argument is 10, whereas the thumbnail mappers pass 0x05 and fill the other two
        // arguments instead.
        return ImageSlots.copy(
                w,
                info != null ? info.backImage : null,
                null,
                info != null ? info.frontImage : null,
                null,
                10
        );
    }
}
