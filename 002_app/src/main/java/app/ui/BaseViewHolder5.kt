package app.ui

import Y.ActionConsumer5
import callbacks.ActionConsumer7
import callbacks.ActionConsumer8
import callbacks.AnimRunnable
import callbacks.AnimUpdateListener
import callbacks.AnimUpdateListener2
import callbacks.ArrowRunnable
import callbacks.SelectionListener
import callbacks.TouchListener

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.BatchBannerVisibilityChannel
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftBatchSendSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClearDynamicPreviewOnDeselectSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMinuteGameSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.sticker.game.ViewerGameGiftStateChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.color.ColorProtector

import java.util.ArrayList

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

import org.json.JSONObject

import compat.AppConfig

abstract class BaseViewHolder5(view: View) : RecyclerView.ViewHolder(view) {
    val itemRoot: View = view
    var callback: GiftListListener? = null
    var channel: DataChannel? = null
    var sparkContext: SparkContext? = null
    var item: GiftListItem<out GiftContent>? = null
    var requestPending = false
    var wasRequested = false
    var unbound = false
    var bannerPalette: BannerPalette? = null
    val requestTracker = DisposableBag()
    val loadingText: String = ResourceUtils.getString(2131842142)
    val placeholderText: String = ResourceUtils.getString(2131842139)
    val showDelegate = ShowDelegate(AwS525S0100000_22_I1(this, 715), AwS525S0100000_22_I1(this, 716), AFwS143S0000000_22_I1.`get$arr$`(287), AFwS143S0000000_22_I1.`get$arr$`(288))
    val attachListener = AttachListener(this)
    var listenerAttached = false

    var selectionAnimator: AnimatorSet? = null
    var previewView: AnimatedImageView? = null
    var leftIcon: ImageView? = null
    var rightIcon: ImageView? = null
    var iconFrame: FrameLayout? = null
    var selectionIcon: ImageView? = null
    var selectionGroup: ViewGroup? = null
    var selectionBadge: View? = null
    var priceText: StyledTextView? = null
    var descriptionText: StyledTextView? = null
    var nameText: StyledTextView? = null
    var countText: StyledTextView? = null
    var overlayView: AnimatedImageView? = null
    var overlayPreview: AnimatedImageView? = null
    var newGiftBound: View? = null
    var tagText: StyledTextView? = null
    var labelText: StyledTextView? = null
    var badgeText: StyledTextView? = null
    var liveIcon: LiveIconView? = null
    var badgeLayout: LinearLayout? = null
    var liveBadge: ImageView? = null
    var countIcon: ImageView? = null
    var extraText: StyledTextView? = null
    var minuteGameText: StyledTextView? = null
    var checkView: View? = null
    var pendingFreqLimit = false
    var badgeAnimated = false
    var showLabel = false
    var skipBorder = false
    var labelOnly = false
    var previewGiftId = 0L
    var previewModel: ImageModel? = null
    var iconGiftId = 0L
    var iconModel: ImageModel? = null
    var tagGiftId = 0L
    var lastTagPreviewModel: ImageModel? = null
    var currentGiftId = 0L
    var textAnimator: AnimatorSet? = null

    init {
        previewView = view.findViewById(R.id.jd1)
        leftIcon = view.findViewById(R.id.n9j)
        rightIcon = view.findViewById(R.id.n9k)
        iconFrame = view.findViewById(R.id.n9l)
        selectionIcon = view.findViewById(R.id.m6s)
        selectionGroup = view.findViewById(R.id.jgv)
        selectionBadge = view.findViewById(R.id.jgw)
        priceText = view.findViewById(R.id.jgx)
        descriptionText = view.findViewById(R.id.px5)
        nameText = view.findViewById<StyledTextView>(R.id.px3)?.apply {
            typeface = FontUtils.createTypeface(textSize, 500, view.context)
        }
        countText = view.findViewById<StyledTextView>(R.id.jcm)?.apply {
            typeface = FontUtils.createTypeface(textSize, 500, view.context)
        }
        overlayView = view.findViewById(R.id.px4)
        overlayPreview = view.findViewById(R.id.h9q)
        newGiftBound = view.findViewById(R.id.ttlive_item_new_gift_bound)
        tagText = view.findViewById(R.id.lod)
        labelText = view.findViewById<StyledTextView>(R.id.lqh)?.apply {
            typeface = FontUtils.createTypeface(textSize, 500, view.context)
        }
        badgeText = view.findViewById(R.id.lqm)
        liveIcon = view.findViewById(R.id.xom)
        badgeLayout = view.findViewById(R.id.lqk)
        countIcon = view.findViewById(R.id.eb_)
        extraText = itemView.findViewById<StyledTextView>(R.id.px2)?.apply {
            typeface = FontUtils.createTypeface(textSize, 500, view.context)
        }
        minuteGameText = view.findViewById(R.id.jf5)
        checkView = view.findViewById(R.id.f5_)
        if (!listenerAttached) {
            view.addOnAttachStateChangeListener(attachListener)
            listenerAttached = true
        }
    }

    open fun setupViewDelegate() {
        AppConfig.setViewDelegate(itemRoot, GiftItemViewDelegate(this))
    }

    open fun bindImage(position: Int) {
        val badgeImage = item?.let {
            it.badgeImage ?: it.iconImageModel
        }
        val imageUrl = if (badgeImage == null) {
            null
        } else {
            badgeImage.urls?.let { CollectionUtils.firstOf(it) }
        }
        val isLoaded = ImageLoader.isInCache(imageUrl)
        if (isLoaded) {
            item?.let { gift ->
                callback?.setGiftVisible(gift.getGiftId(), true)
            }
        }
        GiftLoadTrackers.instance.loaded.put(item?.sortKey ?: 0L, isLoaded)
        item?.let {
            if (!it.selected) {
                val giftImage = GiftColorUtils.getGiftImage(it.giftData as? Gift)
                it.badgeImage = giftImage
            }
        }
        item?.let {
            val model = it.badgeImage ?: it.iconImageModel ?: return
            val sortKey = item?.sortKey ?: 0L
            if (PreviewImageHelper.isSameGiftPreview(previewGiftId, sortKey, previewModel, model)) {
                markUnbound(position)
                return
            }
            val sizeRef = LongRef()
            val observable = Observable2.fromParams(ImageRequestParams(R.drawable.eya, model, overlayView))
            requestTracker.add(observable.subscribe(GiftIconLoadConsumer(sizeRef, this, position, isLoaded, sortKey, model)))
        }
    }

    open fun updateContentDescriptions() {
        val countStr = ResourceUtils.getQuantityString(2131755536, item?.count ?: 0)
        val countStr2 = item?.count ?: 0
        val replace = countStr.replace("{number}", countStr2.toString(), false)
        nameText?.contentDescription = replace
        nameText?.importantForAccessibility = 1
        extraText?.contentDescription = replace
        extraText?.importantForAccessibility = 1
        descriptionText?.importantForAccessibility = 2
        overlayView?.contentDescription = item?.displayName
        overlayView?.importantForAccessibility = 1
        previewView?.contentDescription = item?.displayName
        previewView?.importantForAccessibility = 1
        labelText?.importantForAccessibility = 2
        leftIcon?.importantForAccessibility = 2
    }

    open fun requestGiftDetails() {
        ViewUtils4.reveal(checkView)
        wasRequested = true
        callback?.let { listener ->
            val sortKey = item?.sortKey ?: 0L
            listener.getGiftDelay(bindingAdapterPosition, sortKey, itemRoot, AwS525S0100000_22_I1(this, 714))
        }
    }

    open fun resetViews() {
        requestPending = false
        showDelegate.reset()
        cancelAnimations()
        ViewUtils4.hide(checkView)
        setDescription(item)
        descriptionText?.let {
            ViewUtils.setTextVisibility(it, 0)
        }
        overlayView?.let {
            ViewUtils.setImageVisibility(it, 0)
        }
        labelText?.let {
            ViewUtils.setTextVisibility(it, 0)
        }
        textAnimator?.cancel()
        textAnimator = null
        setViewsVisibility(4)
        ViewUtils4.show(badgeLayout)
        if (item?.iconImage != null) {
            previewView?.let {
                ViewUtils.setImageVisibility(it, 0)
            }
        } else {
            previewView?.let {
                ViewUtils.setImageVisibility(it, 8)
            }
            overlayPreview?.let {
                ViewUtils.setAlpha(it, 0.0f)
            }
            val isSelected = item?.selected ?: false
            if (!isSelected) {
                // the setting is read once and cached
                val enabled = PanelFlags.dynamicPreviewFlag ?: run {
                    val flag = LiveGiftClearDynamicPreviewOnDeselectSettings.getEnabled()
                    PanelFlags.dynamicPreviewFlag = flag
                    flag
                }
                if (enabled) {
                    clearPreviewCache()
                }
            }
        }
        previewView?.let {
            ViewUtils.setAlpha(it, 1.0f)
        }
        previewView?.let {
            ViewUtils.setScaleX(it, 1.0f)
        }
        previewView?.let {
            ViewUtils.setScaleY(it, 1.0f)
        }
        previewView?.let {
            ViewUtils.setTranslationX(it, 0.0f)
        }
        extraText?.setTextColor(ResourceUtils.getColor(R.color.be))
        nameText?.setTextColor(ColorUtils3.getThemeColor(R.attr.et, itemRoot.context))
        if (item?.isLockedType1() == true ||
            item?.isLockedType3Or4() == true ||
            GiftLockChecker.isLevelLocked(item) ||
            item?.isLockedType6() == true ||
            item?.isLockedType10() == true ||
            item?.isLockedType11() == true
        ) {
            liveIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        } else {
            liveIcon?.let { ViewUtils.setIconVisibility(it, 8) }
        }
        pendingFreqLimit = false
        sparkContext = null
    }

    open fun loadGiftImage() {
        val item = item
        if (item?.iconImage != null) {
            return
        }
        val data = item?.giftData
        val gift = data as? Gift
        val previewImage = gift?.previewImage
        if (item == null || !item.hasPreviewImage()) {
            val model = item?.badgeImage ?: GiftColorUtils.getGiftImage(gift) ?: gift?.image ?: return
            loadPreview(model)
            return
        }
        previewImage?.let {
            loadDynamicPreview(gift?.id ?: 0L, it)
        }
    }

    fun showNormalPreview() {
        val selected = item?.selected ?: false
        if (selected) {
            previewView?.let {
                ViewUtils.setImageVisibility(it, 0)
            }
            overlayView?.let {
                ViewUtils.setImageVisibility(it, 8)
            }
        }
    }

    open fun bindCommonState(channel: DataChannel?) {
        loadGiftImage()
        labelText?.text = if (channel != null && channel.Rk0(BatchBannerVisibilityChannel::class.java) == true) {
            ResourceUtils.getString(2131853130)
        } else {
            ResourceUtils.getString(2131845370)
        }
        previewView?.let {
            ViewUtils.setImageVisibility(it, 0)
        }
        PreviewImageHelper.applyPreviewSize(previewView)
        if (item?.iconImage != null) {
            overlayView?.let {
                ViewUtils.setImageVisibility(it, 8)
            }
        }
        leftIcon?.let {
            ViewUtils.setVisibility(8, it)
        }
        iconFrame?.let {
            ViewUtils4.show(it)
        }
        setViewsVisibility(0)

        val giftId = item?.getGiftId()
        if (LocalCurrencyGiftUtils.isLocalCurrencyGift(giftId)) {
            if (textAnimator == null) {
                textAnimator = LocalCurrencyGiftUtils.createBubbleAnimator(nameText, countText)
            } else {
                textAnimator?.cancel()
            }
            textAnimator?.start()
        }

        item?.let {
            HandlerHook.viewPost(itemView, AnimRunnable(this, it, 65))
        }
        if (item?.isVisible == true) {
            ViewUtils4.hide(badgeLayout)
        } else {
            ViewUtils4.show(badgeLayout)
        }
        descriptionText?.let {
            ViewUtils.setTextVisibility(it, 8)
        }
        extraText?.setTextColor(ResourceUtils.getColor(R.color.bc))
        nameText?.setTextColor(ColorUtils3.getThemeColor(R.attr.er, itemRoot.context))
        liveIcon?.let {
            ViewUtils.setIconVisibility(it, 8)
        }
        val current = item
        if (callback?.isBusy() == true || callback?.containsGift(item) == true) {
            badgeText?.let {
                ViewUtils.setTextVisibility(it, getVisibilityOrDefault(0))
            }
            labelText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
            tagText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
        } else if (current != null && current.text == "") {
            if (item?.isLocked() != true &&
                !GiftLockChecker.isLevelUpGift(item) &&
                !(item?.isUnlockedType3() == true &&
                    ServiceLocator7.get(IUserLevelService::class.java).NS()?.level == 2)
            ) {
                labelText?.let {
                    ViewUtils.setTextVisibility(it, 0)
                }
                badgeText?.let {
                    ViewUtils.setTextVisibility(it, getVisibilityOrDefault(4))
                }
                tagText?.let {
                    ViewUtils.setTextVisibility(it, 4)
                }
            } else {
                badgeText?.let {
                    ViewUtils.setTextVisibility(it, getVisibilityOrDefault(0))
                }
                if (item?.isHighlightEnabled() == true && !GiftLockChecker.isLevelUpGift(item)) {
                    badgeText?.setBackgroundResource(R.drawable.f22)
                    badgeText?.let { ViewUtils.setTextVisibility(it, 0) }
                    badgeText?.setTextColor(ColorUtils3.getThemeColor(R.attr.cbc, itemRoot.context))
                }
                labelText?.let {
                    ViewUtils.setTextVisibility(it, 4)
                }
                tagText?.let {
                    ViewUtils.setTextVisibility(it, 4)
                }
            }
        } else {
            tagText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            labelText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
            badgeText?.let {
                ViewUtils.setTextVisibility(it, getVisibilityOrDefault(4))
            }
            tagText?.text = item?.text
        }

        if (showLabel) {
            if (labelOnly) {
                badgeText?.let {
                    ViewUtils.setTextVisibility(it, 0)
                }
                labelText?.let {
                    ViewUtils.setTextVisibility(it, 4)
                }
            } else if (labelText?.visibility != 0) {
                badgeText?.let {
                    ViewUtils.setTextVisibility(it, 4)
                }
                labelText?.let {
                    ViewUtils.setTextVisibility(it, 0)
                }
            }
        }
    }

    fun setViewsVisibility(i: Int) {
        if (i == 0) {
            newGiftBound?.let {
                ViewUtils.setVisibilityOf(0, it)
            }
            labelText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            nameText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            countText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            countText?.let {
                ViewUtils.setTextAlpha(it, 0.0f)
            }
            descriptionText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            extraText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            minuteGameText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            tagText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
            badgeText?.let {
                ViewUtils.setTextVisibility(it, getVisibilityOrDefault(4))
            }
        } else {
            newGiftBound?.let {
                ViewUtils.setVisibilityOf(4, it)
            }
            labelText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
            nameText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            countText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            countText?.let {
                ViewUtils.setTextAlpha(it, 0.0f)
            }
            descriptionText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            extraText?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            minuteGameText?.let {
                ViewUtils.setTextVisibility(it, 8)
            }
            tagText?.let {
                ViewUtils.setTextVisibility(it, 4)
            }
            badgeText?.let {
                ViewUtils.setTextVisibility(it, getVisibilityOrDefault(4))
            }
        }
    }

    fun setDescription(dh: GiftListItem<out GiftContent>?) {
        if (dh != null && dh.isLockedFlag && dh.displayName != null) {
            descriptionText?.text = StringBuilderUtils.build(StringBuilderUtils.obtain().append('*').append(dh.displayName))
        } else {
            val displayName = dh?.displayName ?: ""
            descriptionText?.text = displayName
        }
    }

    fun hasFreqLimitOption(): Boolean = GiftManager.LJ().getFreqLimitOption(item?.sortKey) != null

    open fun bindGift(dh: GiftListItem<out GiftContent>, values: DataChannel?, position: Int) {
        if (!listenerAttached) {
            itemRoot.addOnAttachStateChangeListener(attachListener)
            listenerAttached = true
        }

        if (GiftCounter.firstLaunch) {
            GiftCounter.firstLaunch = false
            GiftCounter.launchTime = SystemClock.uptimeMillis()
        }
        requestTracker.clear()
        channel = values
        unbound = false
        item = dh

        val dh2 = dh.giftData as? Gift
        val sortKey = dh.sortKey
        val previewImage = dh2?.previewImage
        if (sortKey != currentGiftId) {
            clearPreviewCache()
            previewGiftId = 0L
            previewModel = null
            currentGiftId = sortKey
        } else if (!PreviewImageHelper.isSameImage(lastTagPreviewModel, previewImage)) {
            clearPreviewCache()
        }

        badgeText?.text = dh.badgeText
        resetViews()
        playSelectionAnimation()
        setupViewDelegate()
        updateContentDescriptions()

        if (item?.selected == true) {
            bindCommonState(values)
            if (ViewUtils4.isLaidOut(itemRoot)) {
                val shouldHighlightBatchSend = LiveGiftBatchSendSetting.enabled() &&
                    this !is SpecialGiftViewHolder &&
                    !CurrentUserProvider3.isGuest &&
                    item?.type != 17

                if (shouldHighlightBatchSend &&
                    !GiftBatchKeys.prefs.getBoolean(GiftBatchKeys.guideKey(), false) &&
                    GiftBatchKeys.guideEnabled
                ) {
                    val style = BubbleBuilder(itemRoot).apply {
                        text = ResourceUtils.getString(2131853134)
                        arrowStyle = GiftBubbleStyle.DEFAULT
                        gravity = 80
                        durationMs = 5000L
                        autoHide = true
                    }
                    TooltipManager.show(BubbleTask(style), GuideType.GIFT_BATCH_SEND, values)
                }
            }
        }

        if (!dh.isPromoItem && !dh.isLocked) {
            if (item?.autoShow == true && !hasFreqLimitOption()) {
                requestGiftDetails()
            } else {
                if (item?.isPinned == false && item?.autoShow == false) {
                    wasRequested = false
                    callback?.setLoading(false)
                }
                ViewUtils4.hide(checkView)
            }
        }

        item?.let { currentItem ->
            currentItem.iconImage?.let { iconModel ->
                val enabled = if (currentItem.enabled) 1.0f else -1.0f
                cancelAnimations()
                val direction = enabled * if (ResourceUtils.isRtl()) -1.0f else 1.0f
                val badgeModel = item?.badgeImage

                previewView?.let { animatedImageView ->
                    ViewUtils.setAlpha(animatedImageView, 1.0f)
                    ViewUtils.setScaleX(animatedImageView, 1.0f)
                    ViewUtils.setScaleY(animatedImageView, 1.0f)
                    ViewUtils.setTranslationX(animatedImageView, 0.0f)
                    val animator = animatedImageView.animate()
                    animator.alpha(0.0f)
                        .scaleX(0.4f)
                        .scaleY(0.4f)
                        .translationX(-1 * direction * 300.0f)
                        .setDuration(300L)
                        .withEndAction(AnimRunnable(badgeModel, animatedImageView, 66))
                    animator.start()
                }

                overlayPreview?.let { animatedImageView2 ->
                    if (GiftConfigHolder.settings.layoutType == 17 && PreviewImageHelper.isLargePreviewEnabled()) {
                        val largeSize = PreviewImageHelper.largePreviewSize()
                        val layoutParams = animatedImageView2.layoutParams
                        if (layoutParams != null) {
                            layoutParams.width = largeSize
                            layoutParams.height = largeSize
                        }
                        ViewUtils.setLayoutParams(animatedImageView2, layoutParams)
                    }
                    ImageRequestBuilder5.defaultSize()
                    ImageRequestBuilder5.bindPreview(iconModel, animatedImageView2)
                    ViewUtils.setAlpha(animatedImageView2, 0.0f)
                    ViewUtils.setScaleX(animatedImageView2, 0.4f)
                    ViewUtils.setScaleY(animatedImageView2, 0.4f)
                    ViewUtils.setTranslationX(animatedImageView2, 300.0f * direction)
                    val animator2 = animatedImageView2.animate()
                    animator2.alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .translationX(0.0f)
                        .setDuration(300L)
                        .withEndAction(ArrowRunnable(this, direction, 2))
                    animator2.start()
                }
            }
        }

        setTouchListener(position, showDelegate)

        (item as? GiftExtendedMessage)?.let { extended ->
            val giftId = extended.typeId
            countIcon?.let { ViewUtils.setVisibility(0, it) }
            val title = ResourceUtils.getStringFormat(2131855286, giftId.toString())
            extraText?.text = title
            val recentUsers = CurrentUserProvider3.recentUsers.size
            if (recentUsers > 1) {
                nameText?.text = ResourceUtils.getStringFormat(2131844720, giftId.toString(), recentUsers.toString())
            } else {
                nameText?.text = title
            }
        }

        if (LocalCurrencyGiftUtils.isLocalCurrencyGift(dh.getGiftId())) {
            if (LocalCurrencyGiftUtils.isLocalCurrencyGift(item?.getGiftId())) {
                (item as? GiftExtendedMessage)?.let { extended ->
                    LocalCurrencyGiftUtils.observeCurrency(extended.typeId, AwS556S0100000_22_I1(this, 632))
                }
            }
            if (LocalCurrencyGiftUtils.isLocalCurrencyGift(item?.getGiftId())) {
                requestTracker.add(
                    EventBus7.getInstance().observe(CurrencyEvent::class.java).subscribe(ActionConsumer5(this, 211))
                )
            }
        }

        val gameState = channel?.Rk0(ViewerGameGiftStateChannel::class.java) as? GameGiftStateSnapshot
        val gameId = gameState?.gameId ?: 0L
        if (LiveGiftMinuteGameSetting.isEnable) {
            val item2 = item
            if (item2 != null && !item2.selected && item2.getGiftId() == gameId) {
                val section = GiftPanelSection.MINUTE_GAME
                val item3 = item
                if (item3 != null && GiftSectionUtils.isSectionSelected(item3, section) &&
                    callback?.isSectionActive(item, section) == true
                ) {
                    extraText?.let { ViewUtils4.show(it) }
                    minuteGameText?.let { textView ->
                        textView.text = ResourceUtils.getString(2131854923)
                        val color = runCatching { Color.parseColor("#BCFF4C") }.getOrNull()
                        if (color != null) {
                            textView.setTextColor(color)
                        }
                        ViewUtils4.hide(textView)
                    }
                }
            }
        }

        bindImage(position)
        if (!skipBorder) {
            updateSendButtonBackground(dh, false)
        }

        labelText?.setTextColor(itemRoot.resources.getColor(R.color.bc))
        pendingFreqLimit = false

        val sortKey2 = dh.sortKey
        val ownerUserId = callback?.getOwnerUserId() ?: 0L
        val receiverId = GiftManager.LJ().getFreqLimitInfoList()?.get(sortKey2)
        if (receiverId != null) {
            val freqOption = GiftManager.LJ().getFreqLimitOption(sortKey2)
            if (freqOption != null) {
                val allowedCount = if (!receiverId.perUser) {
                    receiverId.limit
                } else {
                    receiverId.userLimits[ownerUserId] ?: receiverId.limit
                }
                if (allowedCount <= 0 && freqOption.refreshTimeStamp > Clock2.elapsedRealtime()) {
                    updateSendButtonBackground(dh, true)
                    labelText?.let {
                        it.setTextColor(ColorProtector.parseColor("#57ffffff"))
                    }
                    pendingFreqLimit = true
                }
            }
        }

        if (this !is GiftGroupHeaderViewHolder) {
            requestTracker.add(
                EventBus7.getInstance().observe(GiftBatchPackageEvent::class.java).subscribe(ActionConsumer5(this, 212))
            )
        }

        PreviewImageHelper.applyPreviewSize(previewView)
    }

    fun playSelectionAnimation() {
        selectionAnimator?.end()
        ViewUtils4.show(leftIcon)
        ViewUtils4.show(iconFrame)
        SelectionAnimHelper.resetSelection(selectionIcon, selectionGroup, selectionBadge, false)
        SelectionAnimHelper.setSelectionVisible(selectionIcon, selectionBadge, false)
        for (section in GiftPanelSection.values()) {
            val layoutTypeSetting = GiftConfigHolder.settings.layoutType
            if (layoutTypeSetting != 1 && layoutTypeSetting != 18) {
                continue
            }
            val sectionItem = item
            if (sectionItem == null || !GiftSectionUtils.isSectionSelected(sectionItem, section)) {
                continue
            }
            val current = item
            if (current == null || current.extraInfo != null) {
                continue
            }
            val selectedGiftId = current.sortKey
            if (callback?.getShownGiftIds()?.contains(selectedGiftId) == true) {
                continue
            }
            if (callback?.getQueuedGiftIds()?.contains(selectedGiftId) == true) {
                continue
            }
            val selectedItem = item
            if (selectedItem != null && selectedItem.selected) {
                if (section.getShowEntranceIconWhenSelected()) {
                    val deliveredId = callback?.getSectionGiftId(section)
                    val itemId = item?.getGiftId() ?: 0L
                    if (deliveredId != itemId) {
                        if (badgeAnimated) {
                            SelectionAnimHelper.resetSelection(selectionIcon, selectionGroup, selectionBadge, true)
                        } else {
                            badgeAnimated = true
                            val icon = selectionIcon
                            val group = selectionGroup
                            val badge = selectionBadge
                            group?.let { ViewUtils4.hide(it) }
                            icon?.let { ViewUtils4.hide(it) }
                            badge?.let { ViewUtils4.hide(it) }
                            val alphaAnimator = ObjectAnimator.ofFloat(group, View.ALPHA, 0.0f, 1.0f)
                            alphaAnimator.setDuration(300L)
                            val widthAnimator = ValueAnimator.ofInt(SelectionAnimHelper.widthStart, SelectionAnimHelper.widthEnd)
                            widthAnimator.setDuration(300L)
                            widthAnimator.addUpdateListener(AnimUpdateListener2(badge, 102))
                            val heightAnimator = ValueAnimator.ofInt(SelectionAnimHelper.heightStart, SelectionAnimHelper.heightEnd)
                            heightAnimator.setDuration(300L)
                            heightAnimator.addUpdateListener(AnimUpdateListener2(badge, 101))
                            val translateX = if (ResourceUtils.isRtl()) {
                                SelectionAnimHelper.translateX.toFloat()
                            } else {
                                -SelectionAnimHelper.translateX.toFloat()
                            }
                            val horizontalAnimator = ValueAnimator.ofFloat(0.0f, translateX)
                            horizontalAnimator.setDuration(300L)
                            horizontalAnimator.addUpdateListener(AnimUpdateListener(icon, badge, 16))
                            val verticalAnimator = ValueAnimator.ofFloat(0.0f, 0.0f - SelectionAnimHelper.translateY.toFloat())
                            verticalAnimator.setDuration(300L)
                            verticalAnimator.addUpdateListener(AnimUpdateListener(icon, badge, 17))
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(
                                alphaAnimator,
                                widthAnimator,
                                heightAnimator,
                                horizontalAnimator,
                                verticalAnimator
                            )
                            selectionAnimator = animatorSet
                            animatorSet.start()
                        }
                        priceText?.let { styledTextView ->
                            val labelStr = item?.let {
                                GiftSectionUtils.getSectionValues(it, section)?.size
                            } ?: 0
                            styledTextView.text = labelStr.toString()
                        }
                        selectionGroup?.let {
                            ViewUtils.setClickListener(it, SelectionListener(this, section, 102))
                        }
                    }
                }
            } else if (callback?.isSectionActive(selectedItem, section) == true) {
                badgeAnimated = false
                SelectionAnimHelper.setSelectionVisible(selectionIcon, selectionBadge, true)
                selectionGroup?.let {
                    ViewUtils.setClickListener(it, GiftClickNoop.listener)
                }
            }
            return
        }

        badgeAnimated = false
        if (GiftLabelConfig.labelPriorities == null) {
            GiftLog.info(getLogTag(), "initLeftIconNew: giftLabelPriorities is null, no icon")
            return
        }
        val current = item
        val labelTypes = ArrayList<Int>()
        if (LinkMicGiftHelper.isMatchGiftEnabled() && current != null &&
            LinkMicGiftHelper.getMatchGiftId() == current.getGiftId()
        ) {
            labelTypes.add(14)
        }
        val user = CurrentUserProvider3.currentUser
        val showExclusiveLabel = if (!LinkMicGiftHelper.isLinkedUser(user?.id ?: 0L) && !CurrentUserProvider3.isGuest) {
            ExclusiveGiftHelper.isExclusiveGift(current?.getGiftId(), ExclusiveGiftHelper.getState())
        } else {
            false
        }
        if (showExclusiveLabel) {
            labelTypes.add(16)
        }
        if (GiftLabelConfig.shouldShowAvatarLabel(current)) {
            labelTypes.add(13)
        }
        // the label type with the lowest priority value wins
        var realShowBadgeType = (current?.giftData as? Gift)?.giftLabelType ?: 0
        var lowestPriority = GiftLabelConfig.labelPriorities?.get(realShowBadgeType.toLong()) ?: Long.MAX_VALUE
        for (type in labelTypes) {
            val priority = GiftLabelConfig.labelPriorities?.get(type.toLong()) ?: -1L
            if (lowestPriority > priority) {
                realShowBadgeType = type
                lowestPriority = priority
            }
        }
        GiftLog.debug(
            "LiveGiftPanelNewUiHelper",
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("getRealShowBadgeType: realShowBadgeType ").append(realShowBadgeType))
        )

        if (realShowBadgeType == 13) {
            if (item?.selected == false) {
                iconFrame?.let { ViewUtils4.hide(it) }
            } else {
                iconFrame?.let { ViewUtils4.show(it) }
            }
            val request = ImageLoader.get().load(UserService.getInstance().user().getCurrentUser().getAvatarThumb())
            request.circle = true
            val borderWidth = ResourceUtils.dpToPx(0.5f)
            request.borderColor = -1
            request.borderWidth = borderWidth
            request.placeholderRes = R.drawable.eqb
            request.into(rightIcon)
            leftIcon?.let { ViewUtils4.show(it) }
            return
        }

        if (realShowBadgeType == 14) {
            leftIcon?.let { ViewUtils.setVisibility(0, it) }
            leftIcon?.layoutParams?.let { it.height = ResourceUtils.dpToPx(14.0f).toInt() }
            leftIcon?.layoutParams?.let { it.width = ResourceUtils.dpToPx(18.0f).toInt() }
            leftIcon?.let {
                GiftResourceLoader.loadInto(
                    it,
                    ResourcePathHelper.getPath("tiktok_live_link_mic", "tiktok_live_revenue_demand_1"),
                    "ttlive_gift_only_model_match_tag_new.png"
                )
            }
            if (LinkMicGiftHelper.shouldShowMatchTag()) {
                leftIcon?.let { ViewUtils.setVisibility(0, it) }
            } else {
                leftIcon?.let { ViewUtils.setVisibility(8, it) }
            }
            if (item?.selected == true) {
                leftIcon?.let { ViewUtils.setVisibility(8, it) }
            }
        } else if (realShowBadgeType == 16) {
            val cached = ExclusiveGiftHelper.isCached(item?.sortKey) &&
                !LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()
            if (item?.selected == false && !cached) {
                leftIcon?.let { ViewUtils4.hide(it) }
            }
            val labelIcon = ExclusiveGiftHelper.getState().labelInfo?.icon
            val labelItem = item
            if (labelItem != null && labelItem.cachedLabelIcon == null) {
                labelItem.cachedLabelIcon = labelIcon
            }
            loadIcon(labelIcon)
        } else {
            val uri = item?.getLabelIcon()?.uri
            if (ViewUtils4.isValidUri(uri)) {
                if (item?.selected == false) {
                    leftIcon?.let { ViewUtils4.hide(it) }
                }
                loadIcon(item?.getLabelIcon())
            } else {
                leftIcon?.let { ViewUtils.setVisibility(8, it) }
            }
        }
        iconFrame?.let { ViewUtils4.show(it) }
    }

    open fun setTouchListener(index: Int, delegate: ShowDelegate) {
        itemRoot.setOnTouchListener(TouchListener(delegate, 17))
    }

    open fun markUnbound(i: Int) {
        unbound = true
    }

    fun loadIcon(model: ImageModel?) {
        if (model != null) {
            ImageRequestBuilder5.loadInto(leftIcon, model, 0, 0, 0, GiftImageCallback(this), 60)
        }
    }

    fun loadPreview(model: ImageModel?) {
        val sortKey = item?.sortKey ?: 0L
        if (PreviewImageHelper.isSameGiftPreview(iconGiftId, sortKey, iconModel, model)) {
            showNormalPreview()
        } else {
            val size = ImageRequestBuilder5.defaultSize()
            val sizeRef = LongRef()
            val disposable = ImageRequestBuilder5.createRequest(previewView, model, size, size, false, R.drawable.eyb, 16).subscribe(
                ActionConsumer8(sortKey, sizeRef, this, model, 6)
            )
            requestTracker.add(disposable)
        }
    }

    fun loadDynamicPreview(gid: Long, model: ImageModel?) {
        if (PreviewImageHelper.isSameGiftPreview(tagGiftId, gid, lastTagPreviewModel, model)) {
            showNormalPreview()
        } else {
            val size = ImageRequestBuilder5.defaultSize()
            val disposable = Observable2.fromParams(PreviewRequestParams(previewView, model, size, size, true, R.drawable.eyb))
                .subscribe(ActionConsumer7(gid, this, model, 10))
            requestTracker.add(disposable)
        }
    }

    fun updateSendButtonBackground(dh: GiftListItem<out GiftContent>?, z: Boolean) {
        val labelView = labelText ?: return
        if (z) {
            labelView.setBackgroundResource(R.drawable.f09)
        } else if (dh?.extraInfo != null) {
            val giftId = dh.extraInfo?.giftId ?: 0L
            val gift = GiftManager.LJ().findGiftById(giftId)
            val hex = gift?.seriesInfo?.sendGiftButtonColor
            if (hex.isNullOrEmpty()) {
                labelView.setBackgroundResource(R.drawable.f22)
                return
            }
            val runCatching = runCatching { Color.parseColor("#00c3ff") }
            val parsed = runCatching.getOrNull()
            if (parsed != null) {
                val drawable = labelView.getContext().getDrawable(R.drawable.e10)?.mutate()
                if (drawable is GradientDrawable) {
                    drawable.setColor(parsed)
                    labelView.setBackground(drawable)
                } else {
                    labelView.setBackgroundResource(R.drawable.f22)
                }
            } else {
                labelView.setBackgroundResource(R.drawable.f22)
            }
        } else {
            labelView.setBackgroundResource(R.drawable.f22)
        }
    }

    fun getVisibilityOrDefault(i: Int): Int {
        return if (i == 0) {
            newGiftBound?.visibility ?: 4
        } else {
            i
        }
    }

    open fun onSelectClick(): Boolean {
        val item = item ?: return false
        if (item.hasMusicResource() && item.selected) {
            callback?.removeGift(item)
            return true
        }
        return false
    }

    fun cancelAnimations() {
        previewView?.animate()?.cancel()
        overlayPreview?.animate()?.cancel()
    }

    fun clearPreviewCache() {
        PreviewImageHelper.clearPreview(previewView)
        iconGiftId = 0L
        iconModel = null
        tagGiftId = 0L
        lastTagPreviewModel = null
    }

    open fun onRecycled() {
        if (listenerAttached) {
            itemRoot.removeOnAttachStateChangeListener(attachListener)
            listenerAttached = false
        }
        requestPending = false
        showDelegate.reset()
        cancelAnimations()
        requestTracker.clear()
        clearPreviewCache()
        previewGiftId = 0L
        previewModel = null
        currentGiftId = 0L
        sparkContext = null
    }

    fun reportLongPress() {
        val pos = bindingAdapterPosition
        if (pos == -1) {
            return
        }

        val g = item
        val gid = g?.sortKey ?: 0L

        val exParams = JSONObject()
        val timeParams = JSONObject()
        val badgeParams = JSONObject()

        val timestamp = Clock2.now()
        val elapsed = System.currentTimeMillis()
        GiftLogBuilder.addTimingParams(exParams, timeParams, timestamp, elapsed)

        val giftData = GiftManager.LJ().findGiftById(gid)
        if (giftData != null) {
            GiftLogBuilder.addGiftParams(giftData, 0L, exParams, timeParams)
        }

        GiftLogBuilder.addBadgeParams(exParams, badgeParams, giftData)

        val event = EventFactory.create("gift_panel_gift_long_press")
        GiftSendTracker.track(event, gid, GiftSendTracker.sourceTag, "")
        event.addParams(exParams)
        event.addParams(timeParams)
        event.addParams(badgeParams)
        event.send()

        item?.let { gift ->
            callback?.insertGift(pos, gift, AwS525S0100000_22_I1(this, 713))
        }
    }

    abstract fun getLogTag(): String

    companion object {
        @JvmStatic
        fun isBadgeType(num: Int?): Boolean = num != null && (num == 1 || num == 9)

        @JvmStatic
        fun updateBackground(holder: BaseViewHolder5) {
            val palette = holder.bannerPalette
            if (palette != null && !palette.background.isTransparent()) {
                holder.newGiftBound?.let {
                    val backgroundColor = palette.color
                    val density = holder.itemRoot.resources.displayMetrics.density
                    it.setBackground(GiftBackgroundFactory.createBackground(8 * density, backgroundColor))
                }
            } else {
                holder.newGiftBound?.setBackgroundResource(R.drawable.e6x)
            }
        }
    }
}
