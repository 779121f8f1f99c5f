/*
 * Supplies the background layer component. It claims the key "background", recognises background
 * layer model data, and names the adapter and assem class used to build it. initialize and service
 * do nothing.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.component.builtin.background.RavenBackgroundLayerAssem
import com.bytedance.hybrid.spark.raven.component.builtin.background.RavenBackgroundLayerModel
import kotlin.reflect.KClass

class RavenBackgroundComponentProvider : ComponentProvider {
    /**
     * Matching is exact and case-sensitive.
     */
    override fun matchesKey(str: String): Boolean = str == "background"

    override fun initialize() {
    }

    override fun isBackgroundData(data: BaseComponentData?): Boolean =
        data is RavenBackgroundLayerModel

    override fun createHolder(): ComponentClassHolder<RavenBackgroundLayerModel> =
        BackgroundModelAdapter()

    override fun getAssemClass(): KClass<out RavenBackgroundLayerAssem> =
        RavenBackgroundLayerAssem::class

    override fun service() {
    }
}
