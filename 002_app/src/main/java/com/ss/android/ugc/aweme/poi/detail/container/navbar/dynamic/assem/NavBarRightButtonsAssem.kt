/*
 * Builds the right-hand buttons of the dynamic nav bar once the view exists, walking the hierarchy
 * data's rightButtons and choosing a view for each by buttonType. Type 1 gets a wrapper frame that
 * a collect assem is bound into, using collect status taken from the detail response. Type 2 gets
 * an icon view bound through assemGraph. Any other type gets an icon view whose taps replay the
 * button's click events. Icon views come from createIconView, which sizes them, may apply the
 * immersion background, attaches them to the parent and applies the page finder transform.
 */
package com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.BackgroundBuilder
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.PageFinderConfig
import app.ui.PoiClickTracker
import app.ui.PoiCollectStatusData
import app.ui.PoiNavBarHierarchyData
import app.ui.RtlUtils
import app.ui.ServiceLocator
import app.ui.TuxIconParams
import app.ui.assemGraph
import app.ui.bindClickEvent
import app.ui.doIfNeedApplyTransformReplace
import app.ui.dp
import app.ui.fragment
import app.ui.show
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.IDynamicNavBarIconAbility
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * 右上角按钮
 * */
class NavBarRightButtonsAssem: UIContentAssem() {
    private var pageFinder: PageFinder? = null
    val displayMode = PageFinderConfig.mode
    private val hierarchyData: PoiNavBarHierarchyData? by HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, PoiNavBarHierarchyData::class.java, "poi_dynamic_nav_bar_hierarchy_data")
    )
    val lazyPageFinder: Lazy<PageFinder>? = if (displayMode < 0) lazy { PageFinder.via(fragment) } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Runs once per view creation; a missing module, group or list adds no buttons. Each child
        // is appended with addView, so on-screen order follows the list order.
        getHierarchyData()?.module?.poiNavButtonGroup?.rightButtons?.forEach { poiButton ->
            when (poiButton.buttonType) {
                1 -> {
                    val wrapper = FrameLayout(view.context)
                    // -2 is WRAP_CONTENT for both width and height.
                    val params = LinearLayout.LayoutParams(-2, -2)
                    params.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // 直接使用 start 处理 RTL
                    // 4dp on every side, converted to whole pixels.
                    params.setMargins(
                        4.dp.roundToInt(),
                        4.dp.roundToInt(),
                        4.dp.roundToInt(),
                        4.dp.roundToInt()
                    )
                    wrapper.layoutParams = params
                    // Lets the bound collect content draw outside the wrapper's bounds.
                    wrapper.setClipChildren(false)
                    wrapper.setId(View.generateViewId())
                    // When the root view is not a ViewGroup, the wrapper is never attached and no
                    // collect assem is bound.
                    if (view is ViewGroup) {
                        view.addView(wrapper)
                        // Any exception from the lookup or the cast yields null mobData, and the
                        // collect data is still built.
                        val mobData = runCatching {
                            (ServiceLocator.get(this, PoiClickTracker::class, null) as PoiClickTracker?)
                                ?.getCollectMobData(false, null, null, null)
                        }.getOrNull()
                        // sourceId, name and address become null when hierarchy data is missing,
                        // and the collected flag falls back to false.
                        val collectData = PoiCollectStatusData(
                            getHierarchyData()?.detailParams?.sourceId,
                            getHierarchyData()?.detailResponse?.isCollected ?: false,
                            poiName = getHierarchyData()?.detailResponse?.name,
                            poiAddress = getHierarchyData()?.detailResponse?.address,
                            mobData = mobData
                        )
                        assemGraph {
                            bindCollectAssem(wrapper, collectData, poiButton)
                        }
                        // Applied after the wrapper has been added to the parent.
                        wrapper.doIfNeedApplyTransformReplace({ getPageFinder() }, null)
                    }
                }
                2 -> {
                    // Nothing is bound when createIconView returns null: no icon, an icon that
                    // fails to parse, or a parent that is not a ViewGroup.
                    createIconView(view, poiButton)?.let { iconView ->
                        iconView.show()
                        // The ability binds only when a fragment is present and the lookup finds
                        // an implementation.
                        fragment?.let {
                            AbilityLocator.find(
                                AbilityHost.of(it, null),
                                IDynamicNavBarIconAbility::class.java,
                                null
                            )?.bind(iconView)
                        }
                        assemGraph {
                            bindIconAssem(iconView)
                        }
                    }
                }
                else -> {
                    createIconView(view, poiButton)?.let { iconView ->
                        fragment?.let {
                            AbilityLocator.find(
                                AbilityHost.of(it, null),
                                IDynamicNavBarIconAbility::class.java,
                                null
                            )?.bind(iconView)
                        }
                        // Each tap replays every click event in list order, with the tapped view
                        // as the second argument; a null list makes the tap a no-op.
                        iconView.setOnClickListener {
                            poiButton.clickEvent?.forEach { clickEvent ->
                                bindClickEvent(clickEvent, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the delegated property to the lambdas above and to createIconView.
     */
    fun getHierarchyData() = hierarchyData

    fun getPageFinder(): PageFinder? = if (displayMode < 0) {
        this.lazyPageFinder!!.value
    } else {
        this.pageFinder ?: PageFinder.via(fragment).also {
            this.pageFinder = it
        }
    }

    /**
     * Returns null when the button has no icon, when parseDynamicIcon yields null, or when the
     * parent cannot hold children. Otherwise it builds a 32dp square view with a 4dp margin and a
     * 24dp icon, so the box is 8dp larger than the icon on each axis. The view is added to the
     * parent before the page finder transform is applied.
     */
    fun createIconView(parent: View, poiButton: PoiButton): TuxIconView? {
        return poiButton.icon?.parseDynamicIcon(parent.context, null)?.let { iconRes ->
            val iconView = TuxIconView(parent.context).apply {
                val widthAndHeight = 32.dp.roundToInt()
                val margin = 4.dp.roundToInt()
                val innerWidthAndHeight = 24.dp.roundToInt()
                val params = LinearLayout.LayoutParams(widthAndHeight, widthAndHeight)
                params.gravity = Gravity.START or Gravity.CENTER_VERTICAL  // 直接使用 start 处理 RTL
                params.setMargins(margin, margin, margin, margin)
                layoutParams = params
                setTuxIcon(TuxIconParams().apply {
                    width = innerWidthAndHeight
                    height = innerWidthAndHeight
                    icon = iconRes
                })
                // Only a true isImmersion replaces the background, and only when an assem context
                // is available; null or false keeps the default.
                val immersion = getHierarchyData()?.module?.poiNavButtonGroup?.isImmersion
                getAssemContext()?.let {
                    if (immersion == true) {
                        // Layers a filled 36dp rounded shape with a dashed 2dp stroke into one
                        // background drawable.
                        background = RtlUtils.mergeDrawables(
                            GradientDrawableBuilder().apply {
                                width = 36.dp.roundToInt()
                                height = 36.dp.roundToInt()
                                radius = 200.dp
                                colorRes = R.attr.zu
                            }.build(it),
                            BackgroundBuilder().apply {
                                strokeWidth = 2.dp
                                dashWidth = 12.dp
                                radius = 24.dp.roundToInt()
                                strokeColorRes = R.attr.pf
                            }.build(it)
                        )
                    }
                }
                setId(View.generateViewId())
            }
            // The view is returned only after it is attached, so callers never get a detached
            // icon.
            if (parent is ViewGroup) {
                parent.addView(iconView)
                iconView.doIfNeedApplyTransformReplace({ getPageFinder() }, null)
                iconView
            } else {
                null
            }
        }
    }
}
