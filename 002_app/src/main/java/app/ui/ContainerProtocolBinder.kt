/*
 * Mounts a list of meta-tag protocols onto an FcpMetaTagContainer through an Assembler. It first
 * subscribes the container to child assem state. It then sends each protocol, by its runtime type,
 * to a trigger, slot or container mount. A container protocol is also stored on the container.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoMetaTagProtocol
import kotlin.jvm.internal.AwS391S0200000_26_I1

class ContainerProtocolBinder(
    val container: FcpMetaTagContainer,
    val protocols: List<VideoMetaTagProtocol>?
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        container.subscribeChildAssemState(assembler, ChildAssemStateOption(true))
        // A null list mounts nothing. The checks run in order, so a protocol that is both a
        // trigger and a slot takes the trigger branch.
        protocols?.forEach { protocol ->
            when (protocol) {
                is BaseCellTriggerComponent -> {
                    AssemblerMounts.mountTrigger(assembler, container, AwS391S0200000_26_I1(container, protocol, 1))
                }

                is BaseCellSlotComponent -> {
                    assembler.mountSlot(container, AwS391S0200000_26_I1(container, protocol, 2))
                }

                is FcpContainerAssem -> {
                    assembler.mountContainer(container, AwS391S0200000_26_I1(container, protocol, 3))
                    container.containerAssem = protocol as ContainerAssemComponent
                }

                else -> {
                    // This throws IllegalStateException, so protocols after an unsupported one are
                    // skipped while earlier ones stay mounted.
                    error("The type ${protocol.javaClass.canonicalName} implementing PriorityProtocol is not supported!")
                }
            }
        }
    }
}
