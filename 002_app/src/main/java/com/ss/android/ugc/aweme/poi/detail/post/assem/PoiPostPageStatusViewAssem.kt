/*
 * Keeps the status view of the POI post page placed under the right bar, based on the share view
 * model's showTagNew state. onViewCreated finds the status view, sets its background from a theme
 * attribute and subscribes to showTagNew. Every outcome of that subscription goes to
 * updateTopMargin, with loading and error counted as false. updateTopMargin reads the tag style
 * from the share view model and then does one of three things: it clears the top margin, it
 * anchors the view below another view id, or it sets the margin to the header bar height.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AttrResolver
import app.ui.ConstraintLayoutParams
import app.ui.FragmentLookup
import app.ui.HeaderBarView
import app.ui.HostFragmentLookup
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.PoiMergedState
import app.ui.StatusView
import app.ui.ViewAnimations
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.detail.post.IPoiPostPageAbility
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import online.lihon.tiktok.R

class PoiPostPageStatusViewAssem : UIContentAssem() {

    /**
     * Used only when lazyMode is not negative; it stays null until a lookup succeeds.
     */
    var cachedShareVm: PoiPostPageShareVM? = null

    var statusView: StatusView? = null

    // Negative value: resolve the share VM through a lazy holder instead of the cached field
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Created only when lazyMode is negative, so the `!!` in the shareVm getter depends on the
     * same check.
     */
    val shareVmLazy: LazyValue<PoiPostPageShareVM?>? =
        if (lazyMode < 0) LazyFactory.create {
            HostFragmentLookup.findHostFragment(this)?.let {
                AbilityLocator.locate(AbilityScopes.forFragment(it, null), IPoiPostPageAbility::class.java, null)
            }?.provideShareViewModel()
        } else null

    /**
     * A failed lookup, with no host fragment or no ability, is not cached, so the next read tries
     * again.
     */
    val shareVm: PoiPostPageShareVM?
        get() {
            if (lazyMode < 0) {
                return shareVmLazy!!.value
            }
            var vm = cachedShareVm
            if (vm == null) {
                vm = HostFragmentLookup.findHostFragment(this)?.let {
                    AbilityLocator.locate(AbilityScopes.forFragment(it, null), IPoiPostPageAbility::class.java, null)
                }?.provideShareViewModel()
                cachedShareVm = vm
            }
            return vm
        }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        statusView = rootView.findViewById(R.id.s3p)
        statusView?.context?.let {
            val colorBgProviderViewColor =
                AttrResolver.resolveInt(R.attr.a04, it)
            // If the attribute does not resolve, return@let leaves the background unchanged.
            statusView?.setBackgroundColor(colorBgProviderViewColor ?: return@let)
        }

        // Loading and error both pass false, so the view uses the non-new-tag placement until a
        // value arrives.
        shareVm?.asyncSubscribe(
            PoiMergedState::showTagNew,
            this,
            onError = {
                updateTopMargin(false)
            },
            onLoading = {
                updateTopMargin(false)
            },
            onSuccess = {
                updateTopMargin(it)
            },
        )
    }

    /**
     * Returns early without changes when the owner fragment, its view or the status view is
     * missing.
     */
    fun updateTopMargin(isShowTagNew: Boolean) {
        val ownerFragment = FragmentLookup.findFragment(this) ?: return
        val ownerView = ownerFragment.view ?: return
        val statusView = statusView ?: return
        val recyclerView: RecyclerView? =
            ownerView.findViewById(R.id.s3n)
        //tag样式非新tag样式，不需要做修改，因为其中已经包含了margin
        val innerTopMargin = shareVm?.getState_2()?.listStateHolder?.poiInitPostModule?.poiPostTagStyle == 1
        // The layout is set and requested only when the margin actually changes, which avoids
        // extra layout passes.
        if (!innerTopMargin) {
            (statusView.layoutParams as? ConstraintLayoutParams)?.let { layoutParams ->
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0
                    ViewUtils.setLayoutParams(statusView, layoutParams)
                    statusView.requestLayout()
                }
            }
            return
        }

        val headerBar: HeaderBarView? =
            recyclerView?.findViewWithTag<View>("poi_post_page_header_tag_bar") as? HeaderBarView

        // The header bar may not be in the list yet; in that case the view is anchored with zero
        // margin below s3m when the new tag shows, or below s3e (the chip bar that
        // PoiPostPageTagAssem fills) otherwise.
        if (headerBar == null) {
            (statusView.layoutParams as? ConstraintLayoutParams)?.let { layoutParams ->
                if (isShowTagNew) {
                    layoutParams.topToBottom = R.id.s3m
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.topToBottom = R.id.s3e
                    layoutParams.topMargin = 0
                }
                ViewUtils.setLayoutParams(statusView, layoutParams)
            }
            return
        }

        // This stays 0 when isShowTagNew is false, so the margin below is reset to 0.
        var transiterHeaderBarHeight = 0
        //统一tag和header bar显示隐藏逻辑

        if (isShowTagNew) {
            //1.recyclerView scroll to top
            recyclerView?.scrollToPosition(0)

            //2.header bar 滚动显示隐藏动画
            val stickyHeaderBar: HeaderBarView? = ownerView.findViewById(R.id.s3m)
            // Pending animations are cancelled first so that a running fade cannot make the sticky
            // bar visible again.
            stickyHeaderBar?.let {
                ViewAnimations.cancelAnimations(it)
                it.alpha = 0f
                ViewUtils.setVisibility(it, View.INVISIBLE)
            }

            headerBar?.let {
                val height = it.height
                // A height that is already laid out is used directly; otherwise the bar is
                // measured here.
                if (height > 0) {
                    transiterHeaderBarHeight = height
                } else {
                    // This falls back to the owner view's width; if both widths are 0, the width
                    // is measured as UNSPECIFIED. For example, a width of 1080 gives an EXACTLY
                    // 1080 spec, and the bar's measuredHeight becomes the margin.
                    val width = recyclerView?.width ?: ownerView.width
                    val widthSpec: Int =
                        if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    it.measure(widthSpec, heightSpec)
                    transiterHeaderBarHeight = it.measuredHeight
                }
            }
        }
        (statusView.layoutParams as? ConstraintLayoutParams)?.let { layoutParams ->
            if (layoutParams.topMargin != transiterHeaderBarHeight) {
                layoutParams.topMargin = transiterHeaderBarHeight
                ViewUtils.setLayoutParams(statusView, layoutParams)
                statusView.requestLayout()
            }
        }

    }
}
