/*
 * Provides the message list and chat room services and assembles the chat message list for a
 * fragment. Each getter follows one of two paths, chosen by the sign of a flag that is read once
 * per instance: a lazily created value, or an instance built on first call and cached in a field.
 * setupMessageList adds a header cell, then registers list protocols with the fragment's ability
 * host, then adds a footer cell, then registers more protocols, and finally adds the slot,
 * decoration and pending assems. Each protocol is registered under either IMMessageListProtocol or
 * SkeletonMessageListProtocol, and each registration is paired with a lifecycle observer on the
 * fragment. Some protocols are added only for certain chat types, feature states or session
 * states.
 */
package com.ss.android.ugc.aweme.im.messagelist.impl;

import app.ui.AIGroupShotFeatureHolder;
import helpers.AbilityHost;
import app.ui.AiMojiFeature;
import helpers.AiMojiFooterProtocol;
import helpers.AiMojiHeaderProtocol;
import app.ui.AssemClass;
import app.ui.ChatContext;
import helpers.ChatRoomService;
import helpers.ChatRoomServiceImpl;
import helpers.ChatRoomServiceProvider;
import app.ui.ChatServiceHolder;
import helpers.DecorationProtocol;
import helpers.EmptyList;
import helpers.FeatureFlags19;
import app.ui.FeatureFlags52;
import helpers.FooterCellProtocol;
import app.ui.FragmentUtils2;
import helpers.GroupTypingGate;
import helpers.HeaderCellProtocol;
import app.ui.IMSmartReplyServiceHolder;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ListUtils;
import helpers.MediaCardState;
import helpers.MessageListService;
import helpers.MessageListServiceImpl;
import helpers.MessageListServiceProvider;
import helpers.PendingAssembler;
import app.ui.ProtocolRegistry;
import app.ui.SkeletonSlotsInitializer;
import helpers.StatusAssembler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$10;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$11;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$12;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$2;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$3;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$4;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$5;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$6;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$7;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$8;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$9;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$lambda$2$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$lambda$4$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$lambda$5$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$lambda$7$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.assembler.MessageCellKt$messageCell$lambda$9$lambda$8$$inlined$registerProtocol$1;
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.IMMessageListApi;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.AIGroupShotGetStartedBannerDynamicCardProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardCenterProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.GroupTypingIndicatorProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.MessageRequestFakeInlineMsgProtocol;
import com.ss.android.ugc.aweme.im.messagelist.protocols.SingleTypingIndicatorProtocol;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot.AIGroupShotFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.collapse.CollapseInlineProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.SystemNoticeProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationBannerProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown.PreshownStickerBannerProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.ShareEffectProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unified.UnifiedShareSimpleProtocol;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfileProtocol;
import com.ss.android.ugc.aweme.im.service.legacy.IMMediaCardBridge;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for the message list API; each instance keeps its own cached or lazy service
 * objects.
 */
public final class IMMessageListImpl implements IMMessageListApi {
  /**
   * Read once when the object is built, so later changes to FeatureFlags52.value do not switch an
   * existing instance between the lazy and cached paths.
   */
  public final int flagValue = FeatureFlags52.value;
  // flagValue < 0 时两个服务改由延迟创建的实例提供
  public final LazyValue lazyMessageListService =
      flagValue < 0 ? LazyFactory.create(new MessageListServiceProvider()) : null;
  public final LazyValue lazyChatRoomService =
      flagValue < 0 ? LazyFactory.create(new ChatRoomServiceProvider()) : null;
  /**
   * Used only when flagValue is zero or more; null until the matching getter first runs.
   */
  public ChatRoomServiceImpl chatRoomServiceImpl;
  public MessageListServiceImpl messageListServiceImpl;

  /**
   * Returns the lazily created value when flagValue is negative; otherwise builds one
   * MessageListServiceImpl on the first call and returns that same object afterwards. For example,
   * with flagValue 0 the first call creates the instance and a second call returns it again.
   */
  @Override
  public final MessageListService getMessageListService() {
    if (flagValue < 0) {
      return (MessageListService) lazyMessageListService.getValue();
    }
    // Copying the field into a local means the null check, the assignment and the return all use a
    // single value.
    MessageListServiceImpl localMessageListServiceImpl = messageListServiceImpl;
    if (localMessageListServiceImpl == null) {
      localMessageListServiceImpl = new MessageListServiceImpl();
      messageListServiceImpl = localMessageListServiceImpl;
    }
    return localMessageListServiceImpl;
  }

  /**
   * Same scheme as getMessageListService: lazy value when flagValue is negative, otherwise a
   * ChatRoomServiceImpl created on first call and cached.
   */
  @Override
  public final ChatRoomService getChatRoomService() {
    if (flagValue < 0) {
      return (ChatRoomService) lazyChatRoomService.getValue();
    }
    ChatRoomServiceImpl localChatRoomServiceImpl = chatRoomServiceImpl;
    if (localChatRoomServiceImpl == null) {
      localChatRoomServiceImpl = new ChatRoomServiceImpl();
      chatRoomServiceImpl = localChatRoomServiceImpl;
    }
    return localChatRoomServiceImpl;
  }

  /**
   * Order matters here: the header cell is added before any protocol and the footer after the
   * first group. Each protocol is registered with the ability host first and then watched through
   * the fragment lifecycle. If startTime is true, the message-request fake inline message is not
   * added; that is the only place startTime is used.
   */
  @Override
  public final void setupMessageList(
      final Fragment fragment,
      final Assembler assembler,
      final ChatContext chatContext,
      final SessionInfo info,
      final boolean startTime) {
    // Every registration below targets this host, so protocols registered in one call share it.
    AbilityHost abilityHost = FragmentUtils2.findAbilityHost(fragment, null);
    assembler.addAssem(fragment, new HeaderCellProtocol());
    IMStickerAiApi.Companion.getClass();
    // The header assem is optional; when the provider returns null, no AI emoji header is added.
    AssemClass headerAssem = AiMojiFeature.getHeaderProvider().getHeaderAssem();
    if (headerAssem != null) {
      assembler.addAssem(fragment, new AiMojiHeaderProtocol(headerAssem));
    }
    // Pattern repeated below: build the protocol, register it under its protocol interface as a
    // one-element list, then add an observer that holds the host and the protocol. If getLifecycle
    // returns null, the protocol stays registered but no observer is added.
    CollapseInlineProtocol collapseInlineProtocol = new CollapseInlineProtocol(fragment, chatContext);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { collapseInlineProtocol }));
    Lifecycle lifecycle = fragment.getLifecycle();
    if (lifecycle != null) {
      lifecycle.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$1(
              abilityHost, collapseInlineProtocol));
    }
    PreshownStickerBannerProtocol preshownStickerBannerProtocol = new PreshownStickerBannerProtocol(fragment, chatContext);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { preshownStickerBannerProtocol }));
    Lifecycle lifecycle2 = fragment.getLifecycle();
    if (lifecycle2 != null) {
      lifecycle2.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$2(
              abilityHost, preshownStickerBannerProtocol));
    }
    TypingRecommendationBannerProtocol typingRecommendationBannerProtocol = new TypingRecommendationBannerProtocol(fragment, chatContext);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { typingRecommendationBannerProtocol }));
    Lifecycle lifecycle3 = fragment.getLifecycle();
    if (lifecycle3 != null) {
      lifecycle3.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$3(
              abilityHost, typingRecommendationBannerProtocol));
    }

    // A group chat gets the group indicator only when the gate is enabled. Otherwise the
    // single-chat check decides. A session that passes neither check gets no typing indicator
    // protocol.
    boolean shouldUseGroupGate = info.isGroupChat() && GroupTypingGate.isEnabled();
    if (shouldUseGroupGate) {
      GroupTypingIndicatorProtocol groupTypingIndicatorProtocol = new GroupTypingIndicatorProtocol();
      ProtocolRegistry.register(
          abilityHost,
          IMMessageListProtocol.class,
          ListUtils.asList(new IMMessageListProtocol[] { groupTypingIndicatorProtocol }));
      Lifecycle lifecycle4 = fragment.getLifecycle();
      if (lifecycle4 != null) {
        lifecycle4.addObserver(
            new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$4(
                abilityHost, groupTypingIndicatorProtocol));
      }
    } else if (info.isSingleChat()) {
      SingleTypingIndicatorProtocol singleTypingIndicatorProtocol = new SingleTypingIndicatorProtocol();
      ProtocolRegistry.register(
          abilityHost,
          IMMessageListProtocol.class,
          ListUtils.asList(new IMMessageListProtocol[] { singleTypingIndicatorProtocol }));
      Lifecycle lifecycle5 = fragment.getLifecycle();
      if (lifecycle5 != null) {
        lifecycle5.addObserver(
            new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$5(
                abilityHost, singleTypingIndicatorProtocol));
      }
    }
    ProfileProtocol profileProtocol = new ProfileProtocol(chatContext);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { profileProtocol }));
    Lifecycle lifecycle6 = fragment.getLifecycle();
    if (lifecycle6 != null) {
      lifecycle6.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$6(
              abilityHost, profileProtocol));
    }
    // The companion is read once, but getInstance is called separately for each of the two
    // group-shot protocols. Each result is null-checked on its own, so either protocol can be
    // added without the other.
    AIGroupShotFeatureHolder companion = AIGroupShotFeature.Companion;
    AIGroupShotFeature aiGroupShotFeature = companion.getInstance();
    if (aiGroupShotFeature != null) {
      IMMessageListProtocol iMMessageListProtocol = aiGroupShotFeature.createMessageList(fragment);
      if (iMMessageListProtocol != null) {
        // This type check can only pass here, since the null case has already been ruled out just
        // above.
        if (iMMessageListProtocol instanceof IMMessageListProtocol) {
          IMMessageListProtocol protocol = iMMessageListProtocol;
          ProtocolRegistry.register(
              abilityHost,
              IMMessageListProtocol.class,
              ListUtils.asList(new IMMessageListProtocol[] { protocol }));
          Lifecycle lifecycle7 = fragment.getLifecycle();
          if (lifecycle7 != null) {
            lifecycle7.addObserver(
                new MessageCellKt$messageCell$lambda$9$lambda$2$$inlined$registerProtocol$1(
                    abilityHost, protocol));
          }
        }
      }
    }
    // The feature is fetched again rather than reused, so this branch depends only on what
    // getInstance returns at this point.
    AIGroupShotFeature aiGroupShotFeature2 = companion.getInstance();
    if (aiGroupShotFeature2 != null) {
      IMMessageListProtocol iMMessageListProtocol2 = aiGroupShotFeature2.createChatMessageList(fragment);
      if (iMMessageListProtocol2 != null) {
        if (iMMessageListProtocol2 instanceof IMMessageListProtocol) {
          IMMessageListProtocol protocol2 = iMMessageListProtocol2;
          ProtocolRegistry.register(
              abilityHost,
              IMMessageListProtocol.class,
              ListUtils.asList(new IMMessageListProtocol[] { protocol2 }));
          Lifecycle lifecycle8 = fragment.getLifecycle();
          if (lifecycle8 != null) {
            lifecycle8.addObserver(
                new MessageCellKt$messageCell$lambda$9$lambda$4$$inlined$registerProtocol$1(
                    abilityHost, protocol2));
          }
        }
      }
    }
    // Share protocols are registered under SkeletonMessageListProtocol, which is a different
    // registry key from the IMMessageListProtocol entries above.
    UnifiedShareSimpleProtocol unifiedShareSimpleProtocol = new UnifiedShareSimpleProtocol(info);
    ProtocolRegistry.register(
        abilityHost,
        SkeletonMessageListProtocol.class,
        ListUtils.asList(new SkeletonMessageListProtocol[] { unifiedShareSimpleProtocol }));
    Lifecycle lifecycle9 = fragment.getLifecycle();
    if (lifecycle9 != null) {
      lifecycle9.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$7(
              abilityHost, unifiedShareSimpleProtocol));
    }
    ShareEffectProtocol shareEffectProtocol = new ShareEffectProtocol();
    ProtocolRegistry.register(
        abilityHost,
        SkeletonMessageListProtocol.class,
        ListUtils.asList(new SkeletonMessageListProtocol[] { shareEffectProtocol }));
    Lifecycle lifecycle10 = fragment.getLifecycle();
    if (lifecycle10 != null) {
      lifecycle10.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$8(
              abilityHost, shareEffectProtocol));
    }
    SystemNoticeProtocol systemNoticeProtocol = new SystemNoticeProtocol(fragment, info);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { systemNoticeProtocol }));
    Lifecycle lifecycle11 = fragment.getLifecycle();
    if (lifecycle11 != null) {
      lifecycle11.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$9(
              abilityHost, systemNoticeProtocol));
    }

    IMSmartReplyServiceAPI.DEFAULT.getClass();
    // The smart reply service may return items of any type. Only SkeletonMessageListProtocol
    // instances are kept, and they are registered in list order. For example, [skeleton A, other
    // B, skeleton C] registers A and then C, and B is dropped.
    List<Object> collectedFragments = IMSmartReplyServiceHolder.getService().collectFragments(fragment, info);

    ArrayList<Object> skeletonFragments = new ArrayList<>();
    for (Object obj : collectedFragments) {
      if (obj instanceof SkeletonMessageListProtocol) {
        skeletonFragments.add(obj);
      }
    }
    // Each kept protocol gets its own registration and its own lifecycle observer, just like the
    // single protocols above.
    for (Object obj2 : skeletonFragments) {
      SkeletonMessageListProtocol skeletonProtocol = (SkeletonMessageListProtocol) obj2;
      ProtocolRegistry.register(
          abilityHost,
          SkeletonMessageListProtocol.class,
          ListUtils.asList(new SkeletonMessageListProtocol[] { skeletonProtocol }));
      Lifecycle lifecycle12 = fragment.getLifecycle();
      if (lifecycle12 != null) {
        lifecycle12.addObserver(
            new MessageCellKt$messageCell$lambda$9$lambda$5$$inlined$registerProtocol$1(
                abilityHost, skeletonProtocol));
      }
    }
    // The footer is added after the smart reply protocols but before the media card and dynamic
    // card protocols are registered.
    assembler.addAssem(fragment, new FooterCellProtocol());
    IMStickerAiApi.Companion.getClass();
    // Like the header, the AI emoji footer is added only when the provider returns a non-null
    // assem.
    AssemClass footerAssem = AiMojiFeature.getFooterProvider().getFooterAssem();
    if (footerAssem != null) {
      assembler.addAssem(fragment, new AiMojiFooterProtocol(footerAssem));
    }
    IMMediaCardBridge.Companion.getClass();
    IMMediaCardBridge mediaCardBridge = MediaCardState.bridge.getValue();
    List skeletonProtocols;
    // A missing bridge and a null protocol list are treated the same way: both become an empty
    // list, so the loops below register nothing.
    if (mediaCardBridge == null || (skeletonProtocols = mediaCardBridge.createProtocols(chatContext)) == null) {
      skeletonProtocols = EmptyList.INSTANCE;
    }

    // Non-skeleton entries from the bridge are discarded, and the remaining entries keep their
    // original order.
    ArrayList<Object> centerFragments = new ArrayList<>();
    for (Object obj3 : skeletonProtocols) {
      if (obj3 instanceof SkeletonMessageListProtocol) {
        centerFragments.add(obj3);
      }
    }
    for (Object obj5 : centerFragments) {
      SkeletonMessageListProtocol mergedListProtocol = (SkeletonMessageListProtocol) obj5;
      ProtocolRegistry.register(
          abilityHost,
          SkeletonMessageListProtocol.class,
          ListUtils.asList(new SkeletonMessageListProtocol[] { mergedListProtocol }));
      Lifecycle lifecycle14 = fragment.getLifecycle();
      if (lifecycle14 != null) {
        lifecycle14.addObserver(
            new MessageCellKt$messageCell$lambda$9$lambda$7$$inlined$registerProtocol$1(
                abilityHost, mergedListProtocol));
      }
    }

    // The dynamic card center is registered for every session, with no condition.
    DynamicCardCenterProtocol dynamicCardCenterProtocol = new DynamicCardCenterProtocol(fragment);
    ProtocolRegistry.register(
        abilityHost,
        IMMessageListProtocol.class,
        ListUtils.asList(new IMMessageListProtocol[] { dynamicCardCenterProtocol }));
    Lifecycle lifecycle15 = fragment.getLifecycle();
    if (lifecycle15 != null) {
      lifecycle15.addObserver(
          new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$10(
              abilityHost, dynamicCardCenterProtocol));
    }
    // The group-shot getting-started banner is added only while this feature flag is on.
    if (FeatureFlags19.isEnabled()) {
      AIGroupShotGetStartedBannerDynamicCardProtocol groupShotBannerProtocol = new AIGroupShotGetStartedBannerDynamicCardProtocol(fragment);
      ProtocolRegistry.register(
          abilityHost,
          IMMessageListProtocol.class,
          ListUtils.asList(new IMMessageListProtocol[] { groupShotBannerProtocol }));
      Lifecycle lifecycle16 = fragment.getLifecycle();
      if (lifecycle16 != null) {
        lifecycle16.addObserver(
            new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$11(
                abilityHost, groupShotBannerProtocol));
      }
    }
    IMChatListApi.Companion.getClass();
    // All three must hold: fake inline messages are enabled for this context, the session is a
    // message request, and startTime is false. For example, a message request with startTime true
    // gets no fake inline message protocol.
    boolean shouldShowFake = ChatServiceHolder.getService().isFakeInlineMsgEnabled(fragment.getContext())
        && info.isMessageRequest()
        && !startTime;
    if (shouldShowFake) {
      MessageRequestFakeInlineMsgProtocol messageRequestFakeInlineMsgProtocol = new MessageRequestFakeInlineMsgProtocol(fragment);
      ProtocolRegistry.register(
          abilityHost,
          IMMessageListProtocol.class,
          ListUtils.asList(new IMMessageListProtocol[] { messageRequestFakeInlineMsgProtocol }));
      Lifecycle lifecycle17 = fragment.getLifecycle();
      if (lifecycle17 != null) {
        lifecycle17.addObserver(
            new MessageCellKt$messageCell$lambda$9$$inlined$registerProtocol$12(
                abilityHost, messageRequestFakeInlineMsgProtocol));
      }
    }
    IMMediaCardBridge.Companion.getClass();
    // The bridge is read again instead of reusing mediaCardBridge. This call asks for
    // fragment-scoped protocols, so it passes the fragment as well as the chat context.
    IMMediaCardBridge mediaCardBridge2 = MediaCardState.bridge.getValue();
    List value;
    // As before, an absent bridge or a null result falls back to the empty list.
    if (mediaCardBridge2 == null || (value = mediaCardBridge2.createFragmentProtocols(fragment, chatContext)) == null) {
      value = EmptyList.INSTANCE;
    }

    // Again, only skeleton protocols are registered, and in their original order.
    ArrayList<Object> mediaCardFragments = new ArrayList<>();
    for (Object obj19 : value) {
      if (obj19 instanceof SkeletonMessageListProtocol) {
        mediaCardFragments.add(obj19);
      }
    }
    for (Object obj21 : mediaCardFragments) {
      SkeletonMessageListProtocol latestListProtocol = (SkeletonMessageListProtocol) obj21;
      ProtocolRegistry.register(
          abilityHost,
          SkeletonMessageListProtocol.class,
          ListUtils.asList(new SkeletonMessageListProtocol[] { latestListProtocol }));
      Lifecycle lifecycle19 = fragment.getLifecycle();
      if (lifecycle19 != null) {
        lifecycle19.addObserver(
            new MessageCellKt$messageCell$lambda$9$lambda$8$$inlined$registerProtocol$1(
                abilityHost, latestListProtocol));
      }
    }

    // The slot initializer and the decoration are added through addAssem, the same method used for
    // the header and footer.
    SkeletonSlotsInitializer skeletonSlotsInitializer = new SkeletonSlotsInitializer(info);
    assembler.addAssem(fragment, skeletonSlotsInitializer);

    DecorationProtocol decorationProtocol = new DecorationProtocol();
    assembler.addAssem(fragment, decorationProtocol);

    // The pending and status assemblers go through addPendingAssem instead of addAssem, and they
    // are added last, pending first.
    PendingAssembler pendingAssembler = new PendingAssembler();
    assembler.addPendingAssem(fragment, pendingAssembler);

    StatusAssembler statusAssembler = new StatusAssembler();
    assembler.addPendingAssem(fragment, statusAssembler);
  }
}
