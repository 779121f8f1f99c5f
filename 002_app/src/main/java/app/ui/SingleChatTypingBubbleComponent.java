/*
 * Binds SingleChatTypingBubbleAssem to the SINGLE_CHAT_TYPING_INDICATOR key and attaches through
 * ChatRoomUiHelper.renderFragment. Whether it starts enabled is a fixed true rather than the key's
 * getDefaultEnable.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.messagelist.protocols.SingleChatTypingBubbleAssem;

public final class SingleChatTypingBubbleComponent implements ChatComponent {

    public final ChatComponentKey type;
    public final KClassRef assemblerClass;
    public final boolean defaultEnabled;

    public SingleChatTypingBubbleComponent() {
        this.type = ChatComponentKey.SINGLE_CHAT_TYPING_INDICATOR;
        this.assemblerClass = Reflection.getOrCreateKotlinClass(SingleChatTypingBubbleAssem.class);
        // Every instance is fixed at true, so the key's own default does not apply here.
        this.defaultEnabled = true;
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
