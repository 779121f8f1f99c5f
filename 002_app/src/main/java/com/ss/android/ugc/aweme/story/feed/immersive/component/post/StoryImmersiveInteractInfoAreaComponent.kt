/*
 * Hosts the interactive info area of an immersive story cell and forwards the cell's lifecycle and
 * paging events to listeners. Each forwarding method looks up this component's supervisor, takes
 * its LLJJL collection, keeps only the AreaListener entries and calls the matching callback on
 * each of them. When no supervisor is found, the event is dropped. onCellStop and onAwemeChanged
 * go through AreaListenerDispatch rather than calling the listener directly. Binding and view
 * setup both use interactHelper.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.post

import android.view.View
import android.view.ViewGroup
import app.ui.AreaBinder
import app.ui.AreaListener
import app.ui.AreaListenerDispatch
import app.ui.AreaModel
import app.ui.AssemBinder
import app.ui.InteractInfoAreaSettings
import app.ui.SupervisorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryImmersiveInteractInfoAreaComponent : BaseCellContentComponent<VideoItemParams>() {

    /**
     * Cached AreaModel used when areaMode is zero or positive; it is created on the first access
     * of interactHelper and then reused.
     */
    @JvmField
    var fallbackComponent: AreaModel? = null

    /**
     * Read once at construction, so later changes to InteractInfoAreaSettings do not affect this
     * instance.
     */
    @JvmField
    val areaMode: Int = InteractInfoAreaSettings.value

    // 配置值为负时改用懒加载实例
    @JvmField
    val fallbackLazy: Lazy<AreaModel>? = if (areaMode < 0) {
        lazy { AreaModel() }
    } else null

    final override fun onCellStart() {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onCellStart() }
    }

    final override fun onCellStop() {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { AreaListenerDispatch.onCellStop(it) }
    }

    final override fun onCellResume() {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onCellResume() }
    }

    final override fun onPageSelected(position: Int) {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onPageSelected(position) }
    }

    final override fun onPageScrolled(position: Int) {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onPageScrolled(position) }
    }

    final override fun onAwemeChanged(position: Int, aweme: Aweme) {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { AreaListenerDispatch.onAwemeChanged(it, position, aweme) }
    }

    final override fun onItemChanged(position: Int, aweme: Aweme) {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onItemChanged(position, aweme) }
    }

    final override fun onBind(data: VideoItemParams) {
        // Passes the same interactHelper that onViewCreated attached to the container, so binding
        // acts on that model.
        AreaBinder.bind(this, interactHelper, data)
    }

    /**
     * fallbackComponent is not cleared here, so the same AreaModel survives view recreation.
     */
    final override fun onDestroyView() {
        SupervisorUtils.findSupervisor(this)?.LLJJL
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onDestroyView() }
    }

    final override fun onViewCreated(contentView: View) {
        val container = getContainerView()
        // If the container view is not a ViewGroup, the interact area is never bound.
        if (container is ViewGroup) {
            AssemBinder.bind(this, null) {
                interactHelper.bindInteract(container, getHierarchyData())
            }
        }
    }

    val interactHelper: AreaModel
        get() = if (areaMode < 0) {
            // The non-null assertion holds because fallbackLazy is set exactly when areaMode is
            // negative, and areaMode never changes.
            val helper = fallbackLazy!!.value
            helper
        } else {
            fallbackComponent ?: AreaModel().also { fallbackComponent = it }
        }

}
