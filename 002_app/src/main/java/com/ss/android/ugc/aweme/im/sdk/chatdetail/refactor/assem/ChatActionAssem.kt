/*
 * Base for a slot assem that shows one chat action button. Subclasses supply the view, the view
 * model, content binding and state observation. This class reads the action and the enable
 * listener from the assem config and wires visibility, clicks and lifecycle callbacks around them.
 * updateEnabled lets subclasses toggle the button later and report each change to the listener.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import app.ui.ActionEnableListener
import app.ui.ActionItemBase
import app.ui.ActionProvider
import app.ui.AssemLazyValue
import app.ui.FeatureFlags
import app.ui.StateProviderFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel

/**
 * Assem for chat action button.
 * Bind common properties of this assem
 */
@Suppress("UNCHECKED_CAST")
abstract class ChatActionAssem<T : ActionItemBase<*>> : UISlotAssem() {
    /**
     * Cache for the config's "detail_action" entry, used only when configFlag is not negative.
     */
    private var action: T? = null
    /**
     * Cache for the config's "enable_listener" entry, under the same condition.
     */
    private var enableListener: ActionEnableListener? = null
    /**
     * Read once per instance. Its sign chooses between the lazy delegates and the manual caches
     * above.
     */
    private val configFlag = FeatureFlags.ACTION_FROM_CONFIG

    // With a negative flag the config values are read through lazy delegates, otherwise on demand and cached
    private val enableListenerLazy: Lazy<ActionEnableListener>? =
        if (configFlag < 0) lazy { config.LLJJI["enable_listener"] as ActionEnableListener } else null
    /**
     * Resolves the ActionProvider state through the supervisor on first read. Subclasses hand it
     * to the action's onObserveState hook.
     */
    val providerLazy = AssemLazyValue<ActionProvider>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ActionProvider::class.java, null)
    )
    /**
     * This is null unless configFlag is negative, and getAction checks the flag before
     * dereferencing it with !!.
     */
    private val actionLazy: Lazy<T>? =
        if (configFlag < 0) lazy { config.LLJJI["detail_action"] as T } else null

    abstract fun bindContent()
    /**
     * With a non-negative flag, the config map is read on each call until a non-null action has
     * been cached.
     */
    fun getAction(): T {
        if (configFlag < 0) {
            return actionLazy!!.value
        }
        var current = action
        if (current == null) {
            current = config.LLJJI["detail_action"] as T
            action = current
        }
        return current
    }

    abstract fun observeState()
    abstract fun getViewModel(): BaseActionViewModel<*>
    abstract fun getActionView(): View
    fun updateEnabled(enabled: Boolean) {
        getActionView().isClickable = enabled
        // GONE, not INVISIBLE, so a disabled button frees its space in the row.
        ViewUtils.setVisibility(if (enabled) View.VISIBLE else View.GONE, getActionView())
        val listener: ActionEnableListener
        if (configFlag < 0) {
            listener = enableListenerLazy!!.value
        } else {
            var cached = enableListener
            if (cached == null) {
                cached = config.LLJJI["enable_listener"] as ActionEnableListener
                enableListener = cached
            }
            listener = cached
        }
        // The listener is notified only after the view has been updated. It receives the action,
        // so one listener can serve several buttons.
        listener.onEnableChanged(getAction(), enabled)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // super runs first, and then the action's destroy callback receives the view model.
        val action = getAction()
        if (action is ActionItemBase<*>) {
            action.onDestroyCallback?.invoke(getViewModel())
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The initial state comes from the action's enabledProvider, and later changes arrive
        // through updateEnabled.
        val enabled: Boolean = getAction().enabledProvider.invoke()
        ViewUtils.setVisibility(if (enabled) View.VISIBLE else View.GONE, getActionView())
        getActionView().isClickable = enabled
        bindContent()
        val actionView = getActionView()
        // The handler looks the action up on every click and does nothing when onClickCallback is
        // null.
        ViewUtils.setClickListener({
            getAction().onClickCallback?.invoke(getViewModel())
        }, actionView)
        // Observation starts only after the content is bound, so early state updates act on a
        // filled view.
        observeState()
        val currentAction = getAction()
        if (currentAction is ActionItemBase<*>) {
            // This callback fires last, once the view is bound, clickable and observed.
            currentAction.onViewCreatedCallback?.invoke(getViewModel())
        }
    }
}
