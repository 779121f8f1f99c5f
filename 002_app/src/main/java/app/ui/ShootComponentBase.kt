/*
 * Shared base for shoot mode components. It tracks whether the mode is shown and resolves the
 * camera API from the DI container, either through a Lazy chosen at construction or through a
 * field cached on first call. onCreate passes that camera API and the component itself to
 * modeAction before the parent's onCreate.
 */
package app.ui

abstract class ShootComponentBase<T : ApiComponent>(
    open val modeAction: (ComponentMarker2, ShootModeComponent) -> Unit,
) : BaseComponent<T>(), ShootModeComponent, DiContainerOwner {

    @JvmField
    var shown = false

    fun isShown() = shown

    @JvmField
    var cameraApiLookupMode: Int = CameraApiLookup.mode

    @JvmField
    var cachedCameraApi: ComponentMarker2? = null

    /**
     * Built only when the lookup mode read at construction is negative; otherwise null, and
     * getCameraApi uses cachedCameraApi.
     */
    @JvmField
    var lazyCameraApi: Lazy<ComponentMarker2>? = if (cameraApiLookupMode < 0) {
        lazy {
            getDiContainer().getInstance(ComponentMarker2::class.java, null)
        }
    } else null

    /**
     * Subclasses call super first, so shown is already false during their teardown and already
     * true during their setup.
     */
    override fun onBeforeShow(m: ComponentState3) {
        shown = false
    }

    override fun onShown(m: ComponentState3) {
        shown = true
    }

    override fun onCreate() {
        modeAction(getCameraApi(), this)
        super.onCreate()
    }

    /**
     * Negative mode returns the Lazy's value, which relies on lazyCameraApi having been built at
     * construction. Otherwise the first call fetches and stores the instance, and later calls
     * return the stored one.
     */
    fun getCameraApi(): ComponentMarker2 {
        return when {
            cameraApiLookupMode < 0 -> {
                lazyCameraApi!!.value
            }
            else -> {
                cachedCameraApi ?: getDiContainer().getInstance(ComponentMarker2::class.java, null)
                    .also { imp ->
                        cachedCameraApi = imp
                    }
            }
        }
    }
}
