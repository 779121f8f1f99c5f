/*
 * Bundles thirteen independent background tasks into one Callable: the constructor stores a tag, a
 * target object and a text, and call() dispatches on the tag to one static call$N body. Each body
 * casts target to the type it needs and uses text as a name, key, path or message. The bodies
 * cover live-room recommendation reporting, feed card error events, music pairs, local video cache
 * checks, conversation lookups, JSON event logging and a WebView toast. Each body wraps its work
 * in a TraceLogger begin/end pair with a matching label. The caller must pair each tag with a
 * target of the right type, or the cast inside that body fails.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.EventTracker;
import app.ui.LiveServiceLocator;
import app.ui.ParamBuilder;
import app.ui.FileUtils;
import app.ui.ImMessageStore;
import app.ui.Conversation;
import app.ui.HostClientAiService;
import app.ui.ServiceScene;
import app.ui.FeatureResult;

import android.webkit.WebView;
import android.widget.Toast;

import com.bytedance.android.livesdk.livesetting.feed.LiveFeedRecInfoPtySetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS53S1100000_13_I1 implements Callable {
    // selects which call$N body runs
    public final int tag;
    /**
     * Receiver or payload for the selected body; its runtime type depends on tag, for example a
     * Long room id for tag 10, an Aweme for tags 11 and 12, and a JSONObject for tags 5 and 9.
     */
    public Object target;
    /**
     * String argument used with target: an event name, key prefix, file path, conversation id,
     * error code or toast message, depending on tag.
     */
    public String text;

    /**
     * Builds the JSON-event form with the JSONObject as target: tag 5 gets the event name
     * "add_video_at", and any other tag gets "stay_time". call$5 and call$9 later log that name
     * with the JSON through EventTracker.logJsonEvent.
     */
    public ACallableS53S1100000_13_I1(JSONObject jsonObject, int i) {
        this.tag = i;
        if (5 - tag != 0) {
            this.text = "stay_time";
            this.target = jsonObject;
        } else {
            this.text = "add_video_at";
            this.target = jsonObject;
        }
    }

    /**
     * General form: the caller supplies the text directly, and nothing checks it against the tag.
     */
    public ACallableS53S1100000_13_I1(Object object, String str, int i) {
        this.tag = i;
        this.target = object;
        this.text = str;
    }

    /**
     * A tag outside 0..12 does no work and returns null.
     */
    @Override
    public final Object call() throws JSONException {
        switch (tag) {
            case 0: {
                return call$0(this);
            }
            case 1: {
                return call$1(this);
            }
            case 2: {
                return call$2(this);
            }
            case 3: {
                return call$3(this);
            }
            case 4: {
                return call$4(this);
            }
            case 5: {
                return call$5(this);
            }
            case 6: {
                return call$6(this);
            }
            case 7: {
                return call$7(this);
            }
            case 8: {
                return call$8(this);
            }
            case 9: {
                return call$9(this);
            }
            case 10: {
                return call$10(this);
            }
            case 11: {
                return call$11(this);
            }
            case 12: {
                return call$12(this);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Reports one live room's recommendation info, with target as the room id (a Long) and text as
     * a key prefix. The feature key is prefix, hyphen, id, so the prefix "room" and the id 42 give
     * "room-42".
     */
    public static final Object call$10(ACallableS53S1100000_13_I1 callable) throws JSONException {
        TraceLogger.beginSection("LiveFeedRecInfoManager@aada.uploadRecInfo2Pty$1");
        String recoInfoKey = LiveFeedRecInfoPtySetting.INSTANCE.value().recoInfoKey;
        StringBuilder stringBuilder = StringBuilderUtils.acquire();
        stringBuilder.append(callable.text);
        stringBuilder.append('-');
        String key = StringBuilderUtils.release(stringBuilder.append((Long) callable.target));
        Object obj = null;
        // If the service, the query result or its value is missing, obj stays null and nothing is
        // reported.
        ILiveFeatureCenterService iLiveFeatureCenterService = LiveServiceLocator.getService(ILiveFeatureCenterService.class);
        if (iLiveFeatureCenterService != null) {
            FeatureResult result = iLiveFeatureCenterService.queryFeature(ServiceScene.DEFAULT, "feed_service_sort", key);
            if (result != null) {
                obj = result.value;
            }
        }
        // Only a Map feature value is used, and recoInfoKey, read from the live setting at the
        // start, picks the entry to send.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            obj = map != null ? map.get(recoInfoKey) : null;
            if (obj != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("room_id", ((Long) callable.target).longValue());
                jsonObject.put("rec_info", obj);
                // The {room_id, rec_info} payload goes out under "livesdk_cus_rec_info" only when
                // both the host action and its client AI service exist; otherwise it is dropped
                // without notice.
                IHostAction hostAction = LiveServiceLocator.getService(IHostAction.class);
                if (hostAction != null) {
                    HostClientAiService hostClientAiService = hostAction.getHostClientAiService();
                    if (hostClientAiService != null) {
                        hostClientAiService.report("livesdk_cus_rec_info", jsonObject);
                    }
                }
            }
        }
        // Unit is returned on every path, so the caller cannot tell whether a report was sent.
        obj = Unit.INSTANCE;
        TraceLogger.endSection("LiveFeedRecInfoManager@aada.uploadRecInfo2Pty$1");
        return obj;
    }

    /**
     * Logs an ignored card error: card_type falls back to 0 when the Aweme or its card insert info
     * is null, and text becomes the encoded "code" parameter.
     */
    public static final Object call$11(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("FeedLynxInserCardMobUtils@b4b2.mobCardContainerIgnoreErrorCode$1");
        Aweme aweme = (Aweme) callable.target;
        CardInsertInfo cardInsertInfo;
        int i = 0;
        if (!(aweme == null || (cardInsertInfo = aweme.getCardInsertInfo()) == null)) {
            i = cardInsertInfo.getCardType();
        }
        ParamBuilder params = new ParamBuilder();
        params.putInt(i, "card_type");
        params.putEncoded("code", callable.text);
        EventTracker.logEvent("rd_feed_lynx_card_error_ignore", params.values);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("FeedLynxInserCardMobUtils@b4b2.mobCardContainerIgnoreErrorCode$1");
        return obj;
    }

    /**
     * Same card_type fallback as call$11, but text is sent as "msg" under the runtime error event.
     */
    public static final Object call$12(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("FeedLynxInserCardMobUtils@b4b2.mobCardContainerRuntimeError$1");
        Aweme aweme = (Aweme) callable.target;
        CardInsertInfo cardInsertInfo;
        int i = 0;
        if (!(aweme == null || (cardInsertInfo = aweme.getCardInsertInfo()) == null)) {
            i = cardInsertInfo.getCardType();
        }
        ParamBuilder params = new ParamBuilder();
        params.putInt(i, "card_type");
        params.putEncoded("msg", callable.text);
        EventTracker.logEvent("rd_feed_lynx_card_runtime_error", params.values);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("FeedLynxInserCardMobUtils@b4b2.mobCardContainerRuntimeError$1");
        return obj;
    }

    /**
     * Packs the music and text into a Kotlin Pair; call$1 does the same under a different trace
     * label.
     */
    public static final Object call$0(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$1");
        Pair pair = new Pair((AVMusic) callable.target, callable.text);
        TraceLogger.endSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$1");
        return pair;
    }

    public static final Object call$1(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$2");
        Pair pair = new Pair((AVMusic) callable.target, callable.text);
        TraceLogger.endSection("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$2");
        return pair;
    }

    /**
     * Asks whether the local video at path text is cached; a missing file or a zero-length file
     * short-circuits to false without consulting the publish service.
     */
    public static final Object call$2(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("AwemePublishCallback@8484.addLocalVideoCache$1L");
        if (FileUtils.exists(callable.text)) {
            if (new LocalFile(callable.text).length() > 0) {
                // Here the result is whatever checkIfCache returns, and the trace section is
                // closed before the early return.
                Object obj = ServiceManager.get().getService(IExternalService.class).publishService().checkIfCache(callable.text);
                TraceLogger.endSection("AwemePublishCallback@8484.addLocalVideoCache$1L");
                return obj;
            }
        }
        Boolean valueOf = Boolean.valueOf(false);
        TraceLogger.endSection("AwemePublishCallback@8484.addLocalVideoCache$1L");
        return valueOf;
    }

    /**
     * Finds a conversation by id text through the store's findMessage; call$7 runs the same lookup
     * under another trace label.
     */
    public static final Object call$3(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("AiChatConversationDataSourceImpl@a6a0.conversationFromLocal$1");
        Conversation findMessage = ((ImMessageStore) callable.target).findMessage(callable.text);
        TraceLogger.endSection("AiChatConversationDataSourceImpl@a6a0.conversationFromLocal$1");
        return findMessage;
    }

    /**
     * Uses loadConversation instead of findMessage; call$8 mirrors this body.
     */
    public static final Object call$4(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("AiChatConversationDataSourceImpl@a6a0.conversationFromRepo$1");
        Conversation conversation = ((ImMessageStore) callable.target).loadConversation(callable.text);
        TraceLogger.endSection("AiChatConversationDataSourceImpl@a6a0.conversationFromRepo$1");
        return conversation;
    }

    /**
     * text is the event name and the JSONObject target supplies its parameters; call$9 differs
     * only in its trace label.
     */
    public static final Object call$5(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsyncWithSocialInfo$4");
        EventTracker.logJsonEvent(callable.text, (JSONObject) callable.target);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("MentionEventTrackingExtKt@bd7d.sendEventTrackingAsyncWithSocialInfo$4");
        return obj;
    }

    /**
     * Shows text as a toast built from the WebView's context, with duration 1, which is
     * Toast.LENGTH_LONG.
     */
    public static final Object call$6(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("DMTJsBridge@4b83.setup$4$onRejected$2");
        ViewUtils.showToast(Toast.makeText(((WebView) callable.target).getContext(), callable.text, 1));
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("DMTJsBridge@4b83.setup$4$onRejected$2");
        return obj;
    }

    public static final Object call$7(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("IMConversationDataSourceImpl@5987.conversationFromLocal$1");
        Conversation findMessage = ((ImMessageStore) callable.target).findMessage(callable.text);
        TraceLogger.endSection("IMConversationDataSourceImpl@5987.conversationFromLocal$1");
        return findMessage;
    }

    public static final Object call$8(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("IMConversationDataSourceImpl@5987.conversationFromRepo$1");
        Conversation conversation = ((ImMessageStore) callable.target).loadConversation(callable.text);
        TraceLogger.endSection("IMConversationDataSourceImpl@5987.conversationFromRepo$1");
        return conversation;
    }

    public static final Object call$9(ACallableS53S1100000_13_I1 callable) {
        TraceLogger.beginSection("EventTrackingExtKt@9b4f.sendEventTrackingAsync$3$1");
        EventTracker.logJsonEvent(callable.text, (JSONObject) callable.target);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("EventTrackingExtKt@9b4f.sendEventTrackingAsync$3$1");
        return obj;
    }
}
