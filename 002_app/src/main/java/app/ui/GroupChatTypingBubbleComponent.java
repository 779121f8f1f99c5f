/*
 * Binds GroupChatTypingBubbleAssem to the GROUP_CHAT_TYPING_INDICATOR key and attaches through
 * ChatRoomUiHelper.renderFragment. Whether it starts enabled comes from a feature flag rather than
 * from the key.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.messagelist.protocols.GroupChatTypingBubbleAssem;

public final class GroupChatTypingBubbleComponent implements ChatComponent {

    public final ChatComponentKey type;
    public final KClassRef assemblerClass;
    public final boolean defaultEnabled;

    public GroupChatTypingBubbleComponent() {
        this.type = ChatComponentKey.GROUP_CHAT_TYPING_INDICATOR;
        this.assemblerClass = Reflection.getOrCreateKotlinClass(GroupChatTypingBubbleAssem.class);
        // The flag is read once here, so a change made after construction is not seen by this
        // instance.
        this.defaultEnabled = FeatureFlags.isGroupTypingEnabled();
    }

    @Override
    public ChatComponentKey getType() {
        return type;
    }

    @Override
    public KClassRef getAssemblerProvider() {
        return assemblerClass;
    }

    @Override
    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    @Override
    public void attach(Fragment fragment, Assembler assembler) {
        ChatRoomUiHelper.renderFragment(this, fragment, assembler);
    }
}
