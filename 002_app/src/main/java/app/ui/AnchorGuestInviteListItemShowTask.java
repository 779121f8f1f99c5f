/*
 * Carries one invite-list item's display details into a coroutine body that reports them through
 * LinkInviteLogger.logItemShow. The constructor captures every value into final fields, create
 * copies them into a fresh instance bound to the given completion, and invoke runs create and then
 * invokeSuspend with Unit. invokeSuspend brackets the single logging call between
 * TraceLogger.begin and TraceLogger.end with the same label, so the trace span covers only the
 * report.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.bytedance.android.live.liveinteract.platform.common.monitor.LinkInviteListLogger$logAnchorGuestInviteListItemShow$1#invokeSuspend
@DebugMetadata(c = "com.bytedance.android.live.liveinteract.platform.common.monitor.LinkInviteListLogger$logAnchorGuestInviteListItemShow$1", f = "LinkInviteListLogger.kt", l = {}, m = "invokeSuspend")
public final class AnchorGuestInviteListItemShowTask extends SuspendLambda implements Function2 {
    // The arity 2 passed to super matches the two-argument invoke below. Boxed values such as
    // anchorId, inviteType and sceneType are stored exactly as given, with no null check at this
    // point.
    public AnchorGuestInviteListItemShowTask(long roomId, GiftConfig2 config, int position, List<String> firstTags, List<String> secondTags, String enterFrom, long targetUserId, int listType, LinkPlayerInfo playerInfo, Long anchorId, Integer inviteType, Integer linkType, boolean isFollowing, boolean isOnline, Integer layoutType, String requestId, String source, Integer sceneType, String tabName, String searchKeyword, Map<String, String> extraParams, Continuation continuation) {
        super(2, continuation);
        this.roomId = roomId;
        this.config = config;
        this.position = position;
        this.firstTags = firstTags;
        this.secondTags = secondTags;
        this.enterFrom = enterFrom;
        this.targetUserId = targetUserId;
        this.listType = listType;
        this.playerInfo = playerInfo;
        this.anchorId = anchorId;
        this.inviteType = inviteType;
        this.linkType = linkType;
        this.isFollowing = isFollowing;
        this.isOnline = isOnline;
        this.layoutType = layoutType;
        this.requestId = requestId;
        this.source = source;
        this.sceneType = sceneType;
        this.tabName = tabName;
        this.searchKeyword = searchKeyword;
        this.extraParams = extraParams;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call builds a new instance carrying the same captured values, so per-run coroutine
        // state is never shared between starts. The first argument is ignored.
        return new AnchorGuestInviteListItemShowTask(this.roomId, this.config, this.position, this.firstTags, this.secondTags, this.enterFrom, this.targetUserId, this.listType, this.playerInfo, this.anchorId, this.inviteType, this.linkType, this.isFollowing, this.isOnline, this.layoutType, this.requestId, this.source, this.sceneType, this.tabName, this.searchKeyword, this.extraParams, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        // The body runs at once with Unit as its incoming result. Because the body never suspends,
        // the caller gets Unit back directly.
        return ((AnchorGuestInviteListItemShowTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label must match the one passed to TraceLogger.end below, or the trace span stays
        // open.
        TraceLogger.begin("LinkInviteListLogger@f7d1.logAnchorGuestInviteListItemShow$1");
        // Its return value is discarded because this body has no suspension point.
        CoroutineSingletons.coroutineSuspended();
        // An incoming failure result is rethrown here, before anything is logged.
        ResultUtils.throwOnFailure(result);
        // There is no try or finally around this call, so an exception from logItemShow skips
        // TraceLogger.end and propagates to the caller.
        LinkInviteLogger.logItemShow(this.roomId, this.config, this.position, this.firstTags, this.secondTags, this.enterFrom, this.targetUserId, this.listType, this.playerInfo, this.anchorId, this.inviteType, this.linkType, this.isFollowing, this.isOnline, this.layoutType, this.sceneType, this.tabName, this.searchKeyword, this.extraParams);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LinkInviteListLogger@f7d1.logAnchorGuestInviteListItemShow$1");
        return unit;
    }

    // All fields are final and are set once in the constructor. The lists and the map are held by
    // reference as passed in, not copied here.
    public final long roomId;
    public final GiftConfig2 config;
    public final int position;
    public final List<String> firstTags;
    public final List<String> secondTags;
    public final String enterFrom;
    public final long targetUserId;
    public final int listType;
    public final LinkPlayerInfo playerInfo;
    public final Long anchorId;
    public final Integer inviteType;
    public final Integer linkType;
    public final boolean isFollowing;
    public final boolean isOnline;
    public final Integer layoutType;
    public final String requestId;
    public final String source;
    public final Integer sceneType;
    public final String tabName;
    public final String searchKeyword;
    public final Map<String, String> extraParams;
}
