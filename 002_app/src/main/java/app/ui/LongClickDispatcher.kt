/*
 * Routes a view's long press to one of many list cells or assemblies, choosing the handler by the
 * integer tag fixed at construction and casting the stored target to the type that handler
 * expects. Most handlers forward to the target's own long-click method and report the press as
 * consumed. The photo-text and comment-review handlers build and show an action panel, and the
 * ask-sug handler logs a search click event. Each handler casts target without checking its type,
 * so the tag and target passed to the constructor must match or the cast throws.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.k
import com.google.gson.n_2
import com.google.gson.s
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.PoiAwemePictureInfo
import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import com.ss.android.ugc.aweme.poi.detail.ugc.list.AbstractPoiUgcCell
import com.ss.android.ugc.aweme.poi.detail.ugc.list.thirdparty.AbstractPoiUgcThirdPartyCell
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCellV0
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTabelogReviewCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTripAdvisorReviewCell
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM
import com.ss.android.ugc.aweme.search.detail.asktako.ui.InflowAskTakoSugCell
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.IImageLandingPageAbility
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import kotlin.jvm.internal.AwS390S0200000_25_I1
import online.lihon.tiktok.R

/**
 * Dispatches long click events for UI cells.
 * @param tag Dispatch identifier
 * @param target The target UI component
 */
open class LongClickDispatcher(var target: Any?, val tag: Int): View.OnLongClickListener {

    /**
     * Final, so subclasses cannot change how tags are routed. Each handler receives the view, but
     * every handler shown works only from target. The Boolean result tells Android whether the
     * long press was consumed.
     */
    final override fun onLongClick(view: View?): Boolean {
        // Several tags share identical behaviour. For example, tags 8, 9, 10, 23 and 24 all reach
        // PoiReviewsFoldedReviewCell.onItemLongClick, so a new call site can take any free tag
        // whose handler fits its target type.
        return when (tag) {
            0 -> {
                detailReviewLongClick0(view)
            }
            1 -> {
                detailReviewLongClick1(view)
            }
            2 -> {
                detailReviewLongClick2(view)
            }
            3 -> {
                detailReviewLongClick3(view)
            }
            4 -> {
                detailReviewLongClick4(view)
            }
            5 -> {
                detailReviewV0LongClick5(view)
            }
            6 -> {
                detailReviewV0LongClick6(view)
            }
            7 -> {
                detailReviewV0LongClick7(view)
            }
            8 -> {
                foldedReviewLongClick8(view)
            }
            9 -> {
                foldedReviewLongClick9(view)
            }
            10 -> {
                foldedReviewLongClick10(view)
            }
            11 -> {
                reviewsListItemLongClick11(view)
            }
            12 -> {
                reviewsListItemLongClick12(view)
            }
            13 -> {
                reviewsListItemLongClick13(view)
            }
            14 -> {
                ttReviewLongClick14(view)
            }
            15 -> {
                ttReviewLongClick15(view)
            }
            16 -> {
                ttReviewLongClick16(view)
            }
            17 -> {
                tabelogReviewLongClick17(view)
            }
            18 -> {
                tripAdvisorReviewLongClick18(view)
            }
            19 -> {
                imageLandingLongClick19(view)
            }
            20 -> {
                nearbyFeedLongClick20(view)
            }
            21 -> {
                nearbyFeedLongClick21(view)
            }
            22 -> {
                nearbyFeedLongClick22(view)
            }
            23 -> {
                foldedReviewLongClick23(view)
            }
            24 -> {
                foldedReviewLongClick24(view)
            }
            25 -> {
                detailReviewV0LongClick25(view)
            }
            26 -> {
                detailReviewV0LongClick26(view)
            }
            27 -> {
                reviewsListItemLongClick27(view)
            }
            28 -> {
                reviewsListItemLongClick28(view)
            }
            29 -> {
                photoTextLongClick29(view)
            }
            30 -> {
                askTakoSugLongClick30(view)
            }
            31 -> {
                callbackHolderLongClick31(view)
            }
            32 -> {
                callbackViewLongClick32(view)
            }
            33 -> {
                callbackViewLongClick33(view)
            }
            34 -> {
                callbackViewLongClick34(view)
            }
            35 -> {
                commentReviewLongClick35(view)
            }
            36 -> {
                ugcCellLongClick36(view)
            }
            37 -> {
                ugcReviewCellLongClick37(view)
            }
            38 -> {
                ugcCellPartLongClick38(view)
            }
            39 -> {
                ugcCellSectionLongClick39(view)
            }
            40 -> {
                ugcReviewCellLongClick40(view)
            }
            41 -> {
                thirdPartyCellLongClick41(view)
            }
            42 -> {
                thirdPartyReviewCellLongClick42(view)
            }
            43 -> {
                thirdPartyCellPartLongClick43(view)
            }
            else -> {
                // An unknown tag reports the press as not consumed, so the view may go on with its
                // default long-press handling.
                false
            }
        }
    }
    
    /**
     * The unchecked cast means a null or wrongly typed target throws instead of returning false.
     * Returning true consumes the press even though nothing here inspects what onItemLongClick
     * did.
     */
    private fun detailReviewLongClick0(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewLongClick1(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewLongClick2(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewLongClick3(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewLongClick4(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCell
        target.onItemLongClick()
        return true
    }
    
    /**
     * Same forwarding as tags 0–4, but for the V0 variant of the detail review cell. Tags 25 and
     * 26 reuse this behaviour.
     */
    private fun detailReviewV0LongClick5(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCellV0
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewV0LongClick6(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCellV0
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewV0LongClick7(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCellV0
        target.onItemLongClick()
        return true
    }
    
    /**
     * Folded review cells forward straight to their own handler. Tags 23 and 24 behave the same
     * way.
     */
    private fun foldedReviewLongClick8(view: View?): Boolean {
        val target = this.target as PoiReviewsFoldedReviewCell
        target.onItemLongClick()
        return true
    }
    
    private fun foldedReviewLongClick9(view: View?): Boolean {
        val target = this.target as PoiReviewsFoldedReviewCell
        target.onItemLongClick()
        return true
    }
    
    private fun foldedReviewLongClick10(view: View?): Boolean {
        val target = this.target as PoiReviewsFoldedReviewCell
        target.onItemLongClick()
        return true
    }
    
    /**
     * The list item cell keeps its long-press logic in onItemLongClick. Tags 27 and 28 behave the
     * same way.
     */
    private fun reviewsListItemLongClick11(view: View?): Boolean {
        val target = this.target as PoiReviewsListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun reviewsListItemLongClick12(view: View?): Boolean {
        val target = this.target as PoiReviewsListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun reviewsListItemLongClick13(view: View?): Boolean {
        val target = this.target as PoiReviewsListItemCell
        target.onItemLongClick()
        return true
    }
    
    /**
     * This cell does not handle the press itself; it delegates to its stateHelper, so changes to
     * long-press behaviour belong there.
     */
    private fun ttReviewLongClick14(view: View?): Boolean {
        val target = this.target as RefactorTTReviewCell
        target.stateHelper.handleLongClick()
        return true
    }
    
    private fun ttReviewLongClick15(view: View?): Boolean {
        val target = this.target as RefactorTTReviewCell
        target.stateHelper.handleLongClick()
        return true
    }
    
    private fun ttReviewLongClick16(view: View?): Boolean {
        val target = this.target as RefactorTTReviewCell
        target.stateHelper.handleLongClick()
        return true
    }
    
    /**
     * Reading footerLazy.value creates the footer on first access if it does not exist yet, so a
     * long press can trigger that creation. The footer must be a ReviewStateHelper or the cast
     * throws.
     */
    private fun tabelogReviewLongClick17(view: View?): Boolean {
        val vendorFooterLazy = (this.target as RefactorTabelogReviewCell).footerLazy
        val target = vendorFooterLazy.value as ReviewStateHelper
        target.handleLongClick()
        return true
    }
    
    /**
     * Same footer-based delegation as tag 17, through the other vendor cell's lazy footer.
     */
    private fun tripAdvisorReviewLongClick18(view: View?): Boolean {
        val vendorFooterLazy = (this.target as RefactorTripAdvisorReviewCell).footerLazy
        val target = vendorFooterLazy.value as ReviewStateHelper
        target.handleLongClick()
        return true
    }
    
    /**
     * When the assembly has no page ability, nothing happens, yet the press is still reported as
     * consumed.
     */
    private fun imageLandingLongClick19(view: View?): Boolean {
        val assem = this.target as ImageLandingItemBaseAssem
        val dataManagerAbility: IImageLandingPageAbility? = assem.pageAbility
        if (dataManagerAbility != null) {
            // The item bound to the assembly is looked up through AssemItems and must be an
            // ImageLandingItem. Its imageData is what the page ability receives.
            val abilityExt = AssemItems.getItem(assem) as ImageLandingItem
            val imageData = abilityExt.imageData
            dataManagerAbility.onImageLongClick(imageData)
        }
        return true
    }
    
    /**
     * Tags 20–22 all hand the press to the nearby feed card unchanged.
     */
    private fun nearbyFeedLongClick20(view: View?): Boolean {
        val target = this.target as NearbyFeedCellAssem
        target.onCardLongClick()
        return true
    }
    
    private fun nearbyFeedLongClick21(view: View?): Boolean {
        val target = this.target as NearbyFeedCellAssem
        target.onCardLongClick()
        return true
    }
    
    private fun nearbyFeedLongClick22(view: View?): Boolean {
        val target = this.target as NearbyFeedCellAssem
        target.onCardLongClick()
        return true
    }
    
    private fun foldedReviewLongClick23(view: View?): Boolean {
        val target = this.target as PoiReviewsFoldedReviewCell
        target.onItemLongClick()
        return true
    }
    
    private fun foldedReviewLongClick24(view: View?): Boolean {
        val target = this.target as PoiReviewsFoldedReviewCell
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewV0LongClick25(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCellV0
        target.onItemLongClick()
        return true
    }
    
    private fun detailReviewV0LongClick26(view: View?): Boolean {
        val target = this.target as PoiDetailReviewListItemCellV0
        target.onItemLongClick()
        return true
    }
    
    private fun reviewsListItemLongClick27(view: View?): Boolean {
        val target = this.target as PoiReviewsListItemCell
        target.onItemLongClick()
        return true
    }
    
    private fun reviewsListItemLongClick28(view: View?): Boolean {
        val target = this.target as PoiReviewsListItemCell
        target.onItemLongClick()
        return true
    }
    
    /**
     * Returns false when the item has no buttons or fails the report check, leaving the press
     * unconsumed. Once the check passes, it returns true whether or not a panel actually appears.
     */
    private fun photoTextLongClick29(view: View?): Boolean {
        val assem = this.target as PoiPhotoTextRootAssem
        val videoItem: Aweme? = assem.videoItem
        
        // Buttons arrive as raw Gson elements. If the item, its POI data, its button group or its
        // list is null, the chain yields null and the method returns false below.
        val buttons: List<n_2>? = videoItem?.poiDataStruct?.buttonGroup?.buttonList
        if (buttons != null && buttons.isNotEmpty()) {
            val formattedButtons = ArrayList<PoiButton>()
            for (buttonJson: k in buttons) {
                // Each element is decoded separately, so one malformed button is skipped on a Gson
                // exception and the rest survive.
                val parsed: Any? = try {
                    GsonProtectorUtils.fromJson(
                        GsonProvider.get(),
                        buttonJson,
                        JavaTypes.javaType(ClassRefs.kotlinClass(PoiButton::class.java))
                    )
                } catch (e: s) {
                    continue
                }
                // Decoded values that are not PoiButton instances, such as a null result, are
                // dropped instead of added.
                if (parsed is PoiButton) {
                    formattedButtons.add(parsed)
                }
            }
            
            val picture: PoiAwemePictureInfo? = assem.videoItem?.poiDataStruct?.poiAwemePictureInfo
            // A button counts as a report entry when it is of type 3 or has a "report" click action
            val buttonsHasReport: Boolean = formattedButtons.any { button ->
                button.buttonType == 3 || button.clickEvent?.any { it.actionType == "report" } == true
            }
            
            // All four conditions must hold. canReport is nullable, so comparing with true treats
            // null as false. For example, picture present with canReport null gives false at the
            // end.
            if (LongPressMenuSetting.isEnabled() && picture != null && picture.canReport == true && buttonsHasReport) {
                val uiComponents = ArrayList<PanelIconItem>()
                // A button becomes a panel entry only if it has a non-empty name, an icon, and an
                // icon that resolves to a resource. Of three parsed buttons where one lacks an
                // icon, two entries result.
                for (button in formattedButtons) {
                    val buttonName = button.buttonName
                    if (buttonName.isNullOrEmpty()) {
                        continue
                    }
                    val icon = button.icon ?: continue
                    // Dynamic icons are resolved against the host view's context. A null result
                    // skips the button through continue.
                    val iconRes: Int = icon.parseDynamicIcon(assem.hostView().context, null) ?: continue
                    
                    val btnName = button.mobBtnName()
                    val page: PageFinder? = assem.pageFinder
                    val currentPage = assem.currentPage
                    val picId = assem.videoItem?.poiDataStruct?.poiAwemePictureInfo?.picId
                    
                    // A button-show event is reported for every button that gets a panel entry,
                    // before the panel is shown. It is sent even if no panel later appears.
                    val btnParams = EventParams()
                    EventParamUtils.put(btnParams, "ttls_btn_name", btnName)
                    EventParamUtils.put(btnParams, "current_page", currentPage)
                    EventParamUtils.put(btnParams, "pic_id", picId)
                    // Page parameters are added only when the assembly has a page finder;
                    // otherwise the event carries just the three keys above.
                    if (page != null) {
                        BtmEventHelper.appendPageParams(page, btnParams, "ttls_poi_top_expand_btn_show")
                    }
                    EventReporter.report("ttls_poi_top_expand_btn_show", btnParams.params, EventParamsProvider(page))
                    
                    val iconItem = PanelIconItem()
                    iconItem.text = button.buttonName
                    iconItem.style = 0
                    iconItem.setIcon(iconRes)
                    // The click action captures both the assembly and this button, so each entry
                    // acts on its own button.
                    iconItem.setOnClick(AwS390S0200000_25_I1(assem, button, 156))
                    uiComponents.add(iconItem)
                }
                
                // With no usable entries, no panel is shown, but the method still returns true at
                // the end.
                if (uiComponents.isNotEmpty()) {
                    val activity: Activity? = ContextUtils.findActivity(assem.hostView().context)
                    // The panel needs a FragmentHostActivity's fragment manager; any other host
                    // activity or a null activity silently skips showing it.
                    if (activity is FragmentHostActivity) {
                        val fragmentManager: FragmentManager? = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            val panel = ActionPanelBuilder()
                            panel.setIconItems(uiComponents)
                            panel.config.layoutMode = 1
                            // The tag string names the dialog fragment inside the fragment
                            // manager.
                            panel.build().show(fragmentManager, "poi_photo_text_long_press_menu")
                            
                            val page: PageFinder? = assem.pageFinder
                            val currentPage = assem.currentPage
                            val poiAwemePictureInfo = assem.videoItem?.poiDataStruct?.poiAwemePictureInfo
                            
                            val kvs = EventParams()
                            EventParamUtils.put(kvs, "current_page", currentPage)
                            EventParamUtils.put(kvs, "pic_id", poiAwemePictureInfo?.picId)
                            
                            // The panel-show event is reported only after the panel has actually
                            // been shown, unlike the per-button events above.
                            val event: String = "ttls_poi_top_expand_panel_show"
                            if (page != null) {
                                BtmEventHelper.appendPageParams(page, kvs, event)
                            }
                            EventReporter.report(event, kvs.params, EventParamsProvider(page))
                            return true
                        }
                    }
                }
                return true
            }
            return false
        }
        return false
    }
    
    /**
     * Logs a long-press click for the ask-sug card and always consumes the press, even when the
     * cell has no item.
     */
    private fun askTakoSugLongClick30(view: View?): Boolean {
        val mobEnabled = SearchMobConfig.enabled
        val assem = this.target as InflowAskTakoSugCell
        val logView: View = assem.itemView
        val logData: MutableMap<String, String> = mutableMapOf<String, String>()
        
        val item = assem.getItem() as AskTakoSugItem?
        if (item != null) {
            // The item's own log extras seed the map, so any key they contain is kept unless
            // written again below.
            val itemEventMap: Map<String, String>? = item.logExtra
            if (itemEventMap != null && itemEventMap.isNotEmpty()) {
                logData.putAll(itemEventMap)
            }
        }
        
        // Writing the content after putAll means these two keys always hold the current content,
        // overriding extras with the same names. A missing item or content stores "".
        logData["words_content"] = (assem.getItem() as AskTakoSugItem?)?.content ?: ""
        logData["word_content"] = (assem.getItem() as AskTakoSugItem?)?.content ?: ""
        
        val eventId = SearchCardType.TAKO_ASK_CARD.value
        val keyword = (assem.getItem() as AskTakoSugItem?)?.content
        // Both the event id and the card information come from the same TAKO_ASK_CARD value.
        val hasCard = SearchMobHelper.cardInfoOf(SearchCardType.TAKO_ASK_CARD.value)
        val eventParam = SearchMobParams(
            eventId,
            keyword = keyword,
            hasCard = hasCard,
            logData = logData
        )
        
        // longPress = true separates this event from an ordinary tap logged through the same
        // helper.
        SearchMobHelper.logClick(logView, eventParam, longPress = true)
        return true
    }
    
    /**
     * Unlike most handlers, the stored callback's own result is returned, so the callback decides
     * whether the press is consumed.
     */
    private fun callbackHolderLongClick31(view: View?): Boolean {
        return (this.target as LongClickCallbackHolder).onLongClick.invoke()
    }
    
    private fun callbackViewLongClick32(view: View?): Boolean {
        return (this.target as LongClickCallbackView).onLongClick.invoke()
    }
    
    private fun callbackViewLongClick33(view: View?): Boolean {
        return (this.target as LongClickCallbackView).onLongClick.invoke()
    }
    
    private fun callbackViewLongClick34(view: View?): Boolean {
        return (this.target as LongClickCallbackView).onLongClick.invoke()
    }
    
    /**
     * Shows a review menu panel with translate, plus at most one extra item depending on who owns
     * the review and the login state.
     */
    private fun commentReviewLongClick35(view: View?): Boolean {
        val target = this.target as PoiCommentReviewListItemCell
        val viewModel: PoiCommentReviewListVM? = target.viewModel
        // The view model is flagged for a pending update before any panel is built, so the flag is
        // set even when no menu appears.
        if (viewModel != null) {
            viewModel.hasPendingUpdate = true
        }
        // The fragment manager comes from the fragment that owns the item view. If no fragment or
        // manager is found, no menu appears, yet true is still returned.
        val fragment: Fragment? = FragmentUtils.findFragment(target.itemView)
        if (fragment != null) {
            val fm: FragmentManager? = fragment.fragmentManager
            if (fm != null) {
                // A cell with no bound review shows nothing.
                val item = target.getItem() as PoiReviewsApi.PoiReviewModel?
                if (item != null) {
                    val panel = ActionPanelBuilder()
                    val translatePanelItem: PanelMenuItem
                    // The translate entry's text and action depend on wantTranslate. One variant
                    // is used when translation is not yet requested and the other when it is, and
                    // each action captures the review and the cell.
                    if (!item.wantTranslate) {
                        translatePanelItem = PanelMenuItem()
                        translatePanelItem.setTextRes(2131852431)
                        translatePanelItem.setOnClick(AwS390S0200000_25_I1(item, target, 255))
                    } else {
                        translatePanelItem = PanelMenuItem()
                        translatePanelItem.setTextRes(R.string.tze)
                        translatePanelItem.setOnClick(AwS390S0200000_25_I1(item, target, 256))
                    }
                    
                    val shareDivider = PanelMenuItem()
                    shareDivider.setTextRes(2131837383)
                    shareDivider.setOnClick(AwS390S0200000_25_I1(item, target, 254))
                    
                    val aboutDivider = PanelMenuItem()
                    aboutDivider.setTextRes(2131837383)
                    aboutDivider.setOnClick(AwS390S0200000_25_I1(item, target, 253))
                    
                    // Menu choice: someone else's review while logged in gives translate plus the
                    // first extra item. Otherwise a reportable review, while logged in and with
                    // the report setting on, gives translate plus the second extra item. Otherwise
                    // only translate is shown. For example, a logged-out user always sees
                    // translate alone.
                    if (!ReviewStatus.isSelfReview(item) && UserSession.instance.isLoggedIn()) {
                        panel.setItems(translatePanelItem, shareDivider)
                    } else if (ReviewStatus.isReportable(item) && UserSession.instance.isLoggedIn() && ReviewReportSetting.isEnabled()) {
                        panel.setItems(translatePanelItem, aboutDivider)
                    } else {
                        panel.setItems(translatePanelItem)
                    }
                    
                    panel.setCancelText(R.string.f_t)
                    // The tag string names the menu fragment inside the fragment manager.
                    panel.build().show(fm, "PoiReviewMenuPanel")
                }
            }
        }
        return true
    }
    
    /**
     * Abstract UGC cells carry their own long-press handling in onItemLongClick.
     */
    private fun ugcCellLongClick36(view: View?): Boolean {
        (this.target as AbstractPoiUgcCell).onItemLongClick()
        return true
    }
    
    /**
     * Tags 37 and 40 both forward directly to the review cell.
     */
    private fun ugcReviewCellLongClick37(view: View?): Boolean {
        (this.target as UgcReviewCell).onItemLongClick()
        return true
    }
    
    /**
     * Parts reach their review cell through a nullable reference. When it is null, the press does
     * nothing but is still consumed.
     */
    private fun ugcCellPartLongClick38(view: View?): Boolean {
        val cell: UgcReviewCell? = (this.target as UgcCellPart).cell
        cell?.onItemLongClick()
        return true
    }
    
    /**
     * Same nullable-cell forwarding as tag 38, but from a section.
     */
    private fun ugcCellSectionLongClick39(view: View?): Boolean {
        val cell: UgcReviewCell? = (this.target as UgcCellSection).cell
        cell?.onItemLongClick()
        return true
    }
    
    private fun ugcReviewCellLongClick40(view: View?): Boolean {
        (this.target as UgcReviewCell).onItemLongClick()
        return true
    }
    
    /**
     * Third-party cells forward to their own handler.
     */
    private fun thirdPartyCellLongClick41(view: View?): Boolean {
        (this.target as AbstractPoiUgcThirdPartyCell).onItemLongClick()
        return true
    }
    
    private fun thirdPartyReviewCellLongClick42(view: View?): Boolean {
        (this.target as ThirdPartyReviewCell).onItemLongClick()
        return true
    }
    
    /**
     * Third-party parts forward through a nullable cell. A null cell does nothing, and the press
     * is still reported as consumed.
     */
    private fun thirdPartyCellPartLongClick43(view: View?): Boolean {
        val cell: ThirdPartyReviewCell? = (this.target as ThirdPartyCellPart).cell
        cell?.onItemLongClick()
        return true
    }
    
}
