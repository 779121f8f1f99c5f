/*
 * Base for button slots in a feed cell: subclasses supply the entity, and this class inflates a
 * fixed layout, wraps three of its child views in a ButtonLayoutHelper and renders through a
 * ButtonRenderer. onViewCreated builds the container and registers the presenter's callback and
 * listeners in shared registries, and onBeforeDestroy removes those same objects, so the two must
 * run as a pair. onBind applies the stored container again in REFRESH mode and then makes the
 * views visible.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.template

import app.ui.ActualReceiver
import app.ui.ButtonContainer
import app.ui.ButtonData2
import app.ui.ButtonEntity
import app.ui.ButtonLayoutHelper
import app.ui.ButtonRenderer
import app.ui.ButtonSlotWrapper
import app.ui.BannerPresenter3
import app.ui.ListenerRegistry9
import app.ui.ListUtils2
import app.ui.RefreshMode
import app.ui.TemplateRegistry2
import app.ui.UnknownStateException
import common.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.fcp.FcpComponentMockSwitch
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

abstract class FcpStandardButtonAssem<T : ActualReceiver> : BaseCellSlotComponent<T>() {

    /**
     * Because this is a val, the listener objects that onBeforeDestroy matches are the same ones
     * onViewCreated registered.
     */
    val presenter: BannerPresenter3 = BannerPresenter3(ButtonSlotWrapper(this))
    /**
     * Set by onViewCreated, replaced by applyState and cleared by unBind; while it is null, onBind
     * skips applyState.
     */
    var currentContainer: ButtonContainer<ButtonData2>? = null
    var rootGroup: ViewGroup? = null
    var layoutHelper: ButtonLayoutHelper? = null
    val stateRenderer = ButtonRenderer(this)

    abstract fun createEntity(context: Context): ButtonEntity

    abstract fun getTemplateName(): String

    final override fun getLayoutId(): Int = R.layout.b7p

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootGroup = view.findViewById(R.id.uu5)
        layoutHelper = ButtonLayoutHelper(
            view.findViewById(R.id.def),
            getView4() as? ViewGroup,
            view.findViewById(R.id.hw_),
            {},
            null
        )
        currentContainer = createEntity(view.context)
        // Register this slot's callback and listeners in the shared registries
        val key = presenter.slotWrapper.templateKey()
        TemplateRegistry2.callbacks[key] = { presenter.stateListener.refresh() }
        val stateListener = presenter.stateListener
        // The registries hold WeakReferences, so registering here does not keep the listeners
        // alive.
        ListenerRegistry9.stateListeners.add(WeakReference(stateListener))
        // Runs one refresh now instead of waiting for a registry-driven one.
        stateListener.refresh()
        val viewListener = presenter.viewListener
        ListenerRegistry9.viewListeners.add(WeakReference(viewListener))
        val updateTask = presenter.updateTask
        ListenerRegistry9.updateTasks.add(WeakReference(updateTask))
    }

    override fun onBind(params: VideoItemParams) {
        currentContainer?.let { applyState(it, RefreshMode.REFRESH) }
        bindTemplate(params)
    }

    open fun bindTemplate(params: VideoItemParams) {
        // Passes 0, Android's View.VISIBLE value, to show the view, the content view and the root
        // group.
        ViewUtils.setVisibility(0, getView4())
        ViewUtils.setVisibility(0, getContentView())
        rootGroup?.let { ViewUtils.setGroupVisibility(0, it) }
    }

    final override fun shouldShow(params: VideoItemParams): Boolean {
        // When the mock switch is on, the slot shows whatever the base rule says.
        if (FcpComponentMockSwitch.enable()) return true
        return super.shouldShow(params)
    }

    final override fun onBeforeDestroy() {
        // Remove this slot's callback and listeners from the shared registries
        val key = presenter.slotWrapper.templateKey()
        TemplateRegistry2.callbacks.remove(key)
        val stateListener = presenter.stateListener
        // Entries are matched by identity (===) against this presenter's objects, and an entry
        // whose referent was already collected no longer matches.
        ListUtils2.filterInPlace(ListenerRegistry9.stateListeners, true) { it.get() === stateListener }
        val viewListener = presenter.viewListener
        ListUtils2.filterInPlace(ListenerRegistry9.viewListeners, true) { it.get() === viewListener }
        val updateTask = presenter.updateTask
        ListUtils2.filterInPlace(ListenerRegistry9.updateTasks, true) { it.get() === updateTask }
    }

    override fun isStoryTag(): Boolean = true

    final override fun unBind() {
        // Only the layout is reset; rootGroup and the helper stay for the next bind, while the
        // null container makes that onBind skip applyState.
        layoutHelper?.reset()
        currentContainer = null
    }

    fun applyState(container: ButtonContainer<ButtonData2>, mode: RefreshMode) {
        // If this runs before onViewCreated has created the helper, it returns without storing the
        // container.
        val helper = layoutHelper ?: return
        if (mode == RefreshMode.REFRESH) {
            helper.reset()
        }
        currentContainer = container
        // Dispatches on ordinal: 0 binds the data, 1 initialises it, and any other ordinal throws
        // UnknownStateException. REFRESH also resets the helper before this.
        when (mode.ordinal) {
            0 -> {
                stateRenderer.bindState(container.data)
            }
            1 -> {
                stateRenderer.initState(container.data)
            }
            else -> throw UnknownStateException()
        }
    }
}
