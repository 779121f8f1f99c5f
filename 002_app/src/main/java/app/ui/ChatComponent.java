/*
 * Contract for a chat room feature: its key, its assem class, whether it starts enabled, and how
 * it attaches to a fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;

public interface ChatComponent {

    public ChatComponentKey getType();

    public KClassRef getAssemblerProvider();

    public boolean isDefaultEnabled();

    public void attach(Fragment fragment, Assembler assembler);

}
