/*
 * Builds avatar state for group messages in the story avatar slot. Visibility comes from comparing
 * the message with the one before it, with no label-change forcing. The state has no image, uses
 * the default slot size, and always reserves space.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarStateKt;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.GroupWithStoryAvatarReusedSkeletonUIContent;

import java.util.List;

import X._02qW;
import X._038C;

public final class GroupStoryAvatarSkeletonAssem extends ContentDispatcher<GroupWithStoryAvatarReusedSkeletonUIContent, AvatarState> {
    public GroupStoryAvatarSkeletonAssem() {
        super(new AssemblerSpec(_02qW.LIZ(GroupWithStoryAvatarReusedSkeletonUIContent.class), ComponentMode.REUSED), StateMapper3.INSTANCE);
    }

    @Override
    public final AssemResult<AvatarState> createState(List<? extends ChatMessage> list, ChatMessage message, int i) {
        // The neighbour index is i - 1, which is -1 for the first message.
        ChatMessage previousMsg = (ChatMessage) _038C.LJJJLZIJ(i - 1, list);
        boolean showAvatar = AvatarStateKt.avatarVisibility(message, previousMsg, false);
        // The default size and true for reserved space are fixed, so no per-message size or bot
        // check applies here.
        AvatarState avatarState = new AvatarState(showAvatar, null, AvatarSlotSize.Companion.getDEFAULT(), true);
        return new AssemResult<>(avatarState, showAvatar);
    }
}
