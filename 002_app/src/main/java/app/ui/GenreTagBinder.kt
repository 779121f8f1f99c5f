/*
 * Fills an AssemBuilder for a genre-tag component. It creates one controller holder for the assem
 * and gives it, the current item and a fragment scope to the protocol. It then copies that
 * controller, the protocol's component id, default mode, a priority binding and a fixed category
 * into the builder.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoInfoGenreTagContainerAssem
import com.ss.android.ugc.feed.platform.cell.trigger.AbsComponentTrigger
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import kotlin.jvm.internal.AwS529S0100000_26_I1

class GenreTagBinder(
    val assem: VideoInfoGenreTagContainerAssem,
    val protocol: PriorityProtocol
) : Function1<AssemBuilder, Unit> {

    override fun invoke(builder: AssemBuilder) {
        val controller = ControllerHolder(AwS529S0100000_26_I1(assem, 1615))
        (protocol as AbsComponentTrigger).also {
            it.controllerHolder = controller
            it.item = assem.currentItem()
            // fragmentScope becomes null when no fragment is found for the assem.
            it.fragmentScope = AssemFragments.findFragment(assem)?.let { fragment: Fragment -> BundleUtils.fromFragment(fragment) }
        }
        builder.controllerHolder = controller
        builder.componentId = (protocol as AbsComponentTrigger).componentId()
        builder.mode = ComponentMode.DEFAULT
        builder.priorityBinding = PriorityBinding(protocol as PriorityComponent)
        builder.extraParams = MapUtils.mapOfPair(Pair("category", "genre_tag"))
    }
}
