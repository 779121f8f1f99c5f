/*
 * Attaches handlers to a cell content component: the lifecycle log handler only under DebugFlags,
 * the feed Rx handler only when FeatureFlags.enabled, and the video Rx state handler always.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class CellContentAttacher(val component: BaseCellContentComponent<out ActualReceiver>) : (Assembler) -> Unit {
  override fun invoke(assembler: Assembler) {
    val component = component
    if (DebugFlags.isEnabled()) {
      assembler.bindTo(component, lifecycleLogAssemBindHandler)
    }
    if (FeatureFlags.enabled) {
      assembler.addComponentHandler(component, feedRxComponentHandler)
    }
    assembler.addComponentHandler(component, videoRxStateComponentHandler)
  }
}
