/*
 * Presenter for the exclude-user selector page. On show and resume it refreshes the host panel,
 * posts a title for the selected count and attaches two helpers to the fragment's view: a
 * BottomHeightAdjuster with a bottom spacer under the confirm widget, and a SelectorPageLayout for
 * the search row. A click on the main slot turns the current selection into a new audience setting
 * and saves it through ExcludeUserSelectorVM in its viewModelScope. clearBindings detaches the
 * helpers' listeners and drops both helpers, so the next attach builds fresh ones.
 */
package app.ui

import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.ViewLayoutChangeListener
import app.callbacks.ViewTaskRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.smartreply.impl.audience.selector.ExcludeUserSelectorVM
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

/**
 * Presenter that hooks the exclude-user selector into the contact selector page.
 */
class ExcludeSelectorAssem(
    val viewModelHost: SelectorArgs,
    val config: SelectorConfig,
) : BasePanelPresenter(viewModelHost, config) {

    /**
     * Null means not attached; attachConfirmWidget builds it only while null and clearBindings
     * resets it.
     */
    var bottomHolder: BottomHeightAdjuster? = null
    /**
     * Same lifecycle as bottomHolder, owned by attachSearchLayout and clearBindings.
     */
    var searchLayout: SelectorPageLayout? = null

    /**
     * Detaches the listeners and clears the widget references.
     */
    override fun clearBindings() {
        val adjuster = bottomHolder
        if (adjuster != null) {
            val target = adjuster.anchorView
            val updateListener = adjuster.layoutListener
            // A ViewTreeObserver that is no longer alive throws on listener calls, so removal only
            // happens while it is alive; the references are cleared either way.
            if (target != null && updateListener != null && target.viewTreeObserver.isAlive) {
                ViewUtils.removeViewObserver(target.viewTreeObserver, updateListener)
            }
            adjuster.layoutListener = null
            adjuster.anchorView = null
            adjuster.confirmWidget = null
            adjuster.spacer = null
            adjuster.rootView = null
        }
        bottomHolder = null
        val layout = searchLayout
        if (layout != null) {
            val root = layout.rootView
            val listener = layout.layoutListener
            if (root != null && listener != null && root.viewTreeObserver.isAlive) {
                ViewUtils.removeOnLayoutListener(root.viewTreeObserver, listener)
            }
            layout.layoutListener = null
            val attachListener = layout.childAttachListener
            if (attachListener != null) {
                layout.contactList?.removeOnChildAttachStateChangeListener(attachListener)
            }
            layout.childAttachListener = null
            layout.contactList = null
            layout.searchIconParent = null
            layout.onSearchClick = null
            layout.rootView = null
            // Reset so a reused holder would restyle the search panel again.
            layout.searchLayoutApplied = false
        }
        searchLayout = null
    }

    override fun onViewShown() {
        val count = viewModelHost.selection.selectedCount()
        val host = hostHolder.host
        if (host != null) {
            host.refreshPanel(true, true)
            notifySelectedCount(count)
        }
        attachConfirmWidget()
        attachSearchLayout()
    }

    /**
     * Same steps as onViewShown, plus a height update. After the first show the attach calls
     * return early, so this recomputes the existing spacer.
     */
    override fun onViewResumed() {
        val count = viewModelHost.selection.selectedCount()
        val host = hostHolder.host
        if (host != null) {
            host.refreshPanel(true, true)
            notifySelectedCount(count)
        }
        attachConfirmWidget()
        attachSearchLayout()
        bottomHolder?.updateHeight()
    }

    override fun onStateChanged(panel: PanelBinding) {
        super.onStateChanged(panel)
        // Only unconsumed clicks on the MAIN slot trigger a save; other state changes stop after
        // the super call.
        if (panel.slot != ContentSlot.MAIN || panel.consumed) return
        if (!panel.clicked) return

        val host = hostHolder.host ?: return
        val fragment = host.fragment ?: return

        val vmFactory = ExcludeSelectorVmFactory(config.audienceSetting, config.settingKey)
        val vm = ViewModelProvider(fragment, vmFactory).get(ExcludeUserSelectorVM::class.java) ?: return
        // The panel is put into loading before the save is launched.
        setLoading(true)

        val selection = viewModelHost.selection
        // The id set is copied under its own lock so the conversion below works on a stable
        // snapshot.
        val rawIds = synchronized(selection.selectedIds) {
            selection.selectedIds.toList()
        }
        // Ids that do not parse as Long are dropped, e.g. ["12", "x"] becomes [12].
        val selectedIds = rawIds.mapNotNull { it.toLongOrNull() }
        val excludedNames = (hostHolder.host?.getSelectionState()?.selectedContacts ?: emptyList())
            .filter { it.displayName.isNotEmpty() }
            .map { it.displayName }
        excludedNames.joinToString(", ")

        val callback = AwS386S0200000_21_I1(this, fragment, 42)

        val hasSelection = selectedIds.isNotEmpty()
        val hasExcludeFollowing = vm.currentSetting.effectiveExcludeFollowing
        // EVERYONE_EXCEPT when any id was selected or the current setting already excludes
        // following. With no ids and no exclude-following the mode is EVERYONE.
        val newMode = if (hasSelection || hasExcludeFollowing) {
            AudienceMode.EVERYONE_EXCEPT
        } else {
            AudienceMode.EVERYONE
        }
        // Positional copy arguments: the mode, the existing exclude-following flag, whether any id
        // was selected, the id count and the id list.
        val newSetting = vm.currentSetting.copy(
            newMode,
            hasExcludeFollowing,
            hasSelection,
            selectedIds.size,
            selectedIds,
        )
        CoroutineLauncher.launch(
            vm.viewModelScope,
            null,
            null,
            ExcludeSaveAction(vm, newSetting, callback, null),
            3,
        )
    }

    override fun onSelectionChanged(selection: CountUpdate) {
        // Updates without a payload are ignored; the count shown is read from the shared
        // selection, not from the update.
        if (selection.payload == null) return
        notifySelectedCount(viewModelHost.selection.selectedCount())
    }

    fun attachSearchLayout() {
        if (searchLayout != null) return
        val host = hostHolder.host ?: return
        val fragment = host.fragment ?: return
        val rootView = fragment.view ?: return
        val holder = SelectorPageLayout().also { searchLayout = it }
        val onSearchClick = AwS524S0100000_21_I1(this, 486)
        // Always true for the freshly built holder here.
        if (holder.rootView == null) {
            holder.rootView = rootView
            holder.onSearchClick = onSearchClick
            // A root that is laid out with no pending layout is styled at once; otherwise styling
            // waits for a layout change.
            if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                holder.applySearchLayout(rootView)
                holder.attachContactList(rootView)
            } else {
                rootView.addOnLayoutChangeListener(ViewLayoutChangeListener(rootView, holder, 1))
            }
            HandlerHook.viewPost(rootView, ViewTaskRunnable(rootView, holder, 21))
            val listener = ViewTreeListener2(rootView, holder)
            // Kept on the holder so attachContactList or clearBindings can remove it later.
            holder.layoutListener = listener
            ViewUtils.addOnLayoutListener(rootView.viewTreeObserver, listener)
        }
    }

    fun attachConfirmWidget() {
        if (bottomHolder != null) return
        val host = hostHolder.host ?: return
        val fragment = host.fragment ?: return
        val container = fragment.view ?: return
        val holder = BottomHeightAdjuster().also { bottomHolder = it }
        if (holder.rootView == null) {
            holder.rootView = container
            // The spacer is created only for a ConstraintLayout that contains the confirm widget;
            // otherwise spacer stays null and updateHeight returns early.
            if (container is ConstraintLayout) {
                ViewFinder.findView(container, "selector_confirm_widget")?.let { widget ->
                    holder.confirmWidget = widget
                    // Spacer pinned to the bottom; the confirm widget sits on top of it.
                    val space = Space(container.context).apply {
                        // A generated id is needed because the constraints below refer to the
                        // spacer by id.
                        id = View.generateViewId()
                    }
                    ViewUtils.applySpaceLayoutParams(space, ConstraintLayoutParams(0, 0))
                    container.addView(space)

                    ConstraintSetBuilder().apply {
                        readFrom(container)
                        connectSides(space.id, 6, 0, 6)
                        connectSides(space.id, 7, 0, 7)
                        connectSides(space.id, 4, 0, 4)
                        connectSides(widget.id, 4, space.id, 3)
                    }.applyTo(container)
                    holder.spacer = space
                }
            }
            PovLayoutHelper.prepareView(container)
            HandlerHook.viewPost(container, ViewTaskRunnable(container, holder, 22))
        }
    }

    fun setLoading(isLoading: Boolean) {
        hostHolder.host?.updatePanel(
            PanelUpdate(ContentSlot.MAIN, null, null, isLoading, 14),
            false,
        )
    }

    /**
     * Does nothing while no host is attached; the title text comes from config.titleForCount.
     */
    fun notifySelectedCount(count: Int) {
        val host = hostHolder.host ?: return
        host.updatePanel(
            PanelUpdate(
                ContentSlot.MAIN,
                true,
                config.titleForCount(count),
                true,
                null,
            ),
            true,
        )
    }
}
