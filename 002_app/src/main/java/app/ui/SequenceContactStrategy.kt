/*
 * Fills up to four slots in input order with contacts that have a non-empty conversation id. When
 * panel link channels exist, only the first one is used; it takes one slot and is placed first or
 * last according to pinnedFirst.
 */
package app.ui

import java.util.Collections

class SequenceContactStrategy(
    val pinnedFirst: Boolean,
) : ContactStrategy {
    override fun selectShareTargets(input: QuickShareStrategyInput): List<ShareTarget> {
        val panelLinkShareTarget = input.panelLinkChannels.firstOrNull()
        val remainingCount = if (panelLinkShareTarget != null) 3 else 4
        val internalTargets = WrappedList(
            input.contacts
                .asSequence()
                .filter { (it.conversationId ?: "").isNotEmpty() }
                .take(remainingCount)
                .toList()
                .map(::ContactItem2)
        )
        if (panelLinkShareTarget == null) {
            return internalTargets
        }
        val targets = PanelLinkShareTarget(panelLinkShareTarget)
        // Five eligible contacts c1 to c5 and one channel give [link, c1, c2, c3], or [c1, c2, c3,
        // link] when pinnedFirst is false.
        return if (pinnedFirst) {
            Collections.singletonList(targets) + (internalTargets).take(3)
        } else {
            (internalTargets).take(3) + Collections.singletonList(targets)
        }
    }
}
