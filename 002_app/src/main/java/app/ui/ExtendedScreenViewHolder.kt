/*
 * Binds one cell of a gift panel list and adds lock, countdown, recommend and level-unlock visuals
 * on top of what GiftPanelViewHolder2 draws. bind runs the base bind and then works out the badge,
 * lock icon, label icon, countdown and recommend badge from the bound item; it may also start two
 * image requests for the unlock animation. Recommend mode is a small state machine held in
 * showingRecommendGift and hasInitAndShowRecommendGift. initAndShowRecommendGift enters it,
 * updateRecommendView chooses to show, hide or reset it when selection changes, and
 * resetRecommendView leaves it. An attach-state listener is registered in init or bind and removed
 * in onRecycled, and attachListenerAdded tracks whether it is currently registered.
 */
package app.ui

import Y.ARunnableS118S0100000_22_I1
import Y.ARunnableS23S0101000_22_I1
import Y.ATListenerS351S0200000_22_I1
import Y.ATListenerS359S0100000_22_I1
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.livesetting.level.LiveUserLevelBackEnableSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

/**
 * cannot be inherited
 */
class ExtendedScreenViewHolder(view: View) : GiftPanelViewHolder2(view), GiftPanelHost {

    /**
     * Kept as a field because bind and onRecycled add and remove the attach listener on it, and
     * the recommend badge container is looked up inside it.
     */
    val rootView: View = view

    /**
     * Shows the gift's bottom-right label icon in bind; it is hidden when the gift has no usable
     * URL and again in resetViews.
     */
    val userLevelIcon = view.findViewById<AnimatedImageView?>(R.id.jca)

    /**
     * Returned by getLogTag and used by every log call in this holder.
     */
    val TAG = "LiveGiftPanelViewHolderV2"
    /**
     * Read once per holder at construction; bindTouchListener sets it as the lock icon's content
     * description.
     */
    val contentDescription = ResourceUtils.getString(R.string.pm_lock)

    /**
     * One instance per holder, so onRecycled can remove the same object that was added; removal
     * only matches the registered instance.
     */
    val attachListener = AttachListener(this)

    /**
     * Reset to full alpha and hidden in resetViews, but only when animatorSet is non-null.
     */
    val alphaTarget = view.findViewById<AlphaTarget?>(R.id.orx)

    /**
     * Only read in resetViews: when non-null, its listeners are dropped and it is cancelled before
     * the overlay and left icon are restored.
     */
    var animatorSet: AnimatorSet? = null
    val goalDesText = view.findViewById<StyledTextView?>(R.id.tvGoalDes)
    val recommendGiftText = view.findViewById<StyledTextView?>(R.id.tv_recommend_gift)

    /**
     * Hidden on every bind.
     */
    val levelLottie = view.findViewById<LevelBadgeView?>(R.id.jey)
    /**
     * Hidden when the item is selected and shown again by resetViews.
     */
    val bottomLayout = view.findViewById<LinearLayout?>(R.id.jez)

    //level unlock gift animation
    val levelUnlockAnimView = view.findViewById<AnimatedImageView?>(R.id.user_level_unlock_animation)
    /**
     * Light layer of the unlock animation; bind makes it visible together with
     * levelUnlockAnimView.
     */
    val levelUnlockLightView =
        view.findViewById<AnimatedImageView?>(R.id.user_level_unlock_light_animation)
    /**
     * Read in bind: while true, a new bind does not start the two unlock image requests again.
     */
    var unlockAnimPlaying = false
    /**
     * Body and light requests of the unlock animation, kept so resetViews and the next unlock run
     * can stop them.
     */
    var unlockAnimTask1: ImageRequest5? = null
    var unlockAnimTask2: ImageRequest5? = null

    // level lock
    val lockImageView = view.findViewById<ImageView?>(R.id.user_level_lock)
    /**
     * Countdown to sale end or expiration; updateUnlockTimer shows or hides it, and recommend mode
     * fades it to alpha 0.
     */
    val lockTimerView = view.findViewById<GiftProgressView?>(R.id.z3l)

    // recommend gift view
    var recommendContainer: FrameLayout? = null
    var recommendBadge: RecommendBadgeView? = null
    /**
     * Only cancelled and cleared, in cancelRecommendAnimation.
     */
    var recommendAnimator: AnimatorSet? = null
    /**
     * Handle of the delayed entry task that initAndShowRecommendGift starts on its animated path;
     * updateRecommendView cancels it while it is still active.
     */
    var recommendAnimTask: DelayedTask? = null

    val avatarView = view.findViewById<AnimatedImageView?>(R.id.jh0)

    /**
     * Last label icon that was loaded. Rebinding the same object, or one whose first URL matches,
     * skips a new image load. Cleared when the label is hidden.
     */
    var lastLabelIcon: ImageModel? = null

    var levelAnimator: AnimatorSet? = null

    /**
     * True while recommend mode has faded out the normal gift texts and icons. showRecommendGift
     * and initAndShowRecommendGift set it; hideRecommendGift and resetRecommendView clear it.
     */
    var showingRecommendGift = false

    /**
     * Set once recommend mode has been entered for the bound item. While it is set,
     * updateRecommendView re-shows recommend mode at once on deselect instead of posting the entry
     * runnable. Only resetRecommendView clears it.
     */
    var hasInitAndShowRecommendGift = false

    /**
     * Guards both registration points, init and bind, so the listener is added at most once until
     * onRecycled removes it.
     */
    var attachListenerAdded = false // 标志是否已注册

    init {
        // When this flag is on, the lock icon gets another drawable and the countdown view is
        // restyled: 15dp width, 59dp height, 52dp one-day width, no padding, its own background,
        // and 10sp timer text with 3dp side padding.
        if (FeatureFlags48.isEnabled()) {
            lockImageView?.setImageResource(R.drawable.f45)
            lockTimerView?.let { gp ->
                ViewUtils4.setWidth(PxUtils.round(Dimens.dp(15)), gp)
                gp.setBackgroundResource(R.drawable.dti)

                gp.setPadding(0, 0, 0, 0)

                ViewUtils4.setHeight(PxUtils.round(Dimens.dp(59)), gp)
                gp.setWidthInOneDay(PxUtils.round(Dimens.dp(52)))

                gp.timer?.let { timer ->
                    val context = timer.context
                    // The typeface is looked up, with weight 500, for the text size the timer has
                    // before the next line changes it to 10sp.
                    timer.typeface = FontUtils.getTypeface(timer.textSize, 500, context)

                    timer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    // Falls back to the fixed opaque color literal when the theme attribute
                    // resolves to null.
                    timer.setTextColor(
                        GiftEffectIds.getThemedValue(R.attr.f4u, gp.context) ?: 0xFFF6F6F6.toInt()
                    )

                    ViewUtils4.setPaddingLeft(PxUtils.round(Dimens.dp(3)), timer)
                    ViewUtils4.setPaddingRight(PxUtils.round(Dimens.dp(3)), timer)
                }

            }

        }
        // Registers the attach listener at construction; bind registers it again if onRecycled has
        // removed it since.
        if (!attachListenerAdded) {
            view.addOnAttachStateChangeListener(attachListener)
            attachListenerAdded = true
        }
    }

    /**
     * Stops animations that are still running and restores the default look around the base reset.
     * Overlay scale and left icon alpha and scale are restored only when animatorSet is non-null.
     * After super.resetViews, updateRecommendView(false) re-evaluates recommend mode for an
     * unselected cell, and then the recommend badge and label icon are hidden.
     */
    override fun resetViews() {
        animatorSet?.apply {
            removeAllListeners()
            cancel()
        }
        if (animatorSet != null) {
            alphaTarget?.resetAlpha()
            alphaTarget?.let { ViewUtils4.hide(it) }
            overlayView?.let { ViewUtils.setScaleX(it, 1f) }
            overlayView?.let { ViewUtils.setScaleY(it, 1f) }
            leftIcon?.let { ViewUtils.setImageAlpha(it, 1f) }
            leftIcon?.let { ViewUtils.setScaleX(it, 1f) }
        }

        // Stops both unlock image requests and shows the bottom row again, since onItemSelected
        // hides it.
        unlockAnimTask1?.stop()
        unlockAnimTask2?.stop()
        bottomLayout?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }

        showAvatar()

        super.resetViews()

        // Runs with isSelected false, so a cell already in recommend mode is kept, re-shown or
        // reset by the lockInfo rules rather than hidden as a selected cell would be.
        updateRecommendView(false)
        cancelRecommendAnimation()
        recommendBadge?.let { ViewUtils.setVisibility(it, View.GONE) }

        userLevelIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
    }

    /**
     * After the base touch binding, gives the lock icon its lock description and marks it
     * important for accessibility so accessibility services report it.
     */
    override fun bindTouchListener() {
        super.bindTouchListener()
        lockImageView?.contentDescription = contentDescription
        lockImageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Unregisters the attach listener and clears the flag so the next bind registers it again,
     * then cancels the badge animation before the base recycle.
     */
    override fun onRecycled() {
        if (attachListenerAdded) {
            rootView.removeOnAttachStateChangeListener(attachListener)
            attachListenerAdded = false
        }
        cancelRecommendAnimation()
        super.onRecycled()
    }

    /**
     * Returns true only for a pinned item whose content is a Gift with sub-info of lock type 2 and
     * mLock false; any missing piece gives false. Example: pinned, type 2, mLock false gives true;
     * the same with mLock true gives false.
     */
    fun isGiftLocked(): Boolean {
        val gi = this.giftItem
        if (gi != null && gi.isPinned) {
            val content = gi.content
            if (content is Gift) {
                val giftSubInfo = content.giftSubInfo
                if (giftSubInfo != null && giftSubInfo.mLockType == 2 && !giftSubInfo.mLock) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Hides the countdown for gifts of lock type 6, then shows the lock icon unless the item is
     * selected. A null item or non-Gift content skips the hide step but still reaches the show
     * step, because selected == true is false for a null item.
     */
    override fun updateGiftLock() {
        if (this.giftItem?.content is Gift && (this.giftItem?.content as Gift).giftSubInfo.let {
                it != null && it.mLockType == 6
            }) {
            lockTimerView?.let {
                ViewUtils4.hide(it)
            }
        }
        if (this.giftItem?.selected == true) return
        ViewUtils4.show(lockImageView)
    }

    /**
     * Returns the cached badge or creates one on first use: a 30dp by 30dp view centered in the
     * container with a 20dp bottom margin. When the container is missing it returns null and
     * caches nothing, so every later call tries the lookup again.
     */
    fun getOrCreateRecommendBadge(): RecommendBadgeView? {
        recommendBadge?.let { return it }
        if (recommendContainer == null) {
            recommendContainer = rootView.findViewById(R.id.f5_)
        }
        val parent = recommendContainer ?: return null
        val badge = RecommendBadgeView(rootView.context)
        val lp = FrameLayout.LayoutParams(
            ResourceUtils.dip2Px(30f).toInt(),
            ResourceUtils.dip2Px(30f).toInt(),
            Gravity.CENTER
        ).apply { bottomMargin = ResourceUtils.dip2Px(20f).toInt() }
        parent.addView(badge, lp)
        recommendBadge = badge
        return badge
    }

    override fun getLogTag(): String {
        return TAG
    }

    /**
     * Leaves recommend mode visually. It restores full alpha on each view that showRecommendGift
     * fades, hides the recommend text, hides the new-gift frame only for an unselected item, and
     * then refreshes the background. Overlay scale and translation are left as they are;
     * resetRecommendView handles those.
     */
    fun hideRecommendGift() {
        Logger13.d(TAG, "hideRecommendGiftUI: ")

        showingRecommendGift = false
        leftIcon?.let { ViewUtils.setAlpha(it, 1f) }
        iconFrame?.let { ViewUtils.setAlpha(it, 1f) }
        tagText?.let { ViewUtils.setAlpha(it, 1f) }
        lockTimerView?.let {
            // Clears any running view animation first so it cannot overwrite the alpha set on the
            // next line.
            ViewUtils2.clearAnimation(it)
            it.alpha = 1f
        }

        descriptionText?.let { ViewUtils.setAlpha(it, 1f) }
        subtitleText?.let { ViewUtils.setAlpha(it, 1f) }
        goalDesText?.let { ViewUtils.setAlpha(it, 1f) }
        badgeText?.let { ViewUtils.setAlpha(it, 1f) }

        lockImageView?.let { ViewUtils.setAlpha(it, 1f) }
        liveIcon?.let { ViewUtils.setAlpha(it, 1f) }

        recommendGiftText?.let { ViewUtils4.hide(it) }
        val profile = giftItem
        if (profile != null && !profile.selected) {
            newGiftBound?.let {
                ViewUtils4.hide(it)
            }
        }

        GiftPanelViewHolder2.updateBackground(this)
    }

    /**
     * Consumes a click on an already selected item that has a music resource: it removes the gift
     * through the callback and refreshes the badge for its id. Returns false in every other case,
     * including when no item is bound.
     */
    override fun onSelectClick(): Boolean {
        val profile = giftItem ?: return false
        if (profile.hasMusicResource() && profile.selected) {
            callback?.removeGift(profile)
            // If removeGift leaves the item unselected, updateRecommendAnimation takes its else
            // branch and cancels and hides the badge.
            updateRecommendAnimation(getGiftId(profile))
            return true
        }
        return false
    }

    /**
     * Cancels the badge animator and puts the badge back at zero vertical offset; a null animator
     * or badge is skipped.
     */
    fun cancelRecommendAnimation() {
        recommendAnimator?.cancel()
        recommendAnimator = null
        recommendBadge?.let { badge ->
            ViewUtils2.clearAnimation(badge)
            badge.translationY = 0f
        }
    }

    /**
     * Leaves recommend mode fully. It clears both flags, returns the overlay scale to 1, restores
     * alphas through hideRecommendGift, and sets the overlay translation to 5dp, while
     * initAndShowRecommendGift moves it to -13dp.
     */
    fun resetRecommendView() {
        Logger13.d(TAG, "resetRecommendView: ")

        showingRecommendGift = false
        hasInitAndShowRecommendGift = false
        overlayView?.let { ViewUtils.setScaleX(it, 1f) }
        overlayView?.let { ViewUtils.setScaleY(it, 1f) }

        hideRecommendGift()

        overlayView?.let {
            ViewUtils.setTranslationY(it, ResourceUtils.dip2Px(5))
        }
    }

    /**
     * Enters recommend mode visually. It sets the flag, fades the normal gift texts and icons to
     * alpha 0, and shows the recommend text and new-gift frame at full alpha with the recommend
     * background. Overlay scale is not changed here.
     */
    fun showRecommendGift() {
        Logger13.d(TAG, "showRecommendGiftUi: ")

        showingRecommendGift = true

        leftIcon?.let { ViewUtils.setAlpha(it, 0f) }
        iconFrame?.let { ViewUtils.setAlpha(it, 0f) }
        tagText?.let { ViewUtils.setAlpha(it, 0f) }
        lockTimerView?.let {
            ViewUtils2.clearAnimation(it)
            it.alpha = 0f
        }

        descriptionText?.let { ViewUtils.setAlpha(it, 0f) }
        subtitleText?.let { ViewUtils.setAlpha(it, 0f) }
        goalDesText?.let { ViewUtils.setAlpha(it, 0f) }
        badgeText?.let { ViewUtils.setAlpha(it, 0f) }

        lockImageView?.let { ViewUtils.setAlpha(it, 0f) }
        liveIcon?.let { ViewUtils.setAlpha(it, 0f) }

        recommendGiftText?.let { ViewUtils4.show(it) }
        newGiftBound?.let { ViewUtils4.show(it) }

        recommendGiftText?.let { ViewUtils.setAlpha(it, 1f) }
        newGiftBound?.let { ViewUtils.setAlpha(it, 1f) }

        newGiftBound?.setBackgroundResource(R.drawable.e6z)
    }

    /**
     * On selection, hides the bottom row and lock icon, refreshes the avatar, and runs
     * updateRecommendView(true), which hides recommend content that is showing, all before the
     * base selection logic.
     */
    override fun onItemSelected(channel: DataChannel) {
        bottomLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
        lockImageView?.let { ViewUtils.setVisibility(View.GONE, it) }
        showAvatar()
        updateRecommendView(true)
        super.onItemSelected(channel)
    }

    /**
     * Shows or refreshes the badge only for a selected item with a music resource; in every other
     * case it stops the badge animation and hides the badge.
     */
    fun updateRecommendBadge(profile: GiftItem2<out GiftContent>) {
        if (profile.hasMusicResource() && profile.selected) {
            updateRecommendAnimation(getGiftId(profile))
            return
        }
        cancelRecommendAnimation()
        recommendBadge?.let { ViewUtils.setVisibility(it, View.GONE) }
    }

    // Update countdown for pinned gift OR in-sale-period gift
    fun updateUnlockCountdown(profile: GiftItem2<out GiftContent>) {
        // A positive expiration timestamp takes priority: the timer counts down to it and is shown
        // whenever the item is not locked. Without one, saleEnd is used, but only when
        // isGiftLocked is false and the pinned check below does not return early.
        if (profile.getExpirationTimestamp() != null && profile.getExpirationTimestamp()!! > 0) {
            val shouldShowTimer = !profile.isLocked()
            updateUnlockTimer(profile.getExpirationTimestamp()!!, shouldShowTimer, profile.selected)
        } else {
            val pinnedItem = giftItem
            // Applies only to pinned items, and skips those of locked type 3 while the level-back
            // setting is on; those items go straight on to the saleEnd timer.
            if (pinnedItem != null && pinnedItem.isPinned &&
                (!pinnedItem.isLockedType3() || !LiveUserLevelBackEnableSetting.getValue())
            ) {
                // only a type 6 gift that is not progress-locked keeps its timer here
                val profileValue = giftItem ?: return
                val rt = profileValue.content
                if (rt !is Gift) return
                val giftSubInfo = rt.giftSubInfo
                if (giftSubInfo == null || giftSubInfo.mLockType != 6 || profileValue.isProgressLocked()) {
                    return
                }
            }
            // Example: an unlocked item inside its sale period gets a timer that ends at saleEnd;
            // outside the period the timer is hidden.
            if (!isGiftLocked()) {
                val shouldShowTimer = !profile.isLocked() && profile.isInSalePeriod
                updateUnlockTimer(profile.saleEnd, shouldShowTimer, profile.selected)
            }
        }
    }

    /**
     * Shows the countdown to endTime only when showTimer is true and the gift is not selected, and
     * hides it otherwise. endTime is compared with Clock2.now() divided by 1000. Example: now()
     * 5000 gives 5, so endTime 5 leaves 0 and counts as passed. A passed endTime on a lock type 6
     * gift returns without changing visibility, so the view keeps its earlier state.
     */
    fun updateUnlockTimer(endTime: Long, showTimer: Boolean, isGiftSelected: Boolean) {
        val timerView = lockTimerView ?: return
        // Registers this holder as the timer listener on every call, whether the timer ends up
        // shown or hidden.
        timerView.setListener(this)
        if (showTimer && !isGiftSelected) {
            timerView.setEndTime(endTime)
            if (endTime - Clock2.now() / 1000 <= 0) {
                val content = giftItem?.content
                if (content is Gift) {
                    val giftSubInfo = content.giftSubInfo
                    if (giftSubInfo != null && giftSubInfo.mLockType == 6) {
                        return
                    }
                }
            }
            ViewUtils4.show(timerView)
            return
        }
        ViewUtils4.hide(timerView)
    }

    /**
     * Shows the badge only while the bound item is a selected gift with music whose id equals
     * giftId. The badge's playing state comes from BannerManager2 for that id. Any mismatch
     * cancels and hides the badge, so a call made for another gift clears this cell's badge.
     */
    fun updateRecommendAnimation(giftId: Long) {
        val profile = giftItem
        if (profile != null && profile.hasMusicResource() && profile.selected &&
            getGiftId(profile) == giftId
        ) {
            val badge = getOrCreateRecommendBadge()
            if (badge != null) {
                ViewUtils.setVisibility(badge, View.VISIBLE)
                badge.setPlaying(BannerManager2.isPlayingFor(giftId))
            }
        } else {
            cancelRecommendAnimation()
            recommendBadge?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
    }

    /**
     * Works out the recommend-mode look after selection changes. A pending entry task is cancelled
     * first and the overlay reset. Without lockInfo, it resets only if something is still shown or
     * scaled. With lockInfo: while showing, selection hides it, a ready but not playable state
     * resets it, and otherwise the frame is shown. While not showing and unselected, a cell
     * already entered re-shows at once, and otherwise a runnable is posted on the overlay unless
     * lockInfo is ready and not playable.
     */
    fun updateRecommendView(isSelected: Boolean) {
        Logger13.i(
            TAG,
            "updateRecommendView: isSelected $isSelected, showingRecommendGift $showingRecommendGift, " +
                    "giftPanelRecommendData == null ${giftItem?.lockInfo == null}, ${overlayView?.scaleX}"
        )

        // An active task means the animated entry is still pending; it is cancelled and the
        // overlay reset before the new state is worked out.
        if (recommendAnimTask?.isActive() == true) {
            recommendAnimTask?.cancel()
            recommendAnimTask = null
            resetRecommendView()
        }

        if (giftItem?.lockInfo == null) {
            // A scale other than 1 also counts, since initAndShowRecommendGift scales the overlay
            // to 5/7; a null overlay gives null != 1f, which is true, so it resets too.
            if ((showingRecommendGift || overlayView?.scaleX != 1f)) {
                resetRecommendView()
                return
            }
            return
        }

        // A null item or null lockInfo reads as false for both values.
        val shouldShow = giftItem?.lockInfo?.isReady() ?: false
        val shouldShowed = giftItem != null && giftItem?.lockInfo?.isPlayable() ?: false

        Logger13.d(
            TAG,
            "updateRecommendView: " +
                    "should show $shouldShow, showed ${shouldShowed}, " +
                    "hasInitAndShowRecommendGift $hasInitAndShowRecommendGift"
        )

        if (showingRecommendGift) {
            if (isSelected) {
                hideRecommendGift()
            } else if (shouldShow && !shouldShowed) {
                resetRecommendView()
            } else {
                newGiftBound?.let {
                    ViewUtils4.show(it)
                }
            }
        } else if (!isSelected) {
            if (hasInitAndShowRecommendGift) {
                showRecommendGift()
            } else if (!shouldShow || shouldShowed) {
                overlayView?.let {
                    HandlerHook.viewPost(it, ARunnableS118S0100000_22_I1(this, 215))
                }
            }
        }
    }

    /**
     * Label touches go to a listener built with this holder and the delegate; touches on the whole
     * cell go to one built with only the delegate.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setTouchListener(position: Int, delegate: ShowDelegate) {
        labelText?.setOnTouchListener(ATListenerS351S0200000_22_I1(this, delegate, 3))
        rootView.setOnTouchListener(ATListenerS359S0100000_22_I1(delegate, 15))
    }

    /**
     * Enters recommend mode for the bound item and returns early when the cell has no parent. It
     * calls prepare and then dismiss on lockInfo. It then either schedules an animated entry, when
     * needAnimation is set and the item is not selected, or applies the end state at once: overlay
     * scaled to 5/7, about 0.714, and moved to -13dp, icons faded, recommend text shifted by
     * -10dp.
     */
    fun initAndShowRecommendGift(needAnimation: Boolean) {
        Logger13.d(
            TAG, "initAndShowRecommendGift: " +
                    "needAnimation $needAnimation"
        )
        if (giftItem?.lockInfo == null) {
            if ((showingRecommendGift || overlayView?.scaleX != 1f)) {
                resetRecommendView()
            }
        }

        // The reset above can still run for a detached cell; the flags are set only once the cell
        // is attached.
        if (itemView.parent == null) {
            return
        }
        showingRecommendGift = true
        hasInitAndShowRecommendGift = true

        giftItem?.let {
            it.lockInfo?.prepare()
        }
        giftItem?.let {
            it.lockInfo?.dismiss()
        }

        if (needAnimation && giftItem?.selected != true) {
            // The scheduled task is built with this holder, and its handle is kept so
            // updateRecommendView can cancel it.
            val task = DelayedTaskScheduler.schedule(AwS556S0100000_22_I1(this, 623))
            task.start()
            recommendAnimTask = task
        } else {
            showRecommendGift()
            overlayView?.apply {
                ViewUtils.setScaleX(this, 5f / 7)
                ViewUtils.setScaleY(this, 5f / 7)
                ViewUtils.setTranslationY(this, ResourceUtils.dip2Px(-13))
            }
            leftIcon?.let { ViewUtils.setAlpha(it, 0f) }
            iconFrame?.let { ViewUtils.setAlpha(it, 0f) }

            recommendGiftText?.let {
                ViewUtils.setTranslationX(it, ResourceUtils.dip2Px(-10))
            }
            // A selected item keeps the scaled overlay, but hideRecommendGift restores its faded
            // views and hides the recommend text.
            if (giftItem?.selected == true) {
                hideRecommendGift()
            }
        }

        // Runs on both the animated and the immediate path.
        callback?.scheduleNext(AwS525S0100000_22_I1(this, 708))

        val recommendData = giftItem?.lockInfo
        if (recommendData is LiveGiftItem) {
            // Only lockInfo of type LiveGiftItem has a detailUrl to mark as shown in the tip
            // settings.
            AppSettings4.tipSettings.markShown(recommendData.detailUrl)
        }
    }

    /**
     * Sets unbound, then branches. An item with lockInfo posts a runnable on the overlay after 300
     * ms when lockInfo is ready but not playable, and stops there. Otherwise it checks whether the
     * item is the current game gift or, for a non-guest user without a published id and with the
     * real-time gift API off, the goal's gift. A selected current-game gift hides the link widget;
     * an unselected item matching either check posts a runnable carrying position on the overlay.
     */
    override fun markUnbound(position: Int) {
        unbound = true
        val item = giftItem
        var currentGameGiftId = false
        if (item != null) {
            val lp = item.lockInfo
            if (lp != null) {
                if (lp.isReady() && !lp.isPlayable()) {
                    overlayView?.let {
                        HandlerHook.viewPostDelay(it, ARunnableS118S0100000_22_I1(this, 214), 300L)
                    }
                }
                return
            }
            currentGameGiftId = GameManager.getCurrentId() == item.getGiftId()
        }

        val user: User? = CurrentUserProvider3.currentUser()
        // A null user is checked with id 0.
        val hasPublishedId = GameManager.hasPublishedId(user?.id ?: 0L)
        var isFanTicketGiftBound = false
        if (!CurrentUserProvider3.isGuest() && !hasPublishedId) {
            val progress = GiftGoalManager.get().goalInfo?.getProgress()
            val goalId = progress?.goalId
            val profileValue = giftItem
            isFanTicketGiftBound = goalId == profileValue?.getGiftId() &&
                    !LiveGiftRealTimeApiSettings.enableRealTimeApiRequest()
        }
        val selectedItem = giftItem
        if (selectedItem != null && selectedItem.selected && currentGameGiftId) {
            GameManager.interactService.hideLinkWidget()
            return
        }
        if (unbound && selectedItem != null && !selectedItem.selected &&
            (currentGameGiftId || isFanTicketGiftBound)
        ) {
            overlayView?.let {
                HandlerHook.viewPost(it, ARunnableS23S0101000_22_I1(this, position, 16))
            }
        }
    }

    /**
     * Registers the attach listener again if onRecycled removed it, runs the base bind, then adds
     * this cell's own state: recommend text sizing, badge and lock visibility, label icon,
     * countdown, recommend badge and the level-unlock animation. Most checks read giftItem, while
     * the countdown and recommend badge use the item parameter.
     */
    override fun bind(item: GiftItem2<out GiftContent>, channel: DataChannel, position: Int) {
        if (!attachListenerAdded) {
            rootView.addOnAttachStateChangeListener(attachListener)
            attachListenerAdded = true
        }
        super.bind(item, channel, position)
        HotArtToolsBhv.adjustTextLayout(subtitleText, descriptionExtraView, descriptionText)
        recommendGiftText?.let { textView ->
            val text = giftItem?.lockInfo?.getRecommendText() ?: ""
            // The text is measured at 82dp width. Exactly 3 lines set 11sp, more than 3 set 10sp,
            // and 1 or 2 lines keep the current size. Example: a 4-line text becomes 10sp.
            val lineCount = TextLayoutUtils.getLineCount(ResourceUtils.dip2Px(82).toInt(), textView, text)
            if (lineCount == 3) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            } else if (lineCount > 3) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
            textView.text = text
        }
        val panelLocked = callback?.isPanelLocked() ?: false
        overlayView?.let { ViewUtils.setAlpha(it, 1f) }
        secondaryIconView?.let { ViewUtils.setAlpha(it, 1f) }
        levelLottie?.let { ViewUtils.setVisibility(View.GONE, it) }

        val eventItem = giftItem
        // The badge shows for event-locked items, items LevelUpGiftHelper marks for a badge, or
        // user-level gifts while the level service reports status 2.
        val showBadge = (eventItem != null && eventItem.isEventLocked()) ||
                LevelUpGiftHelper.shouldShowBadge(giftItem) ||
                giftItem.let {
                    it != null && it.isUserLevelGift() &&
                            ServiceLocator.getService(IUserLevelService::class.java).getUserLevelInfo()?.status == 2
                }
        badgeText?.let {
            ViewUtils.setVisibility(it, resolveBadgeVisibility(if (showBadge) View.VISIBLE else View.GONE))
        }

        Logger13.d(TAG, "initGiftLockView() -> unlocked ${giftItem?.getGiftId()}")
        val lockedItem = giftItem
        // The badgeText visibility set from this check replaces the one set just above. It also
        // counts the item's own lock, the panel lock and the callback's lock for this item.
        val eventLocked = (lockedItem != null && lockedItem.isLocked()) || panelLocked ||
                callback?.isLockedFor(giftItem) == true ||
                LevelUpGiftHelper.shouldShowBadge(giftItem) ||
                giftItem.let {
                    it != null && it.isUserLevelGift() &&
                            ServiceLocator.getService(IUserLevelService::class.java).getUserLevelInfo()?.status == 2
                }
        if (eventLocked) {
            Logger13.d(TAG, "updateGiftLockView() -> event locked ${giftItem?.getGiftId()}")
            badgeText?.let { ViewUtils.setVisibility(it, resolveBadgeVisibility(View.VISIBLE)) }
        } else {
            Logger13.d(TAG, "updateGiftLockView() -> event unlocked ${giftItem?.getGiftId()}")
            badgeText?.let { ViewUtils.setVisibility(it, resolveBadgeVisibility(View.GONE)) }
        }

        val previewItem = giftItem
        // For a selected, non-preview item, a pending refresh or replay flag in the shared panel
        // state is used up here: both flags are cleared and a runnable is posted on the overlay
        // after 50 ms, so a later bind does not post it again.
        if (previewItem != null && previewItem.selected && !previewItem.isPreview()) {
            val state = GiftPanelStateStore.state
            if (state.needRefresh || state.needReplay) {
                state.needRefresh = false
                state.needReplay = false
                if (giftItem != null) {
                    overlayView?.let {
                        HandlerHook.viewPostDelay(it, ARunnableS118S0100000_22_I1(this, 213), 50L)
                    }
                }
            }
        }

        // any of these lock kinds shows the lock icon on an unselected gift
        val lockItem = giftItem
        // Non-Gift content gives null sub-info, so the checks on sub-info lock types fail and only
        // the item-level checks count.
        val lockSubInfo = (lockItem?.content as? Gift)?.giftSubInfo
        val showLock = (lockItem != null && lockItem.isLevelLocked()) ||
                (lockItem != null && ((lockSubInfo != null && lockSubInfo.mLockType == 2 && lockSubInfo.mLock) ||
                        lockItem.isEventLocked())) ||
                (lockItem != null && lockItem.isProgressLocked()) ||
                (lockItem != null && lockItem.isPrivilegeLocked()) ||
                (lockItem != null && ((lockSubInfo != null && lockSubInfo.mLock && lockSubInfo.mLockType == 12) ||
                        lockItem.isGroupLocked())) ||
                LevelUpGiftHelper.isLocked(giftItem)
        // A selected item never takes this branch. In the else branch a pinned item keeps whatever
        // lock icon visibility it already had.
        if (showLock && lockItem != null && !lockItem.selected) {
            overlayView?.let { ViewUtils.setAlpha(it, 1f) }
            secondaryIconView?.let { ViewUtils.setAlpha(it, 1f) }
            liveIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
            lockImageView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            overlayView?.let { ViewUtils.setAlpha(it, 1f) }
            secondaryIconView?.let { ViewUtils.setAlpha(it, 1f) }
            val pinnedItem = giftItem
            if (pinnedItem == null || !pinnedItem.isPinned) {
                lockImageView?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        }

        showAvatar()
        updateUnlockCountdown(item)
        updateRecommendBadge(item)

        val labelIcon = (item.content as? Gift)?.giftBottomRightLabelIcon
        // A label counts as usable when either URL source has a non-blank entry; a null list
        // counts as having none.
        val hasLabelUrl = labelIcon != null &&
                (ImageUrlUtils.getUrls(labelIcon)?.any { !it.isBlank() } == true ||
                        labelIcon.urls?.any { !it.isBlank() } == true)
        if (labelIcon != null && hasLabelUrl) {
            userLevelIcon?.let { iconView ->
                ViewUtils.setVisibility(iconView, View.VISIBLE)
                val previous = lastLabelIcon
                // The reference check comes first. A different object with the same first URL is
                // also treated as the same image and not reloaded, and lastLabelIcon then keeps
                // the older object.
                if (previous !== labelIcon) {
                    var sameImage = false
                    if (previous != null) {
                        val previousUrl = previous.urls?.let { ListUtils.firstOrNull(it) }
                        val newUrl = labelIcon.urls?.let { ListUtils.firstOrNull(it) }
                        sameImage = previousUrl != null && previousUrl == newUrl
                    }
                    if (!sameImage) {
                        lastLabelIcon = labelIcon
                        val request = ImageLoader3.get().load(labelIcon)
                        request.autoPlayAnimations = true
                        request.into(iconView)
                    }
                }
            }
        } else {
            userLevelIcon?.let { ViewUtils.setVisibility(it, View.GONE) }
            lastLabelIcon = null
        }

        var playUnlock = false
        val pinned = giftItem
        // For pinned items: lock type 3 with the level-back setting on unpins the item and reports
        // it to the level service as unlocked, without playing the animation. Otherwise the
        // animation plays unless the gift is lock type 8 and is not both unlock-available and
        // already marked as shown.
        if (pinned != null && pinned.isPinned) {
            if (pinned.isLockedType3() && LiveUserLevelBackEnableSetting.getValue()) {
                giftItem?.isPinned = false
                val service = ServiceLocator.getService(IUserLevelService::class.java)
                // A null gift id is reported as 0.
                service.markGiftUnlocked(giftItem?.getGiftId() ?: 0L)
            } else {
                val subInfo = (pinned.content as? Gift)?.giftSubInfo
                playUnlock = subInfo == null || subInfo.mLockType != 8 ||
                        (pinned.isUnlockAvailable() && giftItem?.isUnlockAnimationShown() == true)
            }
        }
        // The goal description is hidden on both the early-return path and the animation path.
        if (!playUnlock && !isGiftLocked()) {
            ViewUtils4.hide(goalDesText)
            return
        }

        if (!unlockAnimPlaying) {
            Logger13.d(
                TAG,
                "playLevelGiftUnlockAnimation() -> play anim ${giftItem?.getItemId()}, name = ${giftItem?.getName()}"
            )
            val animItem = giftItem
            // Selected cells use the select variants of both files, and other cells use the group1
            // variants.
            val animName = if (animItem != null && animItem.selected) "ttlive_gift_user_level_unlock_select.webp"
            else "ttlive_gift_user_level_unlock_group1.webp"
            val lightName = if (animItem != null && animItem.selected) "ttlive_gift_user_level_unlock_light_select.webp"
            else "ttlive_gift_user_level_unlock_light_group1.webp"
            // Stops earlier requests before replacing them, so an old request does not keep
            // running on the same views.
            unlockAnimTask1?.stop()
            unlockAnimTask2?.stop()
            levelUnlockAnimView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            levelUnlockLightView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }

            val animTask = ImageRequest5()
            levelUnlockAnimView?.let { animTask.targetView = it }
            // Both requests load from the same resource directory with auto-play on, and each gets
            // its own listener built with this holder.
            animTask.resourceDir = LiveResourceProvider.get("tiktok_live_watch_resource", "tiktok_live_revenue_demand_4")
            animTask.autoPlay = true
            animTask.fileName = animName
            animTask.listener = UnlockAnimListener(this)
            unlockAnimTask1 = animTask

            val lightTask = ImageRequest5()
            levelUnlockLightView?.let { lightTask.targetView = it }
            lightTask.resourceDir = LiveResourceProvider.get("tiktok_live_watch_resource", "tiktok_live_revenue_demand_4")
            lightTask.autoPlay = true
            lightTask.fileName = lightName
            lightTask.listener = UnlockLightAnimListener(this)
            unlockAnimTask2 = lightTask

            levelUnlockAnimView?.let {
                HandlerHook.viewPost(it, ARunnableS118S0100000_22_I1(this, 218))
            }
            levelUnlockLightView?.let {
                HandlerHook.viewPost(it, ARunnableS118S0100000_22_I1(this, 219))
            }
        }
        ViewUtils4.hide(goalDesText)
    }

    /**
     * When FeatureFlags48 is on, the avatar view is left as it is. Otherwise, if the dynamic
     * wallpaper check passes, the current user's avatar thumbnail is loaded with a 0.8dp border
     * and a placeholder drawable; if it fails, the view is hidden.
     */
    fun showAvatar() {
        if (FeatureFlags48.isEnabled()) {
            return
        }
        if (HotArtToolsBhv.isDynamicWallpaperEnabled(giftItem)) {
            ViewUtils4.show(avatarView)
            val request = ImageLoader3.get().load(UserService.getInstance().user().currentUser.avatarThumb)
            request.autoPlayAnimations = true
            val borderWidth = ResourceUtils.dip2Px(0.8f)
            request.borderColor = -3421237
            request.borderWidth = borderWidth
            request.placeholderRes = R.drawable.eqb
            request.into(avatarView)
            return
        }
        ViewUtils4.hide(avatarView)
    }

    companion object {
        @JvmStatic
        fun getGiftId(profile: GiftItem2<*>): Long {
            val content = profile.content
            if (content is Gift) {
                return content.id
            }
            return profile.getItemId()
        }
    }
}
