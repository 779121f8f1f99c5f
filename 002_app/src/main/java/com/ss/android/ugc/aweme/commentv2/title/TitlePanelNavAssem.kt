package com.ss.android.ugc.aweme.commentv2.title

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.ui.AccountServices
import app.ui.AccountUserServiceImpl
import app.ui.AdDataUtils
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemContexts
import app.ui.AssemHost
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AttrResolver
import app.ui.AvatarPlaceholderFactory
import app.ui.CardStyleType
import app.ui.CommentAbilities
import app.ui.CommentEvent
import app.ui.CommentImageUtils
import app.ui.CommentSortGate
import app.ui.CommentTitleHelper
import app.ui.CommentTracker
import app.ui.ConstraintLayoutParams
import app.ui.ContextSourceDelegate
import app.ui.ContextUtils
import app.ui.DensityUtils
import app.ui.DeviceUtils
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EventBusRegistry
import app.ui.EventDispatcher
import app.ui.EventSubscriber
import app.ui.FollowButton
import app.ui.FollowClickInterceptor
import app.ui.GestureViewTags
import app.ui.ImageRequests
import app.ui.ImageSizeUtils
import app.ui.LazyAbilityDelegate
import app.ui.NameFormatter
import app.ui.NicknameBinder
import app.ui.PairMaps
import app.ui.ParentScopeAware
import app.ui.PopupOffsetUtils
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.SheetBuilder
import app.ui.SheetStyle
import app.ui.SortChangeEvent
import app.ui.SortIconHelper
import app.ui.SortPanelStyle
import app.ui.SortTypeProperty
import app.ui.StringChecks
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.TextChecks
import app.ui.TitlePanelNavClickListener
import app.ui.TitleSheetAbility
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewModelOwnerProvider
import app.ui.ViewStyle
import app.ui.ViewStyles
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R
import Y.ACListenerS153S0100000_26_I1

class TitlePanelNavAssem : UIContentAssem(), ParentScopeAware {

    @JvmField
    var dividerView: View? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var arrowIcon: TuxIconView? = null

    @JvmField
    var sortChangeIcon: TuxIconView? = null

    @JvmField
    var subscription: SubscriptionHandle? = null

    // Set when time sorting is enabled, the panel is not sortable and the author is someone else
    @JvmField
    var needsFollowHint = false

    private val contextSourceArg = ContextSourceDelegate()

    private val sheetAbility = LazyAbilityDelegate(TitleSheetAbility::class.java)

    private val sharedVMLazy = AssemViewModelLazy<CommentSyncSharedVM>(
        CommentSyncSharedVM::class,
        null,
        AssemVMFactory(),
        AssemArgsProvider.of(this),
        ViewModelOwnerProvider.of(this),
        AFwS196S0000000_26_I1.`get$arr$`(63),
        AwS529S0100000_26_I1(this, 127),
        AssemHost(this, true, true),
        AssemConfig(this),
    )

    // Height of a title row (44dp)
    @JvmField
    val rowHeight: Int = DimenUtils.toPx(DpConverter.dp(44))

    val contextSource: CommentContextSource?
        get() = contextSourceArg.resolve(this)

    fun showCommentSortPanel(view: View) {
        val scope = AssemScopes.currentScope(this)
        val ability = CommentAbilities.findCommentList(AssemContexts.abilityHost(this), scope)
        if (ability != null) {
            val source = contextSource
            val commonModel = contextSource?.commonModel
            val useTimeSortX = CommentTimeSortFeatExp.isEnabled(commonModel) &&
                !CommentSortGate.isSortable(contextSource)
            val offsetX = PopupOffsetUtils.xOffset(view, useTimeSortX, false, false) -
                DimenUtils.toPx(DpConverter.dp(36))
            val useTimeSortY = CommentTimeSortFeatExp.isEnabled(contextSource?.commonModel) &&
                !CommentSortGate.isSortable(contextSource)
            ability.showSortSheet(
                source,
                view,
                false,
                PopupOffsetUtils.yOffset(view, useTimeSortY, false, false),
                offsetX,
                SortPanelStyle(),
                AFwS149S0000000_26_I1.`get$arr$`(88),
                AFwS149S0000000_26_I1.`get$arr$`(89),
            )
        }
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val parents = ArrayList<Class<*>>()
        parents.add(TitlePanelRootScope::class.java)
        return parents
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusRegistry.unregister(this)
        subscription?.dispose()
        subscription = null
    }

    @EventSubscriber
    fun onSortChange(event: SortChangeEvent) {
        if (!CommentSortGate.isSortable(contextSource)) {
            return
        }
        val title: TextView? = titleView
        if (title != null) {
            title.text = CommentTitleHelper.getCommentTitle(
                contextSource,
                AssemContexts.context(this),
                sharedVMLazy.value,
                null,
                8,
            )
        }
        refreshSortButton()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        EventBusRegistry.register(this)
        view.setTag(R.id.ewa, true)
        val group = view as? ConstraintLayout
        if (group != null) {
            val inflater = ViewUtils.layoutInflaterFrom(group.context)
            val divider = ViewUtils.inflate(inflater, R.layout.a55, null, false)
            ViewUtils.setClipChildren(0, group)
            ViewUtils.setClipToPadding(0, divider)
            RtlUtils.setMargins(divider, 0, divider.paddingTop, DimenUtils.toPx(DpConverter.dp(36)), 0, 16)
            dividerView = divider
            val dividerParams = ConstraintLayoutParams(-2, -2)
            dividerParams.topToTop = 0
            dividerParams.startToStart = 0
            group.addView(divider, dividerParams)
            ViewUtils.setOnLayoutChange(group, ACListenerS153S0100000_26_I1(this, 7))

            val title = TuxTextView(group.context, null, 6, 0)
            title.setTuxFont(42)
            title.setTextColorRes(R.attr.a2a)
            title.id = R.id.bqi
            ViewUtils.setVisibilityFlag(title, 8)
            title.gravity = 8388627
            RtlUtils.setMargins(title, DimenUtils.toPx(DpConverter.dp(16)), 0, 0, 0, 16)
            if (CommentSortGate.isSortable(contextSource)) {
                title.maxLines = 1
                title.ellipsize = TextUtils.TruncateAt.END
            }
            titleView = title

            val arrow = TuxIconView(group.context)
            arrow.id = R.id.bqj
            arrow.importantForAccessibility = 2
            val arrowPadding = DimenUtils.toPx(DpConverter.dp(12))
            RtlUtils.setMargins(arrow, arrowPadding, arrowPadding, arrowPadding, arrowPadding, 16)
            arrow.scaleType = ImageView.ScaleType.FIT_XY
            val arrowSize = DimenUtils.toPx(DpConverter.dp(20))
            arrow.setIconWidth(arrowSize)
            arrow.setIconHeight(arrowSize)
            val arrowIconParams = TuxIconParams()
            arrowIconParams.iconRes = R.raw.icon_list_arrow_down
            arrowIconParams.tintColorAttr = R.attr.a2c
            arrow.setTuxIcon(arrowIconParams)
            ViewUtils.setVisibility(arrow, 8)
            arrowIcon = arrow
            GestureViewTags.setGestureTag(arrow, ViewStyles.iconButtonStyle.value as ViewStyle)
            val arrowParams = ConstraintLayoutParams(rowHeight, rowHeight)
            val topAnchor = dividerView
            if (topAnchor != null) {
                arrowParams.topToBottom = topAnchor.id
            } else {
                arrowParams.topToTop = 0
                arrowParams.setMarginEnd(DimenUtils.toPx(DpConverter.dp(36)))
            }
            arrowParams.bottomToBottom = 0
            arrowParams.endToEnd = 0
            group.addView(arrow, arrowParams)
            SortIconHelper.bind(arrowIcon)

            if (CommentSortGate.isSortable(contextSource)) {
                val sortIcon = TuxIconView(group.context)
                sortIcon.id = View.generateViewId()
                sortIcon.importantForAccessibility = 2
                val sortIconParams = TuxIconParams()
                sortIconParams.iconRes = R.raw.icon_3_lines_center_aligned
                sortIconParams.tintColorAttr = R.attr.a2a
                sortIconParams.width = DimenUtils.toPx(DpConverter.dp(14))
                sortIconParams.height = DimenUtils.toPx(DpConverter.dp(14))
                sortIcon.setTuxIcon(sortIconParams)
                sortIcon.scaleType = ImageView.ScaleType.FIT_XY
                ViewUtils.setVisibility(sortIcon, 8)
                sortChangeIcon = sortIcon
                val anchor: View? = titleView
                if (anchor != null) {
                    val targetId = anchor.id
                    val sortIconSize = DimenUtils.toPx(DpConverter.dp(14))
                    val sortLayoutParams = ConstraintLayoutParams(sortIconSize, sortIconSize)
                    sortLayoutParams.startToEnd = targetId
                    sortLayoutParams.setMarginStart(DimenUtils.toPx(DpConverter.dp(2)))
                    sortLayoutParams.topToTop = targetId
                    sortLayoutParams.bottomToBottom = targetId
                    group.addView(sortIcon, sortLayoutParams)
                }
                SortIconHelper.bind(sortChangeIcon)
                sortChangeIcon?.let { icon ->
                    ViewUtils.bindClickListener(TitlePanelNavClickListener(this, 3), icon)
                }
                titleView?.let { text ->
                    ViewUtils.bindClickListener(TitlePanelNavClickListener(this, 4), text)
                }
            }

            val titleParams = ConstraintLayoutParams(-2, rowHeight)
            val titleTopAnchor = dividerView
            if (titleTopAnchor != null) {
                titleParams.topToBottom = titleTopAnchor.id
            } else {
                titleParams.topToTop = 0
            }
            titleParams.startToStart = 0
            titleParams.bottomToBottom = 0
            if (CommentSortGate.isSortable(contextSource)) {
                val endAnchor: View? = sortChangeIcon
                if (endAnchor != null) {
                    titleParams.endToStart = endAnchor.id
                    titleParams.horizontalBias = 0.0f
                }
            }
            group.addView(title, titleParams)
            arrowIcon?.let { icon ->
                ViewUtils.bindClickListener(TitlePanelNavClickListener(this, 5), icon)
            }

            val userService = AccountServices.userService()
            val authorUid = contextSource?.aweme()?.authorUid
            val isSelf = (userService as AccountUserServiceImpl).isCurrentUser(authorUid)
            if (CommentTimeSortFeatExp.isEnabled(contextSource?.commonModel) &&
                !CommentSortGate.isSortable(contextSource) && !isSelf
            ) {
                needsFollowHint = true
            }
        }

        if (dividerView != null) {
            val avatarView: SmartImageView? = requireView().findViewById(R.id.user_avatar)
            val nameView: TextView? = requireView().findViewById(R.id.user_name)
            val followButton: FollowButton? = requireView().findViewById(R.id.user_follow)
            if (avatarView != null) {
                val rounding = avatarView.hierarchy?.roundingParams
                if (rounding != null) {
                    rounding.setBorderWidth(DensityUtils.dpToPx(0.5))
                    rounding.borderColor = AttrResolver.resolveAttr(R.attr.ns, requireView().context) ?: 0
                }
            }
            if (nameView != null) {
                ViewUtils.bindClickListener(TitlePanelNavClickListener(this, 0), nameView)
            }
            if (avatarView != null) {
                ViewUtils.bindClickListener(TitlePanelNavClickListener(this, 1), avatarView)
            }
            val author = contextSource?.aweme()?.author
            if (author != null) {
                val request = ImageRequests.load(UrlModelConverter.convert(author.avatarThumb))
                request.placeholder(AvatarPlaceholderFactory.create(32.0f, requireView().context))
                request.resizeOptions(ImageSizeUtils.create(100))
                val avatarWidth = DimenUtils.toPx(DpConverter.dp(32))
                val avatarHeight = DimenUtils.toPx(DpConverter.dp(32))
                request.width = avatarWidth
                request.height = avatarHeight
                request.autoRotate = false
                request.into(avatarView)
                ViewUtils.loadRequest(request)
                if (nameView != null) {
                    val nameText = NameFormatter.format(author, contextSource?.eventType(), true, true)
                    val nameColor = AttrResolver.resolveAttr(R.attr.a2d, requireView().context) ?: 0
                    val textColor = AttrResolver.resolveAttr(R.attr.a2a, requireView().context)
                    NicknameBinder.bind(nameColor, textColor ?: -16777216, nameView, nameText)
                }
                VerifyBadgeBinder.bind(
                    requireView().context,
                    author.customVerify,
                    author.enterpriseVerifyReason,
                    nameView,
                )
                if (contextSource?.aweme()?.isTextMoreAd() == true ||
                    contextSource?.aweme()?.isTextMoreAdV2() == true
                ) {
                    val hideFollow = contextSource?.aweme()?.let { AdDataUtils.shouldHideFollow(it) } == true
                    if (followButton != null) {
                        ViewUtils.setVisibilityCompat(followButton, if (hideFollow) 8 else 0)
                    }
                }
                if (followButton != null) {
                    val followBuilder = SheetBuilder(author)
                    followBuilder.style = SheetStyle.NORMAL
                    followBuilder.fragmentManager = FragmentManager.findFragmentManager(requireView())
                    followBuilder.cancelable = true
                    followBuilder.extras = PairMaps.fromPairs(
                        arrayOf<Pair<Boolean, Int>>(Pair(false, 62), Pair(true, 62))
                    )
                    followButton.bind(followBuilder.build())
                    followButton.setFollowClickInterceptor(FollowClickInterceptor(this, null))
                }
            }
        }

        subscription = SubscribeHelper.bind(
            this,
            sharedVMLazy.value,
            SortTypeProperty.INSTANCE,
            DispatcherProvider.getDispatcher(),
            AwS591S0100000_26_I1(this, 10),
            4,
        )
        sheetAbility.getAbility(this).observe(this, AwS391S0200000_26_I1(view, this, 13))
    }

    fun refreshSortButton() {
        if (CommentSortGate.isSortable(contextSource) && sortChangeIcon != null) {
            val title: View? = titleView
            if (title != null && title.isShown) {
                val titleText: AppCompatTextView? = titleView
                if (TextChecks.hasText(titleText?.text)) {
                    val icon: View? = sortChangeIcon
                    if (icon == null || icon.visibility != 0) {
                        CommentTracker.trackButtonShow("comment_sort_change_button_show", contextSource, null, null)
                    }
                    val shownIcon = sortChangeIcon
                    if (shownIcon != null) {
                        ViewUtils.setVisibility(shownIcon, 0)
                    }
                    return
                }
            }
            val hiddenIcon = sortChangeIcon
            if (hiddenIcon != null) {
                ViewUtils.setVisibility(hiddenIcon, 8)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun openAuthorProfile(
            context: Context,
            source: CommentContextSource?,
            label: String?,
        ) {
            if (source != null) {
                val aweme = source.aweme()
                if (aweme != null) {
                    val author = aweme.author
                    if (author != null && !StringChecks.isEmpty(author.uid)) {
                        CommentImageUtils.sendProfileEvent(
                            author,
                            context,
                            source.eventType(),
                            null,
                            label,
                            CardStyleType.RELATION_LABEL,
                            null,
                            null,
                            null,
                            null,
                            32652,
                        )
                        CommentTracker.track(author, source, false, label, null, null)
                        EventDispatcher.post(CommentEvent(36))
                        if (DeviceUtils.isPad(context)) {
                            val activity = ContextUtils.findActivity(context)
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }
}
