/*
 * Multiplexes unrelated animation listeners into one AnimatorListenerAdapter: the integer type
 * picks a branch, and each branch casts target to the class that branch expects. A wrong type and
 * target pairing therefore fails with a ClassCastException only when the callback fires. Start
 * callbacks prepare views by resetting alpha or visibility, or by swapping text. End and cancel
 * callbacks set the final view state, start follow-up work or report events. Types without a
 * branch fall through to the empty base behaviour.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import app.ui.AnchorEventHelper
import app.ui.AnimationHolder3
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.ExpandableTextView2
import app.ui.FloatUtils
import app.ui.ParamBuilder
import app.ui.PanelHostA
import app.ui.PoiAnchorHolder
import app.ui.StringUtils4
import app.ui.SubTagCache
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig

// [type] selects which of the merged listeners this instance acts as.
open class ALAdapterS12S0100000_25_I1(
    var target: Any?,
    val type: Int,
) : AnimatorListenerAdapter() {
    /**
     * Android's cancel() reports onAnimationCancel before onAnimationEnd, so clearing animatorSet
     * here turns the type 0 end branch into a no-op and stops a cancelled chain from restarting.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (type) {
            0 -> {
                val assem = target as MyMomentsMainElementsAssem
                assem.corverImage?.let { it ->
                    ViewUtils.setAlpha(it, 0f)
                    ViewUtils.setTranslationX(it, 0f)
                    it.translationZ = 0f
                }
                assem.animatorSet = null
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    /**
     * For type 0 the end of this animation starts the next animatorSet, unless a cancel has
     * already cleared it.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                (target as MyMomentsMainElementsAssem).animatorSet?.start()
            }
            // Marks the product anchor as expanded before reporting multi_anchor_entrance_expand,
            // with parameters built from the controller's aweme, anchor type and id.
            1 -> {
                super.onAnimationEnd(animator)
                val holder = target as PoiAnchorHolder
                holder.productData?.setAnchorExpanded(true)
                val params = holder.paramsProvider.provider.invoke()
                val aweme = holder.anchorController.aweme
                val anchorType = holder.anchorController.anchorType
                val anchorId = holder.anchorController.anchorId
                val finder = PageFinder.via(holder)
                EventReporter.report(
                    "multi_anchor_entrance_expand",
                    AnchorEventHelper.buildParams(aweme, anchorType, anchorId, params).params,
                    EventCallback(finder),
                )
            }
            // Types 4 to 7 set the final visibility, where 0 and 8 are the values of View.VISIBLE
            // and View.GONE. Removing every listener afterwards keeps this and other listeners
            // from firing again if the animator is reused.
            4 -> {
                ViewUtils.setVisibility(0, target as View)
                animator.removeAllListeners()
            }
            5 -> {
                ViewUtils.setVisibility(8, target as View)
                animator.removeAllListeners()
            }
            6 -> {
                ViewUtils.setVisibility(0, target as View)
                animator.removeAllListeners()
            }
            7 -> {
                ViewUtils.setVisibility(8, target as View)
                animator.removeAllListeners()
            }
            // Type 8 finishes an anchor expansion in three steps: it records shown sub tags,
            // applies the stored padding and size, then rebinds the presenter with event
            // parameters.
            8 -> {
                super.onAnimationEnd(animator)
                SettingsManager.LIZLLL()
                if (SettingsManager.LIZ("poi_anchor_two_line_state_opt", false)) {
                    (target as PanelHostA).poiData?.setAnchorExpanded(true)
                }
                val host = target as PanelHostA
                val frequencyMap = PoiCoreConfig.instance.poiAnchorSubTagFrequencyMap
                // Shown sub tags are only recorded when a frequency map is configured.
                if (!(frequencyMap == null || frequencyMap.isEmpty())) {
                    val subTags = host.poiData?.videoAnchor?.subTags
                    if (subTags != null) {
                        // Keeps sub tags whose name equals the title text and maps each tag's type
                        // string ("" when null) to a configured frequency key. For example, a tag
                        // of type 3 with map entry "3" -> "k3" yields "k3". Empty keys are
                        // dropped.
                        val frequencyKeys = subTags
                            .filter { it.name == host.titleView?.text?.toString() }
                            .map { tag ->
                                PoiCoreConfig.instance.poiAnchorSubTagFrequencyMap
                                    ?.get(tag.type?.toString() ?: "")
                            }
                            .filter { StringUtils4.isNotEmpty(it) }
                        for (frequencyKey in frequencyKeys) {
                            val poiId = host.poiData?.poiId
                            if (poiId != null && frequencyKey != null) {
                                // Each key is cached with the value "1" under a key built from the
                                // poi id. Nothing is stored when the poi id is null.
                                val cacheKey = SubTagCache.buildKey(poiId, frequencyKey)
                                SubTagCache.cache.put(cacheKey, "1")
                            }
                        }
                    }
                }

                val paddingInfo = host.paddingInfo
                // Missing padding, size or range values become 0 through orZero, so
                // applyPaddingAndSize always receives six numbers.
                val top = FloatUtils.orZero(paddingInfo?.top)
                val bottom = FloatUtils.orZero(paddingInfo?.bottom)
                val end = FloatUtils.orZero(paddingInfo?.end)
                val sizeInfo = host.sizeInfo
                val width = FloatUtils.orZero(sizeInfo?.width)
                val height = FloatUtils.orZero(sizeInfo?.height)
                val maxValue = FloatUtils.orZero(host.rangeInfo?.maxValue)
                host.applyPaddingAndSize(top, bottom, end, width, height, maxValue)
                val aweme = host.anchorContext?.getAweme()
                var anchorType = host.anchorContext?.getAnchorType()
                // An anchor type that is null or empty falls back to "video_anchor".
                if (!StringUtils4.isNotEmpty(anchorType) || anchorType == null) {
                    anchorType = "video_anchor"
                }
                val pageKey = host.anchorContext?.getPageKey().orEmpty()
                val sourcePage = host.getSourcePage().orEmpty()
                val params = ParamBuilder().apply {
                    // Expansion parameters are only added while the anchor is expanded. The
                    // duration is skipped when it is -1 or when expandTimeout is 0, and
                    // expand_type is skipped when it is empty.
                    if (host.isAnchorExpanded()) {
                        val duration = host.expandDuration
                        if (duration != -1L && host.expandTimeout != 0L) {
                            putLong(duration, "expand_duration")
                        }
                        if (StringUtils4.isNotEmpty(host.expandType)) {
                            putString("expand_type", host.expandType)
                        }
                    }
                }
                host.anchorPresenter
                    .bind(aweme, anchorType, pageKey, sourcePage, params)
            }
            // Ends the crossfade begun in the type 10 start branch: the collapsed image is hidden
            // with flag 8 and the expanded image becomes fully opaque.
            10 -> {
                super.onAnimationEnd(animator)
                (target as PanelHostA).collapsedImage?.let { image ->
                    ViewUtils.setVisibilityFlag(8, image)
                }
                (target as PanelHostA).expandedImage?.let { image ->
                    ViewUtils.setAlpha(image, 1f)
                }
            }
            11 -> {
                super.onAnimationEnd(animator)
                val textView = target as ExpandableTextView2
                // Chooses the final text from the current collapsed state, replacing the expanded
                // text shown during the animation.
                textView.text = if (textView.getCollapsed()) {
                    textView.collapsedText
                } else {
                    textView.expandedText
                }
                val layoutParams = textView.layoutParams as ViewGroup.LayoutParams
                // Resets the height to WRAP_CONTENT so the view sizes itself to the chosen text.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.setLayoutParams(textView, layoutParams)
            }
            // Posts a runnable of type 132 for the holder 200 ms later on its layout. Nothing is
            // posted when layout is null.
            12 -> {
                val holder = target as AnimationHolder3
                holder.layout?.let { layout ->
                    HandlerHook.viewPostDelay(
                        layout,
                        ARunnableS123S0100000_27_I1(
                            holder,
                            132,
                        ),
                        200L,
                    )
                }
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * On API 26 and later the framework calls this two-argument form, and its default forwards to
     * the one-argument form. Types 6 and 7 return without forwarding, so only other types reach
     * the one-argument branches through super.
     */
    final override fun onAnimationStart(animator: Animator, reverse: Boolean) {
        when (type) {
            6 -> {
                ViewUtils.setVisibility(0, target as View)
            }
            7 -> {
                ViewUtils.setVisibility(0, target as View)
            }
            else -> super.onAnimationStart(animator, reverse)
        }
    }

    final override fun onAnimationStart(animator: Animator) {
        when (type) {
            // Types 2, 3 and 9 make their group visible at alpha 0, so the group starts fully
            // transparent as the animation begins.
            2 -> {
                super.onAnimationStart(animator)
                (target as PoiAnchorHolder).expandGroup?.let { group ->
                    ViewUtils.setGroupAlpha(0f, group)
                }
                (target as PoiAnchorHolder).expandGroup?.let { group ->
                    ViewUtils.setGroupVisibility(0, group)
                }
            }
            3 -> {
                super.onAnimationStart(animator)
                (target as PoiAnchorHolder).collapseGroup?.let { group ->
                    ViewUtils.setGroupAlpha(0f, group)
                }
                (target as PoiAnchorHolder).collapseGroup?.let { group ->
                    ViewUtils.setGroupVisibility(0, group)
                }
            }
            4 -> {
                ViewUtils.setVisibility(0, target as View)
            }
            9 -> {
                super.onAnimationStart(animator)
                (target as PanelHostA).infoGroup?.let { group ->
                    ViewUtils.setGroupAlpha(0f, group)
                }
                (target as PanelHostA).infoGroup?.let { group ->
                    ViewUtils.setGroupVisibility(0, group)
                }
            }
            // Starts the crossfade with the expanded image transparent and the collapsed image
            // opaque. The type 10 end branch sets the final state.
            10 -> {
                super.onAnimationStart(animator)
                (target as PanelHostA).expandedImage?.let { image ->
                    ViewUtils.setAlpha(image, 0f)
                }
                (target as PanelHostA).collapsedImage?.let { image ->
                    ViewUtils.setAlpha(image, 1f)
                }
            }
            11 -> {
                super.onAnimationStart(animator)
                (target as ExpandableTextView2).apply {
                    // Records the state before toggling as the inverse of getCollapsed(), then
                    // shows the expanded text for the duration of the animation.
                    this.wasCollapsed = !(getCollapsed())
                    this.text = expandedText
                }
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
