/*
 * Reports a click on a direct-message media card as the analytics event click_dm_media_card. It
 * runs as a coroutine body that IMMediaCardReporter.clickDmMediaCard$default launches on a
 * background scope. The constructor captures every event value, and invokeSuspend turns them into
 * a string map. It then looks up the user behind userId in the contact store to set is_sender and
 * follow_type, lets IMMediaCardReporter.putChatTypeParams add chat and group fields, and passes
 * the map to eventSender. The body never suspends, so the whole report runs in one pass.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMMediaCardAnalytics$clickDmMediaCard$1", f = "IMMediaCardAnalytics.kt", l = {}, m = "invokeSuspend")
public final class ClickDmMediaCardJob extends SuspendLambda implements Function2 {
    public final String actionType;
    // Receives the finished event map. It is supplied by the launcher and used once, at the end of
    // invokeSuspend.
    public final EventSender eventSender;
    public final String itemId;
    public final boolean isGroupShot;
    public final boolean isPhotoswap;
    public final boolean isPhotoswapReply;
    public final boolean isResending;
    public final boolean isSensitiveContent;
    public final String propId;
    public final String conversationId;
    public final String resourceId;
    public final String messageFrom;
    public final String enterMethod;
    // Boxed user id, turned into text with String.valueOf for both lookups below; a null id
    // becomes the text "null" rather than failing.
    public final Long userId;
    public final String scene;
    public final String messageType;

    public ClickDmMediaCardJob(String itemId, String conversationId, String messageType, String messageFrom, String propId, boolean isPhotoswap, boolean isPhotoswapReply, boolean isSensitiveContent, boolean isResending, String actionType, String scene, String resourceId, String enterMethod, boolean isGroupShot, Long userId, EventSender eventSender, Continuation<? super ClickDmMediaCardJob> continuation) {
        super(2, (Continuation) continuation);
        this.itemId = itemId;
        this.conversationId = conversationId;
        this.messageType = messageType;
        this.messageFrom = messageFrom;
        this.propId = propId;
        this.isPhotoswap = isPhotoswap;
        this.isPhotoswapReply = isPhotoswapReply;
        this.isSensitiveContent = isSensitiveContent;
        this.isResending = isResending;
        this.actionType = actionType;
        this.scene = scene;
        this.resourceId = resourceId;
        this.enterMethod = enterMethod;
        this.isGroupShot = isGroupShot;
        this.userId = userId;
        this.eventSender = eventSender;
    }

    // Builds a new job with the same captured values, bound to the given continuation, so each run
    // uses its own instance; the value argument is not read.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickDmMediaCardJob(this.itemId, this.conversationId, this.messageType, this.messageFrom, this.propId, this.isPhotoswap, this.isPhotoswapReply, this.isSensitiveContent, this.isResending, this.actionType, this.scene, this.resourceId, this.enterMethod, this.isGroupShot, this.userId, this.eventSender, (Continuation) continuation);
    }

    // Coroutine entry point: creates the bound copy and runs its body with Unit as the resumed
    // value.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClickDmMediaCardJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMMediaCardAnalytics@2465.clickDmMediaCard$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // Booleans become "1" or "0", while strings are stored as given, including null. For
        // example, isPhotoswap true and isResending false give is_photoswap=1 and is_resending=0.
        ArrayMap<String, String> params = IMPaddingExtKt.arrayMapOf(new Pair<>("item_id", this.itemId), new Pair<>("conversation_id", this.conversationId), new Pair<>("message_type", this.messageType), new Pair<>("message_from", this.messageFrom), new Pair<>("prop_id", this.propId), new Pair<>("is_photoswap", this.isPhotoswap ? "1" : "0"), new Pair<>("is_photoswap_reply", this.isPhotoswapReply ? "1" : "0"), new Pair<>("is_sensitive_content", this.isSensitiveContent ? "1" : "0"), new Pair<>("is_resending", this.isResending ? "1" : "0"), new Pair<>("action_type", this.actionType), new Pair<>("scene", this.scene), new Pair<>("resource_id", this.resourceId), new Pair<>("enter_method", this.enterMethod), new Pair<>("is_group_shot", this.isGroupShot ? "1" : "0"));
        IMContactApi contactApi = IMContactProvider.get();
        IMUser imUser = null;
        // The contact API or its repository may be absent. imUser then stays null, which also
        // rules out the follow-status branch below.
        if (contactApi != null) {
            ImUserRepository userRepository = contactApi.getUserRepository();
            if (userRepository != null) {
                imUser = userRepository.findUser(String.valueOf(this.userId), null, "im_local_db");
            }
        }
        IIMContactUtilService contactUtilService = ContactUtilServiceProvider.get();
        // Without a contact util service the viewer is reported as not the sender (is_sender=0).
        boolean isSender = contactUtilService != null && contactUtilService.isSelf(imUser);
        params.put("is_sender", isSender ? "1" : "0");
        // follow_type is decided in order. A sender gets an empty value, follow status 2 gives
        // muf, and a positive isMaf check gives maf. If none of these match, the key is left out
        // of the map.
        if (isSender) {
            params.put("follow_type", "");
        } else if (imUser != null && imUser.getFollowStatus() == 2) {
            params.put("follow_type", "muf");
        } else if (ImServiceHolder.get().getImMafService().isMaf(String.valueOf(this.userId))) {
            params.put("follow_type", "maf");
        }
        // A null conversationId is passed on as an empty string, so the chat-type lookup always
        // receives a non-null id.
        IMMediaCardReporter.putChatTypeParams(this.conversationId != null ? this.conversationId : "", params);
        // Sent once per run, after putChatTypeParams has added its fields.
        this.eventSender.sendEvent("click_dm_media_card", params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMMediaCardAnalytics@2465.clickDmMediaCard$1");
        return unit;
    }
}
