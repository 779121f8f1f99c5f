/*
 * Adapts the cell's slot layout to the social-detail transition when the video renders through a
 * SurfaceView. initLayout hands the base layout step to a transition registered with the
 * social-detail service. For a SurfaceView, a subscription on the video view model also reruns
 * that step on the main thread when the watched state changes. runWithTransition animates a
 * SurfaceView before running its work and runs the work at once otherwise. The video view is
 * fetched afresh from IVideoCellAbility on each call, so the SurfaceView checks in view creation,
 * transitions and teardown can each see a different answer.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnimationHelper2
import app.ui.AppServices
import app.ui.CellEventKey
import app.ui.DispatcherProvider
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.StoreKeyA
import app.ui.StoreOwnerA
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SurfaceViewTransitionAdaptAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import online.lihon.tiktok.R

class SurfaceViewTransitionAdaptAssem : BaseCellSlotComponent(), SurfaceViewTransitionAdaptAbility, AbilityProvider {

    val videoCellAbilityHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), IVideoCellAbility::class.java, null)
    }
    val adaptionAbilityHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), CellAdaptionComponentAbility::class.java, null)
    }
    val videoViewModel = ViewModelLazyFactory.viewModel(this, VideoViewModel::class, StoreOwnerA.INSTANCE)

    override fun onParentSet() {
        super.onParentSet()
        // Makes this component a host to the locator; as an AbilityProvider it answers lookups
        // through provideAbility.
        AbilityLocator.registerHost(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Checked once at view creation: if the player attaches a SurfaceView only later, no
        // subscription is made.
        if (getVideoView() is SurfaceView) {
            SubscribeHelper.subscribe(this, videoViewModel.value as AssemViewModel, StoreKeyA.INSTANCE, DispatcherProvider.main(),
                    { assem, _ -> assem.callSuperTransitionAdapt() }, 4)
        }
    }

    override fun onBind(item: Any) {
    }

    override fun getLayoutId(): Int {
        return R.layout.bbj
    }

    override fun onBeforeDestroy() {
        // Teardown handles only the SurfaceView case; for any other view type nothing is removed.
        when (getVideoView()) {
            is SurfaceView -> {
                getVideoView()?.removeOnLayoutChangeListener(layoutChangeListener.value as View.OnLayoutChangeListener?)
                (adaptionAbilityHolder.value as CellAdaptionComponentAbility?)?.removeResultCallback(adaptionListenerHolder.value as CellEventKey?)
            }
        }
    }

    override fun provideAbility(type: String): Ability2? {
        // Only the hash code of the requested type is compared.
        if (type.hashCode() != -2117071527) {
            // Every type string without that hash gets null here.
            return null
        }
        return this
    }

    /**
     * The subscription lambda receives the component as a parameter and cannot call super on it,
     * so this wrapper exposes the base initLayout to lambdas.
     */
    private fun callSuperTransitionAdapt() {
        super.initLayout()
    }

    /**
     * The base layout does not run here; it runs when the registered transition invokes the
     * callback.
     */
    override fun initLayout() {
        AppServices.instance.getSocialDetailService().registerTransition(this,
                "common_feed_social_detail_transition_snapshot",
                true) {
            callSuperTransitionAdapt()
        }
    }

    val transitionHolder = LazyFactory.create { getVideoView() }

    override fun runWithTransition(runnable: () -> Unit) {
        if (getVideoView() is SurfaceView) {
            val block: () -> Unit = { runnable.invoke() }
            // The runnable runs from the helper's callback with a 0.3 argument rather than at
            // once, so callers must not expect its effects right after this call returns.
            AnimationHelper2.animate(getVideoView(), 0.3f) {
                block.invoke()
            }
        } else {
            runnable.invoke()
        }
    }

    /**
     * Null when the cell has no IVideoCellAbility or that ability has no player state.
     */
    fun getVideoView(): View? {
        (videoCellAbilityHolder.value as IVideoCellAbility?)?.getPlayerState()?.let {
            return it.getVideoView()
        }
        return null
    }

    val layoutChangeListener = LazyFactory.create {
        View.OnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
            if (v?.parent == null) return@OnLayoutChangeListener
            getSnapshotImage()?.layout(left, top, right, bottom)
        }
    }

    /**
     * Null when the content view is not an ImageView.
     */
    val snapshotImageHolder = LazyFactory.create { getContentView() as? ImageView }

    fun getSnapshotImage(): ImageView? {
        return snapshotImageHolder.value as ImageView?
    }

    /**
     * Holds the key that teardown passes to removeResultCallback.
     */
    val adaptionListenerHolder = LazyFactory.create { CellEventKey(this) }
}
