/*
 * Renders one guide card in the horizontal guides list and reports clicks on it. onCreateItemView
 * inflates the card, caches its child views and attaches a click handler. onBindItemView then
 * fills the card from a PoiGuide, laying the title out as up to three ellipsized lines and loading
 * the image off the main thread. guideId and toGroupIds are set during binding and read later by
 * the click handler through buildReportParams.
 */
package com.ss.android.ugc.aweme.poi.detail.guides

import app.ui.ActionItemView
import shared.AppDispatchers
import shared.AttrResolver
import app.ui.BackgroundDrawableBuilder
import shared.CellLayoutConfig
import shared.DefaultStateFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.GradientInterpolator
import app.ui.GradientOrientation
import shared.GuideCellExposureListener
import shared.GuideImageLoader
import app.ui.PoiDetailResolver
import shared.ProviderVMScope
import shared.ReceiverVMScope
import shared.SharedVMScope
import app.ui.SkeletonView
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import shared.UiExtensions
import shared.UserService
import shared.UserServices
import shared.ViewUtils
import shared.ViewVisibilityTracker

import android.graphics.Color
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class PoiDetailGuidesCell : PowerCell<PoiDetailApi.PoiGuide>() {

    var pageFinder: PageFinder? = null
    var guideContainer: View? = null
    var guideTextView: TextLayoutView? = null
    var guideImage: ImageView? = null
    var darkLayer: ActionItemView? = null
    var lightDarkLayer: ActionItemView? = null
    var guideBadge: SkeletonView? = null
    var guideId: String? = null
    var fragment: Fragment? = null
    var detailResponse: PoiListApi.PoiDetailResponse? = null

    var toGroupIds: String? = null

    /**
     * Read once when the cell is constructed. configLazy below depends on it.
     */
    val layoutFlag = CellLayoutConfig.value

    /**
     * The AssemVMLazy wiring is chosen by scope. Shared, default and receiver scopes put this
     * cell, its fragment, context and item view into different argument slots. A ProviderVMScope
     * routes every owner slot through one provided holder. Any other scope throws
     * IllegalArgumentException.
     */
    val vm: PoiDetailGuidesVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = PoiDetailGuidesVM::class
        val argumentsAcceptor = { vmClass.java }
        val stateInitializer = { }
        if (scope == SharedVMScope) {
            AssemVMLazy<PoiDetailGuidesVM>(
                { vmClass.java.name }, argumentsAcceptor, { },
                { this }, { UiExtensions.findFragment(this) },
                { context }, stateInitializer, { this }, null,
                { itemView }
            )
        } else if (scope is ProviderVMScope) {
            val ownerProvider = { this }
            val contextProvider = { context }
            // The holder is evaluated at most once, so every owner lambda below shares the same
            // provided object.
            val holder = lazy { scope.provide(ownerProvider()) }
            AssemVMLazy<PoiDetailGuidesVM>(
                { vmClass.java.name }, argumentsAcceptor, DefaultStateFactory(),
                { holder.value }, { holder.value }, contextProvider, stateInitializer,
                { holder.value }, { holder.value }, { holder.value }
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy<PoiDetailGuidesVM>(
                { vmClass.java.name }, argumentsAcceptor, { },
                { this }, { UiExtensions.findFragment(this) },
                { context }, stateInitializer, { this }, null,
                { itemView }
            )
        } else {
            if (scope != ReceiverVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<PoiDetailGuidesVM>(
                { vmClass.java.name }, argumentsAcceptor, { },
                { this }, { UiExtensions.findFragment(this) },
                { itemView }, stateInitializer, null, null,
                { context }
            )
        }
    }

    // Only created when the layout config value is negative
    val configLazy: Lazy<Any?>? = if (layoutFlag < 0) lazy { itemView } else null

    fun buildReportParams(): HashMap<String, String>? {
        // When no fragment is cached or found, this returns null and the click is sent without
        // params. Otherwise the fragment is cached, and the detail response is resolved again on
        // every call.
        val activity = fragment ?: UiExtensions.findFragment(this) ?: return null
        fragment = activity
        detailResponse = PoiDetailResolver.resolve(activity)

        val map = HashMap<String, String>()
        map["enter_from"] = "poi_detail"
        UiExtensions.putIfNotNull(map, "poi_id", vm.poiId)
        val response = detailResponse
        UiExtensions.putIfNotNull(map, "collect_info", response?.collectInfo)
        UiExtensions.putIfNotNull(map, "from_group_id", vm.groupId)
        UiExtensions.putIfNotNull(map, "to_group_id_list", toGroupIds)
        UiExtensions.putIfNotNull(map, "user_id", (UserServices.get() as UserService).getCurUserId())
        // The index is 1-based: the card at binding position 0 reports "1".
        UiExtensions.putIfNotNull(map, "index", (bindingAdapterPosition + 1).toString())
        return map
    }

    /**
     * A black vertical gradient that runs from fully transparent to 60% opacity with linear
     * interpolation.
     */
    fun setLightDarkLayer() {
        val background = BackgroundDrawableBuilder().apply {
            color = Color.BLACK
            startAlpha = 0.0f
            endAlpha = 0.6f
            interpolator = GradientInterpolator.LINEAR
            orientation = GradientOrientation.VERTICAL
        }
        lightDarkLayer?.setTuxDarkLayer(background)
    }

    /**
     * The same vertical gradient in the caller's color, fading from 80% opacity to transparent
     * with ease-in. A null color is passed through unchanged.
     */
    fun setDarkLayerColor(color: Int?) {
        val background = BackgroundDrawableBuilder().apply {
            this.color = color
            startAlpha = 0.8f
            endAlpha = 0f
            interpolator = GradientInterpolator.EASE_IN
            orientation = GradientOrientation.VERTICAL
        }
        darkLayer?.setTuxDarkLayer(background)
    }

    override fun onBindItemView(item: PoiDetailApi.PoiGuide) {
        super.onBindItemView(item)
        // This is reassigned on every bind, so a recycled card never carries the previous guide's
        // ids. The list [a, b] becomes "a,b", and a null list gives null.
        this.toGroupIds = item.itemIdList?.joinToString(",")

        // Only a non-null id overwrites guideId. When the item has none, the id from the previous
        // bind stays.
        item.guideId?.let { guideId = it }

        // If the container's params are not MarginLayoutParams, the return exits the whole method,
        // so the image below is not loaded either.
        item.guideTitle?.let { guideObj ->
            val guideParams = guideContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                ?: return
            // The text width is the container width less 12dp on each side. A 300px container at
            // density 3 gives 300 - 36 * 2 = 228px.
            val maxWidth = guideParams.width - DimenUtils.roundToPx(DpConverter.dp(12)) * 2
            val builder = TextLayoutBuilder()
            builder.setText(guideObj)
            builder.layoutParams.width = maxWidth
            builder.setMaxLines(3)
            val textLayoutParams = builder.layoutParams
            textLayoutParams.textDirection = TextDirectionHeuristics.LOCALE
            textLayoutParams.ellipsize = TextUtils.TruncateAt.END
            builder.setFont(43)
            // The text color is set only when a context exists and the attribute resolves;
            // otherwise the builder keeps its default.
            context?.let { ctx ->
                AttrResolver.resolveColor(R.attr.a2a, ctx)?.let { builder.setTextColor(it) }
            }
            guideTextView?.setTextLayout(
                builder.build(
                    lineConfigs = listOf(
                        Pair(14, 15),
                        Pair(14, 14),
                        Pair(14, 14)
                    )
                )
            )
        }
        item.img?.let { img ->
            lifecycleScope.launch(AppDispatchers.background) {
                GuideImageLoader.bind(img, this@PoiDetailGuidesCell)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.e5x, parent, false).apply {
            guideContainer = findViewById(R.id.jua)
            guideTextView = findViewById(R.id.jud)
            guideImage = findViewById(R.id.jub)
            darkLayer = findViewById(R.id.jue)
            lightDarkLayer = findViewById(R.id.ju_)
            guideBadge = findViewById(R.id.juc)

            guideContainer?.let { container ->
                UiExtensions.setOnClick(container) {
                    // guideId and the report params are read at click time, so they reflect the
                    // most recent bind.
                    vm.onGuideClick(guideId, buildReportParams())
                }
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Tracking is attached here once the item view exists, not in onBindItemView, so it is not
        // added again on each bind.
        ViewVisibilityTracker.track(itemView, GuideCellExposureListener(this))
    }

}
