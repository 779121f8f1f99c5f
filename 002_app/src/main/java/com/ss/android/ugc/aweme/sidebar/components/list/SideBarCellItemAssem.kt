/*
 * Binds one cell-style side-bar row: a title, an optional subtitle, a selection indicator and
 * background, a click action, and an icon whose normal and dark images come from
 * SideBarIconBinder. The selected flag is read from the item data on each bind. resetSelection and
 * syncSectionSelection later change selection through the root view model held in the extras. As
 * with the box item, onViewCreated registers the theme listener with ActivityTracker3, and
 * onUnbind empties the extras and unregisters it. A cell whose component id equals the pending
 * anchor reports itself through a post on its view.
 */
package com.ss.android.ugc.aweme.sidebar.components.list

import android.view.View
import android.widget.TextView
import app.ui.ActivityTracker3
import app.ui.BtmTokenParams
import app.ui.CellItemData
import app.ui.CellItemThemeListener
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.PendingAnchorState
import app.ui.SceneChecker
import app.ui.SideBarIconBinder
import app.ui.SideBarSelectionOwner
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import online.lihon.tiktok.R

class SideBarCellItemAssem : SideBarItemAssem() {

    var normalIconImage: ImageUrlModel? = null
    var darkIconImage: ImageUrlModel? = null
    var tuxIcon: TuxIconView? = null
    /**
     * The tint flag returned by SideBarIconBinder for the current item.
     */
    var iconTinted: Boolean = false
    var selectionIndicator: View? = null
    /**
     * Copied from the item data at bind time and cleared by resetSelection.
     * updateSelectionBackground reads it.
     */
    var selected: Boolean = false
    val themeListener = LazyFactory.create {
        CellItemThemeListener(this)
    }

    override fun onUnbind() {
        (getExtras() as LinkedHashMap<*, *>).clear()
        val activity = FragmentUtils3.findActivity(this)
        if (activity != null) {
            ActivityTracker3.unregister(themeListener.value)
        }
    }

    override fun getLayoutId(): Int = R.layout.cg9

    override fun onBind(item: Any?) {
        // The wf4 tag marks the view as a cell and wf3 holds the component id. The box item
        // instead puts the id under wf4.
        contentView!!.setTag(R.id.wf4, "cell")
        contentView!!.setTag(R.id.wf3, getComponentUiData()?.componentId)
        val anchorView = contentView!!
        val anchorComponentId = getComponentUiData()?.componentId
        // The cell that matches the pending anchor is handled once its view has been laid out
        if (anchorComponentId != null && anchorComponentId == PendingAnchorState.getAnchorComponentId()) {
            HandlerHook.viewPost(anchorView, Runnable { PendingAnchorState.onAnchorBound(anchorView, anchorComponentId) })
        }
        val titleText = contentView!!.findViewById<TextView>(R.id.lqx)
        val subTitleText =  contentView!!.findViewById<TextView>(R.id.lqy)
        val iconView = contentView!!.findViewById<TuxIconView>(R.id.lp0)
        tuxIcon = iconView
        selectionIndicator = contentView!!.findViewById(R.id.lq6)
        titleText.text = (getItemData() as CellItemData).title
        subTitleText.text = (getItemData() as CellItemData).subtitle
        // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty subtitle hides the subtitle
        // view.
        ViewUtils.updateVisibility(if ((getItemData() as CellItemData).subtitle.isNullOrEmpty()) 8 else 0, subTitleText)
        selected = (getItemData() as CellItemData).selected
        updateSelectionBackground()
        val cellAction = (getItemData() as CellItemData).action
        // A missing action or action type falls into the custom branch, so such a cell can still
        // get a click action from a section protocol. Unknown types get none.
        val webViewAction: Function1<View, Unit>? = when (cellAction?.type ?: "custom") {
            "router" -> {
                val bridgeEntry = cellAction?.params?.get("btm")
                // A jump-source token is made only when params holds a String under btm.
                val jumpSourceBtmToken = if (bridgeEntry is String) {
                    BtmTokenParams().apply {
                        btm = bridgeEntry
                        page = PageFinder.via(FragmentUtils3.findPage(this@SideBarCellItemAssem))
                    }.let { BtmSDK.createJumpSourceBtmToken(it) }
                } else null

                // A parse failure gives null, and trackRouterAndNavigate then receives a null
                // builder.
                val parsed = try {
                    cellAction?.routerUrl?.let { UriProtector.parse(it) }
                } catch (e: Throwable) {
                    null
                }
                val refreshIntervalTimestamp = parsed?.buildUpon()
                if (jumpSourceBtmToken != null && refreshIntervalTimestamp != null) {
                    // Appending changes the builder that the click action uses
                    refreshIntervalTimestamp.appendQueryParameter(
                        "source_btm_token",
                        jumpSourceBtmToken
                    )?.build()?.toString()
                }
                val routerAction: Function1<View, Unit> = { view -> trackRouterAndNavigate(view, refreshIntervalTimestamp) }
                routerAction
            }
            "custom" -> {
                val customSectionId = (getExtras()["parent_config"] as? SideBarSectionComponentConfig)?.sectionId
                val componentId = getComponentUiData()?.componentId
                // A protocol whose sectionId equals this cell's own component id wins. The parent
                // section's id is tried only when none matches.
                val sideBarContextProtocol = getActionProtocols()?.
                                                firstOrNull { it.sectionId == componentId } ?:
                                             getActionProtocols()?.
                                                firstOrNull { it.sectionId == customSectionId }
                sideBarContextProtocol?.createClickAction(contentView!!, getItemData())?.let { function ->
                    val customAction: Function1<View, Unit> = { view -> function(view, getItemData()) }
                    customAction
                }
            }
            else -> null
        }
        ViewUtils.setOnClickListener(webViewAction?.let { action -> View.OnClickListener { action(it) } }, contentView!!)
        // The binder result supplies the tint flag and both images. They are kept on the instance,
        // which the theme listener receives.
        val iconBinding = SideBarIconBinder.bindIcon(iconView, (getItemData() as CellItemData).icon, false)
        iconTinted = iconBinding.tinted
        normalIconImage = iconBinding.normalImage
        darkIconImage = iconBinding.darkImage
        // The sidebar_scene param decides whether the icon and the forward arrow get the a2i tint
        // attribute.
        if (SceneChecker.isSidebarScene(getParam("sidebar_scene") as String?)) {
            iconView.setTintColorRes(R.attr.a2i)
            val forwardIcon = contentView!!.findViewById<TuxIconView>(R.id.lo0)
            if (forwardIcon != null) {
                // The forward arrow is resized to 6 by 12 dp. If it has no layout params, null is
                // passed on.
                val iv31MockDim = forwardIcon.layoutParams?.apply {
                    width = DimenUtils.convert(DpConverter.toPx(6))
                    height = DimenUtils.convert(DpConverter.toPx(12))
                }
                ViewUtils.setLayoutParams(forwardIcon, iv31MockDim)
                forwardIcon.setTintColorRes(R.attr.a2i)
            }
        }
    }

    /**
     * Shows the indicator only when the row is selected. A selected row gets the bxz background,
     * and any other row has its background removed.
     */
    fun updateSelectionBackground() {
        val indicator = selectionIndicator
        if (indicator != null) {
            ViewUtils.setVisibility(if (selected) View.VISIBLE else View.GONE, indicator)
        }

        if (selected) {
            contentView!!.setBackgroundResource(R.drawable.bxz)
            return
        }
        contentView!!.background = null
    }

    /**
     * Does nothing unless the row is selected. It clears the flag, then asks the root_vm extra to
     * deselect this component id when that extra is a SideBarSelectionOwner and the id is known,
     * and then redraws. For example, a selected cell with a null id only loses its local
     * highlight.
     */
    fun resetSelection() {
        if (selected) {
            selected = false
            val componentId = getComponentUiData()?.componentId
            if (componentId != null) {
                (getExtras()["root_vm"] as? SideBarSelectionOwner)?.deselect(componentId)
            }
            updateSelectionBackground()
        }
    }

    // Marks the parent section as the selected one in the root view model when it is listed there
    fun syncSectionSelection() {
        val sectionId = (getExtras()["parent_config"] as? SideBarSectionComponentConfig)?.sectionId
        val rootVm = getExtras()["root_vm"] as? SideBarRootVM

        // The section must appear in rootVm.items; otherwise sceneId keeps its current value.
        if (sectionId != null && rootVm != null && rootVm.items.contains(sectionId)) {
            rootVm.sceneId = sectionId
        }
    }

    override fun onViewCreated(view: View) {
        val onExposed = { logItemShow(view) }
        // Each exposure reported for the view calls logItemShow with that view.
        ViewListenerUtils.bindExposureWithEnterFromMerge(view) { onExposed() }
        val currentActivity = FragmentUtils3.findActivity(this)
        if (currentActivity != null) {
            val listener = themeListener.value
            // Keyed by the activity's hash code. onUnbind removes the same listener value.
            ActivityTracker3.register(currentActivity.hashCode(), listener)
        }
    }

}
