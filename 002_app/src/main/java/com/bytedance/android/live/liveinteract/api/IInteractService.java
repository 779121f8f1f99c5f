/*
 * Declares one large service contract over link and interaction state, with no fields or
 * implementation of its own. Its members fall into a few kinds: argument-free getters and boolean
 * checks; lookups keyed by a long id, a User or a DataChannel; factories that build views, panels
 * and widgets; listener registration in add/remove, register/unregister or set form; and reporting
 * methods that take strings, maps or JSON. Asynchronous results come back through Kotlin function
 * types or a ResponseCallback rather than return values. As an interface, it imposes no call order
 * between its members; any such order belongs to implementations.
 */
package com.bytedance.android.live.liveinteract.api;

import app.ui.ApiCall;
import app.ui.BaseBridgeMethod;
import app.ui.BaseGiftPanelLeaf;
import helpers.ClickAction;
import app.ui.ClickSource;
import helpers.DisposableBag;
import app.ui.EnterRoomParams;
import helpers.GiftPanelCallback;
import helpers.GiftPanelConfig;
import app.ui.GiftPanelTheme;
import helpers.GiftSendListener;
import helpers.HostActivity;
import app.ui.HostGuestItem;
import app.ui.IBaseService;
import helpers.ILiveService;
import helpers.InteractHighlight;
import helpers.InteractSession;
import app.ui.InteractSource;
import helpers.InteractSourceCallback;
import helpers.InviteCancelCallback;
import app.ui.InvitePresenter;
import helpers.InviteReplyCallback;
import helpers.JsbHandler;
import helpers.LinkBindCallback;
import helpers.LinkBindTarget;
import helpers.LinkCallback;
import helpers.LinkChannelListener;
import helpers.LinkContainer;
import helpers.LinkData;
import helpers.LinkDispatcher;
import helpers.LinkDisplayInfo;
import helpers.LinkEventBus;
import helpers.LinkEventListener;
import helpers.LinkEventSourceManager;
import helpers.LinkHostListener;
import helpers.LinkInvitationListener;
import helpers.LinkInviteStatus;
import helpers.LinkLayoutConfig;
import helpers.LinkLayoutParams;
import helpers.LinkListCallback;
import helpers.LinkListener;
import helpers.LinkMediaState;
import helpers.LinkModeConfig;
import helpers.LinkModel;
import helpers.LinkModelParams;
import helpers.LinkOptions;
import helpers.LinkPanel;
import helpers.LinkPanelActionListener;
import helpers.LinkPanelCloseListener;
import helpers.LinkPanelListener;
import helpers.LinkPanelView;
import helpers.LinkParams;
import helpers.LinkRequest;
import helpers.LinkRequestData;
import helpers.LinkSessionListener;
import helpers.LinkSettings;
import helpers.LinkSettingsListener;
import helpers.LinkStateChangeListener;
import helpers.LinkStateHolder;
import helpers.LinkStateObserver;
import helpers.LinkStatsTracker;
import helpers.LinkStatusHolder;
import helpers.LinkStatusReporter;
import helpers.LinkSubscriber;
import helpers.LinkToolbar;
import helpers.LinkUserInfo;
import helpers.LinkUserState;
import helpers.LinkWidgetHost;
import app.ui.LiveStreamEngine;
import app.ui.MultiGuestGiftView;
import app.ui.MultiHostDataApi;
import app.ui.NoticeBoardType;
import helpers.PanelLayoutInfo;
import app.ui.PreAdjustPlayer;
import helpers.ResponseCallback;
import app.ui.UserRectInfo;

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
import com.bytedance.android.live.liveinteract.multiguestv3.model.PreviewPageActivePlaybook;
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveEventUserResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.model.message.TeamUsersInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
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

public interface IInteractService extends IBaseService, ILiveService {

    void attachDataChannel(DataChannel dataChannel);

    @Override
    void notifyLinkStateChanged(int i, String str);

    void updateLinkSession(long j, DataChannel dataChannel);

    String getChannelStateName(DataChannel dataChannel);

    boolean isLinkActive();

    String getUserName(long j);

    void showLinkWidget(Context context, LinkWidgetHost linkWidgetHost);

    void bindInteractSource(InteractSource interactSource, InteractSourceCallback interactSourceCallback);

    void bindLinkLifecycle(LifecycleOwner lifecycleOwner);

    @Override
    void notifyLinkResult(int i, String str, String str2, boolean z);

    boolean isChannelLinked(DataChannel dataChannel);

    void playSuccessEffect();

    void registerLinkListener(LinkListener linkListener);

    LinkModeConfig getLinkModeConfig(LiveMode liveMode);

    /**
     * Returned as a Set, so an id appears at most once; getLinkedUserIds and getInviteList return
     * Lists, whose type allows repeats.
     */
    Set<Long> getLinkedAnchorIds();

    void setLinkSessionListener(LinkSessionListener linkSessionListener);

    String getLinkTokenFor(String str, boolean z);

    long getLinkDuration();

    @Override
    void notifyLinkFailure(int i, String str);

    boolean isFlameAwardShow();

    void updateLayoutConfig();

    void setInviteReplyCallback(InviteReplyCallback inviteReplyCallback);

    String getInteractSourceId();

    boolean isGuestOnClick();

    void inviteUsers(List<Long> list, long j, Room room);

    /**
     * Reports its outcome through two Kotlin callbacks rather than a return value: the first
     * accepts a Boolean, the second a Throwable, and both return Unit, so a lambda passed here
     * hands nothing back to the service.
     */
    void requestLinkPermission(Function1<? super Boolean, Unit> function1, Function1<? super Throwable, Unit> function12);

    boolean isLinkOnScreen();

    InteractSession getLinkSessionInfo();

    String getRoomLinkPrefix(boolean z, Room room);

    /**
     * Takes an AbsFragment, whereas createLinkView and initPipLinkSession take an androidx
     * Fragment.
     */
    void attachLinkView(View view, AbsFragment absFragment, boolean z);

    @Override
    void reportLinkDetail(int i, String str, String str2, String str3, String str4);

    boolean isAnchorShow();

    boolean isRecordingLink(String str);

    boolean isLinkRoomPkReplayRecordOpened();

    List<HostGuestItem> getLinkDetails();

    String getPKTag();

    boolean canStartLink(Room room);

    PreAdjustPlayer createLinkView(ViewGroup viewGroup, DataChannel dataChannel, Fragment fragment);

    /**
     * Redeclared from a supertype with raw Function0 and Function1, so the compiler checks neither
     * the callbacks' argument nor return types; a lambda must match whatever the implementation
     * passes and expects at run time.
     */
    @Override
    void checkLinkStatus(long j, Function0 function0, Function1 function1);

    void setSaasTaskData(String str);

    void addLinkEventListener(LinkEventListener linkEventListener);

    String getLinkSessionKey();

    boolean isMultiGuest();

    /**
     * Takes Map<String, String>, while reportLinkEventMap takes a raw Map and reportLinkCustom
     * accepts any value type, so pick by the value type at hand.
     */
    void reportLinkStats(String str, Map<String, String> map);

    long getPreviewTeamId();

    LinkToolbar getLinkToolbar();

    int getCurrentStatus();

    boolean shouldShowLinkEntry(LiveMode liveMode, boolean z);

    boolean hasChannelSlot(DataChannel dataChannel, int i);

    String getLinkRoomTitle(long j);

    /**
     * Takes the same arguments as getChannelLogParams but returns a raw Map, so callers get no
     * compile-time key or value types and must cast entries themselves.
     */
    Map buildChannelLogParams(DataChannel dataChannel, String str);

    boolean isLinkChannelAttached(DataChannel dataChannel);

    LiveWidget getLinkWidget();

    FrameLayout getUserFrameLayout(long j);

    boolean isLinkTokenValid(String str);

    int getLinkIndex();

    LinkRequest createLinkRequest(HostActivity hostActivity, DataChannel dataChannel);

    UserRectInfo getUserRectInfo(long j);

    Map<String, String> getChannelLogParams(DataChannel dataChannel, String str);

    boolean isInMultiGuestPK();

    LinkModel createLinkModel(LinkModelParams linkModelParams);

    int getLinkCodeForName(String str);

    int getLinkRetryCount();

    @Override
    boolean isLinkSource(String str);

    boolean getIsMultiGuestPKEnd();

    List<User> getLinkedUsers();

    void updateContext();

    boolean isScreenLocked();

    /**
     * The user id is a boxed Long, so a null id compiles; the same holds for getLinkUser,
     * isLinkIdValid and isLinkUserInvited.
     */
    Map<String, String> getLinkStatusForUser(Long l, boolean z);

    void watchFocusExtraEvent();

    void clearSceneEntry();

    void addStateChangeListener(LinkStateChangeListener linkStateChangeListener);

    Set<Long> getInvitedUserIds();

    /**
     * Redeclared from a supertype with a raw List, so list elements arrive unchecked by the
     * compiler.
     */
    @Override
    void onLinkListUpdated(List list);

    Object getLinkPayload();

    LinkContainer getLinkContainer(ViewGroup viewGroup);

    boolean needResizeDefinitionSurfaceView();

    /**
     * Argument order differs from inviteUsers, which takes List<Long> first and the long second;
     * here the long leads and the List is raw, so element types are unchecked.
     */
    void sendLinkInvites(long j, DataChannel dataChannel, List list);

    boolean isLinkNotified();

    boolean isGuestMicEnabled();

    boolean isLinkUpgraded();

    boolean isLinkDisabled();

    boolean isLinkEnabledForRoom();

    boolean hasRoomLinkPrivilege(String str);

    void stopInteract(DataChannel dataChannel);

    @Override
    boolean isLinkFrozen();

    void addLinkCallback(LinkCallback linkCallback);

    boolean isLinkClosing();

    int getUserLinkRank(User user);

    boolean isLinkReleased();

    void cancelInvite(InvitePresenter invitePresenter, InviteCancelCallback inviteCancelCallback);

    long getLinkSessionId();

    /**
     * The two booleans share a type, as do the two JSONObject arguments, so swapping either pair
     * still compiles; callers must keep the positions straight.
     */
    void reportLinkJson(boolean z, String str, JSONObject jSONObject, JSONObject jSONObject2, boolean z2);

    void beginLinkSession();

    LinkSettings getLinkSettings();

    boolean isVsLinkStarted();

    boolean isLinkFinalized();

    void setPollAction(String str);

    void removeLinkCallback(LinkCallback linkCallback);

    /**
     * Returns an InteractSession, the type also returned by getLinkSessionInfo and
     * getInteractSession, and takes a fragment and a lifecycle owner alongside the channel.
     */
    InteractSession initPipLinkSession(DataChannel dataChannel, Fragment fragment, LifecycleOwner lifecycleOwner, boolean z);

    void updateLinkMode(boolean z, LiveMode liveMode, boolean z2);

    void logLinkSatisfaction(DataChannel dataChannel);

    void resetLinkDataChannel(DataChannel dataChannel);

    void replyInvite(InvitePresenter invitePresenter, InviteReplyCallback inviteReplyCallback);

    boolean isLinkSafe();

    void onLinkRoomSwitched(Room room);

    boolean shouldResizeCameraSurface();

    boolean isGuestWorkMode();

    LinkPanel createLinkPanel(Context context, DataChannel dataChannel, NoticeBoardType noticeBoardType, LinkPanelListener linkPanelListener, LinkPanelCloseListener linkPanelCloseListener, LinkPanelActionListener linkPanelActionListener);

    boolean isAnchorInLink();

    void sendLinkMessage(DataChannel dataChannel, String str);

    boolean isLinkCountdown();

    void removeStateChangeListener(LinkStateChangeListener linkStateChangeListener);

    long getLinkPeerId();

    String getLinkRoomKey();

    boolean isLinkSwitching();

    void startLinkChannel(DataChannel dataChannel);

    boolean isLinkSupported();

    void contextInjectLinkSessionId(String str);

    void dropLinkChannel(DataChannel dataChannel);

    boolean isLinkChannelEstablished(DataChannel dataChannel);

    /**
     * A Set like getLinkedAnchorIds, getInvitedUserIds and getApplyingUserIds; getLinkedUsers
     * returns User objects rather than ids.
     */
    Set<Long> getLinkedGuestIds();

    List<String> getLinkTags();

    User getLinkOwner();

    boolean canJoinLink(EnterRoomParams enterRoomParams);

    void reportLinkError(int i, String str);

    LiveWidget createLinkRecyclableWidget(RecyclableWidgetManager recyclableWidgetManager);

    boolean isLinkReady();

    @Override
    int getLinkPriority();

    String getLinkStartTime();

    boolean canUserInviteLink(User user);

    long getLinkTime(boolean z);

    boolean isLinkUserReady();

    int getLinkMaxGuests();

    /**
     * Returns a Kotlin Pair of two Strings; Java callers read the halves with getFirst and
     * getSecond.
     */
    Pair<String, String> getLinkPair();

    /**
     * Delivers LinkData through the ResponseCallback instead of a return value.
     */
    void requestLinkData(LinkRequestData linkRequestData, ResponseCallback<LinkData> responseCallback);

    List<HostGuestItem> getLinkGuestItems();

    void bindLinkCallbacks(LinkBindTarget linkBindTarget, LinkBindCallback linkBindCallback);

    String getRoomLinkTag();

    LinkEventBus getLinkEventBus();

    /**
     * Three lookups return LinkUserState: this one and getGuestLinkState take a User, and
     * getLinkUserStateById takes a long id.
     */
    LinkUserState getLinkUserState(User user);

    PreviewPageActivePlaybook getPreviewPlaybook(DataChannel dataChannel);

    long getLinkStartedAt();

    LinkMediaState getLinkMediaState();

    void resetLinkSession();

    /**
     * Same callback shape as requestLinkPermission, a Boolean consumer then a Throwable consumer,
     * with a long id in front; fetchLinkRoomDetail follows the same form.
     */
    void fetchLinkUserDetail(long j, Function1<? super Boolean, Unit> function1, Function1<? super Throwable, Unit> function12);

    Map<String, String> getEffectStats();

    InteractSession getInteractSession(DataChannel dataChannel);

    void subscribeLink(long j, LinkSubscriber linkSubscriber);

    LinkUserState getLinkUserStateById(long j);

    LinkStatusReporter getLinkStatusReporter();

    boolean isLinkKey(String str);

    void initLinkChannel(DataChannel dataChannel);

    boolean isLinkInvited();

    boolean isLinkMicOff();

    @Override
    void reportLinkResult(int i, String str, String str2);

    int getLinkMode();

    LinkDisplayInfo getLinkDisplay();

    boolean isLinkCoHost();

    boolean isLinkAvailable();

    void cleanupLink();

    void closeLinkChannel(DataChannel dataChannel);

    void removeLinkEventListener(LinkEventListener linkEventListener);

    boolean isLinkMuteAllowed();

    LinkUserState getGuestLinkState(User user);

    String getLinkRoomName(long j);

    boolean isLinkInviteSent();

    void applyLinkOptions(ClickSource clickSource, boolean z, ClickAction clickAction, boolean z2);

    /**
     * Takes a raw Map, unlike reportLinkEvent, which requires Map<String, String>; entries here
     * are not type-checked.
     */
    void reportLinkEventMap(String str, Map map);

    void handleLinkPayload(JSONObject jSONObject);

    /**
     * Same parameter shape as sendLinkResponse: an int, the channel and two Strings, and those two
     * Strings can be swapped without a compile error.
     */
    void sendLinkCommand(int i, DataChannel dataChannel, String str, String str2);

    LinkStateHolder getLinkRoomState();

    void handleLinkXBridgeParams(XBaseParamModel xBaseParamModel);

    Set<Long> getApplyingUserIds();

    void pauseLinkChannel(DataChannel dataChannel);

    boolean isLinkQueued();

    void hideLinkWidget();

    LinkStatusHolder getLinkStatusHolder();

    /**
     * Keyed by a DataChannel, unlike setLinkSessionListener and setLinkSettingsListener, which
     * take only the listener.
     */
    void setLinkChannelListener(DataChannel dataChannel, LinkChannelListener linkChannelListener);

    boolean isLinkOwner(User user);

    /**
     * Takes thirteen positional arguments, eight of them Strings, so swapping two String positions
     * still compiles; the ninth is a boxed Integer that may be null, unlike the three int
     * positions, and the last is a long.
     */
    @Override
    void reportLinkFullState(String str, String str2, int i, String str3, String str4, String str5, String str6, int i2, Integer num, String str7,
            int i3, String str8, long j);

    void setLinkVisibleFor(String str, boolean z);

    boolean isLiveDegrade();

    PanelLayoutInfo createPanelLayoutInfo(Context context, DataChannel dataChannel);

    boolean isConnected();

    List<UserRectInfo> getLinkItemList();

    int getGuestLimit();

    String getMatchingType();

    void applyLinkLayout(int i, List list, LinkLayoutConfig linkLayoutConfig);

    boolean isLinkBlocked();

    void showLinkDialog();

    void removeLinkUser(long j);

    boolean isLinkStatusOk();

    long getBattleId();

    long getChannelId();

    String getConnectionType();

    int getGuestCount();

    Map<String, String> getMatchLogParams();

    boolean onBack();

    void setLinkParam(String str, String str2);

    List<Long> getLinkedUserIds();

    boolean isChannelOpen(DataChannel dataChannel);

    int getLinkPosition();

    boolean isLinkPendingConfirm();

    void sendLinkSignal(DataChannel dataChannel, DisposableBag disposableBag, String str);

    boolean isLinkBroadcasting();

    boolean isLinkVideoOn();

    long getLinkRoomId();

    boolean isLinkSuspended();

    void initPublicScreenConfiguration();

    String getLinkTag();

    BaseGiftPanelLeaf createLinkInviteView(Context context, int i, LifecycleOwner lifecycleOwner, DataChannel dataChannel, User user, GiftPanelTheme giftPanelTheme);

    void updateLinkExtras(Map<String, String> map);

    boolean isLinkSessionAlive();

    Map<String, Map<String, String>> getLinkStatsByKey(List<String> list);

    /**
     * Returns a boxed Boolean, so null is possible by type; assigning the result to a boolean
     * unboxes it and throws NullPointerException on null.
     */
    Boolean getLinkFlag(long j);

    /**
     * Returns a two-level String map; the third argument accepts a Long-keyed map whose values are
     * RivalExtraInfo or any subtype, so through the wildcard the implementation can read values
     * but add none other than null.
     */
    Map<String, Map<String, String>> buildLinkRivalInfo(List<String> list, Map<String, String> map,
            Map<Long, ? extends RivalExtraInfo> map2);

    /**
     * The handler arrives inside a WeakReference, which by itself does not keep it reachable; a
     * strong reference held elsewhere is what keeps the handler from being collected.
     */
    void registerJsbHandler(String str, WeakReference<JsbHandler> weakReference);

    LinkInviteStatus getLinkInviteStatus(long j, HostActivity hostActivity);

    User getLinkUser(Long l);

    MultiHostDataApi getMultiHostDataApi();

    void contextInjectMutexData(DataChannel dataChannel);

    void initLinkEventListener();

    void resumeLinkChannel(DataChannel dataChannel);

    void markLinkEnded(long j);

    boolean isMicOn();

    int getUserLinkIndex(long j);

    String getLinkFeedback();

    boolean isLinkPaused();

    void updateLinkUserTag(long j, String str);

    boolean isLinkIdValid(Long l);

    LinkStatsTracker getLinkStatsTracker();

    /**
     * Follows the reportLinkFullState pattern with eleven positional arguments: eight Strings, two
     * ints and a nullable boxed Integer in tenth place.
     */
    @Override
    void reportLinkSession(String str, String str2, String str3, int i, String str4, String str5, String str6, String str7, int i2, Integer num,
            String str8);

    boolean isLinkPlaying();

    boolean isChannelReady(DataChannel dataChannel);

    boolean isLinkVisible();

    boolean isChannelMuted(DataChannel dataChannel, boolean z);

    void registerStateObserver(LinkStateObserver linkStateObserver);

    boolean isLinkDegraded();

    int getLinkPriorityLevel();

    boolean isLinkRejected();

    TeamUsersInfo getTeamUserInfo(long j);

    /**
     * Takes thirteen arguments, among them four GiftPanelCallback parameters in a row; because
     * they share a type, passing them in the wrong order compiles, so position alone decides which
     * callback fills which role.
     */
    MultiGuestGiftView createMultiGuestGiftView(boolean z, Context context, int i, GiftPanelConfig giftPanelConfig, GiftPanelCallback giftPanelCallback, GiftPanelCallback giftPanelCallback2, GiftPanelCallback giftPanelCallback3, GiftPanelCallback giftPanelCallback4, String str, boolean z2, GiftPanelTheme giftPanelTheme,
            DataChannel dataChannel, GiftSendListener giftSendListener);

    /**
     * Paired in this contract with unregisterLinkDispatcher, which takes the same LinkDispatcher
     * type.
     */
    void registerLinkDispatcher(LinkDispatcher linkDispatcher);

    boolean isLinkOnMicOff();

    /**
     * The List is raw, so its element type is not checked by the compiler.
     */
    void updateLinkList(boolean z, LiveMode liveMode, List list, LinkListCallback linkListCallback);

    boolean isLinkEligible();

    boolean isLinkMuteOn();

    boolean isLinkRestricted();

    boolean isLinkLoading();

    boolean isLinkHeartbeat();

    /**
     * The map value type is a wildcard, so any Map<String, V> can be passed; the implementation
     * can read values only as Object and cannot insert any value other than null.
     */
    void reportLinkCustom(String str, Map<String, ? extends Object> map);

    /**
     * The second argument is a no-argument Kotlin function returning a boxed Boolean, so it may
     * yield null as well as true or false.
     */
    void checkLinkRoom(Room room, Function0<Boolean> function0);

    InteractHighlight bindLinkView(View view);

    LiveStreamEngine getLiveStreamEngine();

    List<Long> getInviteList();

    boolean isLinkParamMatched(String str, String str2);

    void unregisterVsLink();

    boolean isLinkChannelIdle(DataChannel dataChannel);

    /**
     * Takes an Activity rather than a Context, followed by a String, a long, a
     * GetLiveEventUserResponse and a MultiGuestLiveEvent.
     */
    void openLiveEventInviteGuestPanel(Activity activity, String str, long j, GetLiveEventUserResponse getLiveEventUserResponse,
            MultiGuestLiveEvent multiGuestLiveEvent);

    void fetchLinkRoomDetail(long j, Function1<? super Boolean, Unit> function1, Function1<? super Throwable, Unit> function12);

    boolean isLinkModeSupported(LiveMode liveMode, boolean z);

    void setLinkHint(String str);

    String getLinkStatusDetail();

    boolean isConnecting();

    SurfaceView getLinkSurfaceView();

    boolean registerPlaybookMigrateListener(DataChannel dataChannel);

    long getLinkFamilyId();

    /**
     * Takes ten positional arguments. The two booleans sit side by side and can be swapped
     * silently, and the listener comes wrapped in a WeakReference that alone does not keep it
     * reachable. The Long between the two trailing Strings is boxed, so null type-checks.
     */
    void startLinkFlow(Context context, DataChannel dataChannel, NoticeBoardType noticeBoardType, EnterRoomParams enterRoomParams, boolean z, boolean z2, WeakReference<LinkHostListener> weakReference, String str,
            Long l, String str2);

    /**
     * The two leading long arguments share a type, so swapping them compiles without error.
     */
    void startLinkWithParams(long j, long j2, String str, LinkParams linkParams, LinkOptions linkOptions, boolean z);

    /**
     * Returns bridge-method classes, not instances, so instantiating them is left to the caller.
     */
    List<Class<? extends BaseBridgeMethod<?, ?>>> provideJsbForHost();

    boolean isLinkMicMuted();

    void sendLinkResponse(int i, DataChannel dataChannel, String str, String str2);

    LinkUserInfo getLinkUserInfo();

    void unregisterStateObserver(LinkStateObserver linkStateObserver);

    void releaseLinkResources();

    boolean getLinkSwitch(String str, boolean z);

    int getLinkScene();

    void onRoomLinkChanged(Room room);

    void registerLinkWidgetManager(RecyclableWidgetManager recyclableWidgetManager);

    void reportLinkEvent(String str, Map<String, String> map);

    Map<String, String> buildLinkParams(Map<String, String> map);

    long getLinkEndedAt();

    LinkEventSourceManager getLinkEventSourceManager();

    boolean isLinkToggled();

    /**
     * The first callback takes an Integer and a String and the second takes nothing; both return
     * Unit, so neither can hand a value back.
     */
    void requestLinkOnError(long j, Function2<? super Integer, ? super String, Unit> function2, Function0<Unit> function0);

    boolean isMultiGuestChannel(DataChannel dataChannel);

    String getLinkStatusLabel();

    String getLinkDescription();

    String getLinkHostName();

    void handleLinkExtraPayload(JSONObject jSONObject);

    String getLinkStatusText();

    boolean isLinkPending();

    boolean isLinkUserInvited(Long l);

    void addLinkInvitationListener(LinkInvitationListener linkInvitationListener);

    /**
     * Three int arguments in a row; their order is enforced only by position, not by type.
     */
    void updateLinkLayout(int i, int i2, int i3, LinkLayoutParams linkLayoutParams);

    void logLinkRemained(DataChannel dataChannel);

    void setLinkSource(String str);

    void setLinkSettingsListener(LinkSettingsListener linkSettingsListener);

    void contextInjectEnterRoomStartInteraction(DataChannel dataChannel);

    boolean isAnchorOnScreen();

    void reportLinkStatus(int i, String str);

    Map<String, String> getFilterStats();

    void setLinkMessage(String str);

    void setLinkSelected(long j, boolean z);

    void endLinkSession();

    boolean isCoHostChannel(DataChannel dataChannel);

    /**
     * Returns a Class object, not a widget instance; createLinkRecyclableWidget and getLinkWidget
     * return LiveWidget instances instead.
     */
    Class<? extends LiveRecyclableWidget> getLinkWidgetClass();

    boolean shouldShowLinkTips();

    boolean isLinkFinished();

    boolean isInterConfigConnected();

    List<TeamUsersInfo> getTeamUsersList();

    /**
     * Returns an ApiCall typed to String rather than the String itself, unlike getLinkTokenFor,
     * which returns a String directly.
     */
    ApiCall<String> getLinkTokenAsync(EnterRoomParams enterRoomParams);

    void showLinkTip();

    boolean useNewSlide();

    boolean useClickSlide();

    boolean isLinkPermitted(EnterRoomParams enterRoomParams);

    void updateLinkParams(Map<String, String> map);

    void cancelLinkRequest();

    boolean isGuestChannel(DataChannel dataChannel);

    boolean isPipMode();

    void refreshLink();

    boolean checkLinkEnabled(boolean z);

    @Override
    boolean isSelectedByAnchor();

    Rect getLinkAreaRect();

    int getLinkLayoutType();

    boolean isLinkLocked();

    /**
     * Returns an android.graphics.Rect for one user id; getUserRectInfo returns a UserRectInfo for
     * a long id, and getLinkAreaRect returns a Rect with no key.
     */
    Rect getUserRect(long j);

    void preloadLinkWidget(Context context);

    LinkPanelView createLinkPanelView(Context context, DataChannel dataChannel);

    void unregisterLinkDispatcher(LinkDispatcher linkDispatcher);

    String getLinkSourceId();

    boolean isLinkSyncEnabled();

    boolean isLinkAllowed(boolean z);
}
