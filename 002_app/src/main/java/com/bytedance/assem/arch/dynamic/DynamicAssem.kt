/*
 * Gives the configured components of a slot-based assem their slot indexes, both when the slots
 * are first set up and each time the config is updated. Only the components that got an index are
 * passed to updateChildrenMap, and only once the assem is ready. onViewCreated starts the first
 * setup.
 */
package com.bytedance.assem.arch.dynamic

import android.view.View
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.BaseAssemConfig
import app.ui.ComponentBuilder
import app.ui.LifecycleBinder
import app.ui.MapUtils2
import com.bytedance.assem.arch.view.UISlotAssem

abstract class DynamicAssem : UISlotAssem() {

    override fun setupSlots() {
        super.setupSlots()
        applySlotIndexes()
    }

    override fun didUpdateConfig(assemConfig: BaseAssemConfig<out AssemHost>) {
        super.didUpdateConfig(assemConfig)
        applySlotIndexes()
    }

    /**
     * Maps a component's content key to its slot index. A component whose key is missing gets no
     * index and is not passed on, so the empty default passes on none.
     */
    open fun getIndexMap(): Map<String, Int> = MapUtils2.emptyMap()

    /**
     * Gives every configured component that has an entry in [getIndexMap] its slot index
     * and hands the indexed components over once the assem is ready.
     */
    open fun applySlotIndexes() {
        val indexMap = getIndexMap()
        val tmp = mutableListOf<ComponentBuilder>()
        getDynamicConfig().components.forEach { (content, builder) ->
            indexMap[content]?.let {
                builder.index = it
                tmp.add(builder)
            }
        }
        LifecycleBinder.runWhenReady(this) {
            updateChildrenMap(tmp)
        }
    }

    /**
     * The cast is unchecked, so config must really be an AssemConfig or this throws
     * ClassCastException.
     */
    fun getDynamicConfig(): AssemConfig = config as AssemConfig

    override fun onViewCreated(view: View) {
        setupSlots()
    }
}
