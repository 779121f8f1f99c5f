package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.ui.ActionButton2
import app.ui.AssemTasks
import app.ui.AssemUtils
import app.ui.ClickUtils
import app.ui.CollectHierarchy
import app.ui.CollectSource
import app.ui.DetailResponseCallback
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.HierarchyDataDelegate
import app.ui.HierarchyDataProvider
import app.ui.PageFinderSettings
import app.ui.PoiBubbleHelper
import app.ui.PoiClickTracker
import app.ui.PoiDetailHeaderDynamicButtonHierarchyData
import app.ui.PoiEntryType
import app.ui.PoiScrollListener
import app.ui.ServiceLocator
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.applyRtlMargins
import app.listeners.PoiButtonClickListener
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS17S0401000_25_I1
import kotlin.jvm.internal.AwS44S0500000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS66S0301000_25_I1
import kotlin.jvm.internal.AwS91S0201000_22_I1
import online.lihon.tiktok.R

class PoiActionButtonGroupAssem : UISlotAssem() {

    @JvmField
    var pageFinder: PageFinder? = null

    @JvmField
    var horizontalScrollView: HorizontalScrollView? = null

    @JvmField
    var buttonContainer: LinearLayout? = null

    @JvmField
    var buttons: List<PoiButton>? = null

    // 小于0时使用懒加载的 PageFinder
    @JvmField
    val pageFinderFlag: Int = PageFinderSettings.VALUE

    @JvmField
    val headerDataHolder: HierarchyDataDelegate<PoiDetailHeaderDynamicButtonHierarchyData> = HierarchyDataDelegate(
        checkSupervisorPrepared(),
        HierarchyDataProvider(
            this,
            PoiDetailHeaderDynamicButtonHierarchyData::class.java,
            "PoiDetailHeaderDynamicButtonHierarchyData"
        )
    )

    @JvmField
    val lazyPageFinder: Lazy<Any?>? =
        if (pageFinderFlag < 0) lazy(AwS528S0100000_25_I1(this, 393)) else null

    override fun ur(): Int = R.layout.e66

    val entryType: PoiEntryType
        get() = headerData?.entryType ?: PoiEntryType.POI_HEADER

    // 类型 15 的按钮在不可发布时不展示
    val visibleButtons: List<PoiButton>?
        get() = (headerData?.buttons
            ?: headerData?.detailResponse?.poiHeadButtonGroup?.buttonList)?.filter {
                if (it.buttonType != 15) return@filter true
                PoiBubbleHelper.getBubbleData(it)?.eligibleToPost != false
            }

    val headerData: PoiDetailHeaderDynamicButtonHierarchyData?
        get() = headerDataHolder.value


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val currentButtons = visibleButtons
        if (currentButtons.isNullOrEmpty()) {
            ViewVisibility.hide(LJJIZ())
            return
        }
        if (currentButtons == buttons) return
        buttons = currentButtons
        ViewVisibility.show(LJJIZ())

        horizontalScrollView = contentView.findViewById(R.id.ryn)
        buttonContainer = contentView.findViewById(R.id.rym)
        buttonContainer?.let { ViewUtils.resetLayout(it) }

        visibleButtons?.forEachIndexed { index, button ->
            when (button.buttonType) {
                // 收藏按钮
                1 -> createButton(button, index)?.let { actionButton ->
                    val container = FrameLayout(LJJIZ().context).also { container ->
                        ViewUtils.attachFrameLayoutParams(
                            container,
                            LinearLayout.LayoutParams(-2, -2)
                        )
                        container.id = View.generateViewId()
                        container.isClickable = true
                        container.addView(actionButton)
                        buttonContainer?.addView(container)
                    }

                    actionButton.layoutParams.width = -1
                    ViewVisibility.show(actionButton)

                    val collectSourceObj: CollectSource? = runCatching {
                        (ServiceLocator.get(this, PoiClickTracker::class, null) as PoiClickTracker?)
                            ?.getCollectSource(false, null, null, null)
                    }.getOrNull()
                    val chartId = headerData?.chartSourceInfo?.id
                    val isCollected = headerData?.detailResponse?.isCollected() ?: false
                    val name = headerData?.detailResponse?.name
                    val address = headerData?.detailResponse?.address

                    val collectHierarchy = CollectHierarchy(
                        chartId,
                        isCollected,
                        0,
                        name,
                        address,
                        false,
                        collectSourceObj,
                        null,
                        null,
                        false
                    )
                    AssemTasks.post(
                        this,
                        AwS17S0401000_25_I1(this, collectHierarchy, button, index, container, 3)
                    )
                }

                2 -> createButton(button, index)?.let { actionButton ->
                    ViewVisibility.show(actionButton)
                    buttonContainer?.addView(actionButton)
                    AssemTasks.post(this, AwS91S0201000_22_I1(this, index, actionButton, 1))
                }

                // 预约预订按钮
                9, 10 -> createButton(button, index)?.let { actionButton ->
                    val container = FrameLayout(LJJIZ().context).also { container ->
                        ViewUtils.attachFrameLayoutParams(
                            container,
                            LinearLayout.LayoutParams(-2, -2)
                        )

                        container.id = View.generateViewId()
                        container.isClickable = true
                        container.addView(actionButton)
                        buttonContainer?.addView(container)
                    }
                    actionButton.layoutParams.width = -1
                    ViewVisibility.show(actionButton)

                    val shopBookingInfo = headerData?.detailResponse?.poiShopBookingInfoList?.firstOrNull()
                    val providerWord = shopBookingInfo?.provider?.toString()
                    val trackInfo = DetailResponseCallback(
                        providerWord,
                        headerData?.chartSourceInfo?.id,
                        headerData?.detailResponse?.cityCode,
                        headerData?.detailResponse?.regionCode,
                        headerData?.detailResponse?.typeLevel,
                        headerData?.detailResponse?.collectInfo,
                        shopBookingInfo?.trackInfo,
                        headerData?.chartSourceInfo?.enterParams?.enterFrom,
                        headerData?.chartSourceInfo?.enterParams?.enterMethod,
                        if (entryType == PoiEntryType.POI_BOTTOM_BAR) "click_bottom_bar" else "click_button",
                        index
                    )

                    val assemClass = when (button.buttonType) {
                        9 -> PoiActionReserveAssem::class
                        10 -> PoiActionOrderAssem::class
                        else -> null
                    }
                    if (assemClass != null) {
                        AssemTasks.post(
                            this,
                            AwS44S0500000_25_I1(
                                this,
                                shopBookingInfo,
                                trackInfo,
                                assemClass,
                                container,
                                2
                            )
                        )
                    }
                }

                // 其他按钮
                else -> {
                    createButton(button, index)?.let { actionButton ->
                        ViewVisibility.show(actionButton)
                        ViewUtils.bindClickListener(PoiButtonClickListener(button, this, index, 2), actionButton)
                        buttonContainer?.addView(actionButton)
                    }
                }
            }
        }

        // 设置间距
        buttonContainer?.let { container ->
            val children = ViewGroupChildren(container).toList()
            children.forEachIndexed { index, child ->
                if (index == 0) {
                    child.applyRtlMargins(start = DimenUtils.toPx(DpConverter.dp(16)))
                }
                child.applyRtlMargins(end = DimenUtils.toPx(DpConverter.dp(8)))
                if (index == children.size - 1) {
                    child.applyRtlMargins(end = DimenUtils.toPx(DpConverter.dp(16)))
                }
            }
        }

        val bubbleButtons = visibleButtons
        if (!bubbleButtons.isNullOrEmpty()) {
            val hasBubble = bubbleButtons.any {
                val bubbleData = PoiBubbleHelper.getBubbleData(it)
                bubbleData != null && bubbleData.eligibleBubble != false
            }
            if (hasBubble) {
                // 有可展示气泡的按钮时，监听滑动事件来具体判断
                horizontalScrollView?.setOnScrollChangeListener(PoiScrollListener(this))
            }
        }

    }

    fun createButton(button: PoiButton, index: Int): ActionButton2? {
        val icon = button.icon ?: return null
        val buttonName = button.buttonName ?: return null
        return ActionButton2(LJJIZ().context).apply {
            ViewUtils.applyLayoutParams(
                this,
                LinearLayout.LayoutParams(-2, DimenUtils.toPx(DpConverter.dp(32)))
            )
            setButtonVariant(android.graphics.Color.WHITE)
            background = GradientDrawableBuilder().apply {
                cornerRadius = DpConverter.dp(200)
                strokeWidth = DimenUtils.toPx(DpConverter.dp(0.5))
                strokeColorAttr = R.attr.a0o
            }.build(LJJIZ().context)
            setTextColorRes(R.attr.a2a)

            // 设置图标
            icon.parseDynamicIcon(LJJIZ().context, null)?.let { setButtonStartIcon(it) }

            initStyle()
            setButtonSize(1)
            setPadding(DimenUtils.toPx(DpConverter.dp(14)), 0, DimenUtils.toPx(DpConverter.dp(14)), 0)
            maxWidth = Int.MAX_VALUE
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            setTruncatingEnabled(true)
            isClickable = true

            setText(buttonName)
            tag = button
            id = View.generateViewId()
            ClickUtils.setDebouncedClick(
                this,
                AwS66S0301000_25_I1(this@PoiActionButtonGroupAssem, button, index, this, 3),
                AFwS194S0000000_25_I1.`get$arr$`(210)
            )
        }
    }

    fun getPageFinder(): PageFinder {
        if (pageFinderFlag < 0) {
            return lazyPageFinder!!.value as PageFinder
        }
        return pageFinder ?: PageFinder.via(AssemUtils.getFragment(this)).also { pageFinder = it }
    }

}
