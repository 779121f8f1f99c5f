/*
 * Derives new image slots from the given ones and the captured post info, putting the info's
 * images into the first and third arguments of copy and null into the second and fourth.
 */
package app.ui;

import com.ss.android.ugc.aweme.now.NowPostInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the slots with the post's front image first and its back image second.
 */
public final class NowPostInfoFrontBackImageMapper extends Lambda
        implements Function1<ImageSlots, ImageSlots> {

    /**
     * May be null; every read is guarded, so a null info yields null for both images.
     */
    public final NowPostInfo info;

    public NowPostInfoFrontBackImageMapper(NowPostInfo info) {
        super(1);
        this.info = info;
    }

    @Override
    public final ImageSlots invoke(ImageSlots w) {
        // This mapper passes the same trailing 10 as the back-front mapper; only the order of the
        // two images differs.
        return ImageSlots.copy(
                w,
                info != null ? info.frontImage : null,
                null,
                info != null ? info.backImage : null,
                null, 10
        );
    }
}
