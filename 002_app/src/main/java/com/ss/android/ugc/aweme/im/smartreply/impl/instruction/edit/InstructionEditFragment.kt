/*
 * Hosts the instruction edit screen as a bottom sheet fragment. onCreate reads the
 * InstructionEditConfig from the arguments and dismisses the sheet when it is missing.
 * onCreateView inflates the layout and binds the view tree owners. onViewCreated wraps the config
 * in args state, loads the panels with it and wires up a sheet behavior controller. Slide and
 * state callbacks feed a progress value from 0 to 1 into the shared SheetController, which also
 * follows the fragment's pause, resume and destroy. A back press sets the view model's dismiss
 * flag and is reported as handled.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit

import X.ActivityHostBinder
import X.ActivityScope
import X.AssemLoader
import X.AssemViewModelFactory
import X.DefaultScope
import X.DefaultVMFactory
import X.FragmentArgsProvider
import X.FragmentHostProvider
import X.FragmentLifecycleProvider
import X.FragmentOwnerProvider
import X.FragmentScope
import X.FragmentStateProvider
import X.FragmentVmInitializer
import X.GrabberView
import X.HostActivity
import X.InstructionEditArgsState
import X.KeyboardUtils
import X.ScopedVMLazyFactory
import X.SheetBehaviorController
import X.SheetController
import X.SheetControllerListener
import X.SheetDefaults
import X.SheetDismissReason
import X.SheetStateListener
import X.SheetUtils
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import online.lihon.tiktok.R

class InstructionEditFragment : BaseFragment(), SheetStateListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw+KTc4OyojJDxiICIjHELIOSJGslJzwnOjAvPSY8JmspLSYnZgwiOjshPSY4ICA9DSElPQkhKSIhLCEn"
    }

    @JvmField
    var requestCode: Int? = null

    /**
     * Set in onCreate from the arguments; when it is null the sheet has been asked to dismiss, and
     * onViewCreated returns early.
     */
    @JvmField
    var config: InstructionEditConfig? = null

    /**
     * Compared with zero to decide whether rootViewLazy exists.
     */
    @JvmField
    val sheetStyle: Int = SheetDefaults.STYLE

    /**
     * Picks a lazy view model provider by scope. Activity scope uses fragment owner, lifecycle,
     * args, state and host providers with the flag set to true. A FragmentScope goes through the
     * scoped factory. Any other scope uses the default owner and lifecycle providers, with the
     * fragment providers flagged false.
     */
    val viewModel: InstructionEditVM by run {
        val scope: Any = DefaultScope
        val viewModelClass = InstructionEditVM::class
        val keyFactory = { viewModelClass.java.name }
        val initializer = FragmentVmInitializer
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemViewModelFactory.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentOwnerProvider(this, true),
                FragmentLifecycleProvider(this, true),
                { arguments },
                initializer,
                FragmentArgsProvider(this, true),
                FragmentStateProvider(this, true),
                FragmentHostProvider(this, true),
            )
        } else if (scope is FragmentScope) {
            val argumentsProvider = { arguments }
            ScopedVMLazyFactory.create(
                this,
                scope,
                AssemViewModelFactory.viewModelClassOf(this, viewModelClass),
                keyFactory,
                argumentsProvider,
                initializer,
                null,
                null,
                null,
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemViewModelFactory.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultVMFactory(),
                AssemViewModelFactory.ownerProvider(this),
                AssemViewModelFactory.lifecycleProvider(this),
                { arguments },
                initializer,
                FragmentArgsProvider(this, false),
                FragmentStateProvider(this, false),
                FragmentHostProvider(this, false),
            )
        }
    }

    /**
     * Created only when sheetStyle is negative and null otherwise, so readers must handle both
     * cases.
     */
    @JvmField
    val rootViewLazy: Lazy<View?>? = if (sheetStyle < 0) lazy { view } else null

    /**
     * Shared by the slide, state and lifecycle callbacks, so all of them drive a single progress
     * value.
     */
    @JvmField
    val sheetControllerLazy: Lazy<SheetController> = lazy { SheetController(this) }

    val sheetController: SheetController
        get() = sheetControllerLazy.value

    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        val controller = sheetController
        // Clamped to the range 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0 before update runs.
        controller.progress = slideOffset.coerceIn(0.0f, 1.0f)
        controller.update()
        // The keyboard is hidden only when the raw offset is exactly 0.
        if (slideOffset == 0.0f) {
            view?.let { KeyboardUtils.hideKeyboard(it) }
        }
    }

    override fun onSheetStateChanged(sheet: TuxSheet, newState: Int) {
        val controller = sheetController
        when (newState) {
            // State 3 sets progress to 1 and state 4 sets it to 0; any other state leaves progress
            // to the slide callback.
            3 -> {
                controller.progress = 1.0f
                controller.update()
            }
            4 -> {
                controller.progress = 0.0f
                controller.update()
            }
        }
    }

    fun onBackPress(): Boolean {
        // Returning true marks the back press as consumed; the close itself follows from the
        // dismiss state.
        viewModel.setState { copy(dismiss = true) }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one under which the opener stores the config.
        val parcelable = arguments?.getParcelable<InstructionEditConfig>("instruction_edit_config")
        config = parcelable
        if (parcelable == null) {
            // Without a config the sheet is dismissed at once, and onViewCreated then skips all
            // setup.
            SheetUtils.dismiss(this, SheetDismissReason)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.chu, container, false) as? View
        // Owner binding runs inside runCatching, so a failure there is swallowed and the view is
        // still returned.
        runCatching {
            if (view != null) {
                // Sets the lifecycle, view model store and saved state owners on the root so that
                // views below it can find them through the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                // Receives the activity only when it is a HostActivity; otherwise null is passed.
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = sheetController
        // Cancels any running animation and drops the behavior controller, so nothing keeps
        // driving the sheet after destroy.
        controller.animator?.cancel()
        controller.animator = null
        controller.behaviorController = null
    }

    override fun onPause() {
        super.onPause()
        // Forwarded only once onViewCreated has set a behavior controller; before that the call is
        // skipped.
        sheetController.behaviorController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        sheetController.behaviorController?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = this.config ?: return
        // The grabber is looked up from the window's root view rather than this fragment's view;
        // tapping it hides the keyboard.
        view.rootView.findViewById<GrabberView>(R.id.w8b)?.let { grabber ->
            ViewUtils.setGrabberClickListener(grabber, View.OnClickListener {
                KeyboardUtils.hideKeyboard(view)
            })
        }
        val argsState = InstructionEditArgsState(config)
        // The panels receive the args state here, and the panel and view model read their config
        // from it.
        AssemLoader.load(this, false, null, { it.provideArgs(argsState) }, 3)
        activity?.let { activity ->
            val controller = sheetController
            // The behavior controller reads progress from the shared controller through the
            // lambda, and its listener reports back to that same controller; this is skipped when
            // there is no activity.
            controller.behaviorController = SheetBehaviorController(activity, { controller.progress }).also {
                it.addListener(SheetControllerListener(controller))
            }
            // Applies the current progress once the wiring is in place.
            controller.update()
        }
    }
}
