/*
 * Reports that a direct-message media card was shown, as the analytics event show_dm_media_card.
 * It runs as a coroutine body that IMMediaCardReporter.showDmMediaCard$default launches on a
 * background scope. The captured values become a string map, with prop_id falling back to
 * fallbackPropId. A contact lookup by userId then sets is_sender and follow_type,
 * putChatTypeParams adds chat and group fields, and eventSender receives the map. The body never
 * suspends and runs in one pass.
 */
package app.ui;

import android.util.ArrayMap;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMMediaCardAnalytics$showDmMediaCard$1", f = "IMMediaCardAnalytics.kt", l = {}, m = "invokeSuspend")
public final class ShowDmMediaCardJob extends SuspendLambda implements Function2 {
    // Receives the finished event map; used once, at the end of invokeSuspend.
    public final EventSender eventSender;
    public final String itemId;
    public final boolean isGroupShot;
    public final boolean isPhotoswap;
    public final boolean isPhotoswapReply;
    public final boolean isSensitiveContent;
    public final String propId;
    public final String conversationId;
    public final String resourceId;
    public final String messageFrom;
    public final String enterMethod;
    // Reported as prop_id only when propId is null.
    public final String fallbackPropId;
    // Boxed user id, turned into text with String.valueOf for both lookups; a null id becomes the
    // text "null".
    public final Long userId;
    public final String scene;
    public final String messageType;

    public ShowDmMediaCardJob(String itemId, String conversationId, String messageType, String messageFrom, String enterMethod, String propId, String fallbackPropId, boolean isPhotoswap, boolean isPhotoswapReply, boolean isSensitiveContent, boolean isGroupShot, String scene, String resourceId, Long userId, EventSender eventSender, Continuation<? super ShowDmMediaCardJob> continuation) {
        super(2, (Continuation) continuation);
        this.itemId = itemId;
        this.conversationId = conversationId;
        this.messageType = messageType;
        this.messageFrom = messageFrom;
        this.enterMethod = enterMethod;
        this.propId = propId;
        this.fallbackPropId = fallbackPropId;
        this.isPhotoswap = isPhotoswap;
        this.isPhotoswapReply = isPhotoswapReply;
        this.isSensitiveContent = isSensitiveContent;
        this.isGroupShot = isGroupShot;
        this.scene = scene;
        this.resourceId = resourceId;
        this.userId = userId;
        this.eventSender = eventSender;
    }

    // Builds a new job with the same captured values, bound to the given continuation; the value
    // argument is not read.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDmMediaCardJob(this.itemId, this.conversationId, this.messageType, this.messageFrom, this.enterMethod, this.propId, this.fallbackPropId, this.isPhotoswap, this.isPhotoswapReply, this.isSensitiveContent, this.isGroupShot, this.scene, this.resourceId, this.userId, this.eventSender, (Continuation) continuation);
    }

    // Coroutine entry point: creates the bound copy and runs its body with Unit as the resumed
    // value.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDmMediaCardJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMMediaCardAnalytics@2465.showDmMediaCard$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // prop_id takes propId when it is set, and fallbackPropId otherwise. For example, propId
        // null with fallback "p1" reports prop_id=p1. Booleans become "1" or "0".
        ArrayMap<String, String> params = IMPaddingExtKt.arrayMapOf(new Pair<>("item_id", this.itemId), new Pair<>("conversation_id", this.conversationId), new Pair<>("message_type", this.messageType), new Pair<>("message_from", this.messageFrom), new Pair<>("enter_method", this.enterMethod), new Pair<>("prop_id", this.propId == null ? this.fallbackPropId : this.propId), new Pair<>("is_photoswap", this.isPhotoswap ? "1" : "0"), new Pair<>("is_photoswap_reply", this.isPhotoswapReply ? "1" : "0"), new Pair<>("is_sensitive_content", this.isSensitiveContent ? "1" : "0"), new Pair<>("is_group_shot", this.isGroupShot ? "1" : "0"), new Pair<>("scene", this.scene), new Pair<>("resource_id", this.resourceId));
        IMContactApi contactApi = IMContactProvider.get();
        IMUser imUser = null;
        // If the contact API or its repository is absent, imUser stays null, and the follow-status
        // branch below cannot match.
        if (contactApi != null) {
            ImUserRepository userRepository = contactApi.getUserRepository();
            if (userRepository != null) {
                imUser = userRepository.findUser(String.valueOf(this.userId), null, "im_local_db");
            }
        }
        IIMContactUtilService contactUtilService = ContactUtilServiceProvider.get();
        // Without a contact util service the viewer is reported as not the sender.
        boolean isSender = contactUtilService != null && contactUtilService.isSelf(imUser);
        params.put("is_sender", isSender ? "1" : "0");
        // A sender gets an empty follow_type, follow status 2 gives muf, and a positive isMaf
        // check gives maf. If none of these match, follow_type is not written at all.
        if (isSender) {
            params.put("follow_type", "");
        } else if (imUser != null && imUser.getFollowStatus() == 2) {
            params.put("follow_type", "muf");
        } else if (ImServiceHolder.get().getImMafService().isMaf(String.valueOf(this.userId))) {
            params.put("follow_type", "maf");
        }
        // A null conversationId is passed on as an empty string.
        IMMediaCardReporter.putChatTypeParams(this.conversationId != null ? this.conversationId : "", params);
        // Sent once per run, after the chat and group fields have been added.
        this.eventSender.sendEvent("show_dm_media_card", params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMMediaCardAnalytics@2465.showDmMediaCard$1");
        return unit;
    }
}
