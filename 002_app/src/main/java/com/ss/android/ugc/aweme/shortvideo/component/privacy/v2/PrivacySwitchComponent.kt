/*
 * An option item for a privacy switch that keeps a PrivacyController in step with the screen
 * lifecycle. initialize binds a provider and listener onto the controller, then chooses a path
 * from createLayoutConfig. Group is chosen only for API components with a valid edit model while
 * the test flag is on. On that path, this component's own callbacks forward directly to the
 * controller. On any other path, an observer is attached to one lifecycle source found in the
 * container. onDestroy clears the controller's provider and listener before optional destruction.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy.v2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ComponentTestFlag
import app.ui.DiContainer
import app.ui.DiDelegates
import app.ui.EditModelUtils
import app.ui.OptionStrategy
import app.ui.OptionStrategyDefault
import app.ui.PrivacyController
import app.ui.PrivacySwitchListener
import app.ui.PrivacySwitchListener2
import app.ui.PrivacyToggleListener
import app.ui.PublishCellBinder
import app.ui.PublishEditModelProvider
import app.ui.PublishPrivacyApi
import app.ui.PublishPrivacySwitchViewState
import app.ui.TcmPageType
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

abstract class PrivacySwitchComponent(
    dxLite: DiContainer,
    val changeAvatarApi: PrivacyController,
    val apiComponent: Boolean
) : OptionItem(dxLite) {


    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    override val stateProvider: () -> PublishPrivacySwitchViewState = { PublishPrivacySwitchViewState() }

    override val itemData: Unit = Unit

    /**
     * Forwards each Lifecycle event to the matching controller handler and ignores ON_ANY. It is
     * attached only by registerListeners, outside the Group layout.
     */
    private val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    changeAvatarApi.handleCreate()
                }

                Lifecycle.Event.ON_START -> {
                    changeAvatarApi.handleStart()
                }

                Lifecycle.Event.ON_RESUME -> {
                    changeAvatarApi.handleResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    changeAvatarApi.handlePause()
                }

                Lifecycle.Event.ON_STOP -> {
                    changeAvatarApi.handleStop()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    changeAvatarApi.handleDestroy()
                }

                Lifecycle.Event.ON_ANY -> {
                }
            }
        }
    }


    abstract override fun createRenderer(): TcmPageType

    abstract fun createEditModelProvider(): PublishEditModelProvider

    /**
     * Guards registerListeners so that repeated initialize calls add the observer at most once.
     */
    private var listenersRegistered: Boolean = false

    override fun getController(): PublishCellBinder {
        return PublishCellBinder()
    }

    /**
     * All three conditions must hold for Group. For example, apiComponent false, or an invalid
     * model, gives OptionStrategyDefault. The result is recomputed on every lifecycle callback
     * from the current model and flag.
     */
    override fun createLayoutConfig(): OptionStrategy {
        return if (apiComponent && EditModelUtils.isValid(model) && ComponentTestFlag.isEnabled()) {
            OptionStrategy.Group
        } else OptionStrategyDefault
    }

    override fun onReleaseResources() {
    }

    /**
     * Runs before handleCreate in initialize, so the controller has its provider and listener when
     * it is created.
     */
    open fun bindController() {
        changeAvatarApi.editModelProvider = createEditModelProvider()
        changeAvatarApi.listener = PrivacySwitchListener2(this)
    }

    override fun initialize() {
        super.initialize()
        bindController()
        // In Group the controller is created now. Otherwise creation waits for ON_CREATE from
        // whichever source registerListeners attaches to.
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleCreate()
            }

            else -> {
                registerListeners()
            }
        }
    }

    override fun onDestroy() {
        // Detaching before handleDestroy stops controller callbacks from reaching this component
        // during teardown.
        changeAvatarApi.listener = null
        changeAvatarApi.editModelProvider = null
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleDestroy()
            }

            else -> {

            }
        }
        // The base teardown runs last, after the controller is detached.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handlePause()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleResume()
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleStart()
            }

            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleStop()
            }

            else -> {}
        }
    }

    // Runs only once; prefers a ready privacy API, else waits for the matching listener.
    private fun registerListeners() {
        if (listenersRegistered) {
            return
        }
        listenersRegistered = true
        // Non-API components observe only PrivacySwitchListener, and only when the container holds
        // one. They return early and skip the API lookup below.
        if (!apiComponent) {
            if (diContainer.hasComponent(PrivacySwitchListener::class.java)) {
                whenReadyOrThrowInternal(diContainer, PrivacySwitchListener::class.java) { listener ->
                    listener.addLifecycleObserver(lifecycleObserver)
                }
            }
            return
        }
        // A PublishPrivacyApi that is already ready is used directly. Only if none is found does
        // the code fall back to waiting for a PrivacyToggleListener, so the observer is attached
        // to at most one source.
        val privacyApi = findReadyComponent(this, PublishPrivacyApi::class.java)
        if (privacyApi != null) {
            privacyApi.addLifecycleObserver(lifecycleObserver)
        } else if (diContainer.hasComponent(PrivacyToggleListener::class.java)) {
            // The observer is added once the toggle listener is ready. If the container has
            // neither source, the controller receives no lifecycle events.
            whenReadyOrThrowInternal(diContainer, PrivacyToggleListener::class.java) { listener ->
                listener.addLifecycleObserver(lifecycleObserver)
            }
        }
    }
}
