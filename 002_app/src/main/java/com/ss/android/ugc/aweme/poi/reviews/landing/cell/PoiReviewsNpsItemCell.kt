package com.ss.android.ugc.aweme.poi.reviews.landing.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import app.ui.ActionButton
import app.ui.ActivityVMScope
import app.ui.AttrResolver
import app.ui.CellUtils
import app.ui.CellVMScope
import app.ui.ComponentOwner
import app.ui.CustomVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ErrorHandler
import app.ui.EventReporter
import app.ui.FloatUtils
import app.ui.FragmentVMScope
import app.ui.GradientDrawableBuilder
import app.ui.GsonFactory
import app.ui.LazyFactory
import app.ui.NpsRatingItemView
import app.ui.NpsShowStep
import app.ui.ObservableWrapper
import app.ui.PageFinderConfig
import app.ui.PageTrackParams
import app.ui.PoiReviewsApiProvider
import app.ui.PoiReviewsListState
import app.ui.StringChecks
import app.ui.TagLayout
import app.ui.ToastBuilder
import app.ui.ViewListenerUtils
import app.ui.ViewSetup
import app.ui.ViewUtils
import app.listeners.RatingClickListener
import app.listeners.ViewLambda
import Y.CaseDispatchConsumer
import app.callbacks.ObjectArgBinder
import app.callbacks.ReasonClickListener
import app.callbacks.ScopeLazyInit
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

class PoiReviewsNpsItemCell : PowerCell<PoiReviewsApi.PoiNpsInfo>() {
    var cachedPageFinder: PageFinder? = null
    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var ratingContainer: LinearLayout? = null
    var reasonContainer: TagLayout? = null
    var submitButton: ActionButton? = null
    val pageFinderMode: Int = PageFinderConfig.mode

    // 根据 VM 作用域创建 ViewModel 懒加载代理
    val vm: PoiReviewsListViewModel by run {
        val scope: Any = CellVMScope
        val vmClass = PoiReviewsListViewModel::class
        val keyProvider = AwS528S0100000_25_I1(vmClass, 1095)
        val argumentsProvider = AFwS194S0000000_25_I1.`get$arr$`(354)
        if (scope == FragmentVMScope) {
            AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 1086),
                keyProvider,
                AFwS147S0000000_25_I1.`get$arr$`(339),
                AwS528S0100000_25_I1(this as ComponentOwner, 1088),
                AwS528S0100000_25_I1(this as ComponentOwner, 1090),
                ObjectArgBinder(this, 464),
                argumentsProvider,
                AwS528S0100000_25_I1(this as ComponentOwner, 1092),
                null,
                AwS528S0100000_25_I1(this as ComponentOwner, 1093)
            )
        } else if (scope is CustomVMScope) {
            val ownerProvider = AwS528S0100000_25_I1(this as ComponentOwner, 1089)
            val cellBinder = ObjectArgBinder(this, 463)
            val classProvider = AwS528S0100000_25_I1(vmClass, 1091)
            val ownerLazy = LazyFactory.create(ScopeLazyInit(scope, ownerProvider, 28))
            AssemVMLazy(
                classProvider,
                keyProvider,
                DefaultViewModelFactory(),
                ObjectArgBinder(ownerLazy, 465),
                ObjectArgBinder(ownerLazy, 466),
                cellBinder,
                argumentsProvider,
                ObjectArgBinder(ownerLazy, 467),
                ObjectArgBinder(ownerLazy, 468),
                ObjectArgBinder(ownerLazy, 469)
            )
        } else if (scope == ActivityVMScope) {
            AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 1094),
                keyProvider,
                AFwS147S0000000_25_I1.`get$arr$`(340),
                AwS528S0100000_25_I1(this as ComponentOwner, 1096),
                AwS528S0100000_25_I1(this as ComponentOwner, 1097),
                ObjectArgBinder(this, 470),
                argumentsProvider,
                AwS528S0100000_25_I1(this as ComponentOwner, 1098),
                null,
                AwS528S0100000_25_I1(this as ComponentOwner, 1099)
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 1100),
                keyProvider,
                AFwS147S0000000_25_I1.`get$arr$`(341),
                AwS528S0100000_25_I1(this as ComponentOwner, 1101),
                AwS528S0100000_25_I1(this as ComponentOwner, 1102),
                AwS528S0100000_25_I1(this as ComponentOwner, 1103),
                argumentsProvider,
                null,
                null,
                AwS528S0100000_25_I1(this as ComponentOwner, 1104)
            )
        }
    }

    val lazyPageFinder = if (pageFinderMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 1087)) else null

    // pageFinderMode < 0 时使用懒加载的 PageFinder，否则按所在 Fragment 创建并缓存
    val pageFinder: PageFinder
        get() {
            if (pageFinderMode < 0) {
                return lazyPageFinder!!.value as PageFinder
            }
            var finder = cachedPageFinder
            if (finder == null) {
                finder = PageFinder.via(CellUtils.findFragment(this))
                cachedPageFinder = finder
            }
            return finder
        }

    fun createReasonView(
        context: Context,
        reason: PoiReviewsApi.NegativeReason,
        data: PoiReviewsApi.PoiNpsInfo,
        maxWidth: Int,
        startMargin: Int,
        topMargin: Int
    ): TuxTextView {
        val reasonView: TuxTextView = TuxTextView(context, null, 6, 0)
        reasonView.setText(reason.text)
        reasonView.setClickable(true)
        reasonView.setPadding(
            DimenUtils.toPx(DpConverter.toDp(12)),
            0,
            DimenUtils.toPx(DpConverter.toDp(12)),
            0
        )
        val color: Int? = AttrResolver.resolveColor(2131053865, context)
        if (color != null) {
            reasonView.setTextColor(color)
        }
        reasonView.setTuxFont(52)
        val lp: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
            maxWidth,
            DimenUtils.toPx(DpConverter.toDp(36))
        )
        reasonView.setGravity(17)
        ViewUtils.setLayoutParams(reasonView, lp)
        reasonView.setMaxLines(1)
        reasonView.setEllipsize(TextUtils.TruncateAt.END)
        val builder: StateListDrawable = StateListDrawable()
        val selectedBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
        selectedBuilder.strokeWidth = DimenUtils.toPx(DpConverter.toDp(1.5))
        selectedBuilder.strokeColor = AttrResolver.resolveColor(2131053865, context)
        selectedBuilder.cornerRadius = DimenUtils.toPx(DpConverter.toDp(8)).toFloat()
        val selectedDrawable: Drawable = selectedBuilder.build(context)
        val unselectedBuilder: GradientDrawableBuilder = GradientDrawableBuilder()
        unselectedBuilder.strokeWidth = DimenUtils.toPx(DpConverter.toDp(1))
        unselectedBuilder.strokeColor = AttrResolver.resolveColor(2131053680, context)
        unselectedBuilder.cornerRadius = DimenUtils.toPx(DpConverter.toDp(8)).toFloat()
        builder.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        builder.addState(intArrayOf(-android.R.attr.state_selected), unselectedBuilder.build(context))
        reasonView.setBackground(builder)
        val selectedReasons = data.getStoreNpsInfo().npsSelectedReason
        if (selectedReasons != null && selectedReasons.contains(reason)) {
            reasonView.setSelected(true)
        } else {
            reasonView.setSelected(false)
        }
        CellUtils.setMargins(reasonView, startMargin, topMargin, null, null)
        ViewUtils.setOnClickListener(
            reasonView,
            ReasonClickListener(reasonView, data, reason, this, 1)
        )
        return reasonView
    }

    override fun onBindItemView(item: PoiReviewsApi.PoiNpsInfo) {
        super.onBindItemView(item)
        // 重置状态
        this.ratingContainer?.let { ViewUtils.setLayoutVisibility(8, it) }
        this.ratingContainer?.let { ViewUtils.showView(it) }
        this.titleView?.let { it.setText("") }
        this.reasonContainer?.let { ViewUtils.setTagVisibility(it, 8) }
        this.reasonContainer?.let { ViewUtils.resetLayout(it) }
        this.submitButton?.let { ViewUtils.setButtonVisibility(it, 8) }

        item.getStoreNpsInfo().setHasShowRatingModule(true)

        when (item.getStoreNpsInfo()?.npsShowStep) {
            null, NpsShowStep.RATING -> {
            }
            NpsShowStep.REASON_FEEDBACK -> {
                this.bindReasonModule(item)
                return
            }
        }

        if (item.getStoreNpsInfo().hasDoClick) {
            val title: String? = item.responseTitle
            if (StringChecks.isNotEmpty(title) && title != null) {
                this.titleView?.let { it.setText(title) }
            }
        } else {
            val title: String? = item.questionTitle
            if (StringChecks.isNotEmpty(title) && title != null) {
                this.titleView?.let { it.setText(title) }
            }
        }

        // 显示评分模块
        item.getStoreNpsInfo().setNpsShowStep(NpsShowStep.RATING)
        val scoreInfos = item.getScoreInfoList()
        if (scoreInfos != null && !scoreInfos.isEmpty()) {
            for (scoreItem in scoreInfos) {
                this.ratingContainer?.let { ViewUtils.setLayoutVisibility(0, it) }
                this.ratingContainer?.let { ratingContainer ->
                    val ratingView: NpsRatingItemView = NpsRatingItemView(itemView.context, null)
                    val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, -2, 1.0f)
                    ViewSetup.prepare(ratingView)
                    ratingView.setLayoutParams(lp)
                    val url: String? = if (item.getStoreNpsInfo().hasDoClick) {
                        scoreItem.selectedUrl
                    } else {
                        scoreItem.unselectedUrl
                    }
                    ratingView.setUrl(url)
                    ratingView.setText(scoreItem.text)
                    ViewUtils.bindClickListener(RatingClickListener(ratingView, this, item, scoreItem, 3), ratingView)
                    ratingContainer.addView(ratingView)
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context: Context = parent.context
        val inflater: LayoutInflater = ViewUtils.layoutInflater(context)
        val itemView: View = ViewUtils.inflate(inflater, 2131445774, parent, false)
        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        this.titleView = itemView.findViewById(2131373350)
        this.iconView = itemView.findViewById(2131373346)
        this.ratingContainer = itemView.findViewById(2131373349)
        this.reasonContainer = itemView.findViewById(2131373352)
        this.submitButton = itemView.findViewById(2131373353)

        this.iconView?.let { ViewUtils.bindClickListener(ViewLambda(this, 63), it) }
        this.submitButton?.let { ViewUtils.bindClickListener(ViewLambda(this, 64), it) }

        ViewListenerUtils.bindAttachListener(itemView, AwS559S0100000_25_I1(this, 691))
    }

    fun bindReasonModule(item: PoiReviewsApi.PoiNpsInfo) {
        if (!item.getStoreNpsInfo().hasShowReasonModule) {
            // 上报 nps 非正向反馈浮层展示事件
            val poiId = vm.poiId
            val enterMethod = vm.getEnterMethod()
            val reviewsId = vm.getReviewsId()
            val selectedScore = item.getStoreNpsInfo().selectedScore
            val starLevel = selectedScore?.toString()
            val finder = this.pageFinder
            val params = LinkedHashMap<String, String>()
            CellUtils.putParam("enter_from", "poi_reviews", params)
            CellUtils.putParam("poi_id", poiId, params)
            CellUtils.putParam("reviews_id", reviewsId, params)
            CellUtils.putParam("star_level", starLevel, params)
            CellUtils.appendEnterMethod(enterMethod, params)
            EventReporter.onEvent("ttls_reviews_csat_unsatisfacted_feedback_show", params, PageTrackParams(finder))
            item.getStoreNpsInfo().setHasShowReasonModule(true)
        }

        item.getStoreNpsInfo()?.setNpsShowStep(NpsShowStep.REASON_FEEDBACK)

        this.titleView?.let { it.setText(item.getNegativeTitle()) }
        val context: Context? = itemView.context
        if (context != null) {
            // 获取negative原因列表
            val negativeReasons = item.getNegativeReasonList() ?: emptyList()
            if (negativeReasons.isNotEmpty()) {
                // 显示标签容器
                this.reasonContainer?.let { ViewUtils.setTagVisibility(it, 0) }
                this.reasonContainer?.let { it.setGravity(0) }

                // 只有一个原因时占满整行
                if (negativeReasons.size == 1) {
                    this.reasonContainer?.let {
                        it.addView(createReasonView(
                            context,
                            ListProtector.get(negativeReasons, 0),
                            item,
                            -1,  // ViewGroup.LayoutParams.MATCH_PARENT
                            0,
                            0
                        ))
                    }
                }

                // 计算半列可容纳的文本宽度
                val tempTextView: TuxTextView = TuxTextView(context, null, 6, 0)
                tempTextView.setClickable(true)
                tempTextView.setPadding(
                    DimenUtils.toPx(DpConverter.toDp(12)),
                    0,
                    DimenUtils.toPx(DpConverter.toDp(12)),
                    0
                )
                val color: Int? = AttrResolver.resolveColor(2131053865, context)
                if (color != null) {
                    tempTextView.setTextColor(color)
                }
                tempTextView.setTuxFont(52)
                val padding: Int = DimenUtils.toPx(DpConverter.toDp(16)) * 2
                // 标签之间的间距
                val spacing: Int = DimenUtils.toPx(DpConverter.toDp(8))

                val containerWidth: Int = itemView.width - spacing - padding
                val halfColumnWidth: Int = containerWidth / 2
                val textWidth: Int = halfColumnWidth - DimenUtils.toPx(DpConverter.toDp(24))

                // 两两配对排列原因
                var secondIndex = 1
                var firstIndex = 0
                var row = 0
                while (secondIndex < negativeReasons.size) {
                    // 检查是否可以两两配对
                    val firstWidth: Float = tempTextView.getPaint().measureText(ListProtector.get(negativeReasons, firstIndex).text)
                    val secondWidth: Float = tempTextView.getPaint().measureText(ListProtector.get(negativeReasons, secondIndex).text)

                    if (firstWidth <= textWidth && secondWidth <= textWidth) {
                        // 两个都可以独立占据半行
                        this.reasonContainer?.let {
                            it.addView(createReasonView(
                                context,
                                ListProtector.get(negativeReasons, firstIndex),
                                item,
                                textWidth + DimenUtils.toPx(DpConverter.toDp(24)),
                                0,
                                if (row == 0) 0 else spacing
                            ))
                        }
                        this.reasonContainer?.let {
                            it.addView(createReasonView(
                                context,
                                ListProtector.get(negativeReasons, secondIndex),
                                item,
                                textWidth + DimenUtils.toPx(DpConverter.toDp(24)),
                                spacing,
                                if (row == 0) 0 else spacing
                            ))
                        }
                    } else if (firstWidth + secondWidth <= textWidth * 2) {
                        // 两个共享一行，按文本宽度分配
                        this.reasonContainer?.let {
                            it.addView(createReasonView(
                                context,
                                ListProtector.get(negativeReasons, firstIndex),
                                item,
                                (firstWidth + DimenUtils.toPx(DpConverter.toDp(24))).toInt() + 2,
                                0,
                                if (row == 0) 0 else spacing
                            ))
                        }
                        this.reasonContainer?.let {
                            it.addView(createReasonView(
                                context,
                                ListProtector.get(negativeReasons, secondIndex),
                                item,
                                (itemView.width - padding - spacing - firstWidth -
                                        DimenUtils.toPx(DpConverter.toDp(24))).toInt(),
                                spacing - 2,
                                if (row == 0) 0 else spacing
                            ))
                        }
                    } else {
                        // 当前一个太长无法与后续配对时，单独占据一行
                        this.reasonContainer?.let {
                            it.addView(createReasonView(
                                context,
                                ListProtector.get(negativeReasons, firstIndex),
                                item,
                                -1,  // ViewGroup.LayoutParams.MATCH_PARENT
                                0,
                                if (row == 0) 0 else spacing
                            ))
                        }
                        firstIndex++
                        secondIndex = firstIndex + 1
                        row++
                        continue
                    }
                    firstIndex = secondIndex + 1
                    secondIndex = firstIndex + 1
                    row++
                }

                // 处理最后一个单独的原因
                if (negativeReasons.size > 1 && firstIndex == negativeReasons.size - 1) {
                    this.reasonContainer?.let {
                        it.addView(createReasonView(
                            context,
                            ListProtector.get(negativeReasons, firstIndex),
                            item,
                            -1,  // ViewGroup.LayoutParams.MATCH_PARENT
                            0,
                            if (row == 0) 0 else spacing
                        ))
                    }
                }
            }
        }

        // 显示原因容器
        val negativeReasonList = item.getNegativeReasonList()
        if (negativeReasonList != null && !negativeReasonList.isEmpty()) {
            this.reasonContainer?.let { ViewUtils.setTagVisibility(it, 0) }
        }

        // 更新提交按钮状态
        updateSubmitButton(item)
    }

    fun updateSubmitButton(item: PoiReviewsApi.PoiNpsInfo) {
        this.submitButton?.let {
            ViewUtils.setButtonVisibility(it, 0)
            val selectedReasons = item.getStoreNpsInfo().npsSelectedReason
            it.setEnabled(selectedReasons != null && !selectedReasons.isEmpty())
        }
    }

    fun showSuccessToast() {
        val fragment: Fragment? = CellUtils.findFragment(this)
        if (fragment != null) {
            val toastView: ToastBuilder = ToastBuilder(fragment)
            toastView.setIcon(2131560718)
            toastView.setIconColor(2131053865)
            toastView.setMessage(2131848129)
            toastView.show()
        }
    }

    fun submitNpsScore(onSuccess: () -> Unit) {
        val poiNpsInfo = this.item ?: return
        val viewModel = vm
        val questionId: String = poiNpsInfo.getQuestionId() ?: ""
        val poiId: String = vm.poiId ?: ""
        val score: Int = FloatUtils.safeInt(poiNpsInfo.getStoreNpsInfo().selectedScore)
        val selectedReasons = poiNpsInfo.getStoreNpsInfo().npsSelectedReason
        val recordId = poiNpsInfo.getStoreNpsInfo().recordId

        val npsExtraInfo: PoiReviewsApi.NpsExtraInfo = PoiReviewsApi.NpsExtraInfo(
            poiNpsInfo.getQuestionTitle(),
            poiNpsInfo.getQuestionTitleEn(),
            vm.getReviewsId(),
            (this.absoluteAdapterPosition + 1).toString(),
            poiNpsInfo.getNpsPos()?.toString(),
            (vm.state as PoiReviewsListState).summary?.score?.toString()
        )

        val reasonString: String? = selectedReasons?.let { reasons ->
            reasons
                .filter { StringChecks.isNotEmpty(it.id) }
                .joinToString(",", transform = AFwS194S0000000_25_I1.`get$arr$`(742))
        }

        if (viewModel.reviewRequest != null) {
            ObservableWrapper.wrap(
                PoiReviewsApiProvider.getApi().submitPoiReviewNpsScore(
                    questionId,
                    poiId,
                    score,
                    reasonString,
                    recordId,
                    GsonFactory.toJson(npsExtraInfo)
                )
            ).subscribe(CaseDispatchConsumer(poiNpsInfo, onSuccess, 5), ErrorHandler.handler)
        }
    }
}
