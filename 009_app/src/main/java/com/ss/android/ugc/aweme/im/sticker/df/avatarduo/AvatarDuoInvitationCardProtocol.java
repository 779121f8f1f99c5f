/*
 * Filters a chat's message list so that at most one Avatar Duo invitation card (type 1815) stays
 * visible, then turns that message into card data for the list cell. When the parent is set, the
 * protocol registers itself with ProtocolRegistry, and it unregisters on ON_DESTROY. intercept
 * reads the conversation id from the chat context and checks the per-conversation invitation index
 * and sticker flow kept by stickerDataManager. It keeps the first qualifying card, saves its
 * index, and launches a coroutine block with the dropped cards and the kept one. mapToPowerItem
 * parses the card template, picks the inviter uid and builds a cell callback through a skeleton
 * assembler bridge, which it gets lazily or by lookup depending on featureFlag.
 */
package com.ss.android.ugc.aweme.im.sticker.df.avatarduo;

import helpers.AvatarDuoLazyInit;
import helpers.AvatarDuoSyncBlock;
import helpers.AbilityHost;
import helpers.AbilityLocator;
import helpers.AssemHost;
import app.ui.AvatarDuoEntrance;
import helpers.AvatarDuoEntranceProvider;
import helpers.AssemLazyValue;
import app.ui.ChatContext;
import app.ui.CellCallback;
import helpers.CoroutineLauncher;
import helpers.DownloadTask2;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ListItem2;
import app.ui.ListUtils;
import helpers.MessageCast;
import helpers.MessageHandlerCheck;
import helpers.MessageListProtocolAdapter;
import helpers.MessageListProtocolWrapper;
import app.ui.MessageTypeSet;
import helpers.ObjectRef;
import app.ui.ProtocolRegistry;
import app.ui.KsdViewId;
import app.ui.SingleSlotState;
import app.ui.ViewModelFactory;
import helpers.ChatMessage2;
import app.ui.AvatarDuoInvitationCardData;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.AvatarDuoInvitationCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Avatar Duo 邀请卡片消息列表协议实现。
 *
 * 拦截会话中的 Avatar Duo 卡片消息（msgType 1815），只保留一条展示，
 * 映射为 AvatarDuoInvitationCardData 交由 AvatarDuoInvitationCardCell 渲染。
 */
public final class AvatarDuoInvitationCardProtocol extends AssemHost implements IMMessageListProtocol<AvatarDuoInvitationCardData> {
  public SkeletonLayoutAssemblerBridge skeletonBridge;
  /**
   * Read once at construction and final, so the sign chooses one bridge lookup path in
   * mapToPowerItem for the object's whole life.
   */
  public final int featureFlag = FeatureFlags52.value;
  public final AssemLazyValue sessionHolder;
  public final MessageTypeSet msgHandlerCheck;
  public final Class<? extends PowerCell<AvatarDuoInvitationCardData>> cellClass;
  public final MessageListProtocolEnum interceptOrdering;
  public final LazyValue assemblerHolder;
  public final AvatarDuoEntrance stickerDataManager;

  public AvatarDuoInvitationCardProtocol() {
    // Resolves the ChatContext lazily; intercept reads it on every call and passes messages
    // through unchanged when it is null.
    this.sessionHolder = new AssemLazyValue(
        this.checkSupervisorPrepared(),
        (Function0) new ViewModelFactory(this, ChatContext.class, null));
    // 只处理 msgType 为 1815 的消息
    this.msgHandlerCheck = new MessageTypeSet(new int[]{1815});
    this.cellClass = AvatarDuoInvitationCardCell.class;
    this.interceptOrdering = MessageListProtocolEnum.AVATAR_DUO_INVITATION_PROTOCOL;

    // featureFlag < 0 时通过懒加载获取 skeletonBridge，否则在 mapToPowerItem 中按需查找并缓存
    this.assemblerHolder = this.featureFlag < 0 ? LazyFactory.lazy(new AvatarDuoLazyInit(this)) : null;
    // Holds the per-conversation invitation index and has-sticker flow that intercept both reads
    // and updates.
    this.stickerDataManager = AvatarDuoEntranceProvider.get();
  }

  @Override
  public Class<? extends PowerCell<AvatarDuoInvitationCardData>> getWithCell() {
    return this.cellClass;
  }

  @Override
  public Integer getCustomViewPoolSize() {
    return null;
  }

  @Override
  public MessageHandlerCheck getMsgHandlerCheck() {
    return this.msgHandlerCheck;
  }

  @Override
  public MessageListProtocolEnum getInterceptOrdering() {
    return this.interceptOrdering;
  }

  @Override
  public void onParentSet() {
    super.onParentSet();

    // 注册到 ProtocolRegistry
    AbilityHost abilityHost = AbilityLocator.getAbilityHost(this);
    // The same abilityHost is captured by the observer below, so unregistering targets the host
    // this protocol was registered with.
    ProtocolRegistry.register(abilityHost, IMMessageListProtocol.class,
        ListUtils.listOf(new IMMessageListProtocol[]{this}));

    // 生命周期 ON_DESTROY 时注销
    Lifecycle lifecycle = this.getLifecycle();
    // With no lifecycle, no observer is added, so nothing in this class unregisters the protocol.
    if (lifecycle != null) {
      lifecycle.addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(abilityHost, IMMessageListProtocol.class,
                AvatarDuoInvitationCardProtocol.this);
          }
        }
      });
    }
  }

  @Override
  public Class<AvatarDuoInvitationCardData> getPowerItemClazz() {
    return null;
  }

  public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
    return false;
  }

  @Override
  public MessageListProtocolWrapper<MessageListProtocolEnum, AvatarDuoInvitationCardData> toMessageListProtocol() {
    return (MessageListProtocolWrapper) new MessageListProtocolAdapter(this);
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public List<ChatMessage2> intercept(List<? extends ChatMessage2> messages) {
    // 会话 ID 获取不到时直接透传
    ChatContext sessionRepository = (ChatContext) this.sessionHolder.getValue();
    // The pass-through cases return the caller's own list object and launch no sync block.
    if (sessionRepository == null) return (List<ChatMessage2>) messages;
    SessionInfo convInfo = sessionRepository.featureEnabledCache;
    if (convInfo == null) return (List<ChatMessage2>) messages;
    String convId = convInfo.getConversationId();
    if (convId == null) return (List<ChatMessage2>) messages;

    ObjectRef<ChatMessage2> resolvedInvitationMsg = new ObjectRef<>();
    List<ChatMessage2> visibleMessages = new ArrayList<>();
    List<ChatMessage2> droppedInvitationMessages = new ArrayList<>();
    // Cards with an index below this stored value are never shown.
    long invitationMsgIndex = stickerDataManager.getInvitationMsgIndex(convId);

    DownloadTask2 hasStickerFlow = stickerDataManager.getHasStickerFlow(convId);
    // Read once before the loop; a null flow counts as no sticker.
    boolean hasStickerInitially = hasStickerFlow != null && (Boolean) hasStickerFlow.getValue();

    for (ChatMessage2 msg : messages) {
      if (msg.getMsgType() != 1815) {
        visibleMessages.add(msg);
        continue;
      }

      // Example: stored index 10, no sticker, cards at indices 8, 12 and 15 in that order: 8 is
      // dropped (below 10), 12 is shown and saved, 15 is dropped because a card is already
      // resolved. If a sticker exists, every card is dropped. Other messages keep their relative
      // order.
      if (resolvedInvitationMsg.element == null
          && msg.getIndex() >= invitationMsgIndex
          && !hasStickerInitially) {
        // 命中 index 且当前尚无资源：保留展示，并按会话记录该消息的 index。
        resolvedInvitationMsg.element = msg;
        // Saving the shown index raises the threshold, so a later call with the same list shows
        // the same card again and keeps earlier cards hidden.
        stickerDataManager.saveInvitationMsgIndex(msg.getIndex(), convId);
        visibleMessages.add(msg);
      } else {
        // 否则不展示，交由异步任务处理。
        droppedInvitationMessages.add(msg);
      }
    }

    // Launched whenever a conversation id is found, even when no card was dropped; the ObjectRef's
    // element may still be null.
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
        new AvatarDuoSyncBlock(convId, droppedInvitationMessages, null, resolvedInvitationMsg), 3);

    // A new list; the input list is not modified.
    return visibleMessages;
  }

  /**
   * 映射消息为 AvatarDuoInvitationCardData。
   */
  @Override
  public ListItem2 mapToPowerItem(List allMessages, ChatMessage2 current, int position) {
    AvatarDuoInvitationCardTemplate template = (AvatarDuoInvitationCardTemplate) MessageCast.parseContent(
        current,
        AvatarDuoInvitationCardTemplate.class);
    // A null return means no card item is produced for this message.
    if (template == null || template.creatorUid == null) return null;

    long creatorUid = template.creatorUid;
    List participantUidList = template.participantUidList;
    if (participantUidList == null) return null;
    // 邀请方为参与者中第一个不是创建者的 uid
    Long inviterUid = null;
    // Example: creator 5 and participants [5, 9, 7] give inviter 9; participants [5, 5] give no
    // inviter, so null is returned.
    for (Object uid : participantUidList) {
      if (((Number) uid).longValue() != creatorUid) {
        inviterUid = (Long) uid;
        break;
      }
    }
    if (inviterUid == null) return null;

    AvatarDuoTaskStatusComponent taskStatus = template.taskStatus;
    CellCallback callback;
    SkeletonLayoutAssemblerBridge bridge;
    if ((this.featureFlag < 0)) {
      bridge = (SkeletonLayoutAssemblerBridge) this.assemblerHolder.getValue();
    } else {
      // Looked up once and cached in the field; later calls reuse it.
      if (this.skeletonBridge == null) {
        this.skeletonBridge = (SkeletonLayoutAssemblerBridge) AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this), SkeletonLayoutAssemblerBridge.class);
      }
      bridge = this.skeletonBridge;
    }
    // Built from the full message list and this position, with a fresh SingleSlotState on each
    // call.
    callback = bridge.createAssembler(allMessages, new SingleSlotState(KsdViewId.INSTANCE))
        .assemble(allMessages, current, position);
    return new AvatarDuoInvitationCardData(creatorUid, inviterUid.longValue(), taskStatus, callback);
  }
}
