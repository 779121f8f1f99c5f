/*
 * Fragment that shows a contact selection panel as Compose content inside a touch-intercepting
 * frame. `onCreate` reads the config and the back-button flag from the arguments, and
 * `onCreateView` builds a `TouchFrameLayout` that wraps a `ComposeView`, storing both in fields.
 * `onViewCreated` depends on both steps: it throws when the config or the views are missing. It
 * then pushes template-specific top action state, the minimum count and the preselected uids into
 * the view model, starts preselect loading and binds the composable. The sheet controller gets a
 * listener on resume and loses it on pause, so the listener is attached only while the fragment is
 * resumed.
 */
package com.ss.android.ugc.aweme.contactselect

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityProvider2
import app.ui.BooleanRef
import app.ui.CoroutineLauncher
import app.ui.ComposableLambda
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.ContactSelectEvents
import app.ui.FloatRect
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarProvider
import app.ui.ObjectRef
import app.ui.PreselectLoader
import app.ui.Reflection
import app.ui.SheetBehaviorController
import app.ui.SheetEventListener
import app.ui.StateFlowFactory
import app.ui.TextIconSource
import app.ui.TopActionStateEmpty
import app.ui.TopActionVisibleState
import app.ui.TouchFrameCallback
import app.ui.TouchFrameLayout
import app.ui.ViewModelLazyFactory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.IMAiGroupShotConfig

import kotlin.jvm.internal.AwS127S0400000_18_I1
import kotlin.jvm.internal.AwS271S0300000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

import online.lihon.tiktok.R

class ContactSelectPanel : BaseFragment(), NavBarProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJzHELIOSsyKzE/LCM2KzFiCiA9PCQvPRw2JCAvPR8yJiAg"
    }

    /**
     * The view model is produced through the lazy factory set up in `init`, and the `viewModel`
     * getter resolves it on each access.
     */
    val viewModelLazy: ViewModelLazy<*>

    init {
        val ownerProducer = AwS521S0100000_18_I1(this as Fragment, 540)
        val owner = LazyFactory.lazyWithMode(LazyMode.NONE, AwS521S0100000_18_I1(ownerProducer as () -> Any?, 541))
        viewModelLazy = ViewModelLazyFactory.create(
            this,
            Reflection.getOrCreateKotlinClass(ContactSelectViewModel::class.java),
            AwS521S0100000_18_I1(owner, 542),
            AwS414S0200000_18_I1(null as (() -> Any?)?, owner, 71),
            AwS414S0200000_18_I1(this, owner, 72)
        )
    }

    val viewModel: ContactSelectViewModel
        get() = (viewModelLazy as LazyValue<*>).value as ContactSelectViewModel

    var composeView: ComposeView? = null

    var touchFrame: TouchFrameLayout? = null

    var config: IMAiGroupShotConfig? = null

    /**
     * This throws when `onCreate` found no "config" parcelable in the arguments.
     */
    fun requireConfig(): IMAiGroupShotConfig {
        return config ?: throw IllegalStateException("init config fail")
    }

    /**
     * Only the Selecting variant is valid for this page, and any other contact select config
     * throws.
     */
    fun getSelectingConfig(): IMAiGroupShotConfig.ContactSelectConfig.Selecting {
        val config = requireConfig().contactSelectConfig
        return config as? IMAiGroupShotConfig.ContactSelectConfig.Selecting
            ?: throw IllegalStateException("should have skipped this page")
    }

    var enableBackButton: Boolean = false

    /**
     * The selected count starts at 0.
     */
    val selectedCount = StateFlowFactory.create(0)

    // region sheet behavior
    val presenterLazy = LazyFactory.lazy(AwS521S0100000_18_I1(this, 539))

    val callbackLazy = LazyFactory.lazy(AwS521S0100000_18_I1(this, 538))

    override fun onResume() {
        super.onResume()
        (presenterLazy.value as SheetBehaviorController?)?.let {
            it.onResume()
            it.addListener(callbackLazy.value as SheetEventListener)
        }
    }

    override fun onPause() {
        super.onPause()
        (presenterLazy.value as SheetBehaviorController?)?.let {
            it.onPause()
            // Removing the same lazily created listener here keeps resume/pause cycles from
            // stacking duplicate listeners.
            it.listeners.remove(callbackLazy.value as SheetEventListener)
        }
    }
    // endregion

    override fun buildTitleBar(): NavActions {
        return NavActions().apply {
            // close
            addStart(arrayOf<NavAction>(NavBarIconConfig().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark_small
                onClick(AwS521S0100000_18_I1(this@ContactSelectPanel, 536))
            }))

            // The close icon is always added, but the back icon only appears when the
            // "enable_back_button" argument was true.
            if (!enableBackButton) return@apply

            // back
            addEnd(arrayOf<NavAction>(NavBarIconConfig().apply {
                applyDefaults()
                iconRes = R.raw.icon_chevron_left_offset_ltr
                onClick(AwS521S0100000_18_I1(this@ContactSelectPanel, 537))
            }))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the config is absent this stays null, and `requireConfig` throws later in
        // `onViewCreated`.
        config = arguments?.getParcelable<IMAiGroupShotConfig>("config")
        enableBackButton = arguments?.getBoolean("enable_back_button") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Without an attached activity, all setup below is skipped, including the Compose binding.
        val uiActivity = activity ?: return
        val config = requireConfig()

        // This throws before the page view event is sent when the config is not Selecting.
        val selecting = getSelectingConfig()
        ContactSelectEvents.instance.sendPageView()
        config.templateConfig.let template@{
            // The whole block, including the minimum count and the preselected uids, is applied
            // only for a Selected template with a non-null id and an available activity context.
            if (it !is IMAiGroupShotConfig.TemplateConfig.Selected) return@template

            val templateId = it.templateId ?: return@template
            val activityRef = ActivityProvider2.current() ?: return@template
            val context = activityRef.getContext() ?: return@template

            val topActionState = model.customTopActionState
            // retry until the new top action state has been published
            do {
                val current = topActionState.value
                // `provideCustomTopAction` is called again on each retry, so the state that
                // finally gets published comes from the latest call.
                val newState = when (val customTopAction = selecting.provideCustomTopAction(templateId)) {
                    IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.None -> {
                        TopActionStateEmpty.instance
                    }

                    is IMAiGroupShotConfig.ContactSelectConfig.CustomTopAction.Visible -> {
                        val s = TextIconSource(customTopAction.startIconRes)
                        val text = when (val actionText = customTopAction.text) {
                            is IMAiGroupShotConfig.Text.FromRes -> context.getString(actionText.res)
                            is IMAiGroupShotConfig.Text.FromString -> actionText.string
                        }
                        val e = TextIconSource(customTopAction.endIconRes)
                        val visibleState = TopActionVisibleState(s, text, e)
                        // The callback is assigned only for a Visible action; the None case leaves
                        // any earlier callback on the model unchanged.
                        model.customTopActionCallback = AwS127S0400000_18_I1(customTopAction, uiActivity, this, config, 7)
                        visibleState
                    }
                }
            } while (!topActionState.compareAndSet(current, newState))

            model.minimumSelectedContacts = selecting.minimumSelectedContacts

            val preselectedUidsState = model.preselectedUidsState
            // The empty loop repeats the compare-and-set until the preselected uids replace
            // whatever value was current.
            while (!preselectedUidsState.compareAndSet(preselectedUidsState.value, selecting.preselectedUids)) {
            }
            // The loader runs in `viewModelScope`, so it is cancelled when the view model is
            // cleared.
            CoroutineLauncher.launch(model.viewModelScope, null, null, PreselectLoader(model, selecting, null), 3)
        }

        // content
        val rectRef = ObjectRef<FloatRect>()
        rectRef.element = FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
        val booleanRef = BooleanRef()
        val touchFrame = this.touchFrame ?: throw IllegalStateException("init touchFrame fail")
        touchFrame.setCallback(TouchFrameCallback(booleanRef, rectRef))

        // The Compose view exists only when `onCreateView` received a container.
        val composeView = this.composeView ?: throw IllegalStateException("init composeView fail")
        val content = AwS271S0300000_18_I1(this, rectRef, booleanRef, 12)
        val composable = ComposableLambda(true, 981068486, content)
        ComposeBinder.bind(composeView, ComposeBindMode.Auto, composable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = container?.context
        // When there is no container, neither view is created and this method returns null.
        val root: TouchFrameLayout? = if (container != null && ctx != null) {
            ComposeView(ctx).also { composeView = it }.let { compose ->
                TouchFrameLayout(ctx).also {
                    it.addView(compose)
                    touchFrame = it
                }
            }
        } else null

        // attach the view tree owners needed by the compose content
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                // The tag registers this fragment as the saved state registry owner on the root
                // view.
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }
}
