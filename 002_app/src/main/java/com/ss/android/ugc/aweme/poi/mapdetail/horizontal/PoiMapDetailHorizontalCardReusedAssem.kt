/*
 * Shows a horizontal POI card on the map detail page as a reused cell-group assem. onViewCreated
 * caches the card and bottom backgrounds, the AI summary text and the bookmark views. onBind then
 * reads the bound CellGroupItem twice: its own payload gives the AI summary data, and its parent's
 * payload gives the POI card data. When a summary exists, its text and icon are shown and the card
 * background follows dark mode; otherwise the text is hidden and the card background is cleared.
 * The bookmark icon and label follow the collected flag. addMapModeItem appends a sheet entry that
 * clears the page popup and routes to map mode.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.horizontal

import app.ui.AiSummaryData
import app.ui.AssemViewModelFactory
import app.ui.AwemeConfigHolder
import app.ui.CellGroupItem
import app.ui.DarkModeChecker
import app.ui.DarkModeChecker4
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DynamicIconToken
import app.ui.IconResolver
import app.ui.IconTextView
import app.ui.PoiTracker
import app.ui.SheetItem
import app.ui.TuxIconParams
import app.ui.VMOwnerTypes
import app.ui.ViewDelegateUtils
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.ViewVisibilityExt

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.poi.mapmode.model.Location
import com.ss.android.ugc.aweme.slash.cell.arc.SlashPowerListCellGroupCommonReusedAssem

import java.util.ArrayList

import online.lihon.tiktok.R

class PoiMapDetailHorizontalCardReusedAssem : SlashPowerListCellGroupCommonReusedAssem(0) {
    /**
     * Resolved lazily with the default scope and keyed by the ViewModel class's Java name;
     * filterVM below is resolved the same way.
     */
    val pageVM: PoiMapDetailPageVM by run {
        val kClass = PoiMapDetailPageVM::class
        ViewModelLazyFactory.create(
            this, AssemViewModelFactory.of(this, kClass), DefaultVMScope,
            VMOwnerTypes.DEFAULT, { kClass.java.name }, null, { }
        )
    }
    val filterVM: PoiMapDetailFilterVM by run {
        val kClass = PoiMapDetailFilterVM::class
        ViewModelLazyFactory.create(
            this, AssemViewModelFactory.of(this, kClass), DefaultVMScope,
            VMOwnerTypes.DEFAULT, { kClass.java.name }, null, { }
        )
    }

    var aiSummaryText: IconTextView? = null
    var cardBackground: ViewGroup? = null
    var bottomBackground: ViewGroup? = null
    var bookmarkIcon: TuxIconView? = null
    var bookmarkText: TuxTextView? = null

    // 分组容器
    override fun getGroupContainer(): ViewGroup? {
        // The container is looked up from rootView on each call and is null until onViewCreated
        // has stored rootView.
        return rootView?.findViewById<ViewGroup>(R.id.rsq)
    }

    fun addMapModeItem(context: Context, items: ArrayList<SheetItem>, enterFrom: String, entrance_info: String, location: Location, poi_id: String) {
        val awemeConfigHolder = AwemeConfigHolder.getInstance()

        // When config is unavailable for this context, only a map_mode event is logged and items
        // is left unchanged.
        if (!awemeConfigHolder.isAvailable(context)) {
            PoiTracker.logEvent(null, "map_mode", enterFrom)
            return
        }


        val mapModeItem = SheetItem().apply {
            title = context.resources.getString(2131846141)
            setIconRes(R.raw.icon_arrow_up_right_ltr)
            iconTintRes = 0
            setOnClick {
                // The page's popup param is cleared before routing, inside the click handler
                // rather than when the item is built.
                pageVM.tab2Params.popup = null
                PoiMapRouter.routeToMapMode(context, location, enterFrom, entrance_info, poi_id)
            }
        }

        items.add(mapModeItem)
    }

    fun getAiSummaryData(): AiSummaryData? {
        // Needs a bound CellGroupItem: a null boundItem makes this non-null cast throw, while a
        // payload of any other type just returns null.
        val payload = (boundItem?.item as CellGroupItem).payload
        return payload as? AiSummaryData
    }
    
    fun getCellData(): PoiCardCellData? {
        // Card data comes from the parent group's payload, not from this item's own payload.
        val payload = (boundItem?.item as CellGroupItem).parent.payload
        return payload as? PoiCardCellData
    }

    override fun getLayoutId(): Int = R.layout.e4s

    override fun onViewCreated(rootView: View) {
        // rootView is stored first so that getGroupContainer can resolve the container.
        this.rootView = rootView
        cardBackground = rootView.findViewById(R.id.s93)
        bottomBackground = rootView.findViewById(R.id.f5z)
        aiSummaryText = rootView.findViewById(R.id.rr6)
        bookmarkIcon = rootView.findViewById(R.id.i5y)
        bookmarkText = rootView.findViewById(R.id.i5z)

        // 设置 AI 点击事件
        val aiEntry = rootView.findViewById<View>(R.id.uw5)
        ViewUtils.setOnClick({ }, aiEntry)

        // 设置底部栏点击事件
        val bottomBar = rootView.findViewById<View>(R.id.i5w)
        ViewUtils.setOnClick({ }, bottomBar)
        ViewDelegateUtils.attach(bottomBar) { }

        // 设置卡片点击事件
        ViewUtils.setOnClick({ }, rootView)
    }

    override fun onBind(item: CellGroupItem) {
        super.onBind(item)

        // 绑定 AI summary 数据
        val aiData = getAiSummaryData()
        if (aiData?.summary != null) {
            // 显示 AI 文本
            aiSummaryText?.text = getAiSummaryData()?.summary?.recommendationText
            
            // 绑定 AI 图标
            getAiSummaryData()?.summary?.icon?.tuxToken?.let { token ->
                val dynamicIconToken = runCatching {
                    // runCatching turns a failed token resolution into null, so the text is still
                    // shown without an icon.
                    IconResolver.resolve(getHostView().context, token)
                }.getOrNull()
                dynamicIconToken?.let { iconToken: DynamicIconToken ->
                    val tuxIconParams = TuxIconParams().apply {
                        tuxToken = iconToken.tuxToken
                        mediaToken = iconToken.mediaToken
                        // The icon is drawn at 13dp square with a 2dp gap before the text.
                        width = DimenUtils.toPx(DpConverter.dp(13))
                        height = DimenUtils.toPx(DpConverter.dp(13))
                    }
                    aiSummaryText?.setStartIcon(tuxIconParams)
                    aiSummaryText?.setCompoundDrawablePadding(DimenUtils.toPx(DpConverter.dp(2)))
                }
            }
            
            aiSummaryText?.let { ViewVisibility.show(it) }
            
            // 更新卡片背景
            val context = cardBackground?.context
            // A null context falls through to the light background.
            if (context != null && DarkModeChecker.isDarkMode(context)) {
                cardBackground?.setBackgroundResource(R.drawable.cyp)
            } else {
                cardBackground?.setBackgroundResource(R.drawable.cyq)
            }
            // 更新底部栏背景
            bottomBackground?.setBackgroundResource(R.drawable.cyr)
        } else {
            // 根据 showAiText 决定 AI 文本的隐藏方式
            if (getAiSummaryData()?.showAiText == true) {
                aiSummaryText?.let { ViewVisibility.hide(it) }
            } else {
                aiSummaryText?.let { ViewVisibilityExt.gone(it) }
            }
            
            // 清除卡片背景
            cardBackground?.background = null
            
            // 更新底部栏背景
            bottomBackground?.setBackgroundResource(R.drawable.cyr)
        }
        
        
        // Missing cell data counts as not collected.
        val isCollect: Boolean = getCellData()?.isCollected ?: false
        if (isCollect) {
            bookmarkIcon?.setTuxIcon(
                TuxIconParams().apply {
                    tuxToken = R.raw.icon_bookmark_fill
                    // Both states use the same tint, so only the glyph and the label change.
                    tintResId = R.attr.a2b
                }
            )
            // The label pair is chosen by DarkModeChecker4.isEnabled(), and a null host context
            // leaves the text null.
            bookmarkText?.text = if (DarkModeChecker4.isEnabled()) {
                getHostContext()?.getString(2131846028)
            } else {
                getHostContext()?.getString(2131821950)
            }
        } else {
            bookmarkIcon?.setTuxIcon(
                TuxIconParams().apply {
                    tuxToken = R.raw.icon_bookmark
                    tintResId = R.attr.a2b
                }
            )
            bookmarkText?.text = if (DarkModeChecker4.isEnabled()) {
                getHostContext()?.getString(2131846027)
            } else {
                getHostContext()?.getString(2131821949)
            }
        }
    }
}
