/*
 * Opens an Aweme item through an AwemeOpenFeature that is resolved lazily and reached through the
 * shared instance. The static block records one property reference named inst, creates the
 * instance, then wraps _02qW.LIZ(AwemeOpenFeature.class) in a LazyValue5, which getFeature reads
 * with that reference. Both open methods do nothing when the feature is null. When they have no
 * Aweme object, they fetch one by id from AwemeServiceFeature and pass null on if that service is
 * absent.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02td;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme.AwemeServiceFeature;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature;

import java.util.List;

public final class AwemeOpenHelper2 {
    public static final _02qL<Object>[] properties;
    public static final AwemeOpenHelper2 instance;
    public static final LazyValue5<AwemeOpenFeature> instDelegate;

    static {
        _02qL[] delegatedProperties = new _02qL[1];
        delegatedProperties[0] = new _02qU(AwemeOpenHelper2.class, "inst",
                "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/route/AwemeOpenFeature;", 0);
        properties = delegatedProperties;
        instance = new AwemeOpenHelper2();
        instDelegate = new LazyValue5<>(_02qW.LIZ(AwemeOpenFeature.class));
    }

    public final AwemeOpenFeature getFeature() {
        return instDelegate.getValue(this, properties[0]);
    }

    /**
     * Bits in mask swap arguments for defaults: 0x2 drops the view, 0x800 drops itemId (sent as
     * the event trace), 0x1000 forces scope CHAT, and 0x2000 puts _02td.INSTANCE in place of the
     * list. For example, mask 0x1002 opens with no view in CHAT scope and keeps itemId and the
     * list.
     */
    public static void openAweme(AwemeOpenHelper2 controller, Context context, View view, OpenMode openMode, Aweme aweme, AwemeCardType cardType, String awemeId, ChatMessage2 message, Object referData, String enterFrom, boolean isRead, String recType, String itemId, ChatEntryType2 messageScopeType, List fallbackAwemeList, int mask) {
        View view2 = (mask & 2) != 0 ? null : view;
        String eventTrace = (mask & 0x800) != 0 ? null : itemId;
        ChatEntryType2 chatEntryType = (mask & 0x1000) != 0 ? ChatEntryType2.CHAT : messageScopeType;
        List awemeList = (mask & 0x2000) != 0 ? _02td.INSTANCE : fallbackAwemeList;

        AwemeOpenFeature feature = controller.getFeature();
        if (feature != null) {
            Aweme aweme2 = null;
            if (aweme == null) {
                AwemeServiceFeature serviceFeature = AwemeServiceFeature.instance.get();
                if (serviceFeature != null) {
                    aweme2 = serviceFeature.getAwemeById(awemeId);
                }
            } else {
                aweme2 = aweme;
            }

            feature.open(cardType.getLegacyTagType(), context, view2, message, aweme2, openMode, chatEntryType, referData, awemeId, enterFrom, recType, eventTrace, awemeList, isRead);
        }
    }

    /**
     * The comment-entry variant always sends tag 0, CHAT scope, a fixed rec type, no event trace
     * and isRead false, and it always fetches the Aweme by id.
     */
    public static void openAwemeFromComment(AwemeOpenHelper2 controller, Context context, View view, OpenMode openMode, String awemeId, ChatMessage2 message, SessionInfo referData, String enterFrom, List fallbackAwemeList) {
        ChatEntryType2 chatEntryType = ChatEntryType2.CHAT;
        AwemeOpenFeature feature = controller.getFeature();
        if (feature != null) {
            AwemeServiceFeature serviceFeature = AwemeServiceFeature.instance.get();
            Aweme aweme2 = serviceFeature != null ? serviceFeature.getAwemeById(awemeId) : null;
            feature.open(0, context, view, message, aweme2, openMode, chatEntryType, referData, awemeId, enterFrom, "click_biz_comment_inline_message", null, fallbackAwemeList, false);
        }
    }
}
