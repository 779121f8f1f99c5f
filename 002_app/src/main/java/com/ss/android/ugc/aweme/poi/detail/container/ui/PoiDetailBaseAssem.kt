/*
 * Base class for glue-slot POI detail sections. These sections can wrap their content view in an
 * inflated container with a header and an optional extra view. They switch the section's
 * visibility and report a PoiTracker event on every unbind. onViewCreated builds the wrapper only
 * when needsDividerWrapper() returns true and the UI is ready, and it stores the wrapper in
 * contentContainer. From then on, contentVisible and isContentVisible act on the wrapper instead
 * of the bare content view. Values of contentVisible and headerVisible set before the view exists
 * are stored in their fields. onViewCreated applies them when it builds the wrapper.
 */
package com.ss.android.ugc.aweme.poi.detail.container.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.AssemHelper3
import app.ui.DataKey2
import app.ui.DataKeyFactory
import app.ui.EventCallback
import app.ui.FragmentLookup2
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PoiDetailParams
import app.ui.PoiDetailParams2
import app.ui.PoiTracker
import app.ui.PoiUiData
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashPageHost
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiDetailRecommendDishesAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent
import com.ss.android.ugc.aweme.slash.skeleton.ISlashSkeletonSignalNotify
import online.lihon.tiktok.R

abstract class PoiDetailBaseAssem<T : BaseComponentData>() : BaseSlashGlueSlotAssemComponent<T>() {

    /**
     * Returning null, or DEFAULT_INT (0), means no extra view is inflated.
     */
    open val extraLayoutId: (Int)?
        get() = null

    /**
     * Only onViewCreated sets this, and only when the wrapper is built. While it is null,
     * visibility changes apply to the content view itself.
     */
    var contentContainer: ViewGroup? = null

    var headerView: View? = null

    /**
     * Defaults to false only for PoiDetailRecommendDishesAssem. The shown code reads it only while
     * building the wrapper in onViewCreated.
     */
    var headerVisible = this !is PoiDetailRecommendDishesAssem

    var contentVisible = true
        set(value) {
            field = (value)
            // Before the UI is ready, only the field is stored. onViewCreated applies it to the
            // wrapper later.
            if (!isUiReady()) return

            if (value) {
                // onContentShown runs on every assignment of true, even when the section is
                // already visible.
                onContentShown()
            }
            if (contentContainer != null) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("contentContainerWithDivider").append(value))
                // 0 is View.VISIBLE and 8 is View.GONE, so hidden sections take up no space.
                contentContainer?.let { ViewUtils.setGroupVisibility(if (value) 0 else 8, it) }
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("contentView").append(value))
                ViewUtils.setVisibility(if (value) 0 else 8, getContentView())
            }
        }

    val isContentVisible: Boolean
        get() {
            // Only an exact VISIBLE (0) counts. INVISIBLE and GONE both report false.
            contentContainer ?: return (getContentView().visibility == 0)
            return (contentContainer?.visibility == 0)
        }

    open fun onContentShown() {
    }

    open fun onDetailResponse(poiResp: PoiDetailResponse) {}

    val detailResponse: PoiDetailResponse?
        get() {
            (AssemHelper3.findOptional(this)?.value as PoiDetailParams?)?.detailResponse?.let {
                return (it)
            }

            // fallback
            val v = slashContext ?: return null
            return (v.getAsync(DataKey2("poi_head_info")) as PoiDetailResponse?)
        }

    open fun isNotFromAnchor(poiResp: PoiDetailResponse): Boolean {
        // A missing flag counts as not from anchor. Otherwise the flag is negated.
        val dataFromAnchor = ((poiResp.dataFromAnchor) ?: return true.apply { })
        return (!dataFromAnchor)
    }

    final override val slashContext: SlashPageHost?
        get() {
            // When AssemHelper3 finds no host, the host is resolved through the enclosing fragment
            // instead, and the result is null if there is no fragment either.
            return (AssemHelper3.findHost(this) ?: FragmentUtils3.findFragment(this)?.let {
                FragmentLookup2.resolve(it)
            })
        }


    val fallbackUiData: LazyValue<PoiDetailParams2> =
        LazyFactory.create { PoiDetailParams2() }

    val uiData: PoiUiData
        get() {
            // Unlike the slash component bases, there is no hierarchy lookup here, so this is
            // always the lazily created PoiDetailParams2.
            return (fallbackUiData.value)
        }

    override fun unbindData() {
        AssemHelper3.onUnbind(this)

        // Tracking runs on every unbind, after onUnbind. The second argument prefers cellKey and
        // falls back to locateKey.
        PoiTracker.track(
            AbilityLocator.findAbilityHost(this),
            (cellKey ?: PoiUgcSlashKeyLocator.locateKey(this)),
            PoiUgcSlashKeyLocator.locateKey(this),
            EventCallback(PageFinder.via(getContentView()))
        )
    }

    /**
     * Decides whether onViewCreated wraps the content view in the container layout.
     */
    abstract fun needsDividerWrapper(): Boolean

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Both conditions are needed. Without a ready UI no wrapper is built, and contentContainer
        // stays null.
        if (needsDividerWrapper() && isUiReady()) {
            (getSlotContainerView() as? ViewGroup)?.let {
                val container = (ViewUtils.inflate(
                    ViewUtils.layoutInflaterOf(context),
                    R.layout.e_2,
                    it,
                    false
                ) as? ViewGroup)
                contentContainer = container
                if (container != null) {
                    ViewUtils.clearViews(it)
                    // The content view is inserted at index 0 of the wrapper, ahead of the
                    // layout's own children. The wrapper is then added to the slot.
                    container.addView(getContentView(), 0)
                    it.addView(container)

                    // findViewById returns null when the layout lacks this id. In that case the
                    // header visibility step below does nothing.
                    headerView = container.findViewById(R.id.rwn)

                    // Applies any contentVisible value that was stored before the UI was ready.
                    ViewUtils.setVisibility(if (contentVisible) 0 else 8, container)

                    headerView?.apply {
                        ViewUtils.setVisibility(if (headerVisible) 0 else 8, this)
                    }
                }
            }
        }

        // The subscription happens whether or not the wrapper was built.
        slashContext?.observeAsync(DataKeyFactory.of("poi_head_info"), this) { response ->
            if (response is PoiDetailResponse) onDetailResponse(response)
        }

        // An extra view needs a non-zero layout id, a context and a wrapper that is a
        // LinearLayout. Otherwise extraView stays null. It is inserted at index 0, so it sits
        // before the content view.
        extraLayoutId?.let { layoutId ->
            if (layoutId != DEFAULT_INT && context != null) {
                (contentContainer as? LinearLayout)?.let { layout ->
                    extraView =
                        ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), layoutId, layout, false)
                    layout.addView(extraView, 0)
                }
            }
        }
    }

    /**
     * Looks up ISlashSkeletonSignalNotify in the enclosing fragment's ability scope and reports
     * this section's key with the finish flag. If there is no fragment or no implementation,
     * nothing happens.
     */
    fun notifySkeletonSignal(ifFinish: Boolean) {
        FragmentUtils3.findFragment(this)?.let {
            val scope = FragmentUtils2.resolveAbilityScope(it, null)
            val value: ISlashSkeletonSignalNotify? =
                AbilityLocator.lookup(scope, ISlashSkeletonSignalNotify::class.java, null)
            if (value != null) {
                value.notifySkeletonSignal(PoiUgcSlashKeyLocator.locateKey(this), ifFinish)
            }
        }
    }

    companion object {
        /**
         * A layout id equal to this value is treated as no extra layout.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Only onViewCreated assigns this, when an extra layout is inflated into the wrapper.
     */
    var extraView: View? = null
}
