/*
 * Binds the commerce interaction component into an Assembler, with an Adjust handler created for
 * the stored view.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent

class CommerceInteractionAttacher(
    val component: CommerceInteractionComponent,
    val view: View
) : (Assembler) -> Unit {
  override fun invoke(assembler: Assembler) {
    assembler.bindTo(component, { Adjust(view) })
  }
}
