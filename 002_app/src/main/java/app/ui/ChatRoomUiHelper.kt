/*
 * Passes a chat component, wrapped in a callback object, to the assembler's o53 call for the given
 * fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AwS555S0100000_21_I1

object ChatRoomUiHelper {
    @JvmStatic
    fun renderFragment(component: ChatComponent, frag: Fragment, assembler: Assembler) {
        assembler.o53(frag, AwS555S0100000_21_I1(component, 572))
    }
}
