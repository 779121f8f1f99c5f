/*
 * Fills the bot avatar slot with one fixed state no matter which message or position is given.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.BotAvatarReusedSkeletonUIContent;

import java.util.List;

import X._02qW;

public final class BotAvatarSkeletonAssem extends ContentDispatcher<BotAvatarReusedSkeletonUIContent, AvatarState> {
    public BotAvatarSkeletonAssem() {
        super(new AssemblerSpec(_02qW.LIZ(BotAvatarReusedSkeletonUIContent.class), ComponentMode.REUSED));
    }

    @Override
    public final AssemResult<AvatarState> createState(List<? extends ChatMessage> list, ChatMessage chatMessage, int i) {
        // Each call returns a hidden avatar with no image, the default slot size and reserved
        // space, with the result flag set to true.
        return new AssemResult<>(new AvatarState(false, null, AvatarSlotSize.Companion.getDEFAULT(), true), true);
    }
}
