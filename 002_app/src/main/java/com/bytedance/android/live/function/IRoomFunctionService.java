/*
 * Declares the service contract that live-room code calls for room functions: entering and tearing
 * down a room, reading its state, reading and writing anchor settings, showing panels, sheets and
 * dialogs, and handing out the widget classes and widget instances the room screen hosts. Most
 * methods take a DataChannel from the caller alongside their other arguments. Settings reads and
 * writes take a Continuation and return a plain Object, with the Continuation's type argument
 * naming the expected result. Some registrations come in matched pairs keyed by a long:
 * addRoomCallback with removeRoomCallback, and subscribeRoomEvent with unsubscribeRoomEvent.
 */
package com.bytedance.android.live.function;

import app.ui.ApiResponse;
import app.ui.ChannelCallback;
import shared.Continuation;
import app.ui.DataChannelEvent;
import shared.HostActivity;
import app.ui.IBaseService;
import app.ui.LiveShareCallback;
import shared.RoomCallback;
import shared.RoomConfig;
import shared.RoomDetail;
import shared.RoomEventListener;
import shared.RoomFragmentCallback;
import shared.RoomFragmentParams;
import shared.RoomListener;
import shared.RoomMenuState;
import shared.RoomObserver;
import shared.RoomPanel;
import shared.RoomPanelState;
import shared.RoomSheet;
import shared.RoomStateObserver;
import shared.RoomStatus;
import app.ui.RoomStatusChecker;
import shared.RoomTag;
import shared.RoomUiState;
import shared.RoomViewModel;
import shared.RoomWidgetView;
import shared.SchemeRouter;
import app.ui.ShareGuideTooltipBehavior;
import shared.StyledTextView;
import app.ui.TooltipBehavior;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.resource.theme.LiveThemeAwareFragment;
import com.bytedance.android.live.poll.ILiveNormalPollViewModel;
import com.bytedance.android.livesdk.callback.IHostLongPressCallback;
import com.bytedance.android.livesdk.chatroom.model.AgeRestrictionSettings;
import com.bytedance.android.livesdk.chatroom.model.AnchorSettingsUpdateResponse;
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings;
import com.bytedance.android.livesdk.chatroom.model.ContentDisclosureSettings;
import com.bytedance.android.livesdk.chatroom.model.LocationIconDisplaySettings;
import com.bytedance.android.livesdk.chatroom.model.PostsLiveTrafficSettings;
import com.bytedance.android.livesdk.interaction.LiveInteractionFeaturesFragment;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveGiftPollEffectWidget;
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveNormalPollEffectWidget;
import com.bytedance.android.livesdk.interaction.pollandgiftvote.ToolWrapperDialog;
import com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet;
import com.bytedance.android.livesdk.streamadaption.StreamAdaptionHandler;
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.android.livesdkapi.depend.model.live.BcToggleInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor.AnchorLocationSettingsReadResponse;

/**
 * Every member is abstract with no default body, and an implementation is also an IBaseService.
 */
public interface IRoomFunctionService extends IBaseService {
	/**
	 * The long key and RoomCallback given here are the same argument pair that removeRoomCallback
	 * takes.
	 */
	void addRoomCallback(long playerId, RoomCallback onFragment);

	/**
	 * Takes a Kotlin Function1 from Boolean to Unit, so a Java lambda passed here has to return
	 * Unit.INSTANCE.
	 */
	void addPlayerStateListener(Function1<? super Boolean, Unit> onFragment);

	void addRoomListener(RoomListener onFragment);

	/**
	 * Takes the same CommentSwitchSettings and DataChannel as updateCommentSwitchSettings, but
	 * returns void and takes no Continuation, so it yields no response.
	 */
	void applyCommentSwitch(CommentSwitchSettings onFragment, DataChannel scope);

	void attachRoomFragment(Fragment onFragment, String baseRevoModel);

	void bindChannel(DataChannel playerId);

	void bindLifecycleOwner(LifecycleOwner onFragment);

	void bindRoomPanel(DataChannel onFragment, RoomPanel arch);

	void bindRoomToLifecycle(LifecycleOwner container, Room destination, DataChannel playerId, boolean scope);

	/**
	 * Two parameters share the View type (the first and fourth), so swapping them still compiles;
	 * the remaining arguments are a StyledTextView, a CompoundButton, a FragmentManager, a
	 * DataChannelEvent and the DataChannel, in that order.
	 */
	void bindSwitchView(View playerId, StyledTextView arch, CompoundButton text, View urlOpenWith, FragmentManager matrixCardView, DataChannelEvent arch2, DataChannel scope);

	/**
	 * Returns Object while the Continuation's type argument is Boolean; checkRoomPermission below
	 * gives a plain boolean and also takes the Room.
	 */
	Object checkAnchorPermission(DataChannel scope, Continuation<? super Boolean> controller);

	boolean checkRoomPermission(Room playerId, DataChannel scope);

	boolean canOpenRoom(Context container, Room cls);

	void clearRoomChannel(DataChannel scope);

	void closeRoomPage();

	DrawGuessCanvasWidget getDrawGuessCanvasWidget();

	/**
	 * Each fetch method pairs a DataChannel with a Continuation whose type argument is the
	 * settings model it yields; for age restriction, comment switch and content disclosure, an
	 * update method below takes that same model back.
	 */
	Object fetchAgeRestrictionSettings(DataChannel scope, Continuation<? super AgeRestrictionSettings> controller);

	Object fetchCommentSwitchSettings(DataChannel scope, Continuation<? super CommentSwitchSettings> controller);

	/**
	 * Its Continuation is typed with Unit, so it carries no result value.
	 */
	Object initRoomData(DataChannel scope, Continuation<? super Unit> continuation);

	/**
	 * The only fetch method with no DataChannel; it yields the nested ResponseData of
	 * AnchorLocationSettingsReadResponse.
	 */
	Object fetchAnchorLocationSettings(Continuation<? super AnchorLocationSettingsReadResponse.ResponseData> continuation);

	Object fetchContentDisclosureSettings(DataChannel scope, Continuation<? super ContentDisclosureSettings> controller);

	Object fetchLocationIconSettings(DataChannel scope, Continuation<? super LocationIconDisplaySettings> controller);

	Object fetchPlayerFlag(DataChannel scope, Continuation<? super Boolean> controller);

	Object fetchPostsLiveTrafficSettings(DataChannel playerId, Continuation<? super PostsLiveTrafficSettings> controller);

	Object updateAgeRestrictionSettings(AgeRestrictionSettings settings, DataChannel scope, Continuation<? super Unit> continuation);

	/**
	 * The other update methods are typed with Unit; this one yields an ApiResponse wrapping
	 * AnchorSettingsUpdateResponse, so the caller receives the response.
	 */
	Object updateCommentSwitchSettings(CommentSwitchSettings settings, DataChannel scope, Continuation<? super ApiResponse<AnchorSettingsUpdateResponse>> controller);

	Object updateContentDisclosureSettings(ContentDisclosureSettings settings, DataChannel scope, Continuation<? super Unit> continuation);

	/**
	 * The two ints go in positionally, first and then second, between the DataChannel and the
	 * Continuation.
	 */
	Object updateRoomSettings(DataChannel scope, int first, int second, Continuation<? super Unit> continuation);

	void enterRoom(long mgr, DataChannel scope);

	DrawGuessStatusWidget getDrawGuessStatusWidget();

	DrawGuessToolbarWidget getDrawGuessToolbarWidget(Fragment containers);

	void hideRoomPanel();

	void hideRoomLoading();

	StreamAdaptionHandler createStreamAdaptionHandler(View container, LifecycleOwner destination, DataChannel scope);

	boolean isAudioOnlyMode();

	boolean isCommentEnabled();

	boolean isGiftEnabled();

	void hideRoomFeatures();

	boolean isInRoom();

	void loadRoomConfig(DataChannel channel, String arch, ShareGuideTooltipBehavior interaction);

	boolean isMuted(DataChannel viewModel);

	void onEnterBroadcastPreview();

	boolean isStreaming();

	void dismissAllDialogs();

	MarkedViewerListFragmentSheet getMarkedViewerSheet();

	int getRoomLevel(long roomId);

	/**
	 * Unlike the fetch methods, the Continuation here is raw and followed by a boolean, so the
	 * signature fixes no result type; syncRoomSettings and syncAiCommentReplySwitch use the same
	 * shape.
	 */
	Object syncPollState(DataChannel type, Continuation playerState, boolean distance);

	void dispatchRoomEvent(HostActivity playerId, DataChannel scope);

	boolean isInteractionEnabled(DataChannel scope);

	/**
	 * These three hooks take no argument, whereas onRoomStopped receives a long.
	 */
	void onRoomDestroy();

	void onRoomPause();

	void onRoomResume();

	void onRoomStopped(long scope);

	/**
	 * Each predicate from here to isAnchorRoom takes a Room, except isRoomDataReady, which takes
	 * the DataChannel.
	 */
	boolean isRoomAvailable(Room scope);

	boolean isRoomDataReady(DataChannel scope);

	boolean isRoomEnded(Room scope);

	boolean isRoomLocked(Room scope);

	boolean isRoomLive(Room scope);

	boolean isRoomReplay(Room scope);

	boolean isAnchorRoom(Room scope);

	boolean isPlayerReady();

	boolean isDrawGuessEnabled();

	void onStreamStart(DataChannel scope);

	void onLocaleChanged(Locale container);

	void openRoomFragment(Fragment mixer, Room mock, DataChannel scope);

	void refreshRoomChannel(DataChannel scope);

	void releaseRoomResources(DataChannel scope);

	/**
	 * Takes the same long and listener pair as unsubscribeRoomEvent below.
	 */
	void subscribeRoomEvent(long playerId, RoomEventListener onFragment);

	void unsubscribeRoomEvent(long playerId, RoomEventListener onFragment);

	void reloadRoomData(DataChannel scope);

	void removeRoomCallback(long cls, RoomCallback onFragment);

	void resetRoomState();

	void setPlayerMute(DataChannel playerId, boolean scope);

	void updateRoom(Room playerId, DataChannel scope);

	void onRoomChanged(Room room);

	void sendRoomAction(HostActivity playerId, DataChannel scope);

	void sendRoomCommand(HostActivity playerId, DataChannel scope);

	void showRoomDialog(long roomId, String page);

	void showRoomMessage(String screen);

	void showRoomPanel(FragmentManager arch, String vh, String b);

	String getRoomName();

	/**
	 * Takes only an androidx Observer of User, whereas observeRoomState below also takes a
	 * LifecycleOwner.
	 */
	void observeCurrentUser(Observer<User> observerWrapper);

	int getLayoutHeight(boolean arch);

	RoomPanelState getRoomPanelState();

	RoomConfig getRoomConfig();

	RoomStatus getRoomStatus();

	long getCurrentRoomId();

	void setScreenOrientation(int playerId);

	int getRoomMode();

	RoomMenuState getRoomMenuState();

	TooltipBehavior queryRoomSetting(DataChannel arch, String arch2);

	RoomStatusChecker getRoomStatusChecker(DataChannel channel);

	void registerRoomObserver(RoomObserver vh);

	void sendChannelEvent(DataChannel channel, String event);

	/**
	 * Builds the returned Fragment from a Context, the Room, RoomFragmentParams and a
	 * RoomFragmentCallback; getHostLongPressDialog takes the same RoomFragmentParams type.
	 */
	Fragment getRoomFragment(Context context, Room h, RoomFragmentParams voiceChat, RoomFragmentCallback onFragment);

	/**
	 * Both listeners are raw Kotlin function types whose invoke returns Object, so a Java lambda
	 * for either must return a value such as Unit.INSTANCE.
	 */
	RoomWidgetView createRoomWidgetView(BaseFragment hostFragment, DataChannel channel, ChannelCallback callback, View anchorView, Function1 onMenuSelectedListener, Function0 onShareMenuClick);

	RoomUiState getRoomUiState();

	/**
	 * Returns a RoomStateObserver handle for the LifecycleOwner and the raw Function1 callback
	 * given.
	 */
	RoomStateObserver observeRoomState(LifecycleOwner owner, Function1 callback);

	/**
	 * mentionedUserIds is a single String rather than a collection.
	 */
	void sendRoomMessage(String message, HostActivity broadcastInfo, DataChannel channel, boolean outer, String mentionedUserIds);

	RoomDetail getRoomDetail(long arch);

	void sendRoomNotice(HostActivity playerId, DataChannel scope, String b);

	/**
	 * Returns a boolean; scheme parameters are passed as a Map of String to String.
	 */
	boolean openScheme(Context context, SchemeRouter router, String scheme, Map<String, String> params);

	void setChannelFlag(DataChannel key, boolean arch);

	int getRoomAudienceCount(long playerId);

	LiveInteractionFeaturesFragment createInteractionFragment(Bundle activityArguments);

	DialogInterface getHostLongPressDialog(Context view, boolean isHeadTerminalHidden, Room room, RoomFragmentParams activityArguments, IHostLongPressCallback listener, LiveShareCallback shareListener);

	/**
	 * Both arguments are raw Kotlin Function0 values.
	 */
	ToolWrapperDialog getToolWrapperDialog(Function0 session, Function0 c);

	void showRoomSheet(RoomSheet sheet, FragmentManager fragmentManager);

	List<RoomTag> getTagList(String cls);

	void updateRoomId(long id);

	/**
	 * The argument, named dataChannel, is a ViewModelProvider, not a DataChannel.
	 */
	RoomViewModel getRoomViewModel(ViewModelProvider dataChannel);

	void initRoomChannel(DataChannel dataChannel);

	void initPublicScreenConfiguration();

	BcToggleInfo getBcToggleInfo(Room room);

	/**
	 * Map and Continuation are both raw here, so the signature fixes neither the parameter entry
	 * types nor the result type.
	 */
	Object openSettingsPanel(LiveThemeAwareFragment fragment, String scene, String source, Map params, Continuation continuation);

	/**
	 * These getters return Class tokens bounded to LiveRecyclableWidget rather than instances;
	 * getNormalPollViewModelClass among them is bounded to ILiveNormalPollViewModel instead.
	 */
	Class<? extends LiveRecyclableWidget> getBannerWidgetClass();

	Class<? extends LiveRecyclableWidget> getTopBarWidgetClass();

	Class<? extends LiveRecyclableWidget> getBottomWidgetClass();

	Class<? extends LiveRecyclableWidget> getLinkWidgetClass();

	Class<? extends LiveRecyclableWidget> getChatWidgetClass();

	Class<? extends LiveRecyclableWidget> getAudienceWidgetClass();

	Class<? extends LiveRecyclableWidget> getGiftWidgetClass();

	Class<? extends ILiveNormalPollViewModel> getNormalPollViewModelClass();

	Class<? extends LiveRecyclableWidget> getPlayerWidgetClass();

	/**
	 * Unlike the Class getters, these return widget instances; only getNormalPollEffectWidget
	 * takes arguments, a boolean and a RecyclableWidgetManager.
	 */
	LiveGiftPollEffectWidget getGiftPollEffectWidget();

	LiveNormalPollEffectWidget getNormalPollEffectWidget(boolean isParent, RecyclableWidgetManager widgetManager);

	LiveTopStickerEffectWidget getTopStickerWidget();

	/**
	 * Typed with Integer rather than Boolean, so the switch state comes back as a number.
	 */
	Object getAiCommentReplySwitch(DataChannel channel, Continuation<? super Integer> continuation);

	Object syncRoomSettings(DataChannel playerId, Continuation controller, boolean isLandscape);

	Object syncAiCommentReplySwitch(DataChannel playerId, Continuation controller, boolean isHost);
}
