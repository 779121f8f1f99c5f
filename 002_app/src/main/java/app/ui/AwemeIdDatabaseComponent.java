/*
 * Binds IMAwemeIdDatabaseAssem to the AWEME_ID_DATABASE component key, and both are fixed at
 * construction. Whether it starts enabled comes from the key's getDefaultEnable. Attaching passes
 * this component, the fragment and the assembler to ChatRoomUiHelper.renderFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.IMAwemeIdDatabaseAssem;

public final class AwemeIdDatabaseComponent implements ChatComponent {

    public final ChatComponentKey type;
    public final KClassRef assemblerClass;

    public AwemeIdDatabaseComponent() {
        this.type = ChatComponentKey.AWEME_ID_DATABASE;
        this.assemblerClass = Reflection.getOrCreateKotlinClass(IMAwemeIdDatabaseAssem.class);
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
        // Nothing is recorded on attach, so calling it again renders again.
        ChatRoomUiHelper.renderFragment(this, fragment, assembler);
    }
}
