/*
 * Binds a product-page "user right" panel model to a row view. It sets a gradient background, a
 * title, optional rich-text arrow text, and a set of rights laid out in pairs. It also attaches
 * click and touch handlers that open the panel's URL with tracking parameters added. onBind redoes
 * the view setup only when the model differs from the last one bound. On every call it reports da
 * info when a view pager exists and reattaches the whole-item click. A bind counter lets a posted
 * relayout tell whether the holder has been rebound since it was posted. buildTrackedUrl merges
 * the URL's own trackParams JSON with a click time, a page name and an allow-listed subset of the
 * view pager's tracked params, then appends the result to the URL.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R
import app.ui.CustomColorResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.JsonUtils3
import app.ui.PdpTracker2
import app.ui.PdpViewInflater
import shared.RichTextBinder2
import app.ui.RichTextFormatter
import app.ui.UriParamReader
import app.ui.UrlParamsAppender
import app.ui.UserRightFeatureFlag
import app.ui.UserRightModel
import app.ui.UserRightRowBinder
import app.ui.UserRightTouchListener
import app.ui.ViewPoster
import shared.ViewUtils

/**
 * The layout is inflated once per holder, and the fragment is kept so the view model can be scoped
 * to it.
 */
class SeaUserRightViewHolderV2(group: ViewGroup, fragment: ECBaseFragment) : PdpHolder(0, PdpViewInflater.inflate(R.layout.ao9, group.context, group, false, false), true) {
    val fragment: Fragment = fragment
    /**
     * The view model is created on first access, from onBind's tracker lookup or from
     * buildTrackedUrl, and reused after that.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = lazy {
        ViewModelProvider(this.fragment).get(SeaPdpViewModel::class.java)
    }
    val backgroundView: LinearLayout = itemView.findViewById(R.id.vpb)
    val titleView: TuxTextView? = itemView.findViewById(R.id.ttv_user_right_title)
    val arrowView: TuxTextView? = itemView.findViewById(R.id.ttv_user_right_arrow_text)
    val detailsContainer: ConstraintLayout? = itemView.findViewById(R.id.user_right_details_container)
    val detailsScrollView: HorizontalScrollView? = itemView.findViewById(R.id.user_right_details_scrollView)
    /**
     * Compared with != (equals), so a new model instance equal to the previous one skips all view
     * setup below.
     */
    var lastBoundModel: UserRightModel? = null
    /**
     * Increases once per full setup; a posted runnable compares its captured copy against this to
     * spot a later rebind.
     */
    var bindCount = 0

    init {
        // The flag is read only at construction, so the icon, font and tint choices stay fixed for
        // the life of this holder.
        if (UserRightFeatureFlag.enabled.value) {
            itemView.findViewById<TuxIconView>(R.id.zax)?.apply {
                setIconRes(R.raw.icon_shield_tick)
            }
            titleView?.setTuxFont(61)
            itemView.findViewById<TuxIconView>(R.id.zaw)?.apply {
                setTintColorRes(R.attr.a2d)
            }
        }
    }

    override fun onBind(item: Any) {
        val dm = item as UserRightModel
        // On a repeat bind of an equal model, only the tracking report and the item click below
        // run.
        if (dm != lastBoundModel) {
            lastBoundModel = dm
            val userRight = dm.item.exposeUserRightPanel
            // When the panel is null, the background is left as the previous bind set it.
            if (userRight != null) {
                val bgStartColor = userRight.bgStartColor?.let { CustomColorResolver.resolve(it, itemView.context, null) }
                val bgEndColor = userRight.bgEndColor?.let { CustomColorResolver.resolve(it, itemView.context, null) }
                // Both colors are needed for a gradient; if either is absent or resolves to null,
                // the background is removed.
                if(bgStartColor != null && bgEndColor != null) {
                    val backgroundDrawable = backgroundView.background
                    // An existing GradientDrawable is updated in place, so settings such as its
                    // corners are kept and only the colors and direction change.
                    if(backgroundDrawable is GradientDrawable) {
                        backgroundDrawable.orientation = GradientDrawable.Orientation.BL_TR
                        backgroundDrawable.colors = intArrayOf(
                            bgStartColor,
                            bgEndColor,
                        )
                        backgroundView.background = backgroundDrawable
                    } else {
                        backgroundView.background = GradientDrawable(
                            GradientDrawable.Orientation.BL_TR,
                            intArrayOf(
                                bgStartColor,
                                bgEndColor,
                            )
                        )
                    }
                } else {
                    backgroundView.background = null
                }
            }

            titleView?.text = userRight?.title
            // Incremented before posting so the runnable captures this bind's number.
            val currentBindCount = ++bindCount
            val arrowRichText = userRight?.userRightArrowText?.richText
            // Arrow text counts only if the formatted text is non-blank; whitespace-only rich text
            // hides the arrow and gives the title two lines.
            val hasArrowText = RichTextFormatter.format(arrowRichText)
                .isBlank()
                .not()
            if (hasArrowText) {
                arrowView?.let {
                    RichTextBinder2.bind(it, arrowRichText, "sea_pdp_richtext_end_arrow_content", null)
                }
            } else {
                arrowView?.text = null
            }
            arrowView?.apply {
                maxLines = 1
                ellipsize = null
                ViewUtils.setVisibility(if (hasArrowText) View.VISIBLE else View.GONE, this)
            }
            titleView?.maxLines = if (hasArrowText) 1 else 2
            if (hasArrowText && titleView != null) {
                // The runnable runs on a later frame; if the holder was rebound meanwhile, the
                // counts differ and the relayout is skipped.
                ViewPoster.post(titleView) {
                    // Skip if the holder has been rebound since this was posted.
                    if (bindCount == currentBindCount) {
                        titleView.requestLayout()
                    }
                }
            }
            // Constraints are cleared first so rows from a previous model do not stay attached to
            // the new layout.
            detailsContainer?.let { ViewUtils.clearConstraints(it) }
            detailsContainer?.context?.apply {
                val extraInfo = dm.item.exposeUserRightPanel
                val rights = extraInfo?.exposeUserRights
                // Integer division: 4 rights give 2 and 5 rights also give 2. A null panel or list
                // gives 0.
                val rowCount = if (extraInfo != null && rights != null) {
                    rights.size / 2
                } else {
                    0
                }
                // These mutable holders are passed into the binder so it can keep values between
                // its successive calls within this bind.
                val lastTextViewId: Ref.IntRef = Ref.IntRef()
                val lastTextViewEnd: Ref.ObjectRef<Int?> = Ref.ObjectRef<Int?>()
                dm.item.exposeUserRightPanel?.let { panel ->
                    panel.exposeUserRights?.let { panelRights ->
                        val userRightWholeBlockBinder: UserRightRowBinder = UserRightRowBinder(
                            context = this,
                            holder = this@SeaUserRightViewHolderV2,
                            lastTextViewEnd = lastTextViewEnd,
                            lastTextViewId = lastTextViewId,
                            rowCount = rowCount,
                        )
                        // Rights are bound two at a time; an odd last one is bound alone.
                        for (index in 0 until panelRights.size step 2) {
                            // For 5 rights, index takes 0, 2 and 4. This binds pairs (0,1) and
                            // (2,3), then 4 with null.
                            if (index + 1 < panelRights.size) {
                                val currentRight = ListProtector.get(panelRights, index)
                                val nextRight = ListProtector.get(panelRights, index + 1)
                                userRightWholeBlockBinder(currentRight, nextRight)
                            } else {
                                val currentRight = ListProtector.get(panelRights, index)
                                userRightWholeBlockBinder(currentRight, null)
                            }
                        }
                    }
                }
            }
            detailsContainer?.let {
                // The URL is built when the click happens, so start_click_time records the click
                // moment, not the bind moment.
                ViewUtils.setClickListener(it, View.OnClickListener { clickedView ->
                    PdpNavigation.openWeb(
                        context = clickedView.context,
                        url = buildTrackedUrl(dm.item.exposeUserRightPanel?.url),
                    )
                })
            }
            // A fresh downX is created on each full setup and shared only with that listener
            // instance.
            val downX = Ref.FloatRef()
            val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
            detailsScrollView?.apply {
                setOnTouchListener(
                    UserRightTouchListener(
                        downX = downX,
                        scaledTouchSlop = touchSlop,
                        holder = this@SeaUserRightViewHolderV2,
                        dm = dm
                    )
                )
            }
        }
        // This runs on every onBind, including repeat binds of an equal model, so da info is
        // reported each time.
        val tracker = viewModelLazy.value.viewPager
        if (tracker != null) {
            val userRight = dm.item.exposeUserRightPanel
            PdpTracker2.reportDaInfo(1, tracker, userRight?.daInfo, null)
        }
        // The whole-item click is rebound on every call and reads the panel URL from the current
        // model.
        ViewUtils.bindClickListener(
            {
                PdpNavigation.openWeb(
                    context = itemView.context,
                    url = buildTrackedUrl(dm.item.exposeUserRightPanel?.url),
                )
            },
            itemView
        )
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    fun buildTrackedUrl(url: String?): String {
        val uri = UriProtector.parse(url)
        // Existing trackParams JSON from the URL is the base; when parsing gives null, an empty
        // map is used instead.
        val map = JsonUtils3.parseMap(UriParamReader.getQueryParameter(uri, "trackParams"))
            ?: mutableMapOf()
        // Set after parsing, so these two keys always replace any same-named values that came from
        // the URL.
        map["start_click_time"] = System.currentTimeMillis()
        map["previous_page"] = "product_detail"
        val pdpViewPager = viewModelLazy.value.viewPager
        // Only allow-listed keys are taken from the view pager's tracked params. Because putAll
        // runs last, these override same-named keys from the URL.
        val extraParam =
            pdpViewPager?.let { vp ->
                vp.trackedParams?.let { params ->
                    params.filter { (key, _) ->
                        allowedTrackKeys.contains(key)
                    }
                }
            } ?: emptyMap()
        map.putAll(extraParam)
        val trackParamsStr = JsonUtils3.toJson(map)
        // The query is rebuilt without trackParams, dropping null names. The merged JSON is then
        // added once by appendParams, so the old value is not duplicated.
        val rebuiltUri = uri.buildUpon()
            .clearQuery()
            .apply {
                UriProtector.getQueryParameterNames(uri).filter {
                    it != null && it != "trackParams"
                }.forEach { key ->
                    appendQueryParameter(
                        key,
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key)
                    )
                }
            }
            .build()
        return UrlParamsAppender.appendParams(rebuiltUri, trackParamsStr)
            .toString()
    }

    /**
     * These pixel spacings are computed once, when the companion is initialized, from dp values.
     */
    companion object {
        @JvmField
        val ROW_SPACING_SMALL = DimenUtils.convert(DpConverter.convert(12))
        @JvmField
        val ROW_SPACING_LARGE = DimenUtils.convert(DpConverter.convert(24))
        @JvmField
        val ROW_SPACING_MEDIUM = DimenUtils.convert(DpConverter.convert(16))
        @JvmField
        val ROW_END_SPACING = DimenUtils.convert(DpConverter.convert(12))
        /**
         * The allow-list of view pager tracking keys that may be copied into trackParams. Any
         * other key is dropped.
         */
        @JvmField
        val allowedTrackKeys: List<String> = listOf(
            "author_id", "biz_type", "coupon_cost_role", "coupon_type",
            "coupon_type_info", "enter_from_info", "entrance_form", "entrance_info",
            "is_ad", "original_price", "original_price_highest", "original_price_lowest",
            "sale_price", "sale_price_highest", "sale_price_lowest", "product_id",
        )
    }
}
