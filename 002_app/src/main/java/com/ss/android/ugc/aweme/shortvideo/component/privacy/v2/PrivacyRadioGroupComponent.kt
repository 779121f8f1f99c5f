/*
 * An option item for a radio-group privacy setting that keeps a PrivacyController in step with the
 * screen lifecycle. initialize first binds an edit model provider and a listener onto the
 * controller, then branches on createLayoutConfig. In the Group layout, this component's own
 * onStart, onResume, onPause, onStop and onDestroy forward straight to the controller. In any
 * other layout, a lifecycle observer is attached to a listener component from the DI container,
 * and that observer forwards the events instead. createLayoutConfig is re-read on every callback,
 * so handleCreate and handleDestroy only pair up if it returns the same strategy each time.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy.v2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ApiComponent
import app.ui.DiContainer
import app.ui.DiDelegates
import app.ui.OptionStrategy
import app.ui.PrivacyController
import app.ui.PrivacyRadioAdapter
import app.ui.PrivacyRadioGroupListener
import app.ui.PrivacyRadioListener
import app.ui.PrivacySwitchListener
import app.ui.PublishEditModelProvider
import app.ui.TcmPageType
import app.ui.UserListModel
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

abstract class PrivacyRadioGroupComponent<API : ApiComponent>(
    container: DiContainer,
    val changeAvatarApi: PrivacyController,
    val apiComponent: Boolean
) : OptionItem(container) {

    val fragmentActivity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    override val stateProvider: () -> UserListModel = { UserListModel() }

    override val itemData: Unit = Unit

    /**
     * Maps each Lifecycle event to the matching controller handler and ignores ON_ANY. It is
     * attached only by registerListeners, so it only fires in non-Group layouts.
     */
    private val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    changeAvatarApi.handleCreate()
                }

                Lifecycle.Event.ON_START -> {
                    changeAvatarApi?.handleStart()
                }

                Lifecycle.Event.ON_RESUME -> {
                    changeAvatarApi.handleResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    changeAvatarApi?.handlePause()
                }

                Lifecycle.Event.ON_STOP -> {
                    changeAvatarApi?.handleStop()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    changeAvatarApi.handleDestroy()
                }

                Lifecycle.Event.ON_ANY -> {

                }
            }
        }
    }

    /**
     * Set before any observer is added, so a second initialize cannot attach the same observer
     * twice.
     */
    private var listenersRegistered: Boolean = false

    abstract fun createEditModelProvider(): PublishEditModelProvider

    abstract override fun createRenderer(): TcmPageType

    abstract override fun createLayoutConfig(): OptionStrategy

    override fun getController(): PrivacyRadioAdapter {
        return PrivacyRadioAdapter()
    }

    override fun onReleaseResources() {
    }

    /**
     * Runs before handleCreate in initialize, so the controller already has its provider and
     * listener when it is created.
     */
    open fun bindController() {
        changeAvatarApi.editModelProvider = createEditModelProvider()
        changeAvatarApi.listener = PrivacyRadioGroupListener(this)
    }

    override fun initialize() {
        super.initialize()
        bindController()
        // Group creates the controller at once and drives it from this component's callbacks.
        // Other strategies defer creation until the observed listener reports ON_CREATE.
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
        // Clearing these before handleDestroy means nothing the controller does while being
        // destroyed can call back into this component.
        changeAvatarApi.listener = null
        changeAvatarApi.editModelProvider = null
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi.handleDestroy()
            }

            else -> {

            }
        }
        // The base teardown runs last, after the controller has been detached and, in Group
        // layout, destroyed.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi?.handlePause()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi?.handleResume()
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        when (createLayoutConfig()) {
            OptionStrategy.Group -> {
                changeAvatarApi?.handleStart()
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

    // Runs only once; waits for the listener that matches the component mode.
    private fun registerListeners() {
        if (listenersRegistered) {
            return
        }
        listenersRegistered = true
        // apiComponent picks the listener type to observe. If that type is not in the container,
        // no observer is attached, and in a non-Group layout the controller then gets no lifecycle
        // calls at all.
        if (apiComponent) {
            if (diContainer.hasComponent(PrivacyRadioListener::class.java)) {
                // The callback adds the observer once the container reports the listener ready.
                whenReadyOrThrowInternal(diContainer, PrivacyRadioListener::class.java) { listener ->
                    listener.addLifecycleObserver(lifecycleObserver)
                }
            }
        } else if (diContainer.hasComponent(PrivacySwitchListener::class.java)) {
            whenReadyOrThrowInternal(diContainer, PrivacySwitchListener::class.java) { listener ->
                listener.addLifecycleObserver(lifecycleObserver)
            }
        }
    }
}
