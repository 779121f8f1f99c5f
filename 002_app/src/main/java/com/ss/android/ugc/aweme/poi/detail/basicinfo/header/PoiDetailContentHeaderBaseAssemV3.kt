/*
 * Builds the shared header of a POI detail page: after the layout is inflated, subclasses call the
 * bind methods to fill the name, address, booking entries, parent POI, review summary and key-info
 * rows from a PoiListApi.PoiDetailResponse. onViewCreated inflates the layout, caches the
 * container and name views, then hands off to the abstract onBindViews. Every bind method looks
 * its views up through getContentView()!!, so none may run before onViewCreated. Booking rows are
 * chosen by the "poi_detail_takeout" setting, which bindBooking and hasValidBooking split the same
 * way. Rows that end in a chevron get it from appendArrowIcon, and press feedback is shared
 * through applyPressAlpha.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header

import adapters.AddressClickListener
import adapters.FatherPoiClickListener
import adapters.TouchListener
import adapters.ViewModelKeyFactory
import common.AbilityLocator
import common.AppHolder
import common.AssemLoader
import common.AssemVMLazies
import common.AttrResolver
import app.ui.CollectSource
import common.CollectVmFactory
import common.CollectionFactory
import common.DefaultVMOwner
import common.DensityUtils
import app.ui.DetailResponseCallback
import common.DimensionUtils
import common.ExperimentHelper
import app.ui.FloatUtils
import common.FragmentUtils
import common.HeaderCallback
import common.HierarchyDataLazy
import common.HierarchyDataProvider
import common.KeyInfoClickListener
import common.LazyFactory
import app.ui.ListUtils3
import common.PageFinderConfig
import app.ui.PoiClickTracker
import common.PoiDetailHierarchyData
import common.PoiReviewSource
import common.PoiRouter
import app.ui.PoiTypeCompanion
import common.ResourceStrings3
import common.ReviewExperiment
import common.ReviewSummaryClickListener
import app.ui.ReviewTracker2
import app.ui.ReviewUtils
import common.ScoreFormatter
import common.ServiceProvider
import common.SettingsManager
import common.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.TuxIconParams
import common.VMScopes
import app.ui.ViewAlphaUtils
import common.ViewUtils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo

import java.util.ArrayList

import kotlin.jvm.internal.AwS216S0300000_25_I1
import kotlin.jvm.internal.AwS2S0311000_25_I1
import kotlin.jvm.internal.AwS48S1300000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS620S0100000_25_I1

import online.lihon.tiktok.R

/**
 * POI 详情 UIContentAssem 基类。
 * 提供 V3 通用方法：hasValidBooking / bindAddress / bindName / bindReviewSummary /
 * bindKeyInfo / sendClickEvent / applyPressAlpha / getPageFinder 等。
 * 子类实现 onBindViews()。
 */
abstract class PoiDetailContentHeaderBaseAssemV3 : UIContentAssem() {

    /**
     * Cached PageFinder, written by getPageFinder on its first call when pageFinderMode is not
     * negative; it stays null in the negative mode.
     */
    @JvmField
    var pageFinder: PageFinder? = null

    @JvmField
    var contentView: View? = null

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var nameView: TextLayoutView? = null

    /**
     * Read once, when the object is built, from PageFinderConfig.mode. Its sign decides whether
     * getPageFinder uses pageFinderLazy or the cached pageFinder field, and whether pageFinderLazy
     * is created at all.
     */
    @JvmField
    val pageFinderMode: Int = PageFinderConfig.mode

    /**
     * Collect-status view model, created lazily through AssemVMLazies with this assem as the owner
     * and a ViewModelKeyFactory keyed on the class.
     */
    val poiCollectStatusViewModel: PoiCollectStatusViewModel by run {
        val viewModelClass = PoiCollectStatusViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.defaultKey(this, viewModelClass),
            DefaultVMOwner.INSTANCE,
            VMScopes.DEFAULT,
            ViewModelKeyFactory(viewModelClass, 99),
            CollectVmFactory.DEFAULT,
            null,
            true
        )
    }

    /**
     * Lazily supplies the page's PoiDetailHierarchyData. getHierarchyData reads it, and its
     * headerCallback gives the source name and page id used in the booking parameters.
     */
    @JvmField
    val hierarchyDataLazy: HierarchyDataLazy<PoiDetailHierarchyData> = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, PoiDetailHierarchyData::class.java, "PoiDetailContentHeaderHierarchyDataV3")
    )

    /**
     * Used as the click_from value of the collect event that sendClickEvent builds.
     */
    @JvmField
    val pageName: String = "poi_detail"

    // 仅在 pageFinderMode < 0 时延迟创建 PageFinder
    @JvmField
    val pageFinderLazy = if (pageFinderMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 319)) else null

    /**
     * Invoked as (view, text, pageId) after the name text and the address text are set, so
     * bindName and bindAddress pass their views through the same call.
     */
    @JvmField
    val textBinder = AwS620S0100000_25_I1(this, 8)

    /**
     * Final so that every subclass gets the same order: inflate, cache the views, then
     * onBindViews. contentView, container and nameView are therefore set before any subclass
     * binding runs.
     */
    final override fun onViewCreated(view: View) {
        val viewGroup = view as ViewGroup
        val inflater = ViewUtils.getLayoutInflater(viewGroup.context)
        // The third argument, true, attaches the inflated layout to the incoming group. That is
        // why container and nameView can be found on viewGroup itself in the next lines.
        contentView = ViewUtils.inflate(inflater, R.layout.e65, viewGroup, true)

        container = viewGroup.findViewById<ViewGroup>(R.id.s1_)
        nameView = viewGroup.findViewById<TextLayoutView>(R.id.s17)

        // Runs last, so subclasses can rely on contentView, container and nameView already being
        // assigned.
        onBindViews(view)
    }

    /** 由 onViewCreated 在布局 inflate 之后调用 */
    abstract fun onBindViews(contentView: View)

    fun getContentView(): View? = contentView

    fun getHierarchyData(): PoiDetailHierarchyData? = hierarchyDataLazy.value

    /**
     * Returns the lazily built PageFinder when pageFinderMode is negative. Otherwise it builds one
     * from the enclosing fragment on the first call and returns that same instance on later calls.
     */
    fun getPageFinder(): PageFinder {
        if (pageFinderMode < 0) {
            // pageFinderLazy is non-null exactly when pageFinderMode < 0, because both come from
            // the same field, so the !! holds under this branch.
            return pageFinderLazy!!.value as PageFinder
        }
        // The also block stores the new finder, so PageFinder.via runs at most once while
        // pageFinder stays non-null.
        return pageFinder ?: PageFinder.via(
            FragmentUtils.findFragment(this)
        ).also { pageFinder = it }
    }

    /**
     * Lays out the POI name as a prebuilt text layout of at most two lines, ellipsized at the end
     * and using locale text direction. It returns without changes when the name is null or empty,
     * when there is no context, or when the name view's parent does not use MarginLayoutParams.
     * nameView must already be set by onViewCreated.
     */
    fun bindName(pageId: String?, response: PoiListApi.PoiDetailResponse) {
        val name = response.name
        if (name.isNullOrEmpty()) return

        val view = nameView
        val ctx = getContext() ?: return
        // The available width is measured against the margins of the name view's parent, not of
        // the name view itself.
        val params = (view!!.parent as? ViewGroup)?.layoutParams
        val marginLp = params as? ViewGroup.MarginLayoutParams ?: return

        // Width is the screen width minus the parent's start and end margins. For example, a 1080
        // px screen with 48 px margins on each side gives a layout width of 984 px.
        val width = DimensionUtils.getScreenWidth(ctx) - marginLp.marginStart - marginLp.marginEnd
        val layoutBuilder = TextLayoutBuilder().apply {
            setText(response.name)
            this.params.width = width
            setMaxLines(2)
            this.params.textDirectionHeuristic = TextDirectionHeuristics.LOCALE
            this.params.ellipsize = TextUtils.TruncateAt.END
            setFontType(13)
            val attr = AttrResolver.resolveColor(R.attr.a2a, ctx)
            if (attr != null) setTextColor(attr)
        }
        // The size pairs and the final numeric argument are passed to the builder unchanged. The
        // name is rendered from this layout rather than through setText.
        val layout = TextLayoutBuilder.build(
            layoutBuilder, 0.0f, false, CollectionFactory.of(Pair(32, 32), Pair(28, 30)), 27
        )

        view.setTextLayout(layout)
        // The response's name is passed on unchanged along with the page id.
        textBinder.invoke(view, response.name, pageId)
    }

    /**
     * Shows the address row only when response.address is non-null; a null address sets the row's
     * visibility to 8 (View.GONE). An empty but non-null address still shows the row. The same
     * R.id.rqp view receives the text and direction, the textBinder call with the formatted
     * address, a debounced click listener and a touch listener.
     */
    fun bindAddress(pageId: String?, response: PoiListApi.PoiDetailResponse, headerCallback: HeaderCallback?) {
        val container = getContentView()!!.findViewById<ViewGroup>(R.id.rqt)
        val address = response.address
        if (address != null) {
            ViewUtils.setGroupVisibility(0, container)
            getContentView()!!.findViewById<TextView>(R.id.rqp).also {
                it.text = address
                // Text direction follows ExperimentHelper.isRtl for the view's context, not the
                // content of the address. The same choice is repeated for the parent POI, review
                // count and key-info texts.
                it.textDirection = if (ExperimentHelper.isRtl(it.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
            }
            // Looks up the same id again, this time as a TuxTextView, for the binder, click and
            // touch wiring.
            getContentView()!!.findViewById<TuxTextView>(R.id.rqp).also {
                textBinder.invoke(it, PoiRouter.getInstance().formatAddress(response.name, address), pageId)
                ViewUtils.setDebouncedClickListener(it, AddressClickListener(this, pageId, headerCallback, 0))

                it.setOnTouchListener(TouchListener(this, 3))
            }
        } else {
            ViewUtils.setGroupVisibility(8, container)
        }
    }

    /**
     * Picks between two booking layouts using the "poi_detail_takeout" setting. A value of 1 or 2
     * renders up to two entries from poiShopBookingInfoList. Any other value renders the single
     * provider-based entry, but only when hasValidBooking accepts it.
     */
    fun bindBooking(sourceName: String?, response: PoiListApi.PoiDetailResponse) {
        // 开关为 1 或 2 时展示门店预订列表，否则展示普通预订入口
        val shouldHideBooking = SettingsManager.getInstance().getInt(31744, 0, "poi_detail_takeout", false) == 1 ||
            SettingsManager.getInstance().getInt(31744, 0, "poi_detail_takeout", false) == 2
        // True for setting values 1 and 2. A null or empty shop booking list then shows nothing at
        // all, and the provider-based entry is not tried either.
        if (shouldHideBooking) {
            val shopBookingList = response.poiShopBookingInfoList
            if (shopBookingList != null && !shopBookingList.isEmpty()) {
                val list = response.poiShopBookingInfoList
                if (list != null) {
                    // A list of size 1 binds only entry 0 into the first slot. A size of 2 or more
                    // binds entries 0 and 1 into the first and second slots and ignores any later
                    // entries. Entries whose isValid is false are skipped, leaving their slot
                    // untouched.
                    if (list.size == 1) {
                        val first = response.poiShopBookingInfoList?.let { ListProtector.get(it, 0) }
                        if (first != null && first.isValid) {
                            bindShopBooking(first, sourceName, response, true)
                        }
                    } else if (list.size >= 2) {
                        val first = response.poiShopBookingInfoList?.let { ListProtector.get(it, 0) }
                        if (first != null && first.isValid) {
                            bindShopBooking(first, sourceName, response, true)
                        }
                        val second = response.poiShopBookingInfoList?.let { ListProtector.get(it, 1) }
                        if (second != null && second.isValid) {
                            bindShopBooking(second, sourceName, response, false)
                        }
                    }
                }
            }
        } else if (hasValidBooking(response)) {
            // In this branch the setting is neither 1 nor 2, so hasValidBooking has already
            // checked that the first provider has a non-empty url and title.
            getContentView()!!.findViewById<ViewGroup>(R.id.rxq)?.also {
                ViewUtils.setGroupVisibility(0, it)
            }
            // The provider name and track_info both come from the first element of
            // bookingInfo.providers.
            val providerName = response.bookingInfo?.providers
                ?.let { ListUtils3.firstOrNull(it) }?.provider?.toString()
            val bookingParams = DetailResponseCallback(
                providerName, sourceName,
                response.cityCode,
                response.regionCode,
                response.typeLevel,
                response.collectInfo,
                response.bookingInfo?.providers
                    ?.let { ListUtils3.firstOrNull(it) }?.track_info,
                getHierarchyData()?.headerCallback?.sourceName,
                getHierarchyData()?.headerCallback?.pageId,
                null,
                null
            )
            // The response and the assembled booking parameters are handed to
            // AssemLoader.withState together with this assem.
            AssemLoader.withState(this, AwS216S0300000_25_I1(this, response, bookingParams, 61))
        }
    }

    /**
     * Binds one shop booking entry into either the first (rxq) or second (rxr) slot. It makes that
     * slot visible and passes the entry, the parameters, the slot flag and the container id on to
     * AssemLoader.withState.
     */
    fun bindShopBooking(
        shopBookingInfo: PoiShopBookingInfo,
        sourceName: String?,
        response: PoiListApi.PoiDetailResponse,
        isFirst: Boolean
    ) {
        // isFirst chooses the container, so calling this twice with the same flag targets the same
        // slot.
        val containerId = if (isFirst) R.id.rxq else R.id.rxr
        getContentView()!!.findViewById<View>(containerId)?.also {
            ViewUtils.setVisibility(0, it)
        }

        val providerName = shopBookingInfo.provider?.toString()
        // The provider name comes from the shop entry itself, while track_info still comes from
        // the first provider in response.bookingInfo and is null when that list is absent.
        val bookingParams = DetailResponseCallback(
            providerName, sourceName,
            response.cityCode,
            response.regionCode,
            response.typeLevel,
            response.collectInfo,
            response.bookingInfo?.providers
                ?.let { ListUtils3.firstOrNull(it) }?.track_info,
            getHierarchyData()?.headerCallback?.sourceName,
            getHierarchyData()?.headerCallback?.pageId,
            null,
            null
        )
        AssemLoader.withState(this, AwS2S0311000_25_I1(this, shopBookingInfo, bookingParams, isFirst, containerId, 0))
    }

    /**
     * Makes the rxp group visible, then builds the collect event payload from the response, the
     * header callback's POI parameters and the mob parameters of an optional PoiClickTracker. The
     * payload goes through AssemLoader.withState together with the response and the page id.
     */
    fun sendClickEvent(
        pageId: String?,
        response: PoiListApi.PoiDetailResponse,
        context: Context,
        headerCallback: HeaderCallback?
    ) {
        // When no PoiClickTracker is found, params is null and buildMobParams receives null as its
        // second argument.
        val clickEvent = ServiceProvider.find(
            this, PoiClickTracker::class, null
        ) as PoiClickTracker?
        val params = clickEvent?.getMobParams()

        ViewUtils.setGroupVisibility(0, getContentView()!!.findViewById<ViewGroup>(R.id.rxp))

        val clickFrom = pageName
        // A null page id becomes the empty string rather than null in the payload.
        val entranceInfo = pageId ?: ""
        val poiChannel = headerCallback?.poiParams?.poiInfoSource
        val poiCityCode = headerCallback?.poiParams?.poiCityCode
        val poiRegionCode = headerCallback?.poiParams?.poiRegionCode
        // Encoded as 1 or 0 from AppHolder.isEnabled(context), so the payload carries an Int, not
        // a Boolean.
        val isCloseFriendType = if (AppHolder.isEnabled(context)) 1 else 0
        val enterFrom = headerCallback?.sourceName
        val fromGroupId = headerCallback?.poiParams?.fromGroupId
        val collectInfo = headerCallback?.poiParams?.collectInfo
        val poiTypeString = response.poiTypeName()
        val isClaimForMob = response.isClaimedForMob()
        val mobParams = CollectSource.buildMobParams(response, params, headerCallback?.extras)
        // CollectSource takes its arguments by position. "click_button" and pageName fill fixed
        // slots, and every null keeps its slot, so inserting or removing an argument shifts all
        // the fields after it.
        val collectData = CollectSource(
            clickFrom, "click_button", enterFrom, isCloseFriendType,
            null, null, null, null, null, null, null,
            entranceInfo, poiChannel, poiCityCode, poiRegionCode,
            null, null, null, null, null, null, null, null,
            isClaimForMob, poiTypeString, collectInfo, mobParams, fromGroupId,
            null, null, null, LinkedHashMap()
        )
        // The payload, this assem, the response and the page id are handed over together.
        AssemLoader.withState(this, AwS48S1300000_25_I1(collectData, this, response, pageId, 2))
    }

    /**
     * Shows the parent-POI row only when fatherPoi exists and its keyword is non-empty; otherwise
     * the row's visibility is set to 8.
     */
    fun bindFatherPoi(response: PoiListApi.PoiDetailResponse) {
        val container = getContentView()!!.findViewById<ViewGroup>(R.id.rxl)
        val fatherPoi = response.fatherPoi
        if (fatherPoi != null && StringUtils4.isNotEmpty(fatherPoi.keyword)) {
            ViewUtils.setGroupVisibility(0, container)
            val dmtTextView = getContentView()!!.findViewById<TextView>(R.id.rxk)
            dmtTextView.also {
                it.text = SpannableStringBuilder(fatherPoi.keyword)
                it.textDirection = if (ExperimentHelper.isRtl(it.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
            }

            // The click listener gets the fatherPoi object, and the touch listener gets its own
            // index (4), separate from the address (3) and key-info (5) rows.
            ViewUtils.setTextClickListener(dmtTextView, FatherPoiClickListener(this, fatherPoi, 7))
            dmtTextView.setOnTouchListener(TouchListener(this, 4))
        } else {
            ViewUtils.setGroupVisibility(8, container)
        }
    }

    /**
     * Fills the score and review-count row from poiReviewSummaryModel. A null summary hides the
     * row. A null totalCount is treated as 0 throughout. The count text has three forms: no
     * reviews, a plain quantity, or a brand review. The method then attaches the star icon, fires
     * the show tracking, and sets the row's click listener.
     */
    fun bindReviewSummary(
        response: PoiListApi.PoiDetailResponse,
        pageId: String?,
        entranceInfo: String?,
        simpleName: String?
    ) {
        val container = getContentView()!!.findViewById<ViewGroup>(R.id.s9i) ?: return
        val reviewSummary = response.poiReviewSummaryModel ?: run {
            ViewUtils.setGroupVisibility(8, container)
            return
        }

        val tvScore = container.findViewById<AppCompatTextView>(R.id.s9x)

        val tvReviewCount = container.findViewById<TextView>(R.id.s9k)

        // Used only for the quantity text. Every other check re-reads totalCount with the same ?:
        // 0L default, so all of them agree.
        val totalCount = reviewSummary.totalCount ?: 0L

        // 实验开启时，没有评价则隐藏整行
        if (ReviewExperiment.isEnabled()) {
            // With ReviewExperiment enabled, a count of 0 hides the whole row and returns before
            // the tracking, alpha and click setup. With it disabled, the row stays visible as a
            // no-reviews row.
            if ((reviewSummary.totalCount ?: 0L) <= 0L) {
                ViewUtils.setGroupVisibility(8, container)
                return
            }
        }
        ViewUtils.setGroupVisibility(0, container)

        // A score is shown only when there is at least one review; for example, totalCount = 0
        // with score 4.5 still shows an empty score text.
        val scoreText = if ((reviewSummary.totalCount ?: 0L) <= 0L) {
            ""
        } else {
            ScoreFormatter.formatScore(reviewSummary.score ?: 0.0, reviewSummary.scoreDisplay)
        }
        tvScore.text = scoreText
        // No-reviews form: a resource string followed by a space, with no arrow icon, and a 4 dp
        // start margin.
        if ((reviewSummary.totalCount ?: 0L) <= 0L) {
            if (tvReviewCount != null) {
                val noReviewText = ResourceStrings3.getString(2131846077)
                val builder = StringBuilderUtils.acquire()
                builder.append(noReviewText)
                builder.append(' ')
                tvReviewCount.text = SpannableStringBuilder(StringBuilderUtils.release(builder))
                tvReviewCount.textDirection = if (ExperimentHelper.isRtl(tvReviewCount.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }

                (tvReviewCount.layoutParams as? LinearLayout.LayoutParams)?.setMarginStart(
                    DensityUtils.roundToPx(DimensionUtils.dp(4))
                )
            }
        } else if (!ReviewUtils.isBrandReview(reviewSummary)) {
            if (tvReviewCount != null) {
                var countText = tvReviewCount.resources?.getQuantityString(
                    2131755667, totalCount.toInt(), ScoreFormatter.formatCount(totalCount)
                ) ?: ""
                // A non-zero "poi_review_enrich_review" setting prefixes the count text, space
                // separated, with a formatted resource string. The same format string is used
                // below for brand reviews.
                if (SettingsManager.getInstance().getInt(31744, 0, "poi_review_enrich_review", false) != 0) {
                    val format = tvReviewCount.resources?.getString(2131848173) ?: ""
                    val formatArg = tvReviewCount.resources?.getString(2131848174) ?: ""
                    val prefix = ViewUtils.formatString(format, *arrayOf<Any?>(formatArg))
                    countText = StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append(prefix).append(' ').append(countText)
                    )
                }
                // The trailing space is the character that appendArrowIcon puts its chevron span
                // on.
                val builder = SpannableStringBuilder(
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append(countText).append(' '))
                )
                appendArrowIcon(builder)
                tvReviewCount.text = builder
                tvReviewCount.textDirection = if (ExperimentHelper.isRtl(tvReviewCount.context)) {
                    View.TEXT_DIRECTION_RTL
                } else {
                    View.TEXT_DIRECTION_LTR
                }
            }
        } else if (tvReviewCount != null) {
            // Brand-review form: the brand name is formatted into the resource string and followed
            // by the chevron, with the same 4 dp start margin as the no-reviews form.
            val format = tvReviewCount.resources?.getString(2131848173) ?: ""
            val brandText = ViewUtils.formatString(format, *arrayOf<Any?>(reviewSummary.brandName))
            val builder = SpannableStringBuilder(
                StringBuilderUtils.release(StringBuilderUtils.acquire().append(brandText).append(' '))
            )
            appendArrowIcon(builder)
            tvReviewCount.text = builder
            tvReviewCount.textDirection = if (ExperimentHelper.isRtl(tvReviewCount.context)) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }

            (tvReviewCount.layoutParams as? LinearLayout.LayoutParams)?.setMarginStart(
                DensityUtils.roundToPx(DimensionUtils.dp(4))
            )
        }

        val params = TuxIconParams().apply {
            icon = R.raw.icon_star_fill
            height = DensityUtils.roundToPx(
                DimensionUtils.dp(14)
            )
            width = DensityUtils.roundToPx(
                DimensionUtils.dp(14)
            )
            // The 14 dp star gets one color attribute when reviews exist and a different one for
            // zero reviews.
            color = if ((reviewSummary.totalCount ?: 0L) > 0L) {
                R.attr.oa
            } else {
                R.attr.a0p
            }
        }
        val starDrawable = params.createDrawable(getContentView()!!.context)
        starDrawable.setBounds(0, 0, starDrawable.iconWidth, starDrawable.iconHeight)
        tvScore.setCompoundDrawablesWithIntrinsicBounds(starDrawable, null, null, null)
        tvScore.compoundDrawablePadding = DensityUtils.roundToPx(
            DimensionUtils.dp(2)
        )

        // Tracking fires on every bind that reaches this point, with a null page id, null collect
        // info, null score and null count replaced by "", "", 0 and 0. A null source is reported
        // as PoiReviewSource_Unknown.
        ReviewTracker2.trackReviewShow(
            pageId ?: "", response.collectInfo ?: "", reviewSummary.score?.toFloat() ?: 0f,
            reviewSummary.totalCount?.toInt() ?: 0,
            reviewSummary.source ?: PoiReviewSource.PoiReviewSource_Unknown.value,
            AbilityLocator.findAbilityHost(this), getPageFinder(), null
        )

        // The alpha is applied when the experiment is on, which by now also means count > 0, or
        // when the count is positive. Only a zero-review row outside the experiment is left
        // unchanged.
        if (ReviewExperiment.isEnabled() || FloatUtils.orZero(reviewSummary.totalCount) > 0L) {
            ViewAlphaUtils.applyAlpha(container, null)
        }

        // The click listener receives the container as well, along with the summary, the response
        // and the page identifiers.
        ViewUtils.setGroupClickListener(container, ReviewSummaryClickListener(
            reviewSummary, this, entranceInfo, simpleName, pageId, response, container
        ))
    }

    /**
     * Always shows the key-info row. Its text is either the third-party key info or a " · "-joined
     * list of average price, category and opening hours, followed by a chevron. A debounced click
     * listener carries all the passed tracking fields.
     */
    fun bindKeyInfo(
        pageId: String?,
        isFirstItem: Boolean,
        response: PoiListApi.PoiDetailResponse,
        entranceInfo: String?,
        collectInfo: String?,
        collectStatus: String?,
        fromGroupId: String?,
        poiTypeString: String?,
        isClaimed: String?
    ) {
        val group = getContentView()!!.findViewById<ViewGroup>(R.id.rzo)
        ViewUtils.setGroupVisibility(0, group)

        val thirdPartyInfo = response.poiThirdPartyKeyInfo
        // A non-empty third-party string replaces the built list entirely.
        val infoText = if (thirdPartyInfo != null && StringUtils4.isNotEmpty(thirdPartyInfo)) {
            thirdPartyInfo
        } else {
            val infoList = ArrayList<String>().apply {
                val avgPrice = response.averagePrice
                // The average price is left out for POIs whose type name equals the INDEPENDENT
                // type, even when it is present.
                if (avgPrice != null && StringUtils4.isNotEmpty(avgPrice) &&
                    response.poiTypeName() != PoiTypeCompanion.INDEPENDENT.typeName
                ) {
                    add(avgPrice)
                }
                response.categoryName?.takeIf { StringUtils4.isNotEmpty(it) }?.also { add(it) }
                response.storeInfo?.openingHoursForPoiDetail?.takeIf { StringUtils4.isNotEmpty(it) }?.also { add(it) }
            }
            StringBuilder().apply {
                // An empty list becomes a single resource string with no separators. If there is
                // no context, infoText is empty.
                if (infoList.size == 0) {
                    getContext()?.resources?.getString(2131846144)?.also { append(it) }
                } else {
                    // A single item is padded with a second resource string, so it is always
                    // joined as two parts. For example, ["Cafe"] becomes "Cafe · <resource>", and
                    // ["¥50", "Cafe", "9:00-22:00"] becomes "¥50 · Cafe · 9:00-22:00".
                    if (infoList.size == 1) {
                        getContext()?.resources?.getString(2131846143)?.also { infoList.add(it) }
                    }
                    for (i in infoList.withIndex()) {
                        val index = i.index
                        val value = i.value
                        append(value)
                        if (index != infoList.size - 1) {
                            append(" \u00b7 ")
                        }
                    }
                }
            }.toString()
        }

        val view = group.findViewById<TuxTextView>(R.id.rzn)
        val builder = SpannableStringBuilder(
            StringBuilderUtils.release(StringBuilderUtils.acquire().append(infoText).append(' '))
        )
        // The space appended just before this becomes the anchor character for the chevron span.
        appendArrowIcon(builder)
        view.text = builder
        view.textDirection = if (ExperimentHelper.isRtl(view.context)) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }

        ViewUtils.setDebouncedClickListener(view, KeyInfoClickListener(
            view, pageId, isFirstItem, response, entranceInfo, collectInfo, collectStatus,
            fromGroupId, poiTypeString, isClaimed, this
        ))

        view.setOnTouchListener(TouchListener(this, 5))
    }

    /**
     * Places a 12 dp chevron span over the last character of the builder, which callers make a
     * trailing space. For "Cafe " (length 5), the span covers [4, 5).
     */
    fun appendArrowIcon(builder: SpannableStringBuilder) {
        val iconParams = TuxIconParams().apply {
            icon = R.raw.icon_chevron_right_offset_ltr
            color = R.attr.a2i
            height = DensityUtils.roundToPx(
                DimensionUtils.dp(12)
            )
            width = DensityUtils.roundToPx(
                DimensionUtils.dp(12)
            )
        }
        val span = iconParams.createSpan(2, getContentView()!!.context)
        // On an empty builder, start is -1, so setSpan throws and the catch leaves the text
        // without an icon.
        val start = builder.length - 1
        val end = builder.length
        try {
            builder.setSpan(span, start, end, 17)
        } catch (e: Throwable) {
            // 文本为空时 span 区间无效，忽略
        }
    }

    companion object {

        /**
         * Dims the view to 0.2 alpha on ACTION_DOWN. Every other action, including move, up and
         * cancel, restores full opacity.
         */
        @JvmStatic
        fun applyPressAlpha(event: MotionEvent, view: View) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> ViewUtils.setAlpha(view, 0.2f)
                else -> ViewUtils.setAlpha(view, 1f)
            }
        }

        /**
         * Uses the same "poi_detail_takeout" split as bindBooking. For values other than 1 and 2,
         * the first provider must have a non-empty url and title. For 1 or 2, the first shop
         * booking entry must exist and be valid.
         */
        @JvmStatic
        fun hasValidBooking(response: PoiListApi.PoiDetailResponse): Boolean {
            if (SettingsManager.getInstance().getInt(31744, 0, "poi_detail_takeout", false) != 1 &&
                SettingsManager.getInstance().getInt(31744, 0, "poi_detail_takeout", false) != 2
            ) {
                val bookingInfo = response.bookingInfo
                val providerInfo = bookingInfo?.providers
                    ?.let { ListUtils3.firstOrNull(it) }
                return StringUtils4.isNotEmpty(providerInfo?.url) &&
                    StringUtils4.isNotEmpty(providerInfo?.title)
            } else {
                // A null shop booking list counts as no valid booking. Only entry 0 is checked,
                // even when entry 1 is valid.
                val shopBookingList = response.poiShopBookingInfoList ?: return false
                val first = ListUtils3.getOrNull(0, shopBookingList)
                return first != null && first.isValid
            }
        }
    }
}
