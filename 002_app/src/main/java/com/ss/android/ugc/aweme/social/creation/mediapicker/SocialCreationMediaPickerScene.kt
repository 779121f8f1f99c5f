/*
 * Hosts the social media picker inside a scene. On view creation it binds the view model to the
 * host, attaches a new SceneMediaTransaction, prepares data and UI, and registers the transaction
 * for scene observation and dependency lookup. It then inflates a layout with the Compose picker
 * as its first child. While the scene lives, each resume hands the view model a SceneEventHandler,
 * and MediaSelectorRefreshEvent posts are forwarded on the main thread. onDestroyView unregisters
 * the scene from the default EventBus if it is registered.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker

import X.AlsTracker
import X.BaseMediaScene
import X.ComposeHost
import X.DeviceChecker
import X.DiContainer
import X.EventSubscribe
import X.HostActivity
import X.InflateHelper
import X.MediaSelectorRefreshEvent
import X.PickerReentryTracker
import X.RefreshEventAction
import X.SceneDi
import X.SceneEventHandler
import X.SceneEventObserver
import X.SceneMediaTransaction
import X.SocialPickerHost
import X.ThemeMode
import X.ToastHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * The same enterStoryParam is written into the view model and used to build each transaction in
 * onCreateView.
 */
class SocialCreationMediaPickerScene(
    @JvmField val enterStoryParam: EnterStoryParam,
    @JvmField val viewModel: SocialMediaPickerViewModel,
) : BaseMediaScene(), SocialPickerHost {

    override val hostContext: Context get() = requireContext()

    override val hostActivity: HostActivity get() = requireFragmentActivity()

    override val isEnabledForScene: Boolean get() = DeviceChecker.isEligible()

    override val diContainer: DiContainer? get() = SceneDi.containerOf(this)

    override fun onResume() {
        super.onResume()
        // A new SceneEventHandler wrapping this scene is sent on every resume, not only the first.
        viewModel.onEvent(SceneEventHandler(this))
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaSelectorRefreshEvent) {
        // Only the event's sequenceId is passed on to the view model.
        viewModel.onEvent(RefreshEventAction(event.sequenceId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // With no arguments, the host binding, transaction setup and registrations are all
        // skipped, but the layout is still inflated and returned.
        mArguments?.let { args ->
            val activity = mActivity
            val systemContext = sceneContext
            // Binding needs both the activity and the scene context; toasts raised by the view
            // model are routed to showToast.
            if (activity != null && systemContext != null) {
                viewModel.bindHost(systemContext, activity) { showToast(it) }
            }
            val transaction: SceneMediaTransaction
            // An existing transaction marks this as a re-entry. Both branches replace the
            // transaction with a new one, but only first entry applies the default AI live switch.
            if (viewModel.sceneTransaction == null) {
                viewModel.enterParam = enterStoryParam
                transaction = SceneMediaTransaction(args, enterStoryParam, this, viewModel)
                viewModel.sceneTransaction = transaction
                // The transaction can run prepareData again later through this callback.
                transaction.pendingCallback = { viewModel.prepareData() }
                if (viewModel.uiConfig.defaultEnableAiLiveSwitch) {
                    viewModel.updateAiLiveSwitch(0, true)
                }
                transaction.reportEnterUploadPage()
                viewModel.prepareData()
                viewModel.prepareUi()
            } else {
                // The picker is entered again with an existing transaction.
                PickerReentryTracker.markReentered(true)
                viewModel.enterParam = enterStoryParam
                transaction = SceneMediaTransaction(args, enterStoryParam, this, viewModel)
                viewModel.sceneTransaction = transaction
                transaction.pendingCallback = { viewModel.prepareData() }
                transaction.reportEnterUploadPage()
                viewModel.prepareData()
                viewModel.prepareUi()
            }
            AlsTracker.track(this) { }
            // The observer binds the current transaction to this scene; the same transaction is
            // registered for dependency lookup below.
            SceneEventObserver.observe(this, "SocialCreationMediaPickerScene") {
                transaction.bindScene(this)
            }
            SceneDi.register(this, "SocialCreationMediaPickerScene") {
                transaction
            }
        }
        val rootView = InflateHelper.inflate(inflater, R.layout.ffg, container, false) as ViewGroup
        val contentView = ComposeView(requireContext())
        val themeMode = if (viewModel.uiConfig.pageUIConfig.supportDaylightMode) ThemeMode.Auto else ThemeMode.Dark
        ComposeHost.setThemedContent(contentView, themeMode) {
            SocMediaPickerContent(viewModel, enterStoryParam)
        }
        // Index 0 puts the Compose picker before any children from the inflated layout, so those
        // children are drawn on top of it.
        rootView.addView(contentView, 0)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val eventBus = EventBus.getDefault()
        // The default bus is unregistered only when this scene is actually registered with it.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun showToast(toastBuilder: CreativeToastBuilder) {
        // The toast is shown through the activity returned by requireActivity.
        ToastHelper.prepareAndShow(requireActivity(), 3047, toastBuilder)
    }
}
