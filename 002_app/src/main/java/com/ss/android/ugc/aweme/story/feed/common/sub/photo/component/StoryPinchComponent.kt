/*
 * Adds pinch handling to story photo cells. When the view is created, a GestureHandler is attached
 * over a container view, and pinch and scale events are relayed to a PanelCallback found through
 * AbilityLocator. The scale listener ignores gestures while a HostSecondary ability exists.
 * pinchEnabled, set on each bind from whether the Aweme blocks pinching, gates pinch start and
 * end. The component registers itself as StoryPinchAbility on the ability host once its parent is
 * set and removes that registration before it is destroyed.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActivityUtils
import app.ui.AwemeUtils
import app.ui.FeatureFlags
import app.ui.GestureHandler
import app.ui.GestureSource
import app.ui.HostSecondary
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.PanelCallback
import app.ui.ScaleListener
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.common.sub.ability.StoryPinchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryPinchComponent: BaseCellContentComponent<VideoItemParams>(), PanelCallback, StoryPinchAbility {
    /**
     * Undoes the registration made in onParentSet; nothing is removed when no AbilityHost is
     * found.
     */
    override fun onBeforeDestroy() {
        (lazyAbilityHost.value as AbilityHost?)?.let { AbilityLocator.removeAbility(it, StoryPinchAbility::class.java, null) }
    }

    val lazyInitMode = FeatureFlags.lazyInitMode
    val lazyPinchDetector: LazyValue? = if (lazyInitMode < 0) LazyFactory.create {
        GestureHandler()
    } else null
    /**
     * Used only with a non-negative lazy init mode; it is created on the first onViewCreated and
     * reused after that.
     */
    var pinchDetector: GestureHandler? = null
    var pinchEnabled = true
    val lazyHostSecondary: LazyValue4 = LazyFactory3.create {
        AbilityLocator.find(this, HostSecondary::class.java, null)
    }
    val lazyPinchChild: LazyValue4 = LazyFactory3.create {
        AbilityLocator.find(this, PanelCallback::class.java, null)
    }
    val lazyAbilityHost: LazyValue4 = LazyFactory3.create {
        AbilityLocator.find(this, AbilityHost::class.java, null)
    }

    override fun createScaleListener(): ScaleListener {
        return object : ScaleListener() {
            override fun onPinch(i: Int) {
                super.onPinch(i)
                // The raw pinch value is divided by 500 before relaying, so 250 becomes 0.5.
                // Unlike start and end, this path does not check pinchEnabled.
                if (lazyHostSecondary.value == null) this@StoryPinchComponent.onPinch(i.toFloat() / 500.0f)
            }

            override fun onPinchEnd(z: Boolean) {
                // A completed pinch (z true) relays a final value of 1.0, and the base onPinchEnd
                // is not called.
                if (z && lazyHostSecondary.value == null && pinchEnabled) this@StoryPinchComponent.onPinch(1.0f)
            }

            override fun onPinchStart(z: Boolean, z2: Boolean) {
                if (lazyHostSecondary.value == null && pinchEnabled) super.onPinchStart(z, z2)
            }
        }
    }

    override fun onBind(data: VideoItemParams) {
        pinchEnabled = !AwemeUtils.isPinchBlocked(data.aweme)
    }

    override fun onParentSet() {
        super.onParentSet()
        (lazyAbilityHost.value as AbilityHost?)?.let { AbilityLocator.addAbility(it, this, StoryPinchAbility::class.java, null, null) }
    }

    override fun onViewCreated(view: View) {
        // Falls back to the activity window's decor view. It returns without attaching anything
        // when there is no activity or window, or when the view is not a ViewGroup.
        var decorView =
            ActivityUtils.getActivity(this)?.window?.decorView as? ViewGroup ?: return
        val parent = view as? ViewGroup ?: return

        // Prefer the hosting fragment's view as the gesture container when there is one
        val featureDetailSafService = pluggableSpi(IDetailFeedSafService::class.java)
        val fragment = featureDetailSafService?.findFragment(view)
        val fragmentView = fragment?.view
        val sviewGroup = fragmentView as? ViewGroup
        if (sviewGroup != null) {
            decorView = sviewGroup
        }
        val gestureDetector = if (lazyInitMode < 0) lazyPinchDetector!!.value as GestureHandler else pinchDetector ?: GestureHandler().also { pinchDetector = it }
        gestureDetector.attach(context, decorView, parent, null, this, GestureSource.IMAGE, null)
    }

    fun getPinchChild(): PanelCallback? = lazyPinchChild.value as PanelCallback?

    override fun onPinchStart() {
        getPinchChild()?.onPinchStart()
    }

    override fun onPinchEnd() {
        getPinchChild()?.onPinchEnd()
    }

    override fun onPinch(f: Float) {
        getPinchChild()?.onPinch(f)
    }

    override fun onScaleBegin() {
        getPinchChild()?.onScaleBegin()
    }

    override fun onScaleEnd() {
        getPinchChild()?.onScaleEnd()
    }

    override fun onScale(f: Float) {
        getPinchChild()?.onScale(f)
    }
}
