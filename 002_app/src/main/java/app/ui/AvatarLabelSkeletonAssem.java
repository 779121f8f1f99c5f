/*
 * Builds avatar state for one chat message in the reused avatar slot. It compares the smart-reply
 * label state of this message and the one before it to decide whether the avatar shows. It picks a
 * badge drawable from the smart-reply service or else from the bot-label service, and sizes the
 * slot through SkeletonLayoutAssembler. Space is not reserved for streak-pet bot senders.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI;
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetBotService;

import java.util.List;

import X._02qW;
import X._038C;

public final class AvatarLabelSkeletonAssem extends ContentDispatcher<AvatarReusedSkeletonUIContent, AvatarState> {
    public final SkeletonLayoutAssembler assembler;

    public AvatarLabelSkeletonAssem(SkeletonLayoutAssembler assembler) {
        super(new AssemblerSpec(_02qW.LIZ(AvatarReusedSkeletonUIContent.class), ComponentMode.REUSED), StateMapper3.INSTANCE);
        this.assembler = assembler;
    }

    @Override
    public final AssemResult<AvatarState> createState(List<? extends ChatMessage> list, ChatMessage chatMessage, int i) {
        // The neighbour at i - 1 is treated as nullable below; for the first message the index
        // passed is -1.
        ChatMessage previousMsg = (ChatMessage) _038C.LJJJLZIJ(i - 1, list);
        IMSmartReplyServiceAPI.DEFAULT.getClass();
        IMSmartReplyServiceAPI imSmartReplyServiceAPI = SmartReplyService.getService();
        boolean isEnabled = imSmartReplyServiceAPI.isEnabledFor(chatMessage);
        // the avatar is forced when the smart-reply label differs from the previous message
        boolean labelChanged = false;
        if (previousMsg != null) {
            boolean previousHasLabel = imSmartReplyServiceAPI.isEnabledFor(previousMsg);
            if (isEnabled != previousHasLabel) {
                labelChanged = true;
            }
        }
        // With no previous message, labelChanged stays false and visibility rests on the message
        // pair alone.
        boolean showAvatar = AvatarStateKt.avatarVisibility(chatMessage, previousMsg, labelChanged);
        AvatarImage avatarImage = null;
        // The smart-reply badge takes priority; the bot label is asked for only when smart reply
        // is off and MessageUtils does not hide the bot label.
        if (isEnabled) {
            Drawable drawable = imSmartReplyServiceAPI.buildReplyPanel(LabelSource.CHAT_ROOM_AVATAR_LABEL, chatMessage, null).badge;
            if (drawable != null) {
                // The AvatarImage is built only when a non-null badge exists, so avatarImage may
                // stay null.
                avatarImage = new AvatarImage(drawable);
            }
        } else if (!MessageUtils.shouldHideBotLabel(chatMessage)) {
            IMAIBotServiceAPI.Companion.getClass();
            Drawable drawable2 = BotServiceHolder.get()
                    .getBotLabel(PreviewType.MESSAGE_AVATAR, chatMessage.getConversationId(), String.valueOf(chatMessage.getSender()), chatMessage, null).badge;
            if (drawable2 != null) {
                avatarImage = new AvatarImage(drawable2);
            }
        }
        SkeletonLayoutAssembler skeletonLayoutAssembler = this.assembler;
        skeletonLayoutAssembler.getClass();
        AvatarSlotSize avatarSlotSize = SkeletonLayoutAssembler.resolveAvatarSlotSize(chatMessage);
        SkeletonLayoutAssembler skeletonLayoutAssembler2 = this.assembler;
        skeletonLayoutAssembler2.getClass();
        IStreakPetBotService.Companion.getClass();
        // reserveSpace is false exactly when the sender id and conversation id identify a
        // streak-pet bot.
        boolean reserveSpace = !StreakPetBotServiceLocator.get().isStreakPetBot(String.valueOf(chatMessage.getSender()), chatMessage.getConversationId());
        AvatarState avatarState = new AvatarState(showAvatar, avatarImage, avatarSlotSize, reserveSpace);
        // The same showAvatar flag fills both the state and the result's second argument.
        return new AssemResult<>(avatarState, showAvatar);
    }
}
