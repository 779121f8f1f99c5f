/*
 * Applies a builder lambda to a fresh NimbleCardSlotBuilder and hands its data config to the
 * assembler for the given slot assem. It also hands over the nested config, but only when that
 * config is non-null.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

object NimbleCardSlotBinder {
  fun bind(
    assembler: Assembler,
    assem: ReusedUISlotAssem,
    slotConfiguration: NimbleCardSlotBuilder.() -> Unit
  ) {
    val slotBuilder = NimbleCardSlotBuilder().apply(slotConfiguration)
    val dataConfig = slotBuilder.dataConfig
    assembler.F53(assem) { slot, state ->
      slot.setDataConfig(dataConfig)
    }

    val config = dataConfig.config
    // When the data config has no config, the x53 call is skipped entirely.
    if (config != null) {
      assembler.x53(assem) { slot ->
        slot.setConfig(config)
      }
    }
  }
}
