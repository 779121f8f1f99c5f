/*
 * Converts a relation search response into a list of live User objects and hands that list to the
 * callback, all inside one trace section. Each search user's uid, nickname, avatar thumbnail and
 * display name are copied field by field. The list passed on is empty when the response has no
 * search users.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.following.model.RelationSearchResponse;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationSearchConsumer<T> implements Consumer {
    public final Function1<List<? extends User>, Unit> callback;
    public final LiveHostBridge liveHostBridge;

    public RelationSearchConsumer(Function1<? super List<? extends User>, Unit> function1, LiveHostBridge liveHostBridge) {
        this.callback = (Function1<List<? extends User>, Unit>) (Function1) function1;
        this.liveHostBridge = liveHostBridge;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("LiveHostBridge@fdde.queryRelationSearchList$1");
        // obj must be a RelationSearchResponse; any other type fails this cast with
        // ClassCastException before the callback runs.
        RelationSearchResponse relationSearchResponse2 = (RelationSearchResponse) obj;
        ArrayList arrayList = new ArrayList();
        List<com.ss.android.ugc.aweme.profile.model.User> list = relationSearchResponse2.searchUser;
        if (list != null) {
            LiveHostBridge liveHostBridge = this.liveHostBridge;
            for (com.ss.android.ugc.aweme.profile.model.User awemeUser : list) {
                liveHostBridge.getClass();
                User liveUser = new User();
                try {
                    // A uid that does not parse as a long is skipped here and leaves the numeric
                    // id unset. idStr below still keeps the raw uid: for example, "abc" gives no
                    // numeric id but idStr "abc".
                    liveUser.setId(CastLongProtector.parseLong(awemeUser.getUid()));
                } catch (NumberFormatException e) {
                }
                liveUser.setNickName(awemeUser.getNickname());
                liveUser.setIdStr(awemeUser.getUid());
                UrlModel avatarThumb = awemeUser.getAvatarThumb();
                ImageModel imageModel = new ImageModel();
                // The avatar is copied as urls, uri, width and height. getAvatarThumb() is
                // dereferenced without a null check, so each search user needs a thumbnail.
                imageModel.mUrls = avatarThumb.getUrlList();
                imageModel.mUri = avatarThumb.getUri();
                imageModel.width = avatarThumb.getWidth();
                imageModel.height = avatarThumb.getHeight();
                liveUser.setAvatarThumb(imageModel);
                liveUser.setDisplayId(awemeUser.getUserDisplayName());
                arrayList.add(liveUser);
            }
        }
        this.callback.invoke(arrayList);
        TraceLogger.endSection("LiveHostBridge@fdde.queryRelationSearchList$1");
    }
}
