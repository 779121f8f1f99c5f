/*
 * Binds ChatRoomOpenAbilityAssem to the CHAT_ROOM_OPEN_ABILITY key, and both are fixed at
 * construction. Whether it starts enabled is read from the key on each call. attach hands this
 * component, the fragment and the assembler to ChatRoomUiHelper.renderFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.ChatRoomOpenAbilityAssem;

public final class ChatRoomOpenAbilityComponent implements ChatComponent {

    public final ChatComponentKey type;
    public final KClassRef assemblerClass;

    public ChatRoomOpenAbilityComponent() {
        this.type = ChatComponentKey.CHAT_ROOM_OPEN_ABILITY;
        this.assemblerClass = Reflection.getOrCreateKotlinClass(ChatRoomOpenAbilityAssem.class);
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
        return type.getDefaultEnable();
    }

    @Override
    public void attach(Fragment fragment, Assembler assembler) {
        // The component keeps no attached state, so repeated calls render each time.
        ChatRoomUiHelper.renderFragment(this, fragment, assembler);
    }
}
