/*
 * Opens an anchor popup dialog for a feed item and records how long the popup took to appear after
 * the user's click. When no card is a ShopWindowAnchorMaker, each call builds a new
 * AnchorPopupDialog, sets a tip or subtitle from the anchor types, shows it and registers it with
 * the dialog monitors. Otherwise one dialog kept in AnchorPopupController.sharedDialog is reused
 * across calls. It is created on first use, recreated when it belongs to another activity, and
 * rebound when it is already showing a different video. Either way the controller's activeDialog
 * is updated, every card is notified, and the duration event is sent last.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.utils.ActivityStack

class AnchorPopupAction(
    private val controller: AnchorPopupController,
    private val feedItem: AnchorFeedItem,
    private val viewProvider: AnchorDataLoader
) : Function3<Boolean, Boolean, String, Unit> {
    override fun invoke(showByUser: Boolean, reportDuration: Boolean, enterSource: String) {
        // Any shop-window card sends the call down the shared-dialog path; without one, a fresh
        // dialog is built on every call.
        val hasShopWindow = feedItem.cards.any { it is ShopWindowAnchorMaker }
        var isNew = false
        
        if (!hasShopWindow) {
            val anchorView = viewProvider.getAnchorView()
            // The dialog is null when the anchor view or its context is missing, and every later
            // use goes through ?., so nothing is shown or registered then.
            val dialog = anchorView?.context?.let { context ->
                AnchorPopupDialog(context, feedItem, showByUser, false, enterSource).apply {
                    popupStyle = controller.popupStyle
                    analyticsInfo = AnalyticsService.instance.analyticsInfoOf(feedItem.feedParam.eventPage)
                }
            }
            
            // The first card's type counts only if every anchor on the video has that same type.
            // For example, a BookTok card with anchors [BookTok, BookTok] gets the BookTok tip,
            // while mixed anchors or null anchors give null and no tip.
            val anchorType = feedItem.cards.takeIf(List<AnchorMaker>::isNotEmpty)
                ?.get(0)
                ?.type()
                ?.takeIf { feedItem.feedParam.aweme?.anchors?.all { s -> s.type == it } == true }
            
            val bookTok = AnchorType.ANCHOR_BOOKTOK.TYPE
            if (anchorType == bookTok) {
                dialog?.showTip(R.string.ajl)
            } else {
                val dog = AnchorType.ANCHOR_MOVIETOK.TYPE
                if (anchorType == dog) {
                    dialog?.showTip(R.string.akt)
                }
            }
            
            val poiType = AnchorType.POI.TYPE
            val cards = feedItem.cards
            // Only a POI first card whose POI data is a product anchor gets a subtitle; if both
            // the keyword and the POI name are null, the subtitle is left unchanged.
            if (cards.isNotEmpty() && cards[0].type() == poiType) {
                val poiStruct = feedItem.feedParam.aweme.poiDataStruct
                if (poiStruct != null && poiStruct.isProductAnchor) {
                    // Prefer the anchor keyword, fall back to the POI name
                    val keyword = feedItem.feedParam.aweme.anchors?.let { CollectionHelper.pickElement(it) }?.keyword
                        ?: feedItem.feedParam.aweme.poiDataStruct?.poiName
                    if (keyword != null) {
                        dialog?.subtitleText = keyword
                    }
                }
            }
            
            // The dialog is shown first and then registered with the dialog and popup monitors.
            dialog?.show()
            dialog?.let { d ->
                DialogUtils.register(d)
                PopupMonitorServiceImpl.monitorPopup(d)
                DialogMonitor.monitor(d)
            }
            controller.activeDialog = dialog
        } else {
            // The shared dialog is held on the controller's companion, so it outlives this action
            // and is shared by every AnchorPopupAction.
            val sharedDialog = AnchorPopupController.sharedDialog
            if (sharedDialog == null) {
                val anchorView = viewProvider.getAnchorView()
                val dialog = anchorView?.context?.let { context ->
                    AnchorPopupDialog(context, feedItem, showByUser, true, enterSource).apply {
                        popupStyle = controller.popupStyle
                    }
                }
                AnchorPopupController.sharedDialog = dialog
                dialog?.awemeId = feedItem.feedParam.aweme.aid
            } else {
                val topActivity = ActivityStack.getTopActivity()
                val dialogActivity = AnchorPopupController.sharedDialog?.let { ContextUtils.getActivity(it.context) }
                // A dialog attached to a different activity than the top one is replaced by a new
                // dialog built from the alternate anchor view, which then replaces the shared
                // instance.
                if (dialogActivity != topActivity) {
                    val altView = viewProvider.getAltAnchorView()
                    val dialog = altView?.context?.let { context ->
                        AnchorPopupDialog(context, feedItem, showByUser, true, enterSource).apply {
                            popupStyle = controller.popupStyle
                        }
                    }
                    AnchorPopupController.sharedDialog = dialog
                    dialog?.awemeId = feedItem.feedParam.aweme.aid
                    val currentDialog = AnchorPopupController.sharedDialog
                    if (currentDialog != null) {
                        currentDialog.boundFeedItem = feedItem
                    }
                } else {
                    val currentDialog = AnchorPopupController.sharedDialog
                    if (currentDialog != null) {
                        currentDialog.manual = showByUser
                        // If the dialog is already showing the same video, only isNew is set; if
                        // it is showing another video, it is rebound to this feed item and
                        // refreshed in place.
                        if (currentDialog.isDisplaying) {
                            if (currentDialog.awemeId == feedItem.feedParam.aweme.aid) {
                                isNew = true
                            } else {
                                currentDialog.awemeId = feedItem.feedParam.aweme.aid
                                AnchorPopupController.sharedDialog?.boundFeedItem = feedItem
                                AnchorPopupController.sharedDialog?.refreshFeedItem()
                                AnchorPopupController.sharedDialog?.onRebind()
                            }
                        }
                    }
                }
            }
            
            // This runs for every shop-window call, including just after creation or replacement,
            // so the dialog always re-applies its layout with the latest manual flag.
            val currentDialog = AnchorPopupController.sharedDialog
            if (currentDialog != null) {
                currentDialog.manual = showByUser
                currentDialog.needUpdate = true
                currentDialog.applyLayout()
            }
            
            val newTarget = AnchorPopupController.sharedDialog
            controller.activeDialog = newTarget
        }
        
        // Every card is handed the shared dialog here, on both paths, together with isNew and
        // showByUser.
        for (card in feedItem.cards) {
            card.onDialogShow(feedItem, AnchorPopupController.sharedDialog, isNew, false, showByUser)
        }

        runCatching {
            if (reportDuration) {
                val mobParams = feedItem.feedParam.aweme.mobParams
                if (mobParams == null) {
                    return
                }
                // The duration is now minus click_timestamp from the mob params. For example, a
                // click at 1000 ms with now at 1250 ms reports 250. Reporting is skipped when the
                // mob params are null, the timestamp is not valid, cannot be parsed, or is not
                // positive.
                val clickTime = System.currentTimeMillis()
                val timestampStr = mobParams["click_timestamp"]
                if (StringUtils4.isValid(timestampStr) && timestampStr != null) {
                    val timestamp = try {
                        CastLongProtector.parseLong(timestampStr)
                    } catch (e: NumberFormatException) {
                        return@runCatching
                    }
                    if (timestamp > 0) {
                        val paramBuilder = ParamBuilder()
                        paramBuilder.putLong(clickTime - timestamp, "duration")
                        EventTracker2.trackEvent("rd_tiktokec_mall_video_page_anchorwindown_dur", paramBuilder.values)
                    }
                }
            }
        }
    }
}
