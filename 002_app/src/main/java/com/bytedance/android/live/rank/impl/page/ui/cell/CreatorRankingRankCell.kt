/*
 * Binds one row of a creator ranking list: the rank label and badge, the user's display name, the
 * score, the avatar with an optional border, a live-entrance icon, a scene view and a
 * match-recommend button with a Lottie state animation. A full bind goes through bindRankData,
 * which sizes the row and avatar by whether the rank is in the top three and then hands the button
 * to updateMatchRecommend. A "payload_match_recommend" payload refreshes only the button. View
 * lookups are lazy, and viewCacheMode picks between lazy default lookups and nullable caches that
 * are filled on first use. Animations are stopped and reset on detach and whenever the button is
 * hidden, so a recycled cell starts at frame 0 with unscaled status text.
 */
package com.bytedance.android.live.rank.impl.page.ui.cell

import common.BorderInfoUtils
import common.CreatorRankItem
import common.FeatureFlags
import common.ImageLoader
import common.ImageRequests
import common.ItemRootLayout
import common.ItemRootView
import common.LayoutUtils
import common.LiveSceneView
import common.LottieCompositionListener
import common.LottieView
import common.MarginUtils
import common.MatchRecommendClickListener
import common.MatchRecommendState
import common.NameFormatter
import common.RankImages
import app.ui.RankReporter
import common.ResourceUtils
import common.SceneType
import common.ThemeUtils
import common.ViewUtils

import android.animation.Animator
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Property
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.livesdk.livesetting.rank.LiveFriendRankingZeroScoreHideSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView

import kotlin.math.roundToInt

import online.lihon.tiktok.R

class CreatorRankingRankCell : PowerCell<CreatorRankItem>() {
    /**
     * A negative value makes rankContainer and the status-text defaults lazy lookups. Otherwise
     * those are null, and the getters fall back to cachedItemView, cachedTextSize and
     * cachedLetterSpacing. Every `!!` on those lazies relies on this same sign check.
     */
    private val viewCacheMode = FeatureFlags.viewCacheMode

    private val rankTextView: Lazy<TuxTextView> = lazy { itemView.findViewById(R.id.m7h) }
    private val countTextView: Lazy<TextView> = lazy { itemView.findViewById(R.id.m4o) }
    private val nameTextView: Lazy<TuxTextView> = lazy { itemView.findViewById(R.id.m7u) }
    private val avatarView: Lazy<ImageView> = lazy { itemView.findViewById(R.id.avatar) }
    private val badgeBackgroundView: Lazy<View> =
        lazy { itemView.findViewById(R.id.idn) }
    private val overlayView: Lazy<View> = lazy { itemView.findViewById(R.id.ape) }
    private val entranceView: Lazy<View> = lazy { itemView.findViewById(R.id.ctr) }
    private val avatarContainer: Lazy<View> = lazy { itemView.findViewById(R.id.aqt) }
    private val rankContainer: Lazy<ItemRootLayout>? =
        if (viewCacheMode < 0) lazy {
            itemView.findViewById<ItemRootLayout>(R.id.m7i)
        } else {
            null
        }
    private val liveSceneView: Lazy<LiveSceneView> = lazy {
        itemView.findViewById(R.id.b5t)
    }
    private val buttonContainer: Lazy<View> =
        lazy { itemView.findViewById(R.id.bzm) }
    private val zeroScoreHint: Lazy<View> =
        lazy { itemView.findViewById(R.id.m7x) }
    private val followButtonLazy: Lazy<View> =
        lazy { itemView.findViewById(R.id.pt7) }
    private val statusText: Lazy<TuxTextView> = lazy {
        itemView.findViewById(R.id.s5u)
    }
    private val lottieView: Lazy<LottieView> = lazy {
        itemView.findViewById(R.id.pcf)
    }
    private val recommendClickView: Lazy<View> =
        lazy { itemView.findViewById(R.id.pcg) }
    /**
     * The status-text colour when the match state is not selected. It is applied only while no
     * animation is running.
     */
    private val unselectedTextColor: Lazy<Int> = lazy { 0xFFA1A6B2.toInt() }
    private val selectedTextColor: Lazy<Int> = lazy { 0xFF9360FF.toInt() }
    private var matchSelected = false
    /**
     * Makes sure the composition listener is registered and the Lottie file is loaded once per
     * cell, not on every bind.
     */
    private var lottieListenerAdded = false
    /**
     * The status text's original size in px, read on first access. Later binds shrink the text, so
     * this captures the baseline that updateStatusTextSize restores.
     */
    private val defaultTextSize: Lazy<Float>? =
        if (viewCacheMode < 0) lazy { statusText.value.textSize } else null

    private val defaultLetterSpacing: Lazy<Float>? =
        if (viewCacheMode < 0) lazy { statusText.value.letterSpacing } else null

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.gb5)

    override fun onBindItemView(item: CreatorRankItem) {
        bindRankData(item)
    }

    override fun onBindItemView(item: CreatorRankItem, payloads: MutableList<Any>) {
        // Payloads may arrive as single strings or as lists. This flattens both to one list of
        // strings and drops anything else, so the marker check below sees every entry.
        val payloadList = payloads.flatMap { payload ->
            when (payload) {
                is String -> listOf(payload)
                is List<*> -> payload.filterIsInstance<String>()
                else -> emptyList()
            }
        }
        // A partial update rebinds only the match-recommend button. The rank, avatar and click
        // wiring keep what the last full bind set.
        if (payloadList.contains("payload_match_recommend")) {
            updateMatchRecommend(item.entry.matchRecommend) { item.onMatchRecommendClick() }
            return
        }
        bindRankData(item)
    }


    override fun onViewDetachedFromWindow() {
        // Stops Lottie and the property animator before the view leaves the window. Without this,
        // a recycled cell could keep animating or show scaled or faded status text.
        stopAnimation()
        resetAnimation()
        super.onViewDetachedFromWindow()
    }

    fun bindRankData(item: CreatorRankItem) {
        val rankData = item.entry.rankData
        item.onRankClick(rankData.rank)
        val rankType = item.rankType
        val rank = rankData.rank

        // 设置排名文本
        rankTextView.value.text = rankData.displayName ?: rank.toString()

        // 设置字体颜色，从主题设置项取值
        val colorResId = when (rank) {
            1L -> R.attr.eun
            2L -> R.attr.euv
            3L -> R.attr.ev3
            else -> R.attr.f4u
        }
        rankTextView.value.setTextColor(ThemeUtils.getAttrColor(colorResId, itemView.context))

        // 设置底色，从主题设置项取值
        val backgroundColor = if (rank in 1..3) {
            when (rank) {
                1L -> ThemeUtils.getAttrColor(R.attr.eue, itemView.context)
                2L -> ThemeUtils.getAttrColor(R.attr.euf, itemView.context)
                else -> ThemeUtils.getAttrColor(R.attr.eug, itemView.context)
            }
        } else {
            null
        }

        val container = getAvatarContainer()
        // item整体高度
        val containerTopRankHeight =
            if (rank in 1..3) ResourceUtils.dpToPx(68f).toInt() else (ResourceUtils.dpToPx(60f).toInt())
        val row =
            if (viewCacheMode < 0) rankContainer!!.value else (cachedItemView ?: (itemView as ItemRootView).also { cachedItemView = it })
        val layoutParams = row.layoutParams
        // Height is reassigned, and the layout marked dirty, only when it changes. Rebinding a row
        // of the same tier therefore does not request a new layout.
        if (layoutParams.height != containerTopRankHeight) {
            val topHeightContainer =
                if (viewCacheMode < 0) rankContainer!!.value else (cachedItemView ?: (itemView as ItemRootView).also { cachedItemView = it })
            layoutParams.height = containerTopRankHeight
            LayoutUtils.markDirty(topHeightContainer)
            topHeightContainer.layoutParams = layoutParams
        }

        //前三名的头像大小
        val avatarSize = if (rank in 1..3) ResourceUtils.dpToPx(52f).toInt() else ResourceUtils.dpToPx(44f).toInt()
        val containerSize = ResourceUtils.dpToPx(5f).toInt() + avatarSize

       // 头像大小
        val avatarLayoutParams = avatarView.value.layoutParams
        avatarLayoutParams.width = avatarSize
        avatarLayoutParams.height = avatarSize
        ViewUtils.setImageViewLayoutParams(avatarView.value, avatarLayoutParams)

       // 容器大小（包含边框）
        val containerLayoutParams = container.layoutParams
        containerLayoutParams.width = containerSize
        containerLayoutParams.height = containerSize
        ViewUtils.setViewLayoutParams(container, containerLayoutParams)

        // 设置徽章背景（带圆形）
        if (backgroundColor != null) {
            badgeBackgroundView.value.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(backgroundColor)
            }
            ViewUtils.setVisibility(View.VISIBLE, badgeBackgroundView.value)
        } else {
            badgeBackgroundView.value.background = null
            ViewUtils.setVisibility(View.GONE, badgeBackgroundView.value)
        }
        // Despite the view names, countTextView gets the user's formatted name and nameTextView
        // gets the score string. A null score becomes empty.
        countTextView.value.text = NameFormatter.getDisplayName(rankData.user)
        val scoreText = rankData.score.orEmpty()
        nameTextView.value.text = scoreText

        // The score is hidden only when the setting is on, the list is the friend ranking and the
        // score text is exactly "0". INVISIBLE keeps the row layout stable.
        val shouldHideScore = LiveFriendRankingZeroScoreHideSetting.getValue() &&
            rankType == RankTypeV2.FRIEND_RANKING && scoreText == "0"
        ViewUtils.setTextVisibility(nameTextView.value, if (shouldHideScore) View.INVISIBLE else View.VISIBLE)
        ViewUtils.setVisibility(if (shouldHideScore) View.INVISIBLE else View.VISIBLE, zeroScoreHint.value)

        liveSceneView.value.setScene(SceneType.RANKING_PAGE_LIST)
        liveSceneView.value.bind(rankData.sceneData, rankType)

        // Reads back the container width set a few lines above, for example 57dp for a top-three
        // row. It falls back to the dimension resource only when that width is 0 or negative. It
        // then resets the entrance view's right and bottom margins to 0.
        val currentAvatarSize = getAvatarContainer().layoutParams.width.takeIf { it > 0 }
            ?: ResourceUtils.getDimensionPixelSize(R.dimen.b0h)
        applyAvatarSize(currentAvatarSize, 0)

        val avatarRequest = ImageRequests.create().setUrls(rankData.user?.avatarThumb?.urls)
        avatarRequest.roundAsCircle = true
        avatarRequest.scaleType = ImageView.ScaleType.CENTER_CROP
        avatarRequest.placeholderRes = R.drawable.f4h
        avatarRequest.into(avatarView.value)

        val rankUser = rankData.user
        // The border container is shown only with showBorder, a non-null user and border info for
        // that user. In every other case it is GONE.
        if (item.showBorder && rankUser != null) {
            val borderInfo = BorderInfoUtils.getBorderInfo(rankUser)
            if (borderInfo != null) {
                val baseBorderSize = ResourceUtils.getDimensionPixelSize(R.dimen.b0h)
                val borderWidth = ResourceUtils.dpToPx(2.5f).toInt()
                // Resizes the container to the base dimension and gives the entrance view 2.5dp
                // right and bottom margins before the border icon loads.
                applyAvatarSize(baseBorderSize, borderWidth)
                ImageLoader.loadImage(getAvatarContainer(), borderInfo.icon, false)
                ViewUtils.setVisibility(View.VISIBLE, getAvatarContainer())
                RankReporter.reportBorderShow(item.rankType.rankName, rankUser, borderInfo, item.dataChannel, item.showBorder)
            } else {
                ViewUtils.setVisibility(View.GONE, getAvatarContainer())
            }
        } else {
            ViewUtils.setVisibility(View.GONE, getAvatarContainer())
        }

        val entranceCount = rankData.entranceCount
        // Size, padding and margins are reset to the 16dp defaults on every bind. A recycled cell
        // may still carry the 18dp unified-entrance layout from an earlier item.
        getEntranceView().setPadding(0, 0, 0, 0)
        getEntranceView().layoutParams.width = ResourceUtils.dpToPx(16f).toInt()
        getEntranceView().layoutParams.height = ResourceUtils.dpToPx(16f).toInt()
        MarginUtils.setEndMargin(0, getEntranceView())
        MarginUtils.setBottomMargin(0, getEntranceView())

        if (entranceCount <= 0) {
            ViewUtils.setVisibility(View.GONE, getEntranceView())
        } else {
            // With the unified-entrance setting, the icon box grows to 18dp with 2dp padding on
            // every side and 2dp end and bottom margins.
            if (LiveAvatarEntranceUnifySetting.getValue()) {
                val padding = ResourceUtils.dpToPx(2f).toInt()
                getEntranceView().setPadding(padding, padding, padding, padding)
                getEntranceView().layoutParams.width = ResourceUtils.dpToPx(18f).toInt()
                getEntranceView().layoutParams.height = ResourceUtils.dpToPx(18f).toInt()
                MarginUtils.setEndMargin(
                    ResourceUtils.dpToPx(2f).toInt(),
                    getEntranceView()
                )
                MarginUtils.setBottomMargin(
                    ResourceUtils.dpToPx(2f).toInt(),
                    getEntranceView()
                )
            }
            ImageLoader.bindImage(getEntranceView(), RankImages.getLiveIcon(), null, true)
            ViewUtils.setVisibility(View.VISIBLE, getEntranceView())
        }

        updateMatchRecommend(item.entry.matchRecommend) { item.onMatchRecommendClick() }

        // The rank is read from item.entry when the click happens, not when the cell is bound.
        // Every tappable part of the row shares this one listener.
        val clickAction: () -> Unit = { item.onRankClick(item.entry.rankData.rank) }
        val onClick = View.OnClickListener { clickAction() }
        ViewUtils.setTextClickListener(rankTextView.value, onClick)
        ViewUtils.setImageClickListener(avatarView.value, onClick)
        ViewUtils.setClickListener(onClick, getAvatarContainer())
        ViewUtils.setClickListener(onClick, getEntranceView())
        ViewUtils.setClickListener(onClick, overlayView.value)
        ViewUtils.setTextClickListener(nameTextView.value, onClick)
        ViewUtils.setClickListener(onClick, itemView)

        if (item.entry.highlighted) {
            val highlightColor = ThemeUtils.getAttrColor(R.attr.f3g, itemView.context)
            // Keeps 60% of the theme colour's alpha, for example 255 becomes 153. The RGB parts
            // stay the same. The clamp keeps the value in the valid 0 to 255 range.
            val highlightAlpha = (Color.alpha(highlightColor) * 0.6f).roundToInt()
            val safeAlpha = highlightAlpha.coerceIn(0, 255)
            val mixedColor =
                Color.argb(safeAlpha, Color.red(highlightColor), Color.green(highlightColor), Color.blue(highlightColor))
            itemView.setBackgroundColor(mixedColor)
        } else {
            // Clearing the background matters because a recycled cell may have been highlighted
            // before.
            itemView.background = null
        }
    }

    /**
     * Refreshes the match-recommend button from state, which may be null. It is called on every
     * full bind and on the partial payload update. On the first call it also sets up the Lottie
     * view. The button is shown only when state is non-null and shown. Tapping it is wired only
     * when it is also not disabled.
     */
    fun updateMatchRecommend(state: MatchRecommendState?, onClick: () -> Unit) {
        if (lottieListenerAdded == false) {
            lottieListenerAdded = true
            // Existing composition listeners are removed first, so only this cell's listener
            // reacts when the composition loads.
            getLottieView().removeAllLottieOnCompositionLoadedListener()

            getLottieView().addLottieOnCompositionLoadedListener(
                LottieCompositionListener(this)
            )
            ImageLoader.loadLottie(
                getLottieView(),
                "tiktok_live_revenue_demand_1",
                "ttlive_anim_creator_ranking_match_recommend.zip",
                false
            )
        }
        // A null state counts as not shown.
        val enabled = state != null && state.shown
        ViewUtils.setVisibility(if (enabled) View.VISIBLE else View.GONE, buttonContainer.value)
        ViewUtils.setVisibility(if (enabled) View.VISIBLE else View.GONE, recommendClickView.value)
        recommendClickView.value.isClickable = enabled

        if (enabled.not()) {
            // In the hidden state the follow button is disabled and fully opaque, and the status
            // text is cleared and restored to default size. All animation goes back to frame 0.
            getFollowButton().isEnabled = false
            ViewUtils.setViewAlpha(getFollowButton(), 1.0f)
            ViewUtils.setVisibility(View.GONE, getStatusText())
            getStatusText().text = ""
            updateStatusTextSize()
            stopAnimation()
            resetAnimation()
        } else if (state != null) {
            // When dimmed, the follow button drops to 40% alpha. Its enabled flag is the inverse
            // of state.disabled.
            matchSelected = state.selected
            getFollowButton().isEnabled = !state.disabled
            ViewUtils.setViewAlpha(getFollowButton(), if (state.dimmed) 0.4f else 1.0f)
            // The frame is snapped to the selected or unselected end only while Lottie is idle, so
            // a bind during playback does not make it jump.
            if (getLottieView().isAnimating.not()) {
                setAnimationProgress(state.selected)
            }
            // The colour is set only when neither the property animator nor Lottie is running, so
            // a bind does not override a colour change that is still in progress.
            if (animator?.isRunning != true && getLottieView().isAnimating.not()) {
                getStatusText().setTextColor(if (state.selected) getSelectedTextColor() else unselectedTextColor.value)
            }
            val statusValue = state.label
            ViewUtils.setVisibility(if (statusValue.isNullOrEmpty()) View.GONE else View.VISIBLE, getStatusText())
            getStatusText().text = statusValue.orEmpty()
            // The size and spacing are restored first, then adjusted by label length. This way a
            // shorter label after a longer one does not keep the 7dp size. Labels of 1 or 2
            // characters keep the defaults.
            updateStatusTextSize()

            if (statusValue != null) {
                val length = statusValue.length
                // 根据文本长度调整字间距：
                // - 3个字符：-0.8dp
                // - 4个字符及以上：字号7dp
                when {
                    length == 3 -> {
                        // Letter spacing is in ems, so -0.8dp is divided by the default size in
                        // dp. For example, 28px at density 2 is 14dp, which gives about -0.057.
                        getStatusText().letterSpacing = -0.8f / (getDefaultTextSize() / ResourceUtils.displayMetrics.density)
                    }

                    length >= 4 -> {
                        getStatusText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
                        // The spacing equals -1.6dp divided by 14, about -0.114 em.
                        getStatusText().letterSpacing = -1.6f / 14f
                    }
                }
            }
        }

        // The follow button never handles taps itself. Taps go through recommendClickView.
        ViewUtils.setClickListener(null, getFollowButton())
        getFollowButton().isClickable = false

        ViewUtils.setClickListener(null, recommendClickView.value)
        recommendClickView.value.isClickable = state != null && state.shown
        // The listener is attached only for a shown, non-disabled state. Earlier lines already
        // cleared it, so a stale listener from a previous bind never remains.
        if (state == null || !state.shown || state.disabled) return


        ViewUtils.setClickListener(MatchRecommendClickListener(onClick, state, this), recommendClickView.value)
    }

    fun resetAnimation() {
        // Cancels the property animator and forgets it, then restores the status text's scale and
        // alpha to 1.
        animator?.cancel()
        animator = null
        ViewUtils.setScaleXValue(statusText.value, 1f)
        ViewUtils.setScaleYValue(statusText.value, 1f)
        ViewUtils.setAlphaValue(statusText.value, 1f)
    }

    fun getFollowButton(): View {
        return followButtonLazy.value
    }

    fun getDefaultTextSize(): Float {
        // Returns the size in px. Callers divide by density to get dp. In cache mode the first
        // read is stored and reused.
        return if (viewCacheMode < 0) defaultTextSize!!.value else (cachedTextSize ?: statusText.value.textSize
            .also {
                cachedTextSize = it
            }
        )
    }

    /**
     * Used only when viewCacheMode is not negative. It holds itemView cast to ItemRootView after
     * the first bind that needs the row.
     */
    private var cachedItemView: ItemRootView? = null

    /**
     * Used only when viewCacheMode is not negative. It holds the status text size in px from the
     * first read.
     */
    private var cachedTextSize: Float? = null

    /**
     * Used only when viewCacheMode is not negative. It holds the status text letter spacing from
     * the first read.
     */
    private var cachedLetterSpacing: Float? = null

    /**
     * While this is running, updateMatchRecommend leaves the status text colour alone.
     * resetAnimation cancels it and sets it back to null.
     */
    var animator: Animator? = null

    fun getAvatarContainer(): View {
        return avatarContainer.value
    }

    fun getEntranceView(): View {
        return entranceView.value
    }

    fun getLottieView(): LottieView {
        return lottieView.value
    }

    fun getStatusText(): TuxTextView {
        return statusText.value
    }

    fun getSelectedTextColor(): Int {
        return selectedTextColor.value
    }

    fun updateStatusTextSize() {
        // Converts the stored px size back to dp before setting it. For example, 28px at density 2
        // sets 14dp.
        statusText.value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getDefaultTextSize() / ResourceUtils.displayMetrics.density)
        statusText.value.letterSpacing =
            if (viewCacheMode < 0) defaultLetterSpacing!!.value
            else cachedLetterSpacing ?: statusText.value.letterSpacing.also {
                cachedLetterSpacing = it
            }
    }

    fun stopAnimation() {
        val lottie = getLottieView()
        // Listeners are removed before cancelling, so the cancellation does not trigger callbacks
        // tied to an earlier bind. The view then returns to frame 0.
        lottie.removeAllAnimatorListeners()
        if (lottie.isAnimating) {
            lottie.cancelAnimation()
        }
        setAnimationProgress(false)
    }

    /**
     * Limits playback to frames 0 to 14. It jumps to frame 14 for the selected state and to frame
     * 0 otherwise.
     */
    fun setAnimationProgress(enabled: Boolean) {
        val lottie = getLottieView()
        val start = 0
        val end = 14

        lottie.setMinAndMaxFrame(start, end)
        lottie.setFrame(if (enabled) end else start)
    }

    /**
     * Sets the avatar container to a square of avatarSize. padding is applied as the entrance
     * view's right and bottom margin.
     */
    fun applyAvatarSize(avatarSize: Int, padding: Int) {
        val container = getAvatarContainer()
        val layoutParams = getAvatarContainer().layoutParams
        layoutParams.width = avatarSize
        layoutParams.height = avatarSize
        ViewUtils.setViewLayoutParams(container, layoutParams)
        MarginUtils.setRightMargin(padding, getEntranceView())
        MarginUtils.setBottomMargin(padding, getEntranceView())
    }

    companion object {
        @JvmStatic
        fun createPulseAnimator(target: Property<View, Float>, isPressed: Boolean): PropertyValuesHolder {
            val start = if (isPressed) 0.7f else 1f
            return PropertyValuesHolder.ofKeyframe(
                target,
                Keyframe.ofFloat(0.00f, start),
                Keyframe.ofFloat(0.55f, start),
                Keyframe.ofFloat(0.70f, 0.7f),
                Keyframe.ofFloat(0.85f, 1.15f),
                Keyframe.ofFloat(1.00f, 1f)
            )
        }
    }

}
