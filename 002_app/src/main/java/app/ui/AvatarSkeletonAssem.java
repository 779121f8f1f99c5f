/*
 * Builds avatar state for a message in the reused avatar slot without any label logic. Visibility
 * comes from comparing the message with the one before it, with the label-changed flag fixed at
 * false. No badge image is set. The slot size comes from SkeletonLayoutAssembler, and space is
 * reserved unless the sender is a streak-pet bot.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetBotService;

import java.util.List;

import X._02qW;
import X._038C;

public final class AvatarSkeletonAssem extends ContentDispatcher<AvatarReusedSkeletonUIContent, AvatarState> {
    public final SkeletonLayoutAssembler assembler;

    public AvatarSkeletonAssem(SkeletonLayoutAssembler skeletonLayoutAssembler) {
        super(new AssemblerSpec(_02qW.LIZ(AvatarReusedSkeletonUIContent.class), ComponentMode.REUSED), StateMapper3.INSTANCE);
        this.assembler = skeletonLayoutAssembler;
    }

    @Override
    public final AssemResult<AvatarState> createState(List<? extends ChatMessage> list, ChatMessage message, int i) {
        // The index passed is i - 1, which is -1 for the first message in the list.
        ChatMessage previousMsg = (ChatMessage) _038C.LJJJLZIJ(i - 1, list);
        // Passing false means a label difference never forces the avatar on here, unlike
        // AvatarLabelSkeletonAssem.
        boolean showAvatar = AvatarStateKt.avatarVisibility(message, previousMsg, false);
        SkeletonLayoutAssembler skeletonLayoutAssembler = this.assembler;
        skeletonLayoutAssembler.getClass();
        AvatarSlotSize avatarSlotSize = SkeletonLayoutAssembler.resolveAvatarSlotSize(message);
        SkeletonLayoutAssembler skeletonLayoutAssembler2 = this.assembler;
        skeletonLayoutAssembler2.getClass();
        IStreakPetBotService.Companion.getClass();
        // For a streak-pet bot sender in this conversation, reserveSpace is false.
        boolean reserveSpace = !StreakPetBotServiceLocator.get().isStreakPetBot(String.valueOf(message.getSender()), message.getConversationId());
        // The image argument is null, so this slot never carries a badge.
        AvatarState avatarState = new AvatarState(showAvatar, null, avatarSlotSize, reserveSpace);
        return new AssemResult<>(avatarState, showAvatar);
    }
}
