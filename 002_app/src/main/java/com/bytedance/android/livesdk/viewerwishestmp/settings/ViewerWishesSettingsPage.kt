/*
 * Shows a bottom sheet where the user builds and manages a list of wished gifts. The sheet opens
 * in a loading state, and the ViewerWishesSettingContract presenter moves it on through the
 * ViewerWishesView callbacks: showContent, showError, showProgress, hideProgress, setCountdown and
 * the toast methods. The field wishCount is written only by refreshWishList. It controls the add
 * button, the start button, the list title, the empty view and the scroll clamping. The flags
 * isLoaded and hasPendingRefresh hold back a guidance-page request from showNoNetwork until
 * showContent runs. A DataChannel supplies a close signal and ViewerWishesStatus changes, and each
 * status change re-styles the buttons. bindData copies a list row into the quick-edit panel.
 * dataChannel and settingContract are nullable fields read at call time, so while they are unset
 * the related observers, loads and clicks do nothing.
 */
package com.bytedance.android.livesdk.viewerwishestmp.settings

import app.ui.ActionButton3
import app.ui.ActionSpan
import app.ui.AddButtonTipRunnable
import app.ui.AnimatedImageView
import app.ui.AppSettings4
import app.ui.ClickEvent7
import app.ui.ClickEventReporter
import app.ui.DescriptionCharFilter
import app.ui.DescriptionFocusChangeListener
import app.ui.DescriptionLengthFilter
import app.ui.DisplayUtils3
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.EventTracker25
import app.ui.FontUtils
import app.ui.GiftPickPageData
import app.ui.GiftRecyclerView
import app.ui.ImageLoader3
import app.ui.LiveSettings5
import app.ui.LoadingView3
import app.ui.ObjectList
import app.ui.RecommendationAdapter
import app.ui.ResourceUtils
import app.ui.SchemeRouter3
import app.ui.StyledTextView
import app.ui.TextChecker
import app.ui.ToastUtils
import app.ui.VerticalSpaceItemDecoration
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils4
import app.ui.ViewerWishesAdapter
import app.ui.ViewerWishesCreatorInfo
import app.ui.ViewerWishesItem
import app.ui.ViewerWishesItemViewHolder
import app.ui.ViewerWishesPageArgs
import app.ui.ViewerWishesSettingContract
import app.ui.ViewerWishesStatusData
import app.ui.ViewerWishesView
import app.ui.WishGiftState

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.VWSettingsPageCloseChannel
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.utils.KeyBoardUtil
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import online.lihon.tiktok.R

class ViewerWishesSettingsPage : LiveSheetFragment(), ViewerWishesView {

    override fun getTheme(context: Context?): Int {
        return ResourceUtils.getAttrResId(R.attr.f2r, context)
    }

    override fun getSheetOptions(context: Context?): SheetOptions {
        return SheetOptions().apply {
            setSheetType(3, null)
            dimBehindType = 2
            // The corner radius is 12dp converted to pixels and truncated to an int.
            cornerRadius = ResourceUtils.dp2px(12F).toInt()
        }
    }

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    val statusListener: (Any?) -> Unit = { updateButtonStates() }

    /**
     * Wraps a Kotlin lambda in an OnClickListener and binds it through ViewUtils.bindClick, so
     * every click on the view goes to the action.
     */
    fun setClickListener(view: View, action: (View) -> Unit) {
        ViewUtils.bindClick(View.OnClickListener { action(it) }, view)
    }

    /**
     * Switches between the spinner and the settings controls, and dims the settings icon to alpha
     * 0.3 while loading. The icon's click handler is rebound on every call and captures isLoading,
     * so the icon opens the template page only after a call with false.
     */
    fun setSettingsLoading(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils4.visible(loadingView)
            ViewUtils4.gone(settingsEntry)
            ViewUtils4.gone(startButton)
            ViewUtils4.gone(listTitle)
            ViewUtils4.gone(addButton)
            ViewUtils4.gone(giftList)
            settingsIcon?.let { ViewUtils.setIconAlpha(it, 0.3f) }
        } else {
            ViewUtils4.gone(loadingView)
            ViewUtils4.visible(settingsEntry)
            ViewUtils4.visible(startButton)
            ViewUtils4.visible(listTitle)
            ViewUtils4.visible(addButton)
            ViewUtils4.visible(giftList)
            settingsIcon?.let { ViewUtils.setIconAlpha(it, 1.0f) }
        }
        settingsIcon?.let {
            ViewUtils.bindClick(View.OnClickListener { _ ->
                if (!isLoading) {
                    openSparkPage(false)
                }
            }, it)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Needs both the presenter's flag and at least one wish. For example, setEnabled(true)
        // with wishCount 0 still dims the start button and clears addEnabled, which the start
        // button's click handler checks before it calls startViewerWishes.
        if (isEnabled && wishCount > 0) {
            startButton?.let { ViewUtils.setButtonAlpha(it, 1.0f) }
            addEnabled = true
        } else {
            startButton?.let { ViewUtils.setButtonAlpha(it, 0.3f) }
            addEnabled = false
        }
    }

    /**
     * Ends an item operation: it hides the item spinner, clears loadingFlag and rebuilds the list
     * from the presenter. It then passes the argument to scrollToWish as a target: 0 means none,
     * -1 the last wish, -2 the first, and any other value a gift id.
     */
    override fun setCountdown(countdown: Long) {
        ViewUtils4.gone(itemLoadingView)
        loadingFlag = false
        refreshWishList()
        scrollToWish(countdown)
    }

    override fun bindData(holder: ViewerWishesItemViewHolder, item: ViewerWishesItem) {
        // Records which wish the quick-edit panel is editing. This is the only place these two
        // fields are written.
        selectedWishId = item.itemId
        selectedWish = item
        // The text shown in the row's description, not the value stored before, becomes the item's
        // description. It is an empty string when the holder has no description view.
        item.description = holder.descriptionView?.text?.toString() ?: ""
        // The row's alpha values are copied so that a dimmed row also looks dimmed in the panel.
        // The value is 1.0 when the row lacks that view.
        itemGiftPic?.let { ViewUtils.setImageAlpha(it, holder.giftPicView?.alpha ?: 1.0f) }
        itemGiftPriceBg?.let { ViewUtils.setViewAlpha(it, holder.priceBgView?.alpha ?: 1.0f) }
        itemGiftCoinIcon?.let { ViewUtils.setViewAlpha(it, holder.coinIconView?.alpha ?: 1.0f) }
        ImageLoader3.newRequest().setImageModel(item.imageModel).into(itemGiftPic)
        itemGiftPrice?.text = holder.priceView?.text
        descriptionEdit?.let { editView ->
            editView.setText(holder.descriptionView?.text ?: "")
            editView.onFocusChangeListener = DescriptionFocusChangeListener(this, editView)
            // Input filters are replaced, not added to, each time a row is bound. This keeps the
            // list to exactly one length filter and one character filter.
            editView.filters = arrayOf<InputFilter>(DescriptionLengthFilter(), DescriptionCharFilter())
        }
        // focusDescriptionEdit places the cursor at the end of the text and requests focus, and
        // then the keyboard is shown for the same field.
        focusDescriptionEdit()
        KeyBoardUtil.showKeyboard(context, descriptionEdit)
        // The gift and wish ids are sent as strings, and the content is the description as shown
        // in the row.
        val entranceGiftId = item.giftId.toString()
        val wishId = item.wishId.toString()
        val desc = holder.descriptionView?.text?.toString() ?: ""
        val pageEnterFrom = ClickEventReporter.getEnterFrom(pageArgs)
        val event = ClickEvent7(
            eventName = "add_content_page_show",
            enterFrom = pageEnterFrom,
            entranceGiftId = entranceGiftId,
            wishId = wishId,
            wishContent = desc
        )
        // ClickEventReporter.fill completes the event from the data channel before the tracker
        // reports it.
        ClickEventReporter.fill(event, dataChannel, true)
        EventTracker25.reportAddContentPageShow(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up every view once. Views inside the quick-edit panel are searched under
        // quickEditView, so they stay null if that panel is missing.
        dialogLayout = view.findViewById(R.id.viewer_wishes_settings_dialog_layout)
        view.findViewById<View>(R.id.viewer_wishes_title)
        descriptionText = view.findViewById(R.id.viewer_wishes_desc)
        faqIcon = view.findViewById(R.id.viewer_wishes_faq)
        settingsIcon = view.findViewById(R.id.viewer_wishes_settings)
        settingsEntry = view.findViewById(R.id.ypz)
        bannerTitle = view.findViewById(R.id.yq3)
        bannerIcon = view.findViewById(R.id.yq2)
        bannerCloseIcon = view.findViewById(R.id.yq1)
        listTitle = view.findViewById(R.id.viewer_wishes_list_title)
        addButton = view.findViewById(R.id.viewer_wishes_add_btn)
        giftList = view.findViewById(R.id.viewer_wishes_gift_list)
        emptyListView = view.findViewById(R.id.viewer_wishes_gift_list_empty)
        startButton = view.findViewById(R.id.viewer_wishes_start_btn)
        turnOffButton = view.findViewById(R.id.viewer_wishes_turn_off_btn)
        loadingView = view.findViewById(R.id.viewer_wishes_settings_loading_view)
        errorContent = view.findViewById(R.id.viewer_wishes_loading_error_content)
        errorRetryButton = view.findViewById(R.id.viewer_wishes_loading_error_retry_button)
        itemLoadingView = view.findViewById(R.id.viewer_wishes_settings_item_loading_view)
        keyboardHideTouchView = view.findViewById(R.id.viewer_wishes_keyboard_hide_touch_view)
        quickEditView = view.findViewById(R.id.viewer_wishes_quick_edit)
        itemGiftPic = quickEditView?.findViewById(R.id.viewer_wishes_item_gift_pic)
        itemGiftPrice = quickEditView?.findViewById(R.id.viewer_wishes_item_gift_price)
        itemGiftPriceBg = quickEditView?.findViewById(R.id.viewer_wishes_item_gift_price_bg)
        itemGiftCoinIcon = quickEditView?.findViewById(R.id.viewer_wishes_item_gift_coin_icon)
        descriptionEdit = quickEditView?.findViewById(R.id.viewer_wishes_item_edit_description)
        recommendList = quickEditView?.findViewById(R.id.viewer_wishes_item_recommendations_list)
        giftItemView = quickEditView?.findViewById(R.id.viewer_wishes_gift_item)
        guidelineText = quickEditView?.findViewById(R.id.viewer_wishes_guideline_text)
        quickEditView?.findViewById<View>(R.id.viewer_wishes_guideline_icon)
        // With a 2400 px screen height the layout gets 1752 px, because toInt truncates the float
        // product.
        dialogLayout?.layoutParams?.height =
            (DisplayUtils3.getScreenHeight(null) * 0.73f).toInt() // make the dialog 73% height of the screen
        quickEditView?.let {
            // consumes clicks so they don't reach the views beneath the edit panel
            setClickListener(it) { }
        }
        // A tap on the touch area outside the edit panel takes focus away from the description
        // field.
        keyboardHideTouchView?.let {
            setClickListener(it) {
                descriptionEdit?.clearFocus()
            }
        }
        faqIcon?.let {
            ViewUtils.bindClick(View.OnClickListener { _ ->
                openSparkPage(true)
            }, it)
        }
        // In right-to-left layouts the FAQ icon is flipped horizontally with scaleX -1 after
        // ViewUtils2 prepares it.
        if (ResourceUtils.isRtl()) {
            faqIcon?.let {
                ViewUtils2.prepareMirror(it)
                it.scaleX = -1f
            }
        }
        // Creators, and users already at the limit, get the exceeded message instead of the
        // template page. For example, with the default limit of 6 and wishCount 6, a tap reports
        // and does not open the page.
        addButton?.let { view ->
            ViewUtils.bindClick(View.OnClickListener { _ ->
                if (isCreator() || wishCount >= getMaxWishCount()) {
                    reportWishExceeded()
                } else {
                    openSparkPage(false)
                }
            }, view)
        }
        // The page starts in the loading state. The presenter's showContent or showError ends it.
        setSettingsLoading(true)
        // Retry shows the spinner again and asks the presenter to reload. The presenter is
        // expected to answer with showContent or showError.
        errorRetryButton?.let {
            setClickListener(it) {
                setSettingsLoading(true)
                settingContract?.loadSettings()
            }
        }
        // Reads from settings how many times the add-button tip has been shown, treating null as
        // 0. The tip is posted to the add button only while that count is below 3, and
        // AddButtonTipRunnable receives the count together with the formatted text.
        val wishCount = LiveSettings5.VIEWER_WISHES_ADD_TIP_COUNT.getValue() as Int?
        val hasShownTip = (wishCount ?: 0)

        val guidanceRequestId = ResourceUtils.getFormattedString(2131859163, pageArgs.entranceName)
        if (hasShownTip < 3) {
            addButton?.let {
                HandlerHook.viewPost(it, AddButtonTipRunnable(this, guidanceRequestId, hasShownTip))
            }
        }
        // Closes the sheet when a close signal arrives, tied to this fragment's lifecycle. The
        // status observer is registered with observeForever, so it is removed explicitly in
        // onDestroy.
        dataChannel?.observe(this, VWSettingsPageCloseChannel::class.java) { dismiss() }
        dataChannel?.observeForever(this, ViewerWishesStatus::class.java, statusListener)
    }

    fun focusDescriptionEdit() {
        // Appends a fixed encoded text through EditTextUtils. The cursor then moves to the end of
        // the returned text, or to 0 when null is returned, before focus is requested.
        descriptionEdit?.let { editText ->
            val text: Editable? = EditTextUtils.appendText(
                editText,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/SM4XHvMrwuGDNvBZ8+rOzhiMoiiraWiWHHtBuR+yinlUFo/5HuVfQGL76OdURAt0q2LgTn8GhRhZb5+zlP9gOccbxr0760N",
                    null
                )
            )
            editText.setSelection(text?.length ?: 0)
        }
        descriptionEdit?.requestFocus()
    }

    /**
     * Clamps the position to the range 0 to wishCount-1. With 4 wishes, position 9 becomes 3 and
     * -1 becomes 0. Nothing happens when the list is empty or the fragment has no context.
     */
    fun scrollToPosition(position: Int) {
        if (wishCount <= 0 || context == null) return
        var targetIndex = position
        val itemCount = wishCount
        val maxIndex = itemCount - 1
        targetIndex = if (targetIndex > maxIndex) maxIndex else targetIndex
        targetIndex = if (targetIndex < 0) 0 else targetIndex
        val target = targetIndex
        // The scroll is posted to the list, so it runs after the current message, for example
        // after the adapter refresh that setCountdown performs just before.
        giftList?.let { list ->
            HandlerHook.viewPost(list, Runnable { list.smoothScrollToPosition(target) })
        }
    }

    /**
     * Set only by showContent. Until then, showNoNetwork defers its page open, and
     * updateTurnOffButton keeps the turn-off button hidden.
     */
    @JvmField
    var isLoaded = false

    /**
     * Set by showNoNetwork before the content has loaded. showContent then opens the guidance
     * page.
     */
    @JvmField
    var hasPendingRefresh = false

    override fun onDestroy() {
        dataChannel?.removeObserver(this, ViewerWishesStatus::class.java, statusListener)
        super.onDestroy()
    }

    @JvmField
    var settingContract: ViewerWishesSettingContract? = null

    @JvmField
    var selectedWishId = 0L
    /**
     * Set from each GiftPickPageData event on the event bus, with 0 when giftId is null.
     * showContent passes it to scrollToWish.
     */
    @JvmField
    var pendingScrollWishId = 0L
    @JvmField
    var selectedWish: ViewerWishesItem? = null

    override fun clearFocusOnHide(isFocused: Boolean) {
        // A true argument leaves focus as it is. A false one clears focus from the description
        // field if that field holds it.
        if (isFocused) return
        if (descriptionEdit?.hasFocus() == true) {
            descriptionEdit?.clearFocus()
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Sets loadingFlag. isLoading reports this flag, and onResume checks it so that a running
     * operation keeps its spinner.
     */
    override fun showProgress() {
        ViewUtils4.visible(itemLoadingView)
        loadingFlag = true
    }

    override fun showNetworkErrorToast() {
        ToastUtils.show(2131859233)
    }

    override fun showSaveFailedToast() {
        ToastUtils.show(2131859202)
    }

    /**
     * Replaces the spinner with the error message and the retry button. The start and turn-off
     * buttons are made invisible, so their space stays in the layout.
     */
    override fun showError() {
        ViewUtils4.visible(errorContent)
        ViewUtils4.visible(errorRetryButton)
        ViewUtils4.invisible(startButton)
        ViewUtils4.invisible(turnOffButton)
        ViewUtils4.gone(loadingView)
        val event = ClickEvent7()
        ClickEventReporter.fill(event, dataChannel, true)
        // The loading-failure event, with anchor and room id, is sent only when tracking is
        // enabled.
        if (EventTracker25.isEnabled()) {
            val reportEvent = EventFactory.create("livesdk_viewer_wishes_loading_fail")
            reportEvent.put(event.anchorId, "anchor_id")
            reportEvent.put(event.roomId, "room_id")
            reportEvent.send()
        }
    }

    @JvmField
    var sparkContext: SparkContext? = null

    override fun showNoNetwork() {
        // Opens the guidance page at once if the content is already shown. Otherwise it records
        // the request, and showContent opens the page later.
        if (isLoaded) {
            openSparkPage(true)
        } else {
            hasPendingRefresh = true
        }
    }

    @JvmField
    var loadingFlag = false

    override fun isLoading(): Boolean {
        return loadingFlag
    }

    /**
     * Rebuilds the list but leaves loadingFlag and the item spinner as they are. setCountdown and
     * showEmpty are the calls that clear them.
     */
    override fun hideProgress() {
        refreshWishList()
    }

    @JvmField
    var dialogLayout: ConstraintLayout? = null
    @JvmField
    var descriptionText: StyledTextView? = null
    @JvmField
    var faqIcon: LiveIconView? = null
    @JvmField
    var settingsIcon: LiveIconView? = null
    @JvmField
    var settingsEntry: View? = null
    @JvmField
    var bannerTitle: StyledTextView? = null
    @JvmField
    var bannerIcon: AnimatedImageView? = null
    @JvmField
    var bannerCloseIcon: LiveIconView? = null
    @JvmField
    var listTitle: StyledTextView? = null
    @JvmField
    var addButton: View? = null
    @JvmField
    var giftList: GiftRecyclerView? = null
    @JvmField
    var emptyListView: View? = null
    /**
     * Created in showContent when a context is available, and attached to giftList there.
     */
    @JvmField
    var layoutManager: ViewerWishesVerticalCenterLayoutManager? = null
    /**
     * Number of wishes shown, capped at getMaxWishCount. Only refreshWishList writes it.
     */
    @JvmField
    var wishCount: Int = 0

    @JvmField
    var startButton: ActionButton3? = null
    @JvmField
    var turnOffButton: ActionButton3? = null
    @JvmField
    var dialog: LiveDialog? = null
    @JvmField
    var guidelineText: StyledTextView? = null
    @JvmField
    var loadingView: LoadingView3? = null
    @JvmField
    var errorContent: StyledTextView? = null
    @JvmField
    var errorRetryButton: View? = null
    @JvmField
    var itemLoadingView: View? = null
    @JvmField
    var keyboardHideTouchView: View? = null
    @JvmField
    var quickEditView: View? = null
    @JvmField
    var itemGiftPic: AnimatedImageView? = null
    @JvmField
    var itemGiftPrice: StyledTextView? = null
    @JvmField
    var itemGiftPriceBg: View? = null
    @JvmField
    var itemGiftCoinIcon: View? = null
    @JvmField
    var descriptionEdit: LiveEditText? = null
    @JvmField
    var recommendList: GiftRecyclerView? = null
    @JvmField
    var giftItemView: View? = null
    @JvmField
    var creatorInfo: ViewerWishesCreatorInfo? = null

    /**
     * Reads the current status from the channel on every call. It is false when the channel, the
     * status, its creatorInfo or the flag is missing.
     */
    fun isCreator(): Boolean {
        return (dataChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesStatusData?)
            ?.creatorInfo?.isInViewerWishesCreator == true
    }

    // falls back to six wishes when no positive limit is configured
    fun getMaxWishCount(): Long {
        // A configured limit of 0 or below gives 6, and a limit of 10 gives 10.
        return settingContract?.getWishLimit()?.takeIf { it > 0 } ?: 6L
    }

    /**
     * Shows a fixed message toast and changes no view state.
     */
    override fun hideLoading() {
        ToastUtils.show(2131859193)
    }

    override fun showEmpty() {
        // Ends an item operation like setCountdown does, but without rebuilding the list or
        // scrolling.
        ViewUtils4.gone(itemLoadingView)
        loadingFlag = false
    }

    fun updateTurnOffButton() {
        // The turn-off button is visible only to a creator, and only after the content has loaded.
        if (!isCreator() || !isLoaded) {
            ViewUtils4.gone(turnOffButton)
        } else {
            ViewUtils4.visible(turnOffButton)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears focus from the description field when the sheet pauses.
        descriptionEdit?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Hides a leftover item spinner on return, unless an operation started by showProgress is
        // still running.
        if (!loadingFlag) {
            ViewUtils4.gone(itemLoadingView)
        }
    }

    fun reportWishExceeded() {
        // Creators get one fixed message and return without any event. Others get a plural message
        // that uses the limit as both the count and the format argument, for example 6, and an
        // exceed event is then sent.
        if (isCreator()) {
            ToastUtils.showText(ResourceUtils.getString(2131859189))
            return
        } else {
            ToastUtils.showText(
                ResourceUtils.getQuantityString(
                    2131756090,
                    getMaxWishCount().toInt(),
                    getMaxWishCount().toInt()
                )
            )
        }
        val event = ClickEvent7(enterFrom = ClickEventReporter.getEnterFrom(pageArgs))
        ClickEventReporter.fill(event, dataChannel, true)
        val reportEvent = EventFactory.create("livesdk_viewer_wishes_exceed")
        with(event) {
            reportEvent.put(anchorId, "anchor_id")
            reportEvent.put(roomId, "room_id")
            reportEvent.put(enterFrom, "entrance")
            val campaignAnchor = isCampaignAnchor
            // is_campaign_anchor is sent as 1, 0 or null for true, false or unknown.
            reportEvent.put(if (campaignAnchor != null) (if (campaignAnchor) 1 else 0) else null,
                "is_campaign_anchor")
            reportEvent.send()
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the pending flag in the app settings each time the sheet starts.
        AppSettings4.VIEWER_WISHES_SETTINGS_PENDING.setValue(false)
    }

    /**
     * Main setup once the presenter has loaded the settings. The list is attached and filled
     * before scrollToWish runs, so the search and the clamping see the current wishCount. The
     * start button's text is set before its click handler is bound.
     */
    override fun showContent() {
        isLoaded = true
        setSettingsLoading(false)
        descriptionText?.setText(
            ResourceUtils.getQuantityString(
                2131756089,
                getMaxWishCount().toInt(),
                getMaxWishCount().toInt()
            )
        )
        val bannerIconUrl = settingContract?.getTemplateBannerConfig()?.iconUrl ?: ""
        val bannerName = settingContract?.getTemplateBannerConfig()?.text ?: ""
        val bannerTemplateId = settingContract?.getTemplateBannerConfig()?.templateId ?: 0L
        // The template banner changes only when the icon URL, the text and a positive template id
        // are all present. Otherwise the banner views keep their layout defaults.
        if (bannerIconUrl.isNotEmpty() && bannerName.isNotEmpty() && bannerTemplateId > 0) {
            ViewUtils4.visible(bannerIcon)
            ViewUtils4.gone(bannerCloseIcon)
            bannerTitle?.setTextStyle(R.style.rn)
            bannerTitle?.setText(bannerName)
            ImageLoader3.newRequest().setUrl(bannerIconUrl).into(bannerIcon)
        }
        // Rebinds the settings entry: creators get a message, and other users open the template
        // setup page.
        settingsEntry?.let { entryView ->
            ViewUtils.bindClick(View.OnClickListener { _ ->
                if (isCreator()) {
                    ToastUtils.show(2131859189)
                } else {
                    openSparkPage(false)
                }
            }, entryView)
        }

        context?.let { ctx ->
            val manager = ViewerWishesVerticalCenterLayoutManager(ctx)
            layoutManager = manager
            giftList?.layoutManager = manager
        }
        giftList?.adapter = wishAdapter
        giftList?.addItemDecoration(VerticalSpaceItemDecoration(ResourceUtils.dp2px(10F).toInt()))

        // Rows of type ViewerWishesItem are bound by WishGiftState, which receives the channel,
        // the presenter and this page.
        wishAdapter.typePool.register(
            ViewerWishesItem::class.java,
            WishGiftState(dataChannel, settingContract, this)
        )
        refreshWishList()

        // Builds the guideline from a template holding three phrases. Each phrase is found with
        // indexOf in the formatted text, set in weight 700 with weight 400 between the phrases,
        // and made tappable through an ActionSpan carrying 3, 4 or 5.
        guidelineText?.let { view ->
            val text = ResourceUtils.getFormattedString(
                2131859156,
                ResourceUtils.getString(2131859166),
                ResourceUtils.getString(2131859168),
                ResourceUtils.getString(2131859167),
            )
            val guideline: SpannableString
            if (TextChecker.isEmpty(text)) {
                guideline = SpannableString("")
            } else {
                val nameStr = ResourceUtils.getString(2131859166)
                val galleryStr = ResourceUtils.getString(2131859168)
                val guidelineStr = ResourceUtils.getString(2131859167)

                val nameStart = text.indexOf(nameStr)
                val nameEnd = nameStart + nameStr.length
                val galleryStart = text.indexOf(galleryStr)
                val galleryEnd = galleryStart + galleryStr.length
                val guidelineStart = text.indexOf(guidelineStr)
                val guidelineEnd = guidelineStart + guidelineStr.length
                val totalLength = text.length

                val spannable = SpannableString(text)
                fun applyFontSpan(start: Int, end: Int, fontWeight: Int) {
                    FontUtils.setFontSpan(context, spannable, start, end, 17, 9, fontWeight)
                }

                // the linked phrases are bold, the surrounding text regular
                applyFontSpan(0, nameStart, 400)
                applyFontSpan(nameStart, nameEnd, 700)
                applyFontSpan(nameEnd, galleryStart, 400)
                applyFontSpan(galleryStart, galleryEnd, 700)
                applyFontSpan(galleryEnd, guidelineStart, 400)
                applyFontSpan(guidelineStart, guidelineEnd, 700)
                applyFontSpan(guidelineEnd, totalLength, 400)

                // Each span is set inside its own try, so a failure on one phrase, such as a
                // phrase not found in the text, leaves the other phrases in place.
                try {
                    spannable.setSpan(ActionSpan(this, 3), nameStart, nameEnd, 17)
                } catch (e: Throwable) {
                }
                try {
                    spannable.setSpan(ActionSpan(this, 4), galleryStart, galleryEnd, 17)
                } catch (e: Throwable) {
                }
                try {
                    spannable.setSpan(ActionSpan(this, 5), guidelineStart, guidelineEnd, 17)
                } catch (e: Throwable) {
                }
                guideline = spannable
            }
            view.text = guideline
            // LinkMovementMethod routes taps to the ActionSpans, and a highlight color of 0
            // removes the tap highlight.
            view.setLinksClickable(true)
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = 0
        }

        val recommendations = settingContract?.getRecommendations()
        // Recommendations are shown only when the list is not empty. Choosing one replaces the
        // description text, after which focusDescriptionEdit appends its fixed text and refocuses
        // the field.
        if (!recommendations.isNullOrEmpty()) {
            ViewUtils4.visible(recommendList)
            recommendList?.adapter = RecommendationAdapter(recommendations) { recommendation: String ->
                descriptionEdit?.setText(recommendation)
                focusDescriptionEdit()
            }
        }

        updateStartButton()
        startButton?.let {
            setClickListener(it) {
                // The tap is ignored while addEnabled is false, that is, after setEnabled(false)
                // or while there are no wishes.
                if (addEnabled) {
                    settingContract?.startViewerWishes()
                }
            }
        }
        updateTurnOffButton()
        turnOffButton?.let { view ->
            setClickListener(view) {
                settingContract?.stopViewerWishes()
            }
        }
        // Scrolls to the gift picked elsewhere, if any, now that the list has been filled.
        scrollToWish(pendingScrollWishId)
        val event = ClickEvent7(
            enterFrom = ClickEventReporter.getEnterFrom(pageArgs),
            vwType = ClickEventReporter.getVwType(pageArgs),
            isNew = pageArgs.isNew,
            campaignId = pageArgs.profileTab,
            wishAuthorIdList = pageArgs.wishAuthorIdList
        )
        ClickEventReporter.fill(event, dataChannel, true)
        if (EventTracker25.isEnabled()) {
            val reportEvent = EventFactory.create("livesdk_viewer_wishes_setting_page_show")
            with(event) {
                reportEvent.put(anchorId, "anchor_id")
                reportEvent.put(roomId, "room_id")
                reportEvent.put(enterFrom, "entrance")
                val campaignAnchor = isCampaignAnchor
                reportEvent.put(
                    if (campaignAnchor != null) (if (campaignAnchor) 1 else 0) else null,
                    "is_campaign_anchor")
                reportEvent.put(vwType, "vw_type")
                reportEvent.put(if (isNew) 1 else 0, "is_new")
                reportEvent.put(campaignId, "campaign_id")
                EventTracker25.putWishAuthorIds(reportEvent, wishAuthorIdList)
                reportEvent.send()
                val pageEnterFrom = enterFrom
                // time from opening the settings page until its content is shown
                if (EventTracker25.settingPageStartTime > 0L) {
                    val duration = System.currentTimeMillis() - EventTracker25.settingPageStartTime
                    EventTracker25.settingPageStartTime = 0L
                    val monitorEvent = EventFactory.createMonitor("ttlive_viewer_wishes_setting_page_fmp")
                    monitorEvent.put(pageEnterFrom, "enter_from")
                    monitorEvent.put(duration, "duration")
                    monitorEvent.send()
                }
            }
        }
        // Carries out a guidance-page request that showNoNetwork deferred before the content was
        // loaded.
        if (hasPendingRefresh) {
            openSparkPage(true)
        }
        // For an overwrite entry, non-creators go straight to gift picking with the source type
        // "overwrite". Creators get a message and return, which skips only this step.
        if (pageArgs.wishIntentFrom == "overwrite") {
            if (isCreator()) {
                ToastUtils.show(2131859189)
                return
            }
            settingContract?.let { contract ->
                val pickData = GiftPickPageData()
                try {
                    pickData.giftId = CastLongProtector.parseLong(pageArgs.wishId)
                } catch (e: Exception) {
                    // an unparsable wish id leaves the gift id unset
                }
                pickData.sourceType = "overwrite"
                contract.pickGift(pickData)
            }
        }
    }

    /**
     * true opens the guidance bundle and false opens the template setup bundle. When the presenter
     * is null, each of its values falls back to an empty string, true or 0. The returned context
     * is stored in sparkContext, and nothing happens without a fragment context.
     */
    fun openSparkPage(clearStack: Boolean) {
        val bundleName = if (clearStack) "guidance" else "setup_page_templates"
        context?.also { ctx ->
            sparkContext =
                SchemeRouter3.openSparkPage(ctx,
                    "aweme://roma_redirect/?spark_page=viewer_wishes_templates_70",
                    ClickEventReporter.getEnterFrom(pageArgs),
                    bundleName,
                    extraParams = settingContract?.getExtraParams() ?: "",
                    selectedGiftIds = settingContract?.getSelectedGiftIds(),
                    wishGiftIds = settingContract?.getWishGiftIds(),
                    preferredGiftIds = settingContract?.getPreferredGiftIds(),
                    creatorIds = settingContract?.getCreatorIds(),
                    region = settingContract?.getRegion() ?: "",
                    isFirstTime = settingContract?.isFirstTime() ?: true,
                    campaignInfo = settingContract?.campaignInfo ?: "",
                    activityId = settingContract?.getActivityId() ?: 0L,
                    templateId = settingContract?.getTemplateBannerConfig()?.templateId ?: 0L,
                    settingVersion = settingContract?.getSettingVersion() ?: 0L,
                    entranceName = pageArgs.entranceName,
                    profileTab = pageArgs.profileTab,
                    launchMode = SchemeRouter3.toLaunchMode(pageArgs.initiateLaunchSpark))
        }
    }

    @JvmField
    val wishAdapter: ViewerWishesAdapter = ViewerWishesAdapter()
    /**
     * Defaults to arguments built with false, so the tracking fields always have a source even
     * when no arguments are assigned.
     */
    @JvmField
    var pageArgs: ViewerWishesPageArgs = ViewerWishesPageArgs(false)
    /**
     * Subscribes when the page is constructed, with this fragment as the observer, so a gift
     * picked elsewhere becomes the pending scroll target.
     */
    init {
        EventBus7.getDefault().observe(this, GiftPickPageData::class.java)
            .subscribe { data: GiftPickPageData ->
                pendingScrollWishId = data.giftId ?: 0L
            }
    }
    /**
     * Starts as true. setEnabled writes it, and the start button checks it before calling
     * startViewerWishes.
     */
    @JvmField
    var addEnabled = true

    fun updateStartButton() {
        // Chooses one of four texts, split by whether the user is a creator and whether there are
        // wishes. When there are wishes, the count is formatted into the text.
        val hasWishes = wishCount != 0
        if (isCreator()) {
            if (hasWishes) {
                startButton?.text =
                    ResourceUtils.getFormattedString(2131859213, wishCount)
            } else {
                startButton?.text =
                    ResourceUtils.getString(2131859214)
            }
        } else {
            if (hasWishes) {
                startButton?.text =
                    ResourceUtils.getFormattedString(2131859208, wishCount)
            } else {
                startButton?.text =
                    ResourceUtils.getString(2131859223)
            }
        }
    }

    /**
     * Runs on every status change from the channel and after each list rebuild. The add button is
     * dimmed to 0.3 for creators or at the limit, and the settings entry is dimmed for creators.
     * Only the alpha changes; the click handlers make the same checks on their own.
     */
    fun updateButtonStates() {
        updateStartButton()
        if (isCreator() || wishCount >= getMaxWishCount()) {
            addButton?.let { ViewUtils.setViewAlpha(it, 0.3f) }
        } else {
            addButton?.let { ViewUtils.setViewAlpha(it, 1.0f) }
        }
        if (isCreator()) {
            val entrySetting = settingsEntry
            entrySetting?.let { ViewUtils.setViewAlpha(it, 0.3f) }
        } else {
            val entrySetting = settingsEntry
            entrySetting?.let { ViewUtils.setViewAlpha(it, 1.0f) }
        }
    }

    /**
     * Caps the presenter's list: with 8 wishes and a limit of 6, only the first 6 are shown and
     * wishCount becomes 6. Each shown item is stamped with the page's tracking fields before it
     * goes to the adapter.
     */
    fun refreshWishList() {
        settingContract?.let { contract ->
            val list: ArrayList<Any> = ObjectList()
            val wishes = contract.getWishList()
            if (wishes != null) {
                val validList =
                    if (wishes.size > getMaxWishCount()) wishes.subList(0, getMaxWishCount().toInt()) else wishes
                wishCount = validList.size
                for (gift in validList) {
                    with(gift) {
                        enterFrom = ClickEventReporter.getEnterFrom(pageArgs)
                        entranceFrom = ClickEventReporter.getEnterFrom(pageArgs)
                        vwType = ClickEventReporter.getVwType(pageArgs)
                        isNew = pageArgs.isNew
                        wishAuthorIdList = pageArgs.wishAuthorIdList
                        list.add(this)
                    }
                }
                wishAdapter.setItems(list)
            }
        }
        // When the presenter or its list is null, the previous items and wishCount stay. The
        // adapter is still notified, and the empty view, the buttons and the title are recomputed.
        wishAdapter.notifyDataSetChanged()

        if (wishCount == 0) {
            ViewUtils4.visible(emptyListView)
        } else {
            ViewUtils4.gone(emptyListView)
        }
        updateStartButton()
        updateButtonStates()
        if (wishCount != 0) {
            listTitle?.text =
                ResourceUtils.getFormattedString(2131859230, wishCount)
        } else {
            listTitle?.text =
                ResourceUtils.getString(2131859231)
        }
    }

    // 0 keeps the position, -1 scrolls to the last wish, -2 to the first
    fun scrollToWish(wishId: Long) {
        if (wishId == 0L) return
        if (wishId == -1L) {
            scrollToPosition(wishCount - 1)
            return
        }
        if (wishId == -2L) {
            scrollToPosition(0)
            return
        }
        // For any other id, the index of the last wish whose giftId matches is used. With no match
        // the index stays -1, which scrollToPosition clamps to 0. The search runs over the
        // uncapped list, so a match beyond the shown count is clamped to the last shown row.
        var targetIndex: Int = -1
        settingContract?.getWishList()?.forEachIndexed { index, gift ->
            if (gift.giftId == wishId) {
                targetIndex = index
            }
        }
        scrollToPosition(targetIndex)
    }

    override fun refreshList() {
        // Shows a fixed message toast and does not rebuild the list.
        ToastUtils.show(2131859225)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the sheet layout without attaching it to the container, and the sheet adds the
        // returned view itself.
        return ViewUtils.inflate(inflater,
            R.layout.i6l,
            container,
            false)
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PiwpPiohPyw/ISHELIOSogPCg8Zzw2PDElJyggZhMlLDg2OhIlOic2OxYpPTs6JiI/GS40LQ=="
    }
}
