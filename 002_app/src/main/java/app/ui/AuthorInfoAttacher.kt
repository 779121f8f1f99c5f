/*
 * Binds the author relation assem into an Assembler, using a handler built from the bound
 * instance, the stored view and the component type; what that handler does is defined by BindReal.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent

class AuthorInfoAttacher(
    val view: View,
    val assem: VideoAuthorInfoRelationAssem,
    val componentType: AssemClass<out BaseCellTriggerComponent<out ActualReceiver>>
) : (Assembler) -> Unit {
  override fun invoke(assembler: Assembler) {
    assembler.bindTo(
        assem,
        { self -> BindReal(self, view, componentType) })
  }
}
