/*
 * Stateless shared mapper that turns a Pair of URL and image metadata into a NoticeboardImageInfo.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;

import kotlin.Pair;

public final class NoticeboardImageMapper<T, R> implements Mapper {
    public static final NoticeboardImageMapper INSTANCE;

    static {
        INSTANCE = new NoticeboardImageMapper<>();
    }

    @Override
    public final Object apply(final Object o) {
        final Pair pair = (Pair)o;
        // The input must be a Pair with a String first and ImageMetaData second, or the casts
        // throw.
        return new NoticeboardImageInfo((String) pair.getFirst(), (NoticeboardGuestController.ImageMetaData)pair.getSecond());
    }
}
