package com.ss.android.ugc.aweme.topic.review.list

import app.ui.ViewUtils
import app.ui.DialogHelper
import app.ui.EaseOutInterpolator
import app.ui.LazyFactory
import app.ui.ServiceLocator
import app.ui.AppContextHolder
import app.ui.UserService
import app.ui.DpConverter
import app.ui.TuxIconParams
import app.ui.RtlUtils
import app.ui.FeatureFlags
import app.ui.NoopComponentMarker
import app.ui.ComponentMarker
import app.ui.ComponentFactory
import app.ui.ViewInjector
import app.ui.DimenUtils
import app.ui.VisibilityAnimator
import app.ui.ListItem
import app.ui.FragmentFinder
import app.ui.DefaultViewModelFactory
import app.ui.ImageUrlList
import app.ui.VerifyBadgeBinder
import app.ui.AvatarView
import app.ui.RelativeTimeFormatter
import app.ui.DefaultVMScope
import app.ui.RatingState
import app.ui.MenuItem
import app.ui.MenuPanelBuilder
import app.ui.ReviewLayoutSetting
import app.ui.TopicReviewCellModel
import app.ui.ReviewPanelLauncher
import app.ui.ItemLongClickListener
import app.ui.TextLongClickListener
import app.ui.ExpandableTextView

import Y.ACListenerS105S0200000_24_I1
import Y.ACListenerS151S0100000_24_I1
import Y.ALAdapterS11S0100000_24_I1
import Y.AObjectS159S0200000_24_I1
import Y.AObjectS89S0100000_24_I1
import Y.AUListenerS247S0100000_14_I1

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.topic.review.panel.TopicReviewPanel
import com.ss.android.ugc.aweme.topic.review.vm.TopicReviewListVM
import com.ss.android.ugc.aweme.topic.review.vm.TopicReviewVM

import app.clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import java.util.Arrays

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS215S0300000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

class TopicReviewCell : PowerCell<ListItem>() {

    lateinit var avatarView: AvatarView
    lateinit var nameView: TuxTextView
    lateinit var ratingView: RatingState
    lateinit var expandableTextView: ExpandableTextView
    lateinit var actionTextView: TuxTextView
    lateinit var timeView: TuxTextView
    lateinit var deleteView: TuxTextView
    lateinit var likeCountView: TuxTextView
    lateinit var likeIconView: TuxIconView

    // 按作用域创建 ViewModel
    val vm: TopicReviewListVM by run {
        val scope: Any = NoopComponentMarker.INSTANCE
        val viewModelClass = TopicReviewListVM::class
        val keyFactory = AwS527S0100000_24_I1(viewModelClass, 973)
        val argumentsFactory = AFwS192S0000000_24_I1.`get$arr$`(354)
        when {
            scope == ComponentMarker.INSTANCE -> AssemVMLazy<TopicReviewListVM>(
                AwS527S0100000_24_I1(viewModelClass, 965), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(404),
                AwS527S0100000_24_I1(this, 958), AwS527S0100000_24_I1(this, 966),
                AObjectS89S0100000_24_I1(this, 545), argumentsFactory, AwS527S0100000_24_I1(this, 969), null,
                AwS527S0100000_24_I1(this, 970)
            )
            scope is ComponentFactory -> {
                val ownerLambda = AwS527S0100000_24_I1(this, 955)
                val cellLambda = AObjectS89S0100000_24_I1(this, 540)
                val classLambda = AwS527S0100000_24_I1(viewModelClass, 959)
                val scopeLazy = LazyFactory.create(AObjectS159S0200000_24_I1(scope, ownerLambda, 11))
                AssemVMLazy<TopicReviewListVM>(
                    classLambda, keyFactory, DefaultViewModelFactory(),
                    AObjectS89S0100000_24_I1(scopeLazy, 542), AObjectS89S0100000_24_I1(scopeLazy, 543),
                    cellLambda, argumentsFactory, AObjectS89S0100000_24_I1(scopeLazy, 544),
                    AObjectS89S0100000_24_I1(scopeLazy, 546), AObjectS89S0100000_24_I1(scopeLazy, 547)
                )
            }
            scope == NoopComponentMarker.INSTANCE -> AssemVMLazy<TopicReviewListVM>(
                AwS527S0100000_24_I1(viewModelClass, 971), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(403),
                AwS527S0100000_24_I1(this, 974), AwS527S0100000_24_I1(this, 975),
                AObjectS89S0100000_24_I1(this, 552), argumentsFactory, AwS527S0100000_24_I1(this, 976), null,
                AwS527S0100000_24_I1(this, 977)
            )
            else -> {
                if (scope != DefaultVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<TopicReviewListVM>(
                    AwS527S0100000_24_I1(viewModelClass, 978), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(405),
                    AwS527S0100000_24_I1(this, 980), AwS527S0100000_24_I1(this, 982),
                    AwS527S0100000_24_I1(this, 984), argumentsFactory, null, null, AwS527S0100000_24_I1(this, 949)
                )
            }
        }
    }

    val topicReviewVM: TopicReviewVM by run {
        val scope: Any = ComponentMarker.INSTANCE
        val viewModelClass = TopicReviewVM::class
        val keyFactory = AwS527S0100000_24_I1(viewModelClass, 951)
        val argumentsFactory = AFwS192S0000000_24_I1.`get$arr$`(353)
        when {
            scope == ComponentMarker.INSTANCE -> AssemVMLazy<TopicReviewVM>(
                AwS527S0100000_24_I1(viewModelClass, 954), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(402),
                AwS527S0100000_24_I1(this, 957), AwS527S0100000_24_I1(this, 960),
                AObjectS89S0100000_24_I1(this, 541), argumentsFactory, AwS527S0100000_24_I1(this, 963), null,
                AwS527S0100000_24_I1(this, 967)
            )
            scope is ComponentFactory -> {
                val ownerLambda = AwS527S0100000_24_I1(this, 968)
                val cellLambda = AObjectS89S0100000_24_I1(this, 548)
                val classLambda = AwS527S0100000_24_I1(viewModelClass, 972)
                val scopeLazy = LazyFactory.create(AObjectS159S0200000_24_I1(scope, ownerLambda, 12))
                AssemVMLazy<TopicReviewVM>(
                    classLambda, keyFactory, DefaultViewModelFactory(),
                    AObjectS89S0100000_24_I1(scopeLazy, 549), AObjectS89S0100000_24_I1(scopeLazy, 550),
                    cellLambda, argumentsFactory, AObjectS89S0100000_24_I1(scopeLazy, 551),
                    AObjectS89S0100000_24_I1(scopeLazy, 553), AObjectS89S0100000_24_I1(scopeLazy, 554)
                )
            }
            scope == NoopComponentMarker.INSTANCE -> AssemVMLazy<TopicReviewVM>(
                AwS527S0100000_24_I1(viewModelClass, 979), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(406),
                AwS527S0100000_24_I1(this, 981), AwS527S0100000_24_I1(this, 983),
                AObjectS89S0100000_24_I1(this, 555), argumentsFactory, AwS527S0100000_24_I1(this, 950), null,
                AwS527S0100000_24_I1(this, 952)
            )
            else -> {
                if (scope != DefaultVMScope.INSTANCE) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<TopicReviewVM>(
                    AwS527S0100000_24_I1(viewModelClass, 953), keyFactory, AFwS146S0000000_24_I1.`get$arr$`(401),
                    AwS527S0100000_24_I1(this, 956), AwS527S0100000_24_I1(this, 961),
                    AwS527S0100000_24_I1(this, 962), argumentsFactory, null, null, AwS527S0100000_24_I1(this, 964)
                )
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.blf)
        nameView = itemView.findViewById(R.id.pqp)
        ratingView = itemView.findViewById(R.id.trp)
        expandableTextView = itemView.findViewById(R.id.text)
        actionTextView = itemView.findViewById(R.id.a2q)
        timeView = itemView.findViewById(R.id.frp)
        deleteView = itemView.findViewById(R.id.h0v)
        likeCountView = itemView.findViewById(R.id.ncq)
        likeIconView = itemView.findViewById(R.id.nce)

        if (ReviewLayoutSetting.isEnabled()) {
            RtlUtils.setPaddingRelative(
                itemView.findViewById<View>(R.id.muw),
                DimenUtils.round(DpConverter.dpToPx(16)),
                DimenUtils.round(DpConverter.dpToPx(8)),
                DimenUtils.round(DpConverter.dpToPx(16)),
                DimenUtils.round(DpConverter.dpToPx(8)),
                16
            )
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val review = (item as TopicReviewCellModel?)?.review ?: return
        vm.viewTimer.startTimes[review.reviewId] = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val review = (item as TopicReviewCellModel?)?.review ?: return
        val timer = vm.viewTimer
        val recordTime = timer.startTimes.remove(review.reviewId)
        if (recordTime != null) {
            val timeRange = System.currentTimeMillis() - recordTime
            val durations = timer.durations
            val reviewId = review.reviewId
            durations[reviewId] = (durations[reviewId] ?: 0L) + timeRange
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.getLayoutInflater(parent.context)
        return ViewUtils.inflate(inflater, R.layout.g44, parent, false)
    }

    override fun onBindItemView(item: ListItem, payloads: List<Any>) {
        val model = item as TopicReviewCellModel
        itemView.setOnLongClickListener(ItemLongClickListener(this))

        // 设置用户头像
        val user = model.review.user
        val urlList = user.avatarMedium?.urlList
            ?: user.avatarLarger?.urlList
            ?: user.avatarThumb?.urlList
        AvatarView.loadImage(
            avatarView, ImageUrlList(urlList), false, null, null, false, false, null, null, false, null, 1022
        )
        ViewUtils.setAvatarClickListener(avatarView, ACListenerS151S0100000_24_I1(this, 155))

        // 设置用户名
        nameView.text = model.review.user.nickname

        VerifyBadgeBinder.bind(
            itemView.context,
            model.review.user.customVerify,
            model.review.user.enterpriseVerifyReason,
            nameView
        )

        // 设置评分
        ratingView.setRatingValue(model.review.topicRating)
        ratingView.setRatingSize(DimenUtils.round(DpConverter.dpToPx(16)))
        ratingView.setRatingSpacing(DimenUtils.round(DpConverter.dpToPx(1)))
        ratingView.setRatingEnableTouch(false)

        // 设置时间
        timeView.text = RelativeTimeFormatter.format(model.review.updateTime * 1000)

        if (model.review.user.uid == (ServiceLocator.getService() as UserService).curUserId
            && !model.review.text.isNullOrEmpty()
        ) {
            ViewUtils.setVisibility(deleteView, View.VISIBLE)
            ViewUtils.setTextClickListener(deleteView, ACListenerS151S0100000_24_I1(this, 156))
        } else {
            ViewUtils.setVisibility(deleteView, View.GONE)
        }

        ViewUtils.setVisibility(likeCountView, if (model.review.diggCount > 0) View.VISIBLE else View.GONE)
        likeCountView.text = model.review.diggCount.toString()
        ViewUtils.setTextClickListener(likeCountView, ACListenerS105S0200000_24_I1(this, model, 68))
        ViewUtils.setIconClickListener(likeIconView, ACListenerS105S0200000_24_I1(this, model, 69))

        if (model.review.userDigged) {
            likeCountView.setTextColorRes(R.attr.a0r)
            likeIconView.setTuxIcon(TuxIconParams().apply { iconRes = R.raw.icon_heart_fill })
            likeIconView.setTintColorRes(R.attr.a0r)
        } else {
            likeCountView.setTextColorRes(R.attr.a2i)
            likeIconView.setTuxIcon(TuxIconParams().apply { iconRes = R.raw.icon_heart })
            likeIconView.setTintColorRes(R.attr.a2d)
        }

        //设置展示文章内容
        val textView = expandableTextView
        val newVisibility = if (!model.review.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        val oldVisibility = textView.visibility
        textView.visibility = newVisibility
        VisibilityAnimator.onVisibilityChanged(oldVisibility, newVisibility, textView)
        textView.setOriginalText(model.review.text ?: "")
        val clickListener: View.OnClickListener = ACListenerS105S0200000_24_I1(this, model, 70)
        val guardedListener: View.OnClickListener =
            if (FeatureFlags.clickGuardEnabled) ClickGuardWrapper(clickListener) else clickListener
        val trackedListener = TrackedClickListener(guardedListener)
        if (AppContextHolder.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(textView)
        }
        textView.setOnClickListener(trackedListener)
        textView.setOnLongClickListener(TextLongClickListener(this))

        if (model.expanded) {
            val view = actionTextView
            ViewUtils.setVisibility(view, View.VISIBLE)
            view.text = view.context.getText(2131828195)
            view.setTuxFont(42)
            view.setTextColorRes(R.attr.a2i)
            ViewUtils.setTextClickListener(view, ACListenerS105S0200000_24_I1(this, model, 71))
        } else if (model.review.user.uid == (ServiceLocator.getService() as UserService).curUserId
            && model.review.text.isNullOrEmpty()
        ) {
            val view = actionTextView
            ViewUtils.setVisibility(view, View.VISIBLE)
            view.text = view.context.getText(2131828200)
            view.setTuxFont(52)
            view.setTextColorRes(R.attr.a0r)
            ViewUtils.setTextClickListener(view, ACListenerS151S0100000_24_I1(this, 154))
        } else {
            val view = actionTextView
            ViewUtils.setVisibility(view, View.GONE)
            view.text = ""
        }

        if (payloads.isEmpty()) {
            expandableTextView.`setExpanded$topic_release`(model.expanded)
        }

        // 展开/收起时以动画过渡高度
        for (payload in payloads) {
            if (payload is Int && (payload and 1) != 0) {
                val expandable = expandableTextView
                if (expandable.collapsedText == expandable.expandedText) {
                    expandable.isExpanded = !expandable.isExpanded
                    continue
                }

                val measuredHeightBefore = expandable.height
                expandable.text = if (expandable.isExpanded) {
                    expandable.collapsedText
                } else {
                    expandable.expandedText
                }
                expandable.measure(
                    View.MeasureSpec.makeMeasureSpec(expandable.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(expandable.height, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeightAfter = expandable.measuredHeight

                expandable.animator?.cancel()

                var duration = Math.abs(measuredHeightAfter - measuredHeightBefore) * 2L
                if (duration > 300L) {
                    duration = 300L
                }
                val heightAnimator = ValueAnimator.ofInt(measuredHeightBefore, measuredHeightAfter)
                heightAnimator.interpolator = EaseOutInterpolator()
                heightAnimator.duration = duration
                heightAnimator.addUpdateListener(AUListenerS247S0100000_14_I1(expandable, 134))
                heightAnimator.addListener(ALAdapterS11S0100000_24_I1(expandable, 3))
                heightAnimator.start()
                expandable.animator = heightAnimator
            }
        }
    }

    fun showReviewPanel() {
        val fragment = FragmentFinder.findFragment(itemView) ?: return
        val fm = fragment.fragmentManager ?: return
        val review = (item as TopicReviewCellModel?)?.review ?: return
        ReviewPanelLauncher.showPanel(TopicReviewPanel.Companion, fm, null, review, true, null, 18)
    }

    fun showMoreMenu() {
        val fragment = FragmentFinder.findFragment(itemView) ?: return
        val fm = fragment.fragmentManager ?: return
        val review = (item as TopicReviewCellModel?)?.review ?: return
        val builder = MenuPanelBuilder()
        if (review.user.uid == (ServiceLocator.getService() as UserService).curUserId) {
            builder.setItems(
                MenuItem().apply {
                    setTitle(2131828192)
                    setOnClick(AwS215S0300000_24_I1(this@TopicReviewCell, fm, review, 22))
                },
                MenuItem().apply {
                    setTitle(2131828191)
                    type = 1
                    setOnClick(AwS389S0200000_24_I1(this@TopicReviewCell, review, 108))
                }
            )
        } else {
            builder.config.description = ViewUtils.format(
                itemView.context.getString(2131828199),
                Arrays.copyOf(arrayOf<Any?>(review.user.nickname), 1)
            )
            builder.setItems(
                MenuItem().apply {
                    setTitle(2131828198)
                    setOnClick(AwS389S0200000_24_I1(this@TopicReviewCell, review, 109))
                }
            )
        }
        builder.setCancelText(2131828197)
        val dialog = builder.build()
        DialogHelper.trackShowEvent(dialog, "bookanchordetail_book_review_score_report_nscreen")
        dialog.show(fm, "TopicReviewMenuPanel")
    }
}
