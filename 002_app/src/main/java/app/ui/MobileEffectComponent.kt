/*
 * Attaches one StateCallback to a LifecycleHost in onCreate and detaches it in onDestroy, and on
 * create also starts the sticker cache's event subscriber. Dependencies are injected from
 * diContainer. Whether the host is reached through whenReadyOrThrowInternal or the injected field
 * depends on ControlProgressChecker.isLazyEnabled, and getStateCallback supplies the same callback
 * instance to both phases.
 */
package app.ui

class MobileEffectComponent(
    private val diContainer: DiContainer,
) : BaseComponent(), VolumeState, DiContainerOwner {
    var cachedCallback: StateCallback<Boolean, Boolean>? = null

    // 小于 0 时回调改为懒加载创建
    var featureControl: Int = FeatureFlags.ENABLE_FEATURE_CONTROL

    val stickerApiComponent: EffectApi? by
        DiProvider.lazyInject(getDiContainer(), EffectApi::class.java, null)

    private val lighteningControlProgressComponent: LifecycleHost? by
        DiProvider.lazyInject(getDiContainer(), LifecycleHost::class.java, null)

    private val lazyControlProgressConfig: ControlProgressConfig by
        DiProvider.lazyInject(
            getDiContainer(),
            ControlProgressConfig::class.java,
            "lazyControlProgressConfig"
        )

    /**
     * Fixed at construction from featureControl's initial value, declared above; getStateCallback
     * dereferences it with !! whenever featureControl < 0, so featureControl must not become
     * negative after construction.
     */
    var lazyCallback: Lazy<StateCallback<Boolean, Boolean>>? =
        if (featureControl < 0) {
            LazyFactory.create<StateCallback<Boolean, Boolean>> { createStateCallback() }
        } else {
            null
        }

    val iStickerMob: EffectEventListener? by
        DiProvider.lazyInject(getDiContainer(), EffectEventListener::class.java, null)

    private val effectDiscoverApiComponent: MediaState? by
        DiProvider.lazyInject(getDiContainer(), MediaState::class.java, null)

    /**
     * Both getApiComponent and getMobileEffectApiComponent return this component through this
     * field.
     */
    @JvmField
    val apiComponent: VolumeState = this

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        Logger.logInfo(LogChannel.DEFAULT, "MobileEffectComponent", "onCreate")
        // If any link of the chain is null, nothing is subscribed or started.
        stickerApiComponent?.getStickerPanel()?.getStickerRepository()?.getCache()
            ?.getEventSubscriber()?.run {
                subscribe { true }
                addListener(EffectEventObserver())
                start()
            }
        // The lazy path runs only if LifecycleHost is registered in the container; the direct path
        // is skipped when injection yields null.
        if (ControlProgressChecker.isLazyEnabled(lazyControlProgressConfig)) {
            if (getDiContainer().isRegistered(LifecycleHost::class.java)) {
                whenReadyOrThrowInternal(getDiContainer(), LifecycleHost::class.java) {
                    it.attachStateCallback(getStateCallback())
                }
            }
        } else {
            lighteningControlProgressComponent?.attachStateCallback(getStateCallback())
        }
        effectDiscoverApiComponent?.getUtterances()?.observe(this) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors onCreate's branch choice, re-evaluated now, and detaches the instance returned
        // by getStateCallback.
        if (ControlProgressChecker.isLazyEnabled(lazyControlProgressConfig)) {
            if (getDiContainer().isRegistered(LifecycleHost::class.java)) {
                whenReadyOrThrowInternal(getDiContainer(), LifecycleHost::class.java) {
                    it.detachStateCallback(getStateCallback())
                }
            }
        } else {
            lighteningControlProgressComponent?.detachStateCallback(getStateCallback())
        }
    }

    /**
     * With featureControl >= 0 the first call creates the callback and stores it in
     * cachedCallback, so later calls, including onDestroy's, return the same instance.
     */
    fun getStateCallback(): StateCallback<Boolean, Boolean> {
        return if (featureControl < 0) {
            lazyCallback!!.value
        } else {
            var callback = cachedCallback
            if (callback == null) {
                callback = createStateCallback()
                cachedCallback = callback
            }
            callback!!
        }
    }

    /**
     * Returns a new StateCallbackImpl bound to this on each call; callers that need the shared
     * instance go through getStateCallback.
     */
    fun createStateCallback(): StateCallback<Boolean, Boolean> {
        return StateCallbackImpl(this)
    }

    fun getMobileEffectApiComponent(): VolumeState {
        return apiComponent
    }

    companion object
}
