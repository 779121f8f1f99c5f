/*
 * Shows a social relation tag (mutual friends or a school anchor) in a feed cell and reports
 * tracking for each bound video. Each onBind sets visibility from the event type and the
 * exposed-comment state. It then empties the container, builds or reuses the tag layout, picks a
 * label style and binds it, re-adds the layout, and reports tracking. The fields lastRecType and
 * lastCount carry state across binds and choose between a quick rebind and a full bind. The layout
 * and its params are cached, and exposureReported makes the comment-state subscription happen at
 * most once per instance.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.AttrColorResolver
import app.ui.AvatarLoadOptions
import app.ui.AwemeTracker
import app.ui.CellContextAbility
import app.ui.CellDebugChecker
import app.ui.ClickStatus
import app.ui.CommentKey
import app.ui.CommentServiceProvider
import app.ui.ContainerProvider
import app.ui.DebugLogger
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DpUtils
import app.ui.EventTypeChecker
import app.ui.ExposedCommentState
import app.ui.ExposedEventSelector
import app.ui.FriendTagClickHandler
import app.ui.FriendTagClickHandlerAlt
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyData
import app.ui.LabelSizes
import app.ui.LabelStyle
import app.ui.LabelStyleExperiment
import app.ui.ListUtils
import app.ui.RegionHelper
import app.ui.RelationLabelStyles
import app.ui.RingStatusSets
import app.ui.ScreenUtils
import app.ui.SettingsManager
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.SupervisorLazy
import app.ui.TagDimensProvider
import app.ui.TagExposureCallback
import app.ui.TagLayoutExperiment
import app.ui.TagLayoutParamsProvider
import app.ui.TagLayoutProvider
import app.ui.TagLocation
import app.ui.TagStateDefaults
import app.ui.TagTracker
import app.ui.TagViewModelProvider
import app.ui.TextLabelUtils
import app.ui.ThemeColors
import app.ui.ViewModelFactory
import app.ui.ViewModelScope
import app.ui.ViewModelScopes
import app.ui.ViewUtils

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent

import online.lihon.tiktok.R

class FeedSocialMafTagAssem : DynamicComponent<FeedSocialMafTagAssem>() {
    /**
     * Read once at construction. A negative value makes both lazies below non-null and routes
     * getTagLayout and the addView params through them, so the !! uses elsewhere are guarded by
     * the same check. Any other value inflates the layout on demand and builds the params inside
     * onBind.
     */
    private val flag = TagLayoutExperiment.MODE

    /**
     * Its item is read at the end of onBind to get the event type passed to TagTracker.
     */
    private val videoTagVM: FeedSocialTagViewModel by FeedSocialTagViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            ViewModelScope.of(this, vmClass),
            ViewModelFactory,
            ViewModelScopes.DEFAULT,
            TagViewModelProvider(vmClass),
            null,
            TagStateDefaults
        )
    }
    private val cellContainer: Lazy<LinearLayout> = lazy(ContainerProvider(this))
    private val tagLayoutLazy: Lazy<LinearLayout>? = if (flag < 0) lazy(TagLayoutProvider(this)) else null
    private val tagLayoutParamsLazy: Lazy<ViewGroup.LayoutParams>? =
        if (flag < 0) lazy(TagLayoutParamsProvider(this)) else null
    /**
     * The values -1 and "" mean nothing has been bound yet, so the first bind always takes the
     * full path.
     */
    private var lastCount = -1
    private var lastRecType = ""
    private var contentLayout: LinearLayout? = null
    private var cellLayoutParams: LinearLayout.LayoutParams? = null
    private val exposedCommentVM: AssemViewModel<*>? by CommentServiceProvider.get().exposedCommentViewModel(this)
    /**
     * Set on the first target-event bind so that later binds do not subscribe to the
     * exposed-comment view model again.
     */
    private var exposureReported = false

    companion object {
        @JvmStatic
        fun adjustTagStyle(style: LabelStyle): LabelStyle {
            if (!RegionHelper.isEnabled()) return style
            val options = style.avatarOptions ?: return style
            val width = DimenUtils.toPixels(DpConverter.convert(RegionHelper.maxWidthDp())) - options.borderWidth * 2
            return LabelStyle.copyWith(
                style,
                AvatarLoadOptions.copyWith(options, if (width < 0) 0 else width, 0, null, null, 262142),
                false,
                0,
                null,
                3839
            )
        }
    }

    /**
     * Inflates the tag layout without a parent. It applies the avatar-location start and end
     * paddings, where -1 means unset and keeps the XML value, and it sets the label's max width
     * and text color.
     */
    fun inflateTagLayout(): LinearLayout {
        val context = rootView().context
        val layout = ViewUtils.inflate(
            ViewUtils.getInflater(context),
            R.layout.b_5,
            null,
            false
        ) as LinearLayout
        TagDimensProvider.getDimens(TagLocation.AVATAR).run {
            val startPadding1 = startPadding
            // Each padding call keeps the other three sides, so start and end can be set
            // independently.
            if (startPadding1 != -1) {
                layout.setPaddingRelative(
                    DimenUtils.toPixels(DpConverter.convert(startPadding1)),
                    layout.paddingTop,
                    layout.paddingEnd,
                    layout.paddingBottom
                )
            }
            if (endPadding != -1) {
                layout.setPaddingRelative(
                    layout.paddingStart,
                    layout.paddingTop,
                    DimenUtils.toPixels(DpConverter.convert(endPadding)),
                    layout.paddingBottom
                )
            }
        }
        val tagContainer = layout.findViewById<TextView>(R.id.u6i)
        // The label may use the screen width minus 130 dp. For example, a 1080 px screen at
        // density 3 gives 1080 - 390 = 690 px.
        tagContainer.maxWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(130.0)
        tagContainer.setTextColor(
            if (LabelStyleExperiment.isEnabled())
                AttrColorResolver.resolve(R.attr.a00, context)
            else AttrColorResolver.resolve(R.attr.ew, context)
        )
        return layout
    }

    /**
     * Returns one cached instance, so repeated calls inside onBind all touch the same view that is
     * later added to the container.
     */
    fun getTagLayout(): LinearLayout {
        if (flag < 0) {
            return tagLayoutLazy!!.value
        }
        return contentLayout ?: inflateTagLayout().also {
            contentLayout = it
        }
    }

    override fun layoutId(): Int = R.layout.bbl

    override fun onBind(params: VideoItemParams) {
        setComponentClickStatusExperimental(rootView(), ClickStatus.POSITIVE)
        params.aweme?.let { aweme ->
            val hybridLabels = aweme.hybridLabels?.let { ListUtils.filterNotNull(it) }
                ?: emptyList<AwemeHybridLabelModel>()
            // For the target event type, the tag stays hidden while the exposed comment panel
            // reports any state other than hidden.
            if (EventTypeChecker.isTargetEvent(params.mEventType)) {
                // The tag is shown only while the exposed comment panel is hidden or has no state yet.
                val status = (exposedCommentVM?.state as ExposedCommentState?)?.event?.value
                val show = status == CommentKey.HIDE || status == null
                ViewUtils.setVisibility(if (show) View.VISIBLE else View.GONE, rootView())
                ViewUtils.setVisibility(if (show) View.VISIBLE else View.GONE, getContentView())
            } else {
                ViewUtils.setVisibility(View.VISIBLE, rootView())
                ViewUtils.setVisibility(View.VISIBLE, getContentView())
            }
            // Emptied on every bind. The cached tag layout is added again below, and Android
            // rejects adding a view that still has a parent.
            ViewUtils.clearChildren(cellContainer.value)
            aweme.let { innerAweme ->
                innerAweme.author?.matchedFriendStruct?.let { matchedFriendStruct ->
                val hasAnchor = (matchedFriendStruct.schoolMutualStruct?.anchor).isNullOrEmpty().not()
                // With neither an anchor nor a rec type, the tag is not built and the container
                // stays empty; tracking below still runs.
                if (!hasAnchor && !StringUtils.isNotEmpty(matchedFriendStruct.recType)) {
                    return@let
                }
                // The small anchor styles are used only when an anchor exists and the setting
                // equals 1.
                val anchorStyle = hasAnchor && SettingsManager.getInstance()
                    .getIntValue(31744, 0, "campus_fyp_anchor_style", false) == 1
                getTagLayout().apply {
                    this@FeedSocialMafTagAssem.context?.let {
                        if (LabelStyleExperiment.isEnabled()) {
                            // An unset radius (-1) becomes 4 dp on this path.
                            val type = TagDimensProvider.getDimens(TagLocation.AVATAR)
                                .cornerRadius.let {
                                    if (it == -1) 4 else it
                                }

                            background = GradientDrawableBuilder().apply {
                                colorAttr = R.attr.iw
                                cornerRadius = DpConverter.convert(type)
                            }.build(it)
                        } else {
                            background = GradientDrawable().apply {
                                val rawType = TagDimensProvider.getDimens(TagLocation.AVATAR).cornerRadius
                                cornerRadius = DpUtils.dp2pxFloat(
                                    if (rawType == -1) if (hasAnchor) 4 else 2 else rawType,
                                    it
                                )
                                setColor(ThemeColors.getColor(R.attr.er, it))
                            }
                        }
                    } ?: run {
                        // Without a context, the background is a plain drawable with no color or
                        // radius set.
                        background = GradientDrawable()
                    }
                }
                val isAltStatus = RingStatusSets.isAltStatus()
                if (hasAnchor) {
                    val tagChild = getTagLayout().findViewById<TextView>(R.id.u6i)
                    tagChild?.ellipsize = TextUtils.TruncateAt.END
                }
                val count = matchedFriendStruct.mMutualStruct?.userList?.size
                // Same rec type and mutual count: rebind directly; otherwise hide the tag until the label is rebound.
                if (lastRecType == matchedFriendStruct.recType && count != null && lastCount == count) {
                    // Anchor style takes priority over the alt ring status. Only the non-anchor
                    // styles pass through adjustTagStyle, the same as in both full-bind branches.
                    val style = if (anchorStyle) RelationLabelStyles.REBIND_SMALL
                    else if (isAltStatus) adjustTagStyle(RelationLabelStyles.REBIND_ALT)
                    else adjustTagStyle(RelationLabelStyles.REBIND_STYLE)
                    RelationLabelTextView.bindDefault(
                        getTagLayout().findViewById(R.id.u6i),
                        matchedFriendStruct,
                        style
                    )
                } else {
                    ViewUtils.applyVisibility(View.INVISIBLE, getTagLayout())
                    // Stored as a string, so later binds compare against the text form of the rec
                    // type.
                    lastRecType = matchedFriendStruct.recType.toString()
                    if (count != null) {
                        lastCount = count
                    }
                    // The experiment chooses both the style family and the click handler that is
                    // passed to the label.
                    when (LabelStyleExperiment.isEnabled()) {
                        true -> {
                            val style = if (anchorStyle) RelationLabelStyles.NO_TAIL_SHADOW_SMALL
                            else if (isAltStatus) adjustTagStyle(RelationLabelStyles.NO_TAIL_SHADOW_ALT)
                            else adjustTagStyle(RelationLabelStyles.NO_TAIL_SHADOW_STYLE)
                            getTagLayout().findViewById<RelationLabelTextView>(R.id.u6i).bind(
                                matchedFriendStruct,
                                style,
                                FriendTagClickHandler(this)
                            )
                        }
                        else -> {
                            val style = if (anchorStyle) RelationLabelStyles.ROUNDED_OUTLINE_SMALL
                            else if (isAltStatus) adjustTagStyle(RelationLabelStyles.ROUNDED_OUTLINE_ALT)
                            else adjustTagStyle(RelationLabelStyles.ROUNDED_OUTLINE_STYLE)
                            getTagLayout().findViewById<RelationLabelTextView>(R.id.u6i).bind(
                                matchedFriendStruct,
                                style,
                                FriendTagClickHandlerAlt(this)
                            )
                        }
                    }
                }
                // If flag is not negative, the params are created once and cached. Their height is
                // the default label size when the tag scene has tag text, otherwise 22 dp, and the
                // scene seen on that first creation fixes the height for all later binds.
                cellContainer.value.addView(
                    getTagLayout(),
                    if (flag < 0) tagLayoutParamsLazy!!.value
                    else (cellLayoutParams ?: let {
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            DimenUtils.toPixels(
                                DpConverter.convert(
                                    if (TextLabelUtils.hasTagText(hierarchyData().cellInfo?.tagScene))
                                        LabelSizes.defaultSize() else 22
                                )
                            )
                        ).also {
                            cellLayoutParams = it
                        }
                    })
                )
                // The hierarchy data comes from the cell context ability. If it is missing, an
                // empty HierarchyData is used, which is named "cell_unknown" and logged only in
                // debug builds.
                val cellContextAbility = SupervisorLazy<CellContextAbility>(
                    checkSupervisorPrepared(),
                    AbilityProvider(this, CellContextAbility::class.java, null)
                ).value
                val hierarchy = cellContextAbility?.hierarchyData ?: HierarchyData().also {
                    if (CellDebugChecker.isDebug()) {
                        DebugLogger.logError("can not find hierarchyData: cellContext")
                        it.cellName = "cell_unknown"
                    }
                }
                // When the cell's tag scene carries tag text, the label's own text styling and
                // view are cleared.
                if (TextLabelUtils.hasTagText(hierarchy.cellInfo?.tagScene)) {
                    TextLabelUtils.clearTextStyle(getTagLayout().findViewById(R.id.u6i))
                    TextLabelUtils.clearView(getTagLayout().findViewById<View>(R.id.u6i))
                }
                }
            }
            // Runs for every bind with a non-null aweme, whether or not a tag was built.
            AwemeTracker.report(aweme, true)
            val contentView = getContentView()
            // The event type is taken from the view model's item, not from the params of this
            // bind.
            val item = videoTagVM.item as VideoItemParams?
            TagTracker.report(aweme, hybridLabels, contentView, item?.mEventType, true)
        }
        // This is outside the aweme block, so the subscription can also start on a bind with no
        // aweme. It happens on the first target-event bind only.
        if (EventTypeChecker.isTargetEvent(params.mEventType) && !exposureReported) {
            exposureReported = true
            exposedCommentVM?.let {
                SubscribeHelper.selectSubscribe(this, it, ExposedEventSelector, null, TagExposureCallback(), 6)
            }
        }
    }
}
