/*
 * Function1 that maps feed data by kind: kinds 0 and 1 return the argument unchanged, kind 2
 * extracts an item's aid, kind 3 converts a FollowFeedList's items through FeedItemUtils.convert,
 * and any other kind returns null.
 */
package handlers;

import core.FeedItemUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import kotlin.jvm.functions.Function1;

public class FeedItemMapper implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((FeedItemMapper) this, obj);
            case 1:
                return handle1((FeedItemMapper) this, obj);
            case 2:
                return handle2((FeedItemMapper) this, obj);
            case 3:
                return handle3((FeedItemMapper) this, obj);
            default:
                return null;
        }
    }

    public FeedItemMapper(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(FeedItemMapper self, Object obj) {
        return obj;
    }

    public static final Object handle1(FeedItemMapper self, Object obj) {
        return obj;
    }

    public static final Object handle2(FeedItemMapper self, Object obj) {
        Aweme aweme = (Aweme) obj;
        // A null item yields null here instead of a NullPointerException.
        return aweme != null ? aweme.getAid() : null;
    }

    public static final Object handle3(FeedItemMapper self, Object obj) {
        // There is no null check on this path, so a null argument throws NullPointerException
        // before convert runs.
        return FeedItemUtils.convert(((FollowFeedList) obj).getItems());
    }
}
