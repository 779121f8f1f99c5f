/*
 * Chooses how a feed cell behaves as it slides in, and splits touches between the slide indicators
 * and the cell. Each bind builds a GradualController: height sync for single-image photo cells, a
 * pager for multi-image ones, and a no-op otherwise. The old controller is detached before the new
 * one is attached, and slide stop and unbind detach the current one. In photo-slides mode the
 * bottom area stays hidden. handleTouch picks an interceptor on ACTION_DOWN and keeps it for the
 * rest of the gesture; events it does not take go to the gesture detector and the photo-slides
 * ability.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import X.Ability
import X.AbilityBinder
import X.AbilityLocator
import X.ComponentInitializer
import X.GradualController
import X.IndicatorExperiment
import X.LazyFactory
import X.NoopGradual
import X.PagerGradual
import X.PhotoCellChecker
import X.PhotoCountUtils
import X.PhotoModeRules
import X.ScopeChecker
import X.TouchInterceptor
import X.ViewHeightSyncer
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualComponent
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

class PhotoCellGradualComponent : CellGradualComponent(), AbilityBinder {
    var bottomIndicator: BottomSlideIndicatorAbility? = null
    var touchInterceptor: TouchInterceptor? = null
    var gradualController: GradualController? = null
    var blockGradual: Boolean = false
    /**
     * Read once per instance. A negative value gets the bottom indicator through
     * indicatorAbilityLazy; otherwise it is looked up on demand and cached in bottomIndicator.
     */
    val slideFlag: Int = IndicatorExperiment.GROUP
    val photoLazy = ComponentInitializer.lazy {
        AbilityLocator.getAbility(
            AbilityLocator.getFinder(this), IPhotoSlidesAbility::class.java, null
        )
    }

    val slideLazy = ComponentInitializer.lazy {
        AbilityLocator.getAbility(
            AbilityLocator.getFinder(this), ISlideIndicatorAbility::class.java, null
        )
    }

    /**
     * Null when slideFlag is not negative. handleTouch reads it only when slideFlag < 0, which
     * keeps the !! there from failing.
     */
    val indicatorAbilityLazy = if (slideFlag < 0) {
        LazyFactory.create {
            AbilityLocator.getAbility(
                AbilityLocator.getFinder(this),
                BottomSlideIndicatorAbility::class.java,
                null
            )
        }
    } else {
        null
    }

    override fun onSlideStop() {
        gradualController?.detach()
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registers this component as an ability binder so that provideAbility can be queried once
        // it has a parent.
        AbilityLocator.register(this)
    }

    override fun unBind() {
        gradualController?.detach()
    }

    override fun onBind(params: VideoItemParams) {
        super.onBind(params)
        val controller = if (PhotoCellChecker.isPhotoCell(params)) {
            // The image count comes from the content holder's parameter rather than from params.
            // One or zero images selects height syncing.
            if (PhotoCountUtils.getImageCount((contentHolder?.parameter as VideoItemParams).aweme) <= 1) {
                ViewHeightSyncer(cellContext, view)
            } else {
                PagerGradual(cellContext, view)
            }
        } else {
            NoopGradual(cellContext)
        }
        // Detaching before replacing keeps at most one controller attached to the cell.
        if (controller != gradualController) {
            gradualController?.detach()
            gradualController = controller
            controller.attach()
        }
        // blockGradual lasts until the next bind and makes setBottomVisible hide the bottom area
        // whatever it is asked.
        blockGradual = PhotoModeRules.usePhotoSlides(params)
        if (blockGradual) {
            setBottomVisible(false)
        }
    }

    override fun setBottomVisible(visible: Boolean) {
        // The bottom area is shown only when visible is true and blockGradual is false.
        if (blockGradual || !visible) {
            super.setBottomVisible(false)
        } else {
            super.setBottomVisible(true)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Starts with a no-op controller so that onSlideStop, unBind and the first onBind
        // comparison have something to detach.
        gradualController = NoopGradual(cellContext)
    }

    override fun handleTouch(gestureDetector: GestureDetector, event: MotionEvent, target: View) {
        // The interceptor is chosen only on DOWN; MOVE and UP events reuse the one stored for the
        // gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val indicator = slideLazy.value
            var interceptor: TouchInterceptor? = indicator

            // Fall back to the bottom indicator when the slide indicator is hidden
            if (indicator == null || !indicator.isVisible()) {
                val defaultIndicator = if (slideFlag < 0) {
                    indicatorAbilityLazy!!.value
                } else {
                    bottomIndicator
                        ?: AbilityLocator.getAbility(
                            AbilityLocator.getFinder(this),
                            BottomSlideIndicatorAbility::class.java,
                            null
                        ).also {
                            bottomIndicator = it
                        }
                }
                // The bottom indicator is used only if it is visible. Otherwise there is no
                // interceptor and the event falls through to the gesture detector.
                interceptor = defaultIndicator?.takeIf { it.isVisible() }
            }
            touchInterceptor = interceptor
        }

        // An intercepted DOWN asks the parent not to intercept the gesture, and UP or CANCEL lifts
        // that request. Intercepted events do not reach the gesture detector or the photo-slides
        // ability.
        if (touchInterceptor?.shouldIntercept(event, target) == true) {
            when (event.action) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> target.parent.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_DOWN -> target.parent.requestDisallowInterceptTouchEvent(true)
            }
        } else {
            gestureDetector.onTouchEvent(event)
            photoLazy.value?.handleTouchEvent(event)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun checkParentScope() {
        // VideoCellScope is the only allowed parent scope here and in getParentScopes.
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun provideAbility(key: String): Ability? {
        // Only the key with this hash is served by this component
        if (key.hashCode() != -2065189638) {
            return null
        }
        return this
    }
}
