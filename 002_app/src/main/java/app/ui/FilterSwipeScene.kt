/*
 * Shows a swipe indicator scene when the applied filter changes, and subscribes once to the filter
 * service's live event. A negative indicatorMode creates the indicator through lazyInstance, and
 * any other mode caches it in indicatorComponent. Filter change events go to listeners first. If
 * the indicator is still needed, it is added to the host at insertIndex under a fixed tag the
 * first time, then updated.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

    open class FilterSwipeScene(
        val host: SceneHost,
        override val diContainer: DiContainer,
        val insertIndex: Int,
        val showOnCreate: Boolean,
        val useDiReady: Boolean
    ) : SceneComponent(), DiContainerOwner, FilterSwipeScene2 {

        private val filterApiComponent by diContainer.lazyOrNull<FilterApi>()

        var indicatorComponent: FilterIndicatorScene? = null
        var indicatorMode: Int = IndicatorConfig.mode
        var lazyInstance: Lazy<FilterIndicatorScene>? =
            if (indicatorMode < 0) lazy(LazyThreadSafetyMode.NONE) { createIndicatorScene() } else null
        /**
         * Shared by onCreate and onShow, so whichever runs first does the subscribing; the flag
         * stays set even if no service is found.
         */
        var oneTimeGuard = OneTimeGuard(false)
        override val apiComponent: FilterSwipeScene2
            get() = this

        val listeners: MutableList<(FilterApplyEvent) -> Boolean> = mutableListOf()

        fun createIndicatorScene(): FilterIndicatorScene = FilterIndicatorScene()

        private fun getIndicatorScene(): FilterIndicatorScene {
            if (indicatorMode < 0) {
                // Relies on lazyInstance being set whenever indicatorMode is negative; both are
                // set at construction.
                return lazyInstance!!.value
            }
            return indicatorComponent ?: createIndicatorScene().also { indicatorComponent = it }
        }

        fun updateVisibility(visible: Boolean) {
            // Only the first call subscribes.
            if (!oneTimeGuard.compareAndSet(false, true)) return

            // Does nothing when liveEvent is null; the callback reuses the visible value from the
            // first call.
            fun api(service: FilterApi) {
                (service.liveEvent() ?: return).LIZ(this) { show ->
                    getRegistryInstance(show, visible)
                }
            }

            if (useDiReady) {
                // Subscription waits for the service only if it is registered; otherwise nothing
                // happens.
                if (diContainer.hasService(FilterApi::class.java)) {
                    whenReadyOrThrowInternal(diContainer, FilterApi::class.java) { api(it) }
                }
            } else {
                api(filterApiComponent ?: return)
            }
        }

        override fun addListener(listener: (FilterApplyEvent) -> Boolean) { listeners.add(listener) }
        override fun removeListener(listener: (FilterApplyEvent) -> Boolean) { listeners.remove(listener) }

        override fun onCreate() {
            super.onCreate()
            HandlerHook.viewPostDelay(host.mView, {
                updateVisibility(!showOnCreate)
            }, 100L)
        }

        override fun onShow() { updateVisibility(!showOnCreate) }

        override fun onFilterChanged(event: FilterApplyEvent) {
            dispatchFilterChange(event, true)
        }

        fun dispatchFilterChange(event: FilterApplyEvent, defaultIndicatorEnabled: Boolean) {
            // any stops at the first listener returning true, so later listeners are not called
            // for that event.
            val interceptorHandled = listeners.any { it(event) }
            // With defaultIndicatorEnabled false, the indicator is still shown after a listener
            // handled the event.
            if (interceptorHandled && defaultIndicatorEnabled) return

            if (host.findSceneByTag("FilterSwipeIndicatorScene") == null) {
                host.add(insertIndex, getIndicatorScene(), "FilterSwipeIndicatorScene")
            }

            // The last argument is true only for a right-to-left swipe.
            getIndicatorScene().updateIndicator(
                event.leftFilter?.first,
                getFilterNameById(event.leftFilter),
                event.rightFilter?.first,
                getFilterNameById(event.rightFilter),
                event.direction == SwipeDirection2.RIGHT_TO_LEFT
            )
        }

    }
