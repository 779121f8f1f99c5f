/*
 * Contract for the live-room public screen. Callers build, add, update and remove messages, many
 * keyed by room id and message id, manage fold states and tag data, register message holders and
 * capsule filters, and obtain widget classes for the screen's parts. Room-scoped calls such as
 * prepareRoom, bindRoom, onRoomEnter, onRoomExit and releaseRoom take a room id or a Room, the
 * latter usually with a DataChannel.
 */
package com.bytedance.android.live.publicscreen.api;

import app.ui.IBaseService;
import app.ui.ObsoleteMarker;
import app.PublicMessage;
import app.BaseMessage2;
import app.ui.CapsuleFilter;
import app.ui.PreviewContainerView;
import app.PublicScreenPolicy;
import app.ui.HostView3;
import app.ui.ExtendedMessage;
import app.ui.MessageHolder;
import app.ui.ChatMessageModelBase;
import app.ScreenConfig;
import app.ui.CapsuleContext;
import app.ScreenTracker;
import app.ScreenEventLog;
import app.ScreenLayout;
import app.ui.FoldState;
import app.ScreenRecord;
import app.ScreenBinder;
import app.ui.CapsuleMessageHolder;
import app.GiftHistoryManager;
import app.GiftHistoryListener;
import app.ChatRoomState;
import app.ChatMessageView;
import app.MessageStyle;
import app.MessageCallback;
import app.TagInfo;
import app.TagQuery;
import app.ui.TagEventSender;
import app.TagStore;
import app.TagManager;
import app.ui.TagPayload;
import app.ui.ViewConfig4;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.publicscreen.impl.giftHistory.GiftHistoryWidgetHelper;
import com.bytedance.android.livesdk.model.message.BottomMessage;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.depend.model.live.CaptionInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.LiveChatMessageSEI;
import com.bytedance.android.livesdkapi.message.LiveChatMsgSequenceSEI;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.List;

public interface IPublicScreenService extends IBaseService {
    /**
     * Checks by the same room id and message id pair that addMessage and removeMessage take.
     */
    boolean canShowMessage(long roomId, long messageId);

    /**
     * Unlike buildMessage, this takes an int type and a boolean but no message id.
     */
    ChatMessage buildChatMessage(long roomId, String content, User user, int type, MessageStyle messageStyle, boolean flag);

    /**
     * messageId is a boxed Long, so null can be passed.
     */
    ChatMessage buildMessage(long roomId, String content, User user, MessageStyle messageStyle, Long messageId);

    void onBaseMessageReceived(long roomId, long messageId, BaseMessage2 baseMessage2);

    void sendEmote(CapsuleContext capsuleContext, EmoteModel emoteModel, long roomId, long anchorId, long userId, int index);

    @ObsoleteMarker
    ScreenRecord getScreenRecord();

    /**
     * Decides per CapsuleContext, whereas canShowMessage decides by room and message id alone.
     */
    boolean shouldShowMessage(CapsuleContext capsuleContext, BaseMessage2 baseMessage2);

    /**
     * level is a boxed Integer and may be null, unlike the primitive type and status.
     */
    void showPunish(long roomId, Text text, long duration, PunishEventInfo punishEventInfo, int type, int status, String reason, Integer level);

    TagEventSender getTagEventSender();

    void addMessage(long roomId, long messageId, ChatMessageModelBase message);

    void removeMessage(long roomId, long messageId);

    List<PublicMessage> getPublicMessages();

    Class<? extends LiveRecyclableWidget> getPublicScreenWidget();

    /**
     * Filters are grouped by an int type, the same key getCapsuleFilters and removeCapsuleFilter
     * take.
     */
    void addCapsuleFilter(int type, CapsuleFilter filter);

    void updateTagInfo(long roomId, TagInfo tagInfo);

    float getTextSize(Context context);

    Class<? extends LiveRecyclableWidget> getGiftHistoryWidget();

    void onRoomEnter(Room room, DataChannel dataChannel);

    /**
     * Takes no message id, unlike addMessage.
     */
    void appendMessage(long roomId, ChatMessageModelBase message);

    void updateVisibility(boolean visible, boolean animated);

    Class<? extends LiveRecyclableWidget> getInputWidget();

    ChatMessageView createChatMessageView(LifecycleOwner lifecycleOwner, Context context, ChatMessage chatMessage);

    ScreenBinder createScreenBinder(DataChannel dataChannel);

    void clearMessages(long roomId);

    /**
     * The wildcard lets a fold state wrap any ExtendedMessage subtype; updateFoldState,
     * applyFoldState and queryFoldState accept the same wildcard type.
     */
    FoldState<? extends ExtendedMessage> createFoldState(BaseMessage2 message);

    ExtendedMessage createMessage(int type, long roomId, long messageId);

    void onChatSei(long roomId, LiveChatMessageSEI messageSei, LiveChatMsgSequenceSEI sequenceSei);

    Class<? extends LiveRecyclableWidget> getBottomMessageWidget();

    /**
     * Returns a boxed Long, so null is a possible result and callers should check it.
     */
    Long getLastMessageId(long roomId);

    void insertExtendedMessage(long roomId, ExtendedMessage message);

    void applyTextStyle(TextView textView, boolean enabled);

    /**
     * payload is an untyped Object, as in updateMessage.
     */
    void updateFoldState(long roomId, FoldState<? extends ExtendedMessage> foldState, Object payload);

    ScreenLayout createScreenLayout(DataChannel dataChannel, boolean enabled);

    void sendTagPayload(long roomId, long userId, TagPayload payload);

    void registerMessageHolder(long roomId, MessageHolder holder);

    ScreenConfig getScreenConfig();

    long getMessageCount(long roomId);

    void bindRoom(Room room, DataChannel dataChannel, LifecycleOwner lifecycleOwner);

    BottomMessage getBottomMessage(long roomId);

    List<CapsuleFilter> getCapsuleFilters(int type);

    Class<? extends IPublicScreenContextWidget> getContextWidget();

    ExtendedMessage wrapMessage(BaseMessage2 message);

    void attachDataChannel(DataChannel dataChannel);

    ScreenEventLog getScreenEventLog();

    void addPublicMessage(PublicMessage message);

    TagManager getTagManager();

    /**
     * Boxed Integer return; as with getLastMessageId, null is possible by type.
     */
    Integer getMessageLimit();

    void showCapsuleMessage(CapsuleContext capsuleContext, CapsuleMessage capsuleMessage);

    void setSource(String source);

    void removeCapsuleFilter(int type, CapsuleFilter filter);

    void applyFoldState(long roomId, FoldState<? extends ExtendedMessage> foldState, boolean immediately);

    /**
     * One of two widget getters that take an argument, so the chosen class can vary with the
     * CaptionInfo.
     */
    Class<? extends LiveRecyclableWidget> getCaptionWidget(CaptionInfo captionInfo);

    void updateMessage(long roomId, ExtendedMessage message, Object payload);

    FoldState<? extends ExtendedMessage> queryFoldState(long roomId, TagQuery query, boolean create);

    /**
     * Boxed Long, so a null room id is possible by type.
     */
    Long getCurrentRoomId();

    Class<? extends LiveRecyclableWidget> getTipWidget();

    void reset();

    Class<? extends IPublicScreenHolderWidget> getHolderWidget();

    /**
     * Removes by a String key rather than the numeric message id removeMessage takes.
     */
    void removeMessageByKey(long roomId, String key);

    /**
     * Builds the view from a GiftHistoryManager, the same type GiftHistoryManagerChannel carries
     * through a DataChannel.
     */
    HostView3 createGiftHistoryView(Context context, GiftHistoryManager giftHistoryManager, GiftHistoryListener listener, DataChannel dataChannel);

    Class<? extends LiveRecyclableWidget> getEmoteWidget();

    /**
     * Being void, it can report outcomes only through the MessageCallback.
     */
    void sendMessage(long roomId, BaseMessage2 message, boolean immediately, MessageCallback callback);

    ChatRoomState getChatRoomState(DataChannel dataChannel);

    Class<? extends LiveRecyclableWidget> getGameBillboardWidget();

    /**
     * Releases by room id, the counterpart by name of prepareRoom.
     */
    void releaseRoom(long roomId);

    void registerCapsuleHolder(long roomId, CapsuleMessageHolder holder);

    int getMaxWidth(Context context);

    void clearCache();

    void initDataChannel(DataChannel dataChannel);

    void prepareRoom(long roomId);

    PublicScreenPolicy getPublicScreenPolicy();

    void removeExtendedMessage(ExtendedMessage message);

    /**
     * Paired by name with resumeMessages; neither takes a room id.
     */
    void pauseMessages();

    void resumeMessages();

    void setDisplayMode(int mode);

    TagStore getTagStore();

    void release();

    GiftHistoryWidgetHelper createGiftHistoryHelper(LifecycleOwner lifecycleOwner, DataChannel dataChannel, TextView textView, PreviewContainerView previewContainerView, boolean enabled, ViewConfig4 viewConfig);

    ScreenTracker getScreenTracker();

    /**
     * Picks a holder widget class by the boolean flag, while getHolderWidget takes none.
     */
    Class<? extends IPublicScreenHolderWidget> getScreenHolderWidget(boolean isAnchor);

    void updateRoom(Room room);

    boolean isPublicScreenEnabled(Room room);

    float getLineSpacing(Context context);

    /**
     * Takes neither a room id nor a callback, unlike sendMessage.
     */
    void enqueueMessage(BaseMessage2 message);

    void flushMessages();

    void onRoomExit(Room room, DataChannel dataChannel);
}
