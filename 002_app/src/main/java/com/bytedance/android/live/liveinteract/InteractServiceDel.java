/*
 * Forwards every IInteractService call to an implementation obtained from ServiceLocator, so
 * callers can reach the interact feature through the shared INSTANCE without doing the lookup
 * themselves. Each override passes its arguments, unchanged and in declared order, to the
 * same-named method on the service field, and returns that method's result as is. Apart from that
 * final field the delegate keeps no state. It performs no checks, catches no exceptions and
 * imposes no call order. Any sequencing, such as beginning a session before ending it or adding a
 * listener before removing it, is left to the implementation behind it.
 */
package com.bytedance.android.live.liveinteract;

import X._02up;

import app.ui.ClickAction5;
import app.ui.ClickSource;
import app.ui.ApiCall;
import app.ui.AutoMatchRequest;
import app.ui.BannerConfig2;
import app.ui.BattleEffectItem;
import app.ui.BaseBridgeMethod;
import app.ui.DisposableBag;
import app.ui.EnterRoomParams;
import app.ui.GiftPanelTheme;
import app.ui.GuestPanelCallback;
import app.ui.HostActivity;
import app.ui.HostGuestItem;
import app.ui.InteractHighlight;
import app.ui.InteractRole;
import app.ui.InteractSource;
import app.ui.InvitePresenter;
import app.ui.LinkBindCallback;
import app.ui.LinkCallback;
import app.ui.LinkCallbackListener;
import app.ui.LinkCallbackSet;
import app.ui.LinkChannelListener;
import app.ui.LinkConfig;
import app.ui.LinkController;
import app.ui.LinkContainer;
import app.ui.LinkControlManager;
import app.ui.LinkData;
import app.ui.LinkDataRequest;
import app.ui.LinkDialog;
import app.ui.LinkDialogCallback;
import app.ui.LinkDispatcher;
import app.ui.LinkDisplay;
import app.ui.LinkDisplayView;
import app.ui.LinkEventBus;
import app.ui.LinkEventListener;
import app.ui.LinkInvitationListener;
import app.ui.LinkInviteStatus;
import app.ui.LinkLayout;
import app.ui.LinkLayoutConfig;
import app.ui.LinkListener;
import app.ui.LinkModel;
import app.ui.LinkModelParams;
import app.ui.LinkMediaState;
import app.ui.LinkOptions;
import app.ui.LinkPanel;
import app.ui.LinkPanelActionListener;
import app.ui.LinkPanelDismissListener;
import app.ui.LinkPanelListener;
import app.ui.LinkPanelView;
import app.ui.LinkParams;
import app.ui.LinkRequest;
import app.ui.LinkRoomState;
import app.ui.LinkSessionInfo;
import app.ui.LinkSettings;
import app.ui.LinkStartOptions;
import app.ui.LinkStateHolder;
import app.ui.LinkStateListener;
import app.ui.LinkStatusReporter;
import app.ui.LinkSubscriber;
import app.ui.LinkToolbar;
import app.ui.LinkWidgetCallback;
import app.ui.LiveListValue;
import app.ui.LiveStreamEngine;
import app.ui.MultiGuestGiftView;
import app.ui.NoticeBoardType;
import app.ui.PreAdjustPlayer;
import app.ui.ResponseCallback2;
import app.ui.ResultCallback20;
import app.ui.ResultCallback26;
import app.ui.RoomInfo4;
import app.ui.ServiceLocator;
import app.ui.StateChangeListener;
import app.ui.StateListener;
import app.ui.JsbHandler;
import app.ui.LinkRequestHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.interact.MultiGuestLiveEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.model.PreviewPageActivePlaybook;
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveEventUserResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * The class is final, so no subclass can intercept the forwarded calls. Because it implements
 * IInteractService itself, code written against the interface can receive this object in place of
 * the implementation. There is no explicit constructor, so Java supplies a public no-argument one.
 * Other instances besides INSTANCE can therefore be created, and each runs its own lookup when
 * built.
 */
public final class InteractServiceDel implements IInteractService {
    /**
     * Filled in by the field initializer every time an InteractServiceDel is constructed. The
     * field is never re-read, so whatever object the lookup returned at construction serves every
     * later call on that instance. It is public, so code can also call the implementation directly
     * and bypass the delegate. Every method below dereferences this field with no guard.
     */
    public final IInteractService service = ServiceLocator.getService(IInteractService.class);
    /**
     * Created by the static initializer. Because building it runs the service lookup, the first
     * access to InteractServiceDel triggers ServiceLocator.getService at that moment, for example
     * reading INSTANCE. An exception thrown by the lookup would then surface as a
     * class-initialization error rather than at a later forwarded call.
     */
    public static final InteractServiceDel INSTANCE = new InteractServiceDel();

    /**
     * The DataChannel reference is handed over without being stored or inspected here. How long it
     * is kept, and when it is released, is decided entirely by the implementation.
     */
    @Override
    public final void attachDataChannel(DataChannel data) {
        service.attachDataChannel(data);
    }
    /**
     * Both the code and the message reach the implementation untouched. No error codes are mapped
     * or filtered in this layer, so a caller's code value arrives exactly as passed, for example
     * -1 stays -1.
     */
    @Override
    public final void notifyErrorCode(int code, String msg) {
        service.notifyErrorCode(code, msg);
    }
    @Override
    public final void updateLinkSession(long connectionInfo, DataChannel sessionData) {
        service.updateLinkSession(connectionInfo, sessionData);
    }
    @Override
    public final String getChannelStateName(DataChannel connectionInfo) {
        return service.getChannelStateName(connectionInfo);
    }
    /**
     * State queries like this one go to the service on every call, and nothing is cached here. Two
     * consecutive calls can return different values if the implementation's state changes between
     * them.
     */
    @Override
    public final boolean isLinkActive() {
        return service.isLinkActive();
    }
    @Override
    public final String getLinkRoomTitle(long roomId) {
        return service.getLinkRoomTitle(roomId);
    }
    /**
     * The Context and callback pass straight through. This layer keeps no reference to either, so
     * it has no effect on how long the Context stays reachable.
     */
    @Override
    public final void showLinkWidget(Context tipShow, LinkWidgetCallback tipDismiss) {
        service.showLinkWidget(tipShow, tipDismiss);
    }
    @Override
    public final void dispatchLinkEvent(InvitePresenter eventType, ResultCallback26 context) {
        service.dispatchLinkEvent(eventType, context);
    }
    @Override
    public final void bindLinkLifecycle(LifecycleOwner ownerActivity) {
        service.bindLinkLifecycle(ownerActivity);
    }
    /**
     * The four arguments are forwarded positionally. The parameter names play no part, and only
     * their order must match the interface method.
     */
    @Override
    public final void notifyLinkResult(int position, String data, String status, boolean hasData) {
        service.notifyLinkResult(position, data, status, hasData);
    }
    @Override
    public final boolean isChannelReady(DataChannel data) {
        return service.isChannelReady(data);
    }
    @Override
    public final void resetLinkState() {
        service.resetLinkState();
    }
    /**
     * Registration is passed through without being recorded here. Through INSTANCE, a listener
     * registered here goes to the same service object that any later unregister call will reach,
     * because the field is final.
     */
    @Override
    public final void registerStateListener(StateListener config) {
        service.registerStateListener(config);
    }
    @Override
    public final LinkConfig getLinkConfig(LiveMode region) {
        return service.getLinkConfig(region);
    }
    /**
     * The returned set is whatever object the implementation hands back. This layer adds no copy
     * or read-only wrapper, so whether changing it affects shared state depends on the
     * implementation.
     */
    @Override
    public final Set<Long> getInvitedUserIds() {
        return service.getInvitedUserIds();
    }
    @Override
    public final void addLinkListener(LinkListener config) {
        service.addLinkListener(config);
    }
    /**
     * The token string and flag travel unchanged, and the result string is returned as produced.
     * No trimming, null handling or encoding happens in the delegate.
     */
    @Override
    public final String getLinkTokenFor(String rawToken, boolean dataParams) {
        return service.getLinkTokenFor(rawToken, dataParams);
    }
    @Override
    public final long getLinkDuration() {
        return service.getLinkDuration();
    }
    @Override
    public final void reportLinkError(int errorCode, String errorDesc) {
        service.reportLinkError(errorCode, errorDesc);
    }
    @Override
    public final boolean isInviteEnabled() {
        return service.isInviteEnabled();
    }
    /**
     * Only forwards the start request. Nothing here tracks whether a session is already running,
     * so a duplicate call reaches the implementation just as the first one did.
     */
    @Override
    public final void beginLinkSession() {
        service.beginLinkSession();
    }
    @Override
    public final void registerLinkCallback(LinkCallbackListener callback) {
        service.registerLinkCallback(callback);
    }
    @Override
    public final String getLinkHostName() {
        return service.getLinkHostName();
    }
    @Override
    public final boolean isGuestMicEnabled() {
        return service.isGuestMicEnabled();
    }
    /**
     * The list of Long ids, the long room id and the Room object are forwarded in that order. A
     * null list or null Room is not rejected here.
     */
    @Override
    public final void inviteUsers(List<Long> connectionInfo, long roomId, Room ownerRoom) {
        service.inviteUsers(connectionInfo, roomId, ownerRoom);
    }
    /**
     * The two Kotlin callbacks are accepted with contravariant types, so a Function1 over Object
     * also fits where a Boolean or Throwable consumer is expected. The delegate never invokes
     * either callback. Whether and when they fire is up to the implementation.
     */
    @Override
    public final void requestLinkPermission(Function1<? super Boolean, Unit> connectionInfo, Function1<? super Throwable, Unit> callback) {
        service.requestLinkPermission(connectionInfo, callback);
    }
    @Override
    public final boolean isLinkPending() {
        return service.isLinkPending();
    }
    @Override
    public final LinkSessionInfo getLinkSessionInfo() {
        return service.getLinkSessionInfo();
    }
    @Override
    public final String getRoomLinkPrefix(boolean hostModel, Room styleConfig) {
        return service.getRoomLinkPrefix(hostModel, styleConfig);
    }
    /**
     * The view, the fragment and the flag are forwarded as given. No view-tree or lifecycle check
     * is made before handing them on.
     */
    @Override
    public final void attachViewToFragment(View view, AbsFragment activity, boolean style) {
        service.attachViewToFragment(view, activity, style);
    }
    /**
     * Five arguments, four of them Strings, are passed positionally. A swapped pair of String
     * arguments would compile and still arrive at the implementation in the swapped positions.
     */
    @Override
    public final void reportLinkDetail(int duration, String anchorId, String audienceId, String connectionInfo, String userSecLinkMics) {
        service.reportLinkDetail(duration, anchorId, audienceId, connectionInfo, userSecLinkMics);
    }
    @Override
    public final boolean isLinkSupported() {
        return service.isLinkSupported();
    }
    @Override
    public final boolean isLinkTokenValid(String hasMic) {
        return service.isLinkTokenValid(hasMic);
    }
    @Override
    public final boolean isMicOn() {
        return service.isMicOn();
    }
    @Override
    public final List<HostGuestItem> getLinkItems() {
        return service.getLinkItems();
    }
    @Override
    public final String getLinkSourceId() {
        return service.getLinkSourceId();
    }
    @Override
    public final boolean canStartLink(Room map) {
        return service.canStartLink(map);
    }
    /**
     * The created object is returned exactly as the implementation built it. This layer keeps no
     * handle to it, so the caller owns whatever cleanup the returned player needs.
     */
    @Override
    public final PreAdjustPlayer createLinkView(ViewGroup layout, DataChannel params, Fragment context) {
        return service.createLinkView(layout, params, context);
    }
    /**
     * Both function parameters are raw Function0 and Function1 types. This layer checks neither
     * their argument nor their result types, and hands them to the implementation as given.
     */
    @Override
    public final void checkLinkStatus(long args, Function0 access, Function1 width) {
        service.checkLinkStatus(args, access, width);
    }
    @Override
    public final void setLinkSource(String view) {
        service.setLinkSource(view);
    }
    @Override
    public final void addStateChangeListener(StateChangeListener duration) {
        service.addStateChangeListener(duration);
    }
    @Override
    public final String getLinkRegion() {
        return service.getLinkRegion();
    }
    @Override
    public final boolean isLinkEnabledForRoom() {
        return service.isLinkEnabledForRoom();
    }
    /**
     * The String-to-String map is passed by reference. Changes a caller makes to it after this
     * call returns are visible to any implementation that kept the map.
     */
    @Override
    public final void reportLinkStats(String debug, Map<String, String> name) {
        service.reportLinkStats(debug, name);
    }
    @Override
    public final long getLinkStartTime() {
        return service.getLinkStartTime();
    }
    @Override
    public final LinkStatusReporter getLinkStatusReporter() {
        return service.getLinkStatusReporter();
    }
    @Override
    public final int getGuestLimit() {
        return service.getGuestLimit();
    }
    @Override
    public final boolean shouldShowLinkEntry(LiveMode view, boolean error) {
        return service.shouldShowLinkEntry(view, error);
    }
    @Override
    public final boolean hasChannelSlot(DataChannel config, int direction) {
        return service.hasChannelSlot(config, direction);
    }
    @Override
    public final String getLinkUserName(long position) {
        return service.getLinkUserName(position);
    }
    /**
     * Returns a raw Map, so callers get no compile-time key or value types from this layer. Casts
     * on the entries are the caller's responsibility.
     */
    @Override
    public final Map getChannelParams(DataChannel reason, String message) {
        return service.getChannelParams(reason, message);
    }
    @Override
    public final boolean isChannelOpen(DataChannel activity) {
        return service.isChannelOpen(activity);
    }
    /**
     * The widget instance comes straight from the service. Repeated calls return whatever the
     * implementation returns each time, with no memoization in this class.
     */
    @Override
    public final LiveWidget getLinkWidget() {
        return service.getLinkWidget();
    }
    @Override
    public final FrameLayout getLinkFrame(long errorCode) {
        return service.getLinkFrame(errorCode);
    }
    @Override
    public final boolean isLinkEventKnown(String errorCode) {
        return service.isLinkEventKnown(errorCode);
    }
    @Override
    public final int getLinkRetryCount() {
        return service.getLinkRetryCount();
    }
    /**
     * Builds nothing locally. The HostActivity and DataChannel go in, and the implementation's
     * LinkRequest comes back unchanged.
     */
    @Override
    public final LinkRequest createLinkRequest(HostActivity roomId, DataChannel params) {
        return service.createLinkRequest(roomId, params);
    }
    @Override
    public final BattleEffectItem getLinkInfo(long errorCode) {
        return service.getLinkInfo(errorCode);
    }
    @Override
    public final Map<String, String> getLinkExtras(DataChannel config, String duration) {
        return service.getLinkExtras(config, duration);
    }
    @Override
    public final boolean isLinkFinished() {
        return service.isLinkFinished();
    }
    @Override
    public final LinkModel createLinkModel(LinkModelParams context) {
        return service.createLinkModel(context);
    }
    @Override
    public final int getLinkCodeForName(String connectionInfo) {
        return service.getLinkCodeForName(connectionInfo);
    }
    @Override
    public final int getLinkPosition() {
        return service.getLinkPosition();
    }
    @Override
    public final boolean isRecordingLink(String params) {
        return service.isRecordingLink(params);
    }
    @Override
    public final boolean isLinkLocked() {
        return service.isLinkLocked();
    }
    @Override
    public final List<User> getLinkUsers() {
        return service.getLinkUsers();
    }
    @Override
    public final void clearLinkCache() {
        service.clearLinkCache();
    }
    @Override
    public final boolean isLinkReady() {
        return service.isLinkReady();
    }
    /**
     * The first parameter is a boxed Long and is forwarded without unboxing. A null id therefore
     * reaches the implementation rather than failing in this layer.
     */
    @Override
    public final Map<String, String> getLinkStatusForUser(Long args, boolean s) {
        return service.getLinkStatusForUser(args, s);
    }
    @Override
    public final void stopLinkRound() {
        service.stopLinkRound();
    }
    /**
     * Returns a boxed Long as received, so a null result passes through untouched. A caller that
     * assigns it to a primitive long would unbox it at that assignment.
     */
    @Override
    public final Long getLinkedUserId() {
        return service.getLinkedUserId();
    }
    @Override
    public final long getLinkDurationMillis() {
        return service.getLinkDurationMillis();
    }
    @Override
    public final int getLinkCount() {
        return service.getLinkCount();
    }
    @Override
    public final boolean isLinkOpenForRoom() {
        return service.isLinkOpenForRoom();
    }
    @Override
    public final boolean isLinkAvailableNow() {
        return service.isLinkAvailableNow();
    }
    @Override
    public final boolean isLinkGuestOnly() {
        return service.isLinkGuestOnly();
    }
    @Override
    public final void updateLinkField(String value, String sessionData) {
        service.updateLinkField(value, sessionData);
    }
    @Override
    public final boolean isLinkHostMuted() {
        return service.isLinkHostMuted();
    }
    @Override
    public final long getLinkTimestamp() {
        return service.getLinkTimestamp();
    }
    @Override
    public final long getLinkRetryDelay() {
        return service.getLinkRetryDelay();
    }
    @Override
    public final boolean isLinkReconnecting() {
        return service.isLinkReconnecting();
    }
    @Override
    public final void openLinkSettings(Context context) {
        service.openLinkSettings(context);
    }
    @Override
    public final void releaseLinkResources() {
        service.releaseLinkResources();
    }
    @Override
    public final int getLinkGuestCount() {
        return service.getLinkGuestCount();
    }
    /**
     * The third argument is a boxed Integer and is passed on without unboxing, so null is
     * forwarded as null. The two long values travel in declared order: timeout first, then
     * rtcGroupTokenConfig.
     */
    @Override
    public final void setLinkTimeRange(long timeout, long rtcGroupTokenConfig, Integer rtcQuality) {
        service.setLinkTimeRange(timeout, rtcGroupTokenConfig, rtcQuality);
    }
    @Override
    public final long getLinkElapsed() {
        return service.getLinkElapsed();
    }
    @Override
    public final SlimRoom.LinkMic getLinkMicByKey(String userId) {
        return service.getLinkMicByKey(userId);
    }
    /**
     * Five arguments, including a LifecycleOwner and a raw Function0, are forwarded in order.
     * Because the lifecycle owner is not observed here, any lifecycle-bound cleanup belongs to the
     * implementation.
     */
    @Override
    public final void requestLinkSession(Context args, long linkInRoom, LifecycleOwner extraGroupInfo, LinkStartOptions roomStatusLabel, Function0 tag) {
        service.requestLinkSession(args, linkInRoom, extraGroupInfo, roomStatusLabel, tag);
    }
    @Override
    public final long getLinkOffset(long roomId) {
        return service.getLinkOffset(roomId);
    }
    @Override
    public final boolean isLinkEstablishing() {
        return service.isLinkEstablishing();
    }
    @Override
    public final void resetLinkTimer() {
        service.resetLinkTimer();
    }
    @Override
    public final boolean isLinkAcceptable() {
        return service.isLinkAcceptable();
    }
    @Override
    public final Map<String, String> getLinkExtrasByUser(Long connectionInfo) {
        return service.getLinkExtrasByUser(connectionInfo);
    }
    /**
     * The two boxed Long arguments are forwarded without unboxing, so null values arrive intact.
     * The int and the boolean keep their positions around them.
     */
    @Override
    public final boolean checkLinkEligibility(int config, Long anchorId, Long connectionType, boolean userId) {
        return service.checkLinkEligibility(config, anchorId, connectionType, userId);
    }
    @Override
    public final void setLinkEnabledFor(String callback, boolean rectInfo) {
        service.setLinkEnabledFor(callback, rectInfo);
    }
    @Override
    public final List<String> getLinkTagList() {
        return service.getLinkTagList();
    }
    /**
     * The int and the list of Long ids go through untouched. An empty list is forwarded like any
     * other, with no shortcut here.
     */
    @Override
    public final void updateLinkUsers(int data, List<Long> currentRequestInfo) {
        service.updateLinkUsers(data, currentRequestInfo);
    }
    @Override
    public final void setLinkFlag(String channelId, boolean channelId2) {
        service.setLinkFlag(channelId, channelId2);
    }
    /**
     * This layer keeps no list of callbacks. Removing a callback later only works if the removal
     * reaches the same service, which holds for calls made through the same delegate instance.
     */
    @Override
    public final void addLinkCallback(LinkCallback linkCallback) {
        service.addLinkCallback(linkCallback);
    }
    @Override
    public final Set<Long> getLinkedUserIds() {
        return service.getLinkedUserIds();
    }
    /**
     * Takes a raw List, so element types are not checked here. Whatever the caller put in the list
     * reaches the implementation.
     */
    @Override
    public final void onLinkListUpdated(List hidden) {
        service.onLinkListUpdated(hidden);
    }
    @Override
    public final Object getLinkPayload() {
        return service.getLinkPayload();
    }
    @Override
    public final LinkContainer getLinkContainer(ViewGroup classClass) {
        return service.getLinkContainer(classClass);
    }
    @Override
    public final boolean isLinkHosting() {
        return service.isLinkHosting();
    }
    /**
     * The long, the DataChannel and a raw List are forwarded positionally. The list's contents are
     * never inspected, so an empty or null list is passed on unchanged.
     */
    @Override
    public final void sendLinkInvites(long hidden, DataChannel linkInRoom, List overrideLinkData) {
        service.sendLinkInvites(hidden, linkInRoom, overrideLinkData);
    }
    @Override
    public final boolean isAnchorInLink() {
        return service.isAnchorInLink();
    }
    @Override
    public final boolean isGuestInLink() {
        return service.isGuestInLink();
    }
    @Override
    public final boolean isLinkMuted() {
        return service.isLinkMuted();
    }
    @Override
    public final boolean isLinkMicMuted() {
        return service.isLinkMicMuted();
    }
    @Override
    public final boolean isLinkVideoOn() {
        return service.isLinkVideoOn();
    }
    @Override
    public final boolean isLinkSupportedFor(String bannerLabel) {
        return service.isLinkSupportedFor(bannerLabel);
    }
    @Override
    public final void resetLinkChannel(DataChannel args) {
        service.resetLinkChannel(args);
    }
    @Override
    public final boolean isLinkOpen() {
        return service.isLinkOpen();
    }
    /**
     * Pairs with removeLinkInvitationListener further down. Both go to the same final service
     * field, so the implementation sees matching add and remove calls for the same listener
     * object.
     */
    @Override
    public final void addLinkInvitationListener(LinkInvitationListener response) {
        service.addLinkInvitationListener(response);
    }
    @Override
    public final boolean isLinkMode() {
        return service.isLinkMode();
    }
    @Override
    public final int getUserLinkRank(User linkLayerType) {
        return service.getUserLinkRank(linkLayerType);
    }
    @Override
    public final boolean isLinkNotified() {
        return service.isLinkNotified();
    }
    @Override
    public final void bindLinkCallbacks(LinkCallbackSet currentRequestInfo, LinkBindCallback callback) {
        service.bindLinkCallbacks(currentRequestInfo, callback);
    }
    @Override
    public final long getLinkTimeout() {
        return service.getLinkTimeout();
    }
    /**
     * The two JSONObject arguments are passed by reference, not serialized. Edits made to them
     * after this call can be seen by an implementation that keeps them.
     */
    @Override
    public final void reportLinkJson(boolean sessionData, String paramsName, JSONObject customDataMap, JSONObject sessionData2, boolean keepSessionData) {
        service.reportLinkJson(sessionData, paramsName, customDataMap, sessionData2, keepSessionData);
    }
    @Override
    public final void showLinkDialog() {
        service.showLinkDialog();
    }
    @Override
    public final LinkSettings getLinkSettings() {
        return service.getLinkSettings();
    }
    @Override
    public final boolean isLinkCountdown() {
        return service.isLinkCountdown();
    }
    @Override
    public final boolean isLinkEnded() {
        return service.isLinkEnded();
    }
    @Override
    public final void setLinkHint(String countdown) {
        service.setLinkHint(countdown);
    }
    @Override
    public final void removeLinkInvitationListener(LinkInvitationListener error) {
        service.removeLinkInvitationListener(error);
    }
    /**
     * The DataChannel, the Fragment, the LifecycleOwner and the flag are forwarded in declared
     * order. The returned LinkSessionInfo comes straight from the implementation.
     */
    @Override
    public final LinkSessionInfo createLinkWidget(DataChannel id, Fragment linkWidget, LifecycleOwner fg, boolean fragmentClass) {
        return service.createLinkWidget(id, linkWidget, fg, fragmentClass);
    }
    @Override
    public final void updateLinkMode(boolean eligibilityValue, LiveMode areaIds, boolean hasResponse) {
        service.updateLinkMode(eligibilityValue, areaIds, hasResponse);
    }
    /**
     * Pause and its matching resume below are independent pass-throughs. No pause state is tracked
     * here, so calling resume without a prior pause still reaches the implementation.
     */
    @Override
    public final void pauseLinkChannel(DataChannel dataChannel) {
        service.pauseLinkChannel(dataChannel);
    }
    @Override
    public final void resumeLinkChannel(DataChannel dataChannel) {
        service.resumeLinkChannel(dataChannel);
    }
    @Override
    public final void registerLinkListeners(LinkCallbackSet connectionType, LinkCallbackListener rectInfo) {
        service.registerLinkListeners(connectionType, rectInfo);
    }
    @Override
    public final boolean isLinkAllowed() {
        return service.isLinkAllowed();
    }
    @Override
    public final void onRoomLinkChanged(Room token) {
        service.onRoomLinkChanged(token);
    }
    @Override
    public final boolean isLinkQueued() {
        return service.isLinkQueued();
    }
    @Override
    public final boolean isLinkHostOnline() {
        return service.isLinkHostOnline();
    }
    /**
     * Six arguments are forwarded in declared order. For example, createLinkPanel(ctx, ch, type,
     * onShow, onDismiss, onAction) becomes service.createLinkPanel(ctx, ch, type, onShow,
     * onDismiss, onAction). The three listener objects are not wrapped, so the implementation
     * calls them directly.
     */
    @Override
    public final LinkPanel createLinkPanel(Context modCoreMap, DataChannel listener, NoticeBoardType style, LinkPanelListener args, LinkPanelDismissListener linkInRoom, LinkPanelActionListener key) {
        return service.createLinkPanel(modCoreMap, listener, style, args, linkInRoom, key);
    }
    @Override
    public final boolean isLinkBlocked() {
        return service.isLinkBlocked();
    }
    @Override
    public final void sendLinkMessage(DataChannel dataChannel, String errorInfo) {
        service.sendLinkMessage(dataChannel, errorInfo);
    }
    @Override
    public final boolean isLinkAvailable() {
        return service.isLinkAvailable();
    }
    /**
     * Removal is forwarded as is. If the callback was never added, the outcome is whatever the
     * implementation does with an unknown callback.
     */
    @Override
    public final void removeLinkCallback(LinkCallback widgetView) {
        service.removeLinkCallback(widgetView);
    }
    @Override
    public final long getLinkRoomId() {
        return service.getLinkRoomId();
    }
    @Override
    public final String getLinkStatusText() {
        return service.getLinkStatusText();
    }
    @Override
    public final boolean isLinkStatusOk() {
        return service.isLinkStatusOk();
    }
    @Override
    public final void startLinkChannel(DataChannel tipType) {
        service.startLinkChannel(tipType);
    }
    @Override
    public final boolean isLinkSuspended() {
        return service.isLinkSuspended();
    }
    @Override
    public final void setLinkTitle(String resId) {
        service.setLinkTitle(resId);
    }
    @Override
    public final void closeLinkChannel(DataChannel userId) {
        service.closeLinkChannel(userId);
    }
    @Override
    public final boolean isLinkChannelBusy(DataChannel callback) {
        return service.isLinkChannelBusy(callback);
    }
    @Override
    public final Set<Long> getLinkedSessionIds() {
        return service.getLinkedSessionIds();
    }
    @Override
    public final List<String> getLinkTags() {
        return service.getLinkTags();
    }
    @Override
    public final User getLinkOwner() {
        return service.getLinkOwner();
    }
    @Override
    public final boolean canJoinLink(EnterRoomParams updatedAt) {
        return service.canJoinLink(updatedAt);
    }
    @Override
    public final void notifyLinkFailure(int errorCode, String otherInfo) {
        service.notifyLinkFailure(errorCode, otherInfo);
    }
    /**
     * The RecyclableWidgetManager is handed to the implementation, and the LiveWidget it produces
     * is returned uncached. Each call can yield a new widget.
     */
    @Override
    public final LiveWidget createLinkRecyclableWidget(RecyclableWidgetManager manager) {
        return service.createLinkRecyclableWidget(manager);
    }
    @Override
    public final boolean isLinkPaused() {
        return service.isLinkPaused();
    }
    @Override
    public final int getLinkMaxGuests() {
        return service.getLinkMaxGuests();
    }
    @Override
    public final String getLinkRoomKey() {
        return service.getLinkRoomKey();
    }
    @Override
    public final boolean isLinkOwner(User userId) {
        return service.isLinkOwner(userId);
    }
    @Override
    public final long getLinkTimeoutSeconds(boolean hasData) {
        return service.getLinkTimeoutSeconds(hasData);
    }
    @Override
    public final boolean isLinkEligible() {
        return service.isLinkEligible();
    }
    @Override
    public final int getLinkMode() {
        return service.getLinkMode();
    }
    /**
     * Returns a kotlin.Pair of two Strings exactly as the implementation built it. Java callers
     * read its parts through getFirst and getSecond.
     */
    @Override
    public final Pair<String, String> getLinkPair() {
        return service.getLinkPair();
    }
    /**
     * The response callback is typed ResponseCallback2 of LinkData and is passed on without being
     * invoked here. Any result or error reaches the caller only through the implementation.
     */
    @Override
    public final void requestLinkData(LinkDataRequest itemCount, ResponseCallback2<LinkData> extraInfo) {
        service.requestLinkData(itemCount, extraInfo);
    }
    @Override
    public final List<HostGuestItem> getLinkDetails() {
        return service.getLinkDetails();
    }
    @Override
    public final void bindLinkState(BannerConfig2 currentRequestInfo, InteractSource network) {
        service.bindLinkState(currentRequestInfo, network);
    }
    @Override
    public final String getLinkFeedback() {
        return service.getLinkFeedback();
    }
    @Override
    public final LinkDisplay getLinkDisplay() {
        return service.getLinkDisplay();
    }
    @Override
    public final InteractRole getLinkStateForUser(User e) {
        return service.getLinkStateForUser(e);
    }
    @Override
    public final PreviewPageActivePlaybook getPreviewPlaybook(DataChannel res) {
        return service.getPreviewPlaybook(res);
    }
    @Override
    public final long getLinkLastUpdate() {
        return service.getLinkLastUpdate();
    }
    @Override
    public final RoomInfo4 getLinkSnapshot() {
        return service.getLinkSnapshot();
    }
    @Override
    public final void resetLinkSession() {
        service.resetLinkSession();
    }
    /**
     * The request id and the two Kotlin callbacks are forwarded positionally. The success callback
     * takes a Boolean and the failure callback takes a Throwable, and neither is invoked by this
     * layer.
     */
    @Override
    public final void fetchLinkInfo(long request, Function1<? super Boolean, Unit> type, Function1<? super Throwable, Unit> apiStatus) {
        service.fetchLinkInfo(request, type, apiStatus);
    }
    @Override
    public final Map<String, String> getLinkExtraParams() {
        return service.getLinkExtraParams();
    }
    @Override
    public final LinkSessionInfo createLinkSession(DataChannel channel) {
        return service.createLinkSession(channel);
    }
    @Override
    public final void subscribeLink(long width, LinkSubscriber request) {
        service.subscribeLink(width, request);
    }
    @Override
    public final InteractRole getLinkStateForRoom(long errorCode) {
        return service.getLinkStateForRoom(errorCode);
    }
    @Override
    public final LinkEventBus getLinkEventBus() {
        return service.getLinkEventBus();
    }
    @Override
    public final boolean isLinkKeyValid(String tag) {
        return service.isLinkKeyValid(tag);
    }
    @Override
    public final void updateLinkChannel(DataChannel activity) {
        service.updateLinkChannel(activity);
    }
    @Override
    public final boolean isLinkRunning() {
        return service.isLinkRunning();
    }
    @Override
    public final boolean isLinkConnected() {
        return service.isLinkConnected();
    }
    @Override
    public final void onLinkStatusChanged(int code, String anchorToken, String connectionType) {
        service.onLinkStatusChanged(code, anchorToken, connectionType);
    }
    @Override
    public final int getLinkQueueSize() {
        return service.getLinkQueueSize();
    }
    @Override
    public final LinkController getLinkController() {
        return service.getLinkController();
    }
    @Override
    public final boolean isLinkReleased() {
        return service.isLinkReleased();
    }
    @Override
    public final boolean isLinkMuteAllowed() {
        return service.isLinkMuteAllowed();
    }
    /**
     * Ends the session only by forwarding. Nothing here checks that a session was begun, so
     * calling it while idle still reaches the implementation.
     */
    @Override
    public final void endLinkSession() {
        service.endLinkSession();
    }
    @Override
    public final void dropLinkChannel(DataChannel tag) {
        service.dropLinkChannel(tag);
    }
    @Override
    public final void removeStateChangeListener(StateChangeListener height) {
        service.removeStateChangeListener(height);
    }
    @Override
    public final boolean isLinkAutoRestart() {
        return service.isLinkAutoRestart();
    }
    @Override
    public final InteractRole getLinkStateByUser(User connectionInfo) {
        return service.getLinkStateByUser(connectionInfo);
    }
    @Override
    public final String getLinkRoomName(long name) {
        return service.getLinkRoomName(name);
    }
    @Override
    public final boolean isLinkSwitching() {
        return service.isLinkSwitching();
    }
    @Override
    public final void applyLinkOptions(ClickSource extraGroupInfo, boolean anchorChannel, ClickAction5 guestChannel, boolean liveSdkVer2) {
        service.applyLinkOptions(extraGroupInfo, anchorChannel, guestChannel, liveSdkVer2);
    }
    @Override
    public final void reportLinkEvent(String it, Map notice) {
        service.reportLinkEvent(it, notice);
    }
    /**
     * The JSONObject is passed by reference and is neither parsed nor validated here. Any keys the
     * implementation requires must already be present when the caller sends it.
     */
    @Override
    public final void handleLinkPayload(JSONObject url2) {
        service.handleLinkPayload(url2);
    }
    @Override
    public final void sendLinkCommand(int extraGroupInfo, DataChannel code, String connectionInfo, String data) {
        service.sendLinkCommand(extraGroupInfo, code, connectionInfo, data);
    }
    @Override
    public final LinkToolbar getLinkToolbar() {
        return service.getLinkToolbar();
    }
    /**
     * The bridge parameter model goes to the implementation untouched. This layer neither reads
     * nor transforms its fields.
     */
    @Override
    public final void handleLinkXBridgeParams(XBaseParamModel message) {
        service.handleLinkXBridgeParams(message);
    }
    @Override
    public final Set<Long> getLinkedAnchorIds() {
        return service.getLinkedAnchorIds();
    }
    @Override
    public final void releaseLinkChannel(DataChannel window) {
        service.releaseLinkChannel(window);
    }
    @Override
    public final boolean isLinkClosing() {
        return service.isLinkClosing();
    }
    @Override
    public final void clearLinkListeners() {
        service.clearLinkListeners();
    }
    @Override
    public final LinkRequestHandler getLinkRequestHandler() {
        return service.getLinkRequestHandler();
    }
    @Override
    public final void bindLinkChannelListener(DataChannel g, LinkChannelListener t) {
        service.bindLinkChannelListener(g, t);
    }
    @Override
    public final boolean canUserInviteLink(User connectionType) {
        return service.canUserInviteLink(connectionType);
    }
    /**
     * Thirteen arguments are forwarded strictly by position: eight Strings, three ints, one
     * Integer and one long. Because so many share the String type, swapping two of them, such as
     * startTime and endTime, would still compile. The implementation would then receive the values
     * in the swapped positions.
     */
    @Override
    public final void reportLinkFullState(String linkType, String linkDirection, int linkDuration, String startTime, String endTime, String errorCode, String state, int actionType, Integer conversationType, String linkStatus, int trafficType, String roomId, long userId) {
        service.reportLinkFullState(linkType, linkDirection, linkDuration, startTime, endTime, errorCode, state, actionType, conversationType, linkStatus, trafficType, roomId, userId);
    }
    @Override
    public final void setLinkAutoMode(String anchorData, boolean bannerLabel) {
        service.setLinkAutoMode(anchorData, bannerLabel);
    }
    @Override
    public final boolean isLinkAutoAccept() {
        return service.isLinkAutoAccept();
    }
    @Override
    public final LinkDialog createLinkDialog(Context context, DataChannel sessionData) {
        return service.createLinkDialog(context, sessionData);
    }
    @Override
    public final boolean isLinkDialogShowing() {
        return service.isLinkDialogShowing();
    }
    @Override
    public final List<BattleEffectItem> getLinkItemList() {
        return service.getLinkItemList();
    }
    @Override
    public final int getLinkPriority() {
        return service.getLinkPriority();
    }
    @Override
    public final String getLinkSessionKey() {
        return service.getLinkSessionKey();
    }
    @Override
    public final void applyLinkLayout(int event, List id, LinkLayoutConfig id2) {
        service.applyLinkLayout(event, id, id2);
    }
    @Override
    public final boolean isLinkUpgraded() {
        return service.isLinkUpgraded();
    }
    @Override
    public final void refreshLink() {
        service.refreshLink();
    }
    @Override
    public final void removeLinkUser(long id) {
        service.removeLinkUser(id);
    }
    @Override
    public final boolean isLinkGuestMode() {
        return service.isLinkGuestMode();
    }
    @Override
    public final boolean isLinkFrozen() {
        return service.isLinkFrozen();
    }
    @Override
    public final long getBattleId() {
        return service.getBattleId();
    }
    @Override
    public final long getChannelId() {
        return service.getChannelId();
    }
    @Override
    public final String getConnectionType() {
        return service.getConnectionType();
    }
    @Override
    public final int getGuestCount() {
        return service.getGuestCount();
    }
    /**
     * This getter and setLiveEventShieldConfirmValue both go to the service, and the delegate
     * keeps no copy of the value. A value written through the setter can be read back here only if
     * the implementation stores it.
     */
    @Override
    public final boolean getLiveEventShieldConfirmValue() {
        return service.getLiveEventShieldConfirmValue();
    }
    @Override
    public final Map<String, String> getMatchLogParams() {
        return service.getMatchLogParams();
    }
    @Override
    public final void setLinkParam(String roomOwner, String networkType) {
        service.setLinkParam(roomOwner, networkType);
    }
    @Override
    public final List<Long> getLinkedGuestIds() {
        return service.getLinkedGuestIds();
    }
    @Override
    public final boolean isLinkChannelAttached(DataChannel context) {
        return service.isLinkChannelAttached(context);
    }
    @Override
    public final int getLinkPenalty() {
        return service.getLinkPenalty();
    }
    @Override
    public final boolean isLinkMuteOn() {
        return service.isLinkMuteOn();
    }
    @Override
    public final void sendLinkSignal(DataChannel signal, DisposableBag bag, String from) {
        service.sendLinkSignal(signal, bag, from);
    }
    @Override
    public final boolean isLinkRestricted() {
        return service.isLinkRestricted();
    }
    @Override
    public final boolean isLinkDegraded() {
        return service.isLinkDegraded();
    }
    @Override
    public final long getLinkSessionId() {
        return service.getLinkSessionId();
    }
    @Override
    public final boolean isLinkPreviewing() {
        return service.isLinkPreviewing();
    }
    @Override
    public final void initPublicScreenConfiguration() {
        service.initPublicScreenConfiguration();
    }
    /**
     * The two Function0 of Unit callbacks are forwarded with no wrapping, so each is invoked only
     * if and when the implementation calls it. The list of user ids and the LifecycleOwner pass
     * through unchanged.
     */
    @Override
    public final void inviteLiveEventUser(Context context, long eventId, List<Long> userIds, LifecycleOwner owner, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        service.inviteLiveEventUser(context, eventId, userIds, owner, onSuccess, onFailure);
    }
    @Override
    public final String getLinkStatusLabel() {
        return service.getLinkStatusLabel();
    }
    /**
     * Six arguments are forwarded in order, two of them named currentRequestInfo and
     * currentRequestInfo2. Only position matters: the DataChannel comes fourth and the User fifth.
     */
    @Override
    public final LinkDisplayView createLinkInviteView(Context id, int id2, LifecycleOwner request, DataChannel currentRequestInfo, User currentRequestInfo2, GiftPanelTheme style) {
        return service.createLinkInviteView(id, id2, request, currentRequestInfo, currentRequestInfo2, style);
    }
    @Override
    public final void updateLinkParams(Map<String, String> name) {
        service.updateLinkParams(name);
    }
    @Override
    public final boolean isLinkInviteSent() {
        return service.isLinkInviteSent();
    }
    /**
     * Returns a nested map keyed by String, exactly as the implementation built it. No copy is
     * taken, and an empty or null result is not replaced here.
     */
    @Override
    public final Map<String, Map<String, String>> getLinkStatsByKey(List<String> rectInfo) {
        return service.getLinkStatsByKey(rectInfo);
    }
    /**
     * Returns a boxed Boolean. A null result is passed to the caller unchanged, and unboxing it in
     * a boolean context would throw at the caller.
     */
    @Override
    public final Boolean getLinkFlag(long channelId) {
        return service.getLinkFlag(channelId);
    }
    /**
     * The third parameter uses a wildcard value type, so a map whose values are any subtype of
     * RivalExtraInfo can be passed. All three arguments go on unchanged, and the nested result map
     * comes back as built.
     */
    @Override
    public final Map<String, Map<String, String>> buildLinkRivalInfo(List<String> connectionInfo, Map<String, String> ownerRoom, Map<Long, ? extends RivalExtraInfo> connectionType) {
        return service.buildLinkRivalInfo(connectionInfo, ownerRoom, connectionType);
    }
    /**
     * The handler arrives inside a WeakReference and is forwarded still wrapped. This layer
     * creates no strong reference to the handler, so it does not keep the handler alive.
     */
    @Override
    public final void registerJsbHandler(String method, WeakReference<JsbHandler> host) {
        service.registerJsbHandler(method, host);
    }
    @Override
    public final LinkInviteStatus getLinkInviteStatus(long channelId, HostActivity params) {
        return service.getLinkInviteStatus(channelId, params);
    }
    @Override
    public final User getLinkUserById(Long networkType) {
        return service.getLinkUserById(networkType);
    }
    @Override
    public final LiveStreamEngine getLinkMetrics() {
        return service.getLinkMetrics();
    }
    @Override
    public final void openLinkChannel(DataChannel fragmentClass) {
        service.openLinkChannel(fragmentClass);
    }
    @Override
    public final void clearLinkPreferences() {
        service.clearLinkPreferences();
    }
    @Override
    public final void resetLinkDataChannel(DataChannel half) {
        service.resetLinkDataChannel(half);
    }
    @Override
    public final void markLinkEnded(long userId) {
        service.markLinkEnded(userId);
    }
    @Override
    public final boolean isLinkLoading() {
        return service.isLinkLoading();
    }
    @Override
    public final int getLinkCountByRoom(long connectionInfo) {
        return service.getLinkCountByRoom(connectionInfo);
    }
    @Override
    public final String getLinkHint() {
        return service.getLinkHint();
    }
    @Override
    public final boolean isLinkEnabled() {
        return service.isLinkEnabled();
    }
    @Override
    public final void setLinkStatusFor(long entryType, String isVideo) {
        service.setLinkStatusFor(entryType, isVideo);
    }
    @Override
    public final boolean isLinkUserPending(Long roomId) {
        return service.isLinkUserPending(roomId);
    }
    @Override
    public final LinkControlManager getLinkUiConfig() {
        return service.getLinkUiConfig();
    }
    /**
     * Eleven arguments are forwarded by position: eight Strings, two ints and one boxed Integer.
     * The Integer filterGuestList is passed without unboxing, so null arrives as null.
     */
    @Override
    public final void reportLinkSession(String filterHost, String filterHostType, String struct, int filterGuestType, String struct2, String filterGuestState, String struct3, String inv, int trafficType, Integer filterGuestList, String struct4) {
        service.reportLinkSession(filterHost, filterHostType, struct, filterGuestType, struct2, filterGuestState, struct3, inv, trafficType, filterGuestList, struct4);
    }
    @Override
    public final boolean isLinkPendingConfirm() {
        return service.isLinkPendingConfirm();
    }
    @Override
    public final boolean isLinkChannelEstablished(DataChannel context) {
        return service.isLinkChannelEstablished(context);
    }
    @Override
    public final boolean isLinkBroadcasting() {
        return service.isLinkBroadcasting();
    }
    @Override
    public final boolean setLinkChannelMuted(DataChannel currentRequestInfo, boolean roomId) {
        return service.setLinkChannelMuted(currentRequestInfo, roomId);
    }
    @Override
    public final void addLinkStateListener(LinkStateListener widgetView) {
        service.addLinkStateListener(widgetView);
    }
    @Override
    public final boolean isLinkMicOff() {
        return service.isLinkMicOff();
    }
    @Override
    public final int getLinkQueueIndex() {
        return service.getLinkQueueIndex();
    }
    @Override
    public final boolean isLinkCoHost() {
        return service.isLinkCoHost();
    }
    @Override
    public final TeamUsersInfo getLinkTeamUsers(long id) {
        return service.getLinkTeamUsers(id);
    }
    /**
     * Twelve arguments are forwarded in declared order, including three of type _02up in fifth,
     * sixth and seventh place. Because those three share a type, their relative order is the only
     * thing that tells them apart when they reach the implementation.
     */
    @Override
    public final MultiGuestGiftView createLinkGuestPanel(boolean roomId, Context roomStatusLabel, int stickerImage, LiveListValue giftId, _02up giftSentEvent, _02up inputPanelVisibleEvent, _02up giftMessageValue, String sessionData, boolean v3GiftDxpBusiness, GiftPanelTheme guestPanelTheme, DataChannel types, GuestPanelCallback host) {
        return service.createLinkGuestPanel(roomId, roomStatusLabel, stickerImage, giftId, giftSentEvent, inputPanelVisibleEvent, giftMessageValue, sessionData, v3GiftDxpBusiness, guestPanelTheme, types, host);
    }
    @Override
    public final void addLinkEventListener(LinkEventListener racePk) {
        service.addLinkEventListener(racePk);
    }
    @Override
    public final boolean isLinkAllowedNow() {
        return service.isLinkAllowedNow();
    }
    /**
     * A boolean, a LiveMode, a raw List and a ResultCallback20 are forwarded in order. The list
     * elements are not type-checked, and the callback is not invoked here.
     */
    @Override
    public final void updateLinkList(boolean type, LiveMode currentRequestInfo, List type2, ResultCallback20 userList) {
        service.updateLinkList(type, currentRequestInfo, type2, userList);
    }
    @Override
    public final boolean isLinkWithdrawn() {
        return service.isLinkWithdrawn();
    }
    @Override
    public final boolean isLinkSessionAlive() {
        return service.isLinkSessionAlive();
    }
    @Override
    public final boolean isLinkHeartbeat() {
        return service.isLinkHeartbeat();
    }
    @Override
    public final boolean isLinkVisible() {
        return service.isLinkVisible();
    }
    @Override
    public final boolean isLinkRejected() {
        return service.isLinkRejected();
    }
    @Override
    public final void reportLinkCustom(String params, Map<String, ? extends Object> overrideLinkData) {
        service.reportLinkCustom(params, overrideLinkData);
    }
    /**
     * The Function0 returning Boolean is passed on uncalled. The delegate never evaluates it, so
     * any side effects happen only when the implementation calls it.
     */
    @Override
    public final void checkLinkRoom(Room map, Function0<Boolean> access) {
        service.checkLinkRoom(map, access);
    }
    @Override
    public final InteractHighlight bindLinkView(View eventType) {
        return service.bindLinkView(eventType);
    }
    @Override
    public final LinkRoomState getLinkRoomState() {
        return service.getLinkRoomState();
    }
    @Override
    public final List<Long> getLinkedRoomIds() {
        return service.getLinkedRoomIds();
    }
    @Override
    public final boolean isLinkSame(String config, String type) {
        return service.isLinkSame(config, type);
    }
    @Override
    public final void cancelLinkRequest() {
        service.cancelLinkRequest();
    }
    @Override
    public final boolean isLinkChannelIdle(DataChannel data) {
        return service.isLinkChannelIdle(data);
    }
    /**
     * The Activity and the two event models pass through untouched. The String and the long sit in
     * second and third place and keep those positions.
     */
    @Override
    public final void openLiveEventInviteGuestPanel(Activity activity, String style, long context, GetLiveEventUserResponse sessionData, MultiGuestLiveEvent rivalGiftBoxInfo) {
        service.openLiveEventInviteGuestPanel(activity, style, context, sessionData, rivalGiftBoxInfo);
    }
    @Override
    public final void fetchLinkUserDetail(long request, Function1<? super Boolean, Unit> type, Function1<? super Throwable, Unit> apiStatus) {
        service.fetchLinkUserDetail(request, type, apiStatus);
    }
    @Override
    public final boolean isLinkModeAvailable(LiveMode isVideo, boolean errorCode) {
        return service.isLinkModeAvailable(isVideo, errorCode);
    }
    @Override
    public final void setLinkMessage(String errorInfo) {
        service.setLinkMessage(errorInfo);
    }
    @Override
    public final String getLinkMessage() {
        return service.getLinkMessage();
    }
    @Override
    public final boolean isLinkPlaying() {
        return service.isLinkPlaying();
    }
    @Override
    public final SurfaceView getLinkSurfaceView() {
        return service.getLinkSurfaceView();
    }
    @Override
    public final boolean isLinkChannelActive(DataChannel channel) {
        return service.isLinkChannelActive(channel);
    }
    @Override
    public final long getLinkStartedAt() {
        return service.getLinkStartedAt();
    }
    /**
     * Ten arguments are forwarded in order. The dialog callback stays inside its WeakReference, so
     * it may already be cleared by the time the implementation reads it. The boxed Long userInfo
     * is forwarded without unboxing.
     */
    @Override
    public final void startLinkFlow(Context config, DataChannel name, NoticeBoardType style, EnterRoomParams room, boolean anchorChannel, boolean guestChannel, WeakReference<LinkDialogCallback> m, String from, Long userInfo, String roomStatusLabel) {
        service.startLinkFlow(config, name, style, room, anchorChannel, guestChannel, m, from, userInfo, roomStatusLabel);
    }
    /**
     * The first two parameters are both longs, so passing the anchor id and the connection value
     * in the wrong order would compile. The implementation would receive them swapped.
     */
    @Override
    public final void startLinkWithParams(long connectionInfo, long anchorId, String userInfo, LinkParams type, LinkOptions linkType, boolean dataParams) {
        service.startLinkWithParams(connectionInfo, anchorId, userInfo, type, linkType, dataParams);
    }
    /**
     * The list of bridge method classes comes from the implementation unchanged. The delegate
     * contributes no classes of its own.
     */
    @Override
    public final List<Class<? extends BaseBridgeMethod<?, ?>>> provideJsbForHost() {
        return service.provideJsbForHost();
    }
    @Override
    public final boolean isLinkSelected() {
        return service.isLinkSelected();
    }
    @Override
    public final void sendLinkResponse(int id, DataChannel range, String key, String size) {
        service.sendLinkResponse(id, range, key, size);
    }
    @Override
    public final LinkMediaState getLinkMediaState() {
        return service.getLinkMediaState();
    }
    @Override
    public final void removeLinkStateListener(LinkStateListener racePk) {
        service.removeLinkStateListener(racePk);
    }
    @Override
    public final void showLinkTip() {
        service.showLinkTip();
    }
    @Override
    public final boolean setLinkVisibleFor(String log2, boolean id) {
        return service.setLinkVisibleFor(log2, id);
    }
    @Override
    public final int getLinkPriorityLevel() {
        return service.getLinkPriorityLevel();
    }
    @Override
    public final void syncLinkRoom(Room view) {
        service.syncLinkRoom(view);
    }
    @Override
    public final void registerLinkWidgetManager(RecyclableWidgetManager view) {
        service.registerLinkWidgetManager(view);
    }
    @Override
    public final void reportLinkEventMap(String log2, Map<String, String> error) {
        service.reportLinkEventMap(log2, error);
    }
    @Override
    public final void reportLinkMicRelatedEvent(String eventDesc, Map<String, String> connectionType) {
        service.reportLinkMicRelatedEvent(eventDesc, connectionType);
    }
    @Override
    public final Map<String, String> buildLinkParams(Map<String, String> ownerParams) {
        return service.buildLinkParams(ownerParams);
    }
    @Override
    public final long getLinkPeerId() {
        return service.getLinkPeerId();
    }
    @Override
    public final LinkStateHolder getLinkStateHolder() {
        return service.getLinkStateHolder();
    }
    @Override
    public final void setLiveEventShieldConfirmValue(boolean hasMic) {
        service.setLiveEventShieldConfirmValue(hasMic);
    }
    @Override
    public final boolean isLinkOnScreen() {
        return service.isLinkOnScreen();
    }
    /**
     * The error callback is a Function2 taking an Integer and a String, and the completion
     * callback is a Function0 of Unit. Both are handed on uninvoked, and the leading long is
     * forwarded first.
     */
    @Override
    public final void requestLinkOnError(long userSecLinkMics, Function2<? super Integer, ? super String, Unit> isLinkPKState, Function0<Unit> enterLinkRoomTime) {
        service.requestLinkOnError(userSecLinkMics, isLinkPKState, enterLinkRoomTime);
    }
    @Override
    public final boolean isChannelLinked(DataChannel context) {
        return service.isChannelLinked(context);
    }
    @Override
    public final String getLinkLabelText() {
        return service.getLinkLabelText();
    }
    @Override
    public final String getLinkRegionCode() {
        return service.getLinkRegionCode();
    }
    @Override
    public final String getLinkStatusDetail() {
        return service.getLinkStatusDetail();
    }
    @Override
    public final void applyLinkJson(JSONObject enterRoomParams) {
        service.applyLinkJson(enterRoomParams);
    }
    @Override
    public final String getLinkTag() {
        return service.getLinkTag();
    }
    @Override
    public final boolean isLinkDisabled() {
        return service.isLinkDisabled();
    }
    @Override
    public final boolean isLinkIdValid(Long location) {
        return service.isLinkIdValid(location);
    }
    @Override
    public final void registerLinkDispatcher(LinkDispatcher args) {
        service.registerLinkDispatcher(args);
    }
    /**
     * The three ints and the LinkLayout are forwarded in that order. No range check is applied, so
     * negative or oversized int values reach the implementation as given.
     */
    @Override
    public final void updateLinkLayout(int value, int location, int position, LinkLayout top) {
        service.updateLinkLayout(value, location, position, top);
    }
    @Override
    public final void pauseLinkSession(DataChannel userId) {
        service.pauseLinkSession(userId);
    }
    @Override
    public final void setLinkTag(String enterRoomParams) {
        service.setLinkTag(enterRoomParams);
    }
    @Override
    public final void addLinkObserver(AutoMatchRequest onComplete) {
        service.addLinkObserver(onComplete);
    }
    @Override
    public final void resumeLinkSession(DataChannel currentRequestInfo) {
        service.resumeLinkSession(currentRequestInfo);
    }
    @Override
    public final boolean isLinkUserReady() {
        return service.isLinkUserReady();
    }
    @Override
    public final void notifyLinkStateChanged(int value, String location) {
        service.notifyLinkStateChanged(value, location);
    }
    @Override
    public final Map<String, String> getLinkExtraMap() {
        return service.getLinkExtraMap();
    }
    @Override
    public final void setLinkKey(String eventType) {
        service.setLinkKey(eventType);
    }
    @Override
    public final void setLinkSelected(long connectionInfo, boolean ownerRoom) {
        service.setLinkSelected(connectionInfo, ownerRoom);
    }
    @Override
    public final void hideLinkWidget() {
        service.hideLinkWidget();
    }
    @Override
    public final boolean isLinkChannelPaused(DataChannel dataChannel) {
        return service.isLinkChannelPaused(dataChannel);
    }
    @Override
    public final Class<? extends LiveRecyclableWidget> getLinkWidgetClass() {
        return service.getLinkWidgetClass();
    }
    @Override
    public final boolean isLinkInvited() {
        return service.isLinkInvited();
    }
    @Override
    public final boolean isLinkCanceled() {
        return service.isLinkCanceled();
    }
    @Override
    public final boolean isLinkStarted() {
        return service.isLinkStarted();
    }
    @Override
    public final List<TeamUsersInfo> getLinkTeamList() {
        return service.getLinkTeamList();
    }
    /**
     * The ApiCall is returned as produced. This layer calls nothing on it, so anything it starts
     * is left to the caller or the implementation.
     */
    @Override
    public final ApiCall<String> getLinkTokenAsync(EnterRoomParams param) {
        return service.getLinkTokenAsync(param);
    }
    @Override
    public final void resetLinkSettings() {
        service.resetLinkSettings();
    }
    @Override
    public final boolean isLinkReadyToStart() {
        return service.isLinkReadyToStart();
    }
    @Override
    public final boolean isLinkFinalized() {
        return service.isLinkFinalized();
    }
    @Override
    public final boolean isLinkPermitted(EnterRoomParams args) {
        return service.isLinkPermitted(args);
    }
    @Override
    public final void updateLinkExtras(Map<String, String> rivalInfo) {
        service.updateLinkExtras(rivalInfo);
    }
    @Override
    public final void showLinkPermissionDialog() {
        service.showLinkPermissionDialog();
    }
    @Override
    public final boolean isLinkChannelBound(DataChannel call) {
        return service.isLinkChannelBound(call);
    }
    @Override
    public final boolean isLinkDirty() {
        return service.isLinkDirty();
    }
    @Override
    public final void cleanupLink() {
        service.cleanupLink();
    }
    /**
     * The boolean result is whatever the implementation reports. This layer does not compare it
     * with the argument or record the new setting.
     */
    @Override
    public final boolean setLinkEnabled(boolean liveEventShieldConfirmValue) {
        return service.setLinkEnabled(liveEventShieldConfirmValue);
    }
    @Override
    public final boolean isLinkSafe() {
        return service.isLinkSafe();
    }
    /**
     * The Rect is a mutable Android object returned without a copy. A caller that changes its
     * fields may be changing a rectangle the implementation still holds.
     */
    @Override
    public final Rect getLinkRect() {
        return service.getLinkRect();
    }
    @Override
    public final int getLinkIndex() {
        return service.getLinkIndex();
    }
    @Override
    public final boolean isLinkToggled() {
        return service.isLinkToggled();
    }
    @Override
    public final Rect getLinkRectForRoom(long window) {
        return service.getLinkRectForRoom(window);
    }
    @Override
    public final void preloadLinkWidget(Context requestInfo) {
        service.preloadLinkWidget(requestInfo);
    }
    /**
     * The Context and DataChannel go to the implementation, and the built panel view comes back
     * uncached. Each call may create a fresh view.
     */
    @Override
    public final LinkPanelView createLinkPanelView(Context currentRequestInfo, DataChannel value) {
        return service.createLinkPanelView(currentRequestInfo, value);
    }
    @Override
    public final void removeLinkEventListener(LinkEventListener width) {
        service.removeLinkEventListener(width);
    }
    @Override
    public final String getLinkStateName() {
        return service.getLinkStateName();
    }
    @Override
    public final boolean isLinkHidden() {
        return service.isLinkHidden();
    }
    /**
     * The boolean result is passed back unchanged. Like every other method here, it is a single
     * forwarding call with no local state.
     */
    @Override
    public final boolean setLinkVisibility(boolean eventType) {
        return service.setLinkVisibility(eventType);
    }
}
