/*
 * Inflates a skeleton layout, finds two skeleton views and a status view by id, and caches each
 * lookup in a nullable field the first time it succeeds. In onViewCreated, when FeatureToggle is
 * on, two theme colors are resolved from the context and applied to both skeletons. It then
 * subscribes to events from the StoreMixViewModel held by viewModelLazy and gives the status view
 * a StatusModel bound to a callback on this assem. The getters need getContentView to be non-null;
 * before the view exists they return null and leave the cache empty, so a later call tries again.
 */
package com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel
import kotlin.jvm.internal.AwS453S0200000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import online.lihon.tiktok.R
import shared.AssemEventBinder
import app.ui.AssemVMFactory
import shared.AttrResolver
import shared.ConstraintLayoutParams
import shared.ContainerInfo
import app.ui.DslBuilderHolder
import shared.FeatureToggle
import app.ui.NoopComponentMarker
import shared.SkeletonEventConfig
import shared.SkeletonView
import shared.SkeletonViewModelConfig
import shared.StatusBinder
import shared.StatusModel
import shared.StatusView
import shared.ViewUtils
import app.ui.ViewVisibility
import support.ViewModelKeyLambda

class StoreSkeletonAssem : MixUISlotAssem<ContainerInfo>() {
    /**
     * Filled by getPrimarySkeleton; null means it was not looked up yet, or the id was not found.
     */
    @JvmField
    var primarySkeleton: SkeletonView? = null

    @JvmField
    var secondarySkeleton: SkeletonView? = null

    @JvmField
    var viewStub: ViewStub? = null

    companion object {
        @JvmStatic
        fun setTopMargin(offsetValue: Int, content: View) {
            // The view is made visible before the params check, so a view whose params are of
            // another type still becomes visible but keeps its old top margin.
            ViewVisibility.setVisibility(View.VISIBLE, content)
            val layoutParams = content.layoutParams
            var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
            // Only ConstraintLayoutParams get the margin; the assignment compiles because they are
            // MarginLayoutParams.
            if (layoutParams is ConstraintLayoutParams) {
                marginLayoutParams = layoutParams
            }
            var params = marginLayoutParams ?: return
            params.topMargin = offsetValue
            ViewUtils.setLayoutParams(content, params)
        }
    }

    @JvmField
    val viewModelLazy: AssemVMLazy

    init {
        val viewModelClass = StoreMixViewModel::class
        // The view model is found through a key built from this assem and StoreMixViewModel's
        // class; its value is first read in onViewCreated.
        viewModelLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, viewModelClass),
            DslBuilderHolder.INSTANCE,
            NoopComponentMarker.DEFAULT,
            ViewModelKeyLambda(viewModelClass, 30),
            SkeletonViewModelConfig.INSTANCE,
            null,
            true
        )
    }

    @JvmField
    var statusView: StatusView? = null

    override fun getLayoutId(): Int = R.layout.bui

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Each color block is skipped if getContext() returns null.
        if (FeatureToggle.enabled) {
            getContext()
                ?.let {
                    AttrResolver.resolveColor(
                        R.attr.bx,
                        it
                    )
                }?.also {
                    // Either skeleton may be null if its id is missing from the layout, and then
                    // it keeps its own color.
                    getSecondarySkeleton()?.setBackgroundColor(it)
                    getPrimarySkeleton()?.setBackgroundColor(it)
                }

            getContext()
                ?.let {
                    AttrResolver.resolveColor(R.attr.bv, it)
                }?.also {
                    getPrimarySkeleton()?.setSkeletonColor1(it)
                    getSecondarySkeleton()?.setSkeletonColor1(it)
                }
        }

        AssemEventBinder.subscribe(
            this,
            viewModelLazy.value,
            SkeletonEventConfig.INSTANCE,
            null,
            AwS453S0200000_27_I1(this, contentView, 0),
            6
        )
        // If no status view is found, the safe call skips the argument, so no StatusModel is built
        // and bindStatus never runs.
        val view = getStatusView()
        view?.setStatus(StatusModel().also { status ->
            StatusBinder.bindStatus(status, AwS530S0100000_27_I1(this, 208))
        })
    }

    fun getPrimarySkeleton(): SkeletonView? {
        if (primarySkeleton == null) {
            primarySkeleton = getContentView()?.findViewById(R.id.w_w)
        }

        return primarySkeleton
    }

    fun getStatusView(): StatusView? {
        if (statusView == null) {
            statusView = getContentView()?.findViewById(R.id.x73)
        }

        return statusView
    }

    fun getSecondarySkeleton(): SkeletonView? {
        if (secondarySkeleton == null) {
            secondarySkeleton = getContentView()?.findViewById(R.id.y37)
        }

        return secondarySkeleton
    }

}
