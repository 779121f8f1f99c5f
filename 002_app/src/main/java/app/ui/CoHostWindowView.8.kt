/*
 * Draws a co-host window's take-the-stage rank and score badge in two layouts: an equal layout,
 * and a perform layout tied to a position index. Each show method picks what the rank area shows
 * from the rank, score and gift flag: a crown, formatted rank text or a no-gift icon. It then
 * writes the score and refreshes anchor info, mute state and click views. The flags
 * equalStateApplied, configScoreApplied and constraintSetApplied record which constraint changes
 * are already on the e47 layout, so each rearrangement runs once until the other mode clears its
 * flag.
 */
package app.ui

import Y.ARunnableS124S0100000_28_I1
import Y.ARunnableS72S0200000_21_I1
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.TakeStageWindowBgOutlineExpandSetting
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostWindowListener, View.OnClickListener, CoHostViewContract {
    /**
     * Per-view handler created on the first getRippleHandler call when featureLevel is not
     * negative; it stays null while the lazy value is used instead.
     */
    var rippleHandler: RippleHandler? = null
    var linkMicUser: LinkMicUser? = null
    /**
     * Passed to updateMuteStatus near the end of both show methods, so set it before calling them.
     */
    var audienceMuted: Boolean = false
    /**
     * False after the equal-state method and true after the perform-stage method; each show method
     * sets it at its start.
     */
    var isFullWidth: Boolean = false
    /**
     * True once the perform constraints are applied to n5o and yy5. The equal-state method clears
     * it, and so does the perform method when the background's presence no longer matches its
     * perform argument.
     */
    var configScoreApplied: Boolean = false
    /**
     * True once the equal-mode constraints are applied; the perform method clears it when it
     * reapplies its own, so a later equal call reapplies equal mode.
     */
    var equalStateApplied: Boolean = false
    /**
     * Set only to true here, and only when anchor info is visible, so the anchor and guide line
     * constraints are added once.
     */
    var constraintSetApplied: Boolean = false
    /**
     * Read once at construction; only its sign matters, choosing between the lazy handler and the
     * per-view cache.
     */
    val featureLevel: Int = FeatureFlags.level
    /**
     * Built on first read of value and held by this view instance.
     */
    val  lazyStyleArray = LazyValue { RippleHandler(null, false, 14) }
    /**
     * Holds -1 after the equal-state method, otherwise the performIndex of the last perform call.
     */
    var lastAnchorPos : Int = 0

    // A negative level takes the shared lazy handler, otherwise one is cached on this view.
    private fun getRippleHandler(): RippleHandler {
        if (this.featureLevel < 0) {
            return this.lazyStyleArray.value as RippleHandler
        }
        var rippleHandler =
            this.rippleHandler
        // The first call creates the handler and later calls return the same object, as long as
        // the level stays non-negative.
        if (rippleHandler == null) {
            rippleHandler = RippleHandler(null, false, 14)
            this.rippleHandler = rippleHandler
        }
        return rippleHandler
    }


    
    /**
     * Lays out the badge for the equal state. A rank is shown only when rank > 0 and score >= 0.
     * For example, rank 1 with a gift shows the crown, rank 4 without a gift shows formatted text,
     * and rank 0 shows the no-gift icon.
     */
    fun showTakeTheStageScoreRankInEqualState(
        rank: Long,
        score: Long,
       rankTopLineColor: Int,
        rankTopLineRadius: Int?,
        hasGift: Boolean
    ) {
        Logger.d(
            "CoHostWindowView",
            "${this.linkMicUser?.userInfo?.name} showTakeTheStageScoreRankInEqualState"
        )
        this.isFullWidth = false
        lastAnchorPos = -1
        val constraintLayout =
            this.findViewById<ConstraintLayout>(R.id.e47)

        // Move configScore to Equal mode
        if (!this.equalStateApplied) {
            // Clearing this makes the next perform call reapply its constraints, because the set
            // below overwrites n5o's anchors.
            this.configScoreApplied = false
            this.equalStateApplied = true
            
            Logger.d(
                "CoHostWindowView",
                "${this.linkMicUser?.userInfo?.name} showTakeTheStageScoreRankInEqualState takeTheStageFinalCallConfigScore==true"
            )

            val equalConstraintSet =
                ConstraintSetBuilder()
            // Cloning keeps every other constraint in e47 unchanged, so only n5o's anchors are
            // edited, with 8 dp margins converted by dpToPx.
            equalConstraintSet.cloneFrom(constraintLayout)
            equalConstraintSet.connect(
                R.id.n5o,
                1,
                0,
                1,
                ViewHider.dpToPx(8)
            )
            // Dropping these two anchors leaves n5o held only by the two 8 dp connections made in
            // this set.
            equalConstraintSet.clear(R.id.n5o, 3)
            equalConstraintSet.clear(R.id.n5o, 2)
            equalConstraintSet.connect(
                R.id.n5o,
                4,
                0,
                4,
                ViewHider.dpToPx(8)
            )
            equalConstraintSet.applyTo(constraintLayout)
        }

        ViewUtils.show(this.takeTheStageLayout)
        this.takeTheStageRankLayout?.background?.setTint(rankTopLineColor)
        this.updateTakeTheStageCountdown(null, null)
        this.takeTheStageNextTurn?.let {
            ViewUtils.hide(it)
        }
        if (rank > 0L && score >= 0L) {
            // The text style follows the gift flag before the branches, so a later call showing
            // the text gets the matching style.
            this.takeTheStageRankText?.applyTextStyle(if (hasGift) R.style.a9o else R.style.a9p)
            if (hasGift) {
                // rankTopLineRadius is used here as a tint for the stage layout's background, and
                // nothing is tinted when it is null.
                rankTopLineRadius?.let {
                    this.takeTheStageLayout?.background?.setTint(
                        it
                    )
                }

                // The crown image loads only if the view implements IImageViewDeclaration, but the
                // crown view is shown either way.
                if (rank == 1L) {
                    val crownView =
                        this.takeTheStageRankCrownImageView
                    if (crownView is IImageViewDeclaration) {
                        DynamicImageLoader.loadImage(
                            crownView,
                            "tiktok_live_interaction_demand_25",
                            "ttlive_icon_take_the_stage_1st_rank_crown.png",
                            ImageView.ScaleType.FIT_XY
                        )
                    }
                    ViewUtils.show(this.takeTheStageRankCrownImageView)
                    ViewUtils.hide(this.takeTheStageRankText)
                    ViewUtils.hide(
                        this.takeTheStageRankNoGiftImageView
                    )

                } else {
                    ViewUtils.hide(this.takeTheStageRankCrownImageView)

                    // For example, rank 2 with a gift gets text from RankFormatter and a color
                    // from attribute euv, resolved against this view's context.
                    this.takeTheStageRankText?.setText(
                        RankFormatter.format(rank)
                    )
                    this.takeTheStageRankText?.setTextColor(
                        ColorUtils.getAttrColor(
                            R.attr.euv,
                            this.context
                        )
                    )
                    ViewUtils.show(this.takeTheStageRankText)

                    ViewUtils.hide(
                        this.takeTheStageRankNoGiftImageView
                    )
                }
            } else {
                ViewUtils.hide(this.takeTheStageRankCrownImageView)
                this.takeTheStageRankText?.setText(
                    RankFormatter.format(rank)
                )
                ViewUtils.show(this.takeTheStageRankText)
                ViewUtils.hide(this.takeTheStageRankNoGiftImageView)
            }
        } else {
            // Reached when rank <= 0 or score < 0, for example rank 0 or score -1; the crown and
            // the text are both hidden.
            ViewUtils.hide(this.takeTheStageRankCrownImageView)
            ViewUtils.hide(this.takeTheStageRankText)

            // With a gift the icon comes from updateTakeTheStageRankNoGiftIcon; without one it is
            // the fixed drawable f0l.
            if (hasGift) {
                this.updateTakeTheStageRankNoGiftIcon()
            } else {
                this.takeTheStageRankNoGiftImageView?.setBackgroundResource(
                    R.drawable.f0l
                )
            }
            ViewUtils.show(this.takeTheStageRankNoGiftImageView)
        }

        ViewUtils.show(this.takeTheStageScoreText)
        this.takeTheStageScoreText?.setText(
            ScoreFormatter.format(score)
        )

        // The anchor info is reset before it is updated, then capped at 0.43 of the width for the
        // equal layout.
        this.resetAnchorInfoAndMuteIconForTakeTheStage()
        this.updateAnchorInfo()
        this.changeAnchorInfoMaxWidth(0.43f)
        this.updateMuteStatus(this.audienceMuted)
        this.updateClickViewVisibility()
        // The equal state never keeps the outline background that the perform method may install.
        this.background = null
        this.adjustRankLayoutMargins(hasGift)
    }

    /**
     * Lays out the badge for the perform stage at position performIndex. The perform argument
     * decides whether the window gets an outline background and the wider left margin on n5o.
     */
    fun showTakeTheStageScoreRankInPerformStage(
        rank: Long,
        score: Long,
        performIndex: Int,
        rankTopLineColor: Int,
        rankTopLineRadius: Int?,
        perform: Boolean,
        hasGift: Boolean
    ) {
        Logger.d(
            "CoHostWindowView",
            "${this.linkMicUser?.userInfo?.name} showTakeTheStageScoreRankInPerformStage performIndex:$performIndex"
        )

        this.isFullWidth = true
        lastAnchorPos = performIndex
        // Compares against the background before it changes below. For example, background null
        // and perform true gives true; background set and perform true gives false.
        val configScoreChanged = (this.background != null) != perform
        if (!perform) {
            Logger.d(
                "CoHostWindowView",
                "${this.linkMicUser?.userInfo?.name} setBackgroundDrawable to null"
            )
            this.background = null
        } else if (this.background == null) {
            Logger.d(
                "CoHostWindowView",
                "${this.linkMicUser?.userInfo?.name} set TakeTheStageV2WindowOutlineBackground"
            )
            // Only when the setting is enabled is setNoClipChildren applied to the parent, before
            // the outline drawable is set.
            if (TakeStageWindowBgOutlineExpandSetting.isEnable()) {
                this.setNoClipChildren(parent)
            }
            // A background that is already there is kept, so this drawable is created only when
            // the window had none.
            this.background = OutlineBackgroundDrawable()
        }

        this.adjustRankLayoutMargins(hasGift)

        val constraintLayout =
            this.findViewById<ConstraintLayout>(R.id.e47)

        ViewUtils.show(this.takeTheStageLayout)
        this.takeTheStageRankLayout?.background?.setTint(
            rankTopLineColor
        )
        if (rank > 0L && score >= 0L) {
            // Unlike the equal state, a gift with rank above 1 shows the no-gift icon here rather
            // than rank text.
            if (hasGift) {
                rankTopLineRadius?.let {
                    this.takeTheStageLayout?.background?.setTint(
                        it
                    )
                }
                if (rank == 1L) {
                    val crownView =
                        this.takeTheStageRankCrownImageView
                    if (crownView is IImageViewDeclaration) {
                        DynamicImageLoader.loadImage(
                            crownView,
                            "tiktok_live_interaction_demand_25",
                            "ttlive_icon_take_the_stage_1st_rank_crown.png",
                            ImageView.ScaleType.FIT_XY
                        )
                    }
                    ViewUtils.show(this.takeTheStageRankCrownImageView)
                    ViewUtils.hide(this.takeTheStageRankText)
                    ViewUtils.hide(this.takeTheStageRankNoGiftImageView)
                } else {
                    ViewUtils.hide(this.takeTheStageRankCrownImageView)
                    ViewUtils.hide(this.takeTheStageRankText)
                    this.updateTakeTheStageRankNoGiftIcon()
                    ViewUtils.show(this.takeTheStageRankNoGiftImageView)
                }
            } else {
                ViewUtils.hide(this.takeTheStageRankCrownImageView)
                // Always style a9p here, because this branch runs only without a gift.
                this.takeTheStageRankText?.applyTextStyle(R.style.a9p)
                this.takeTheStageRankText?.setText(
                    RankFormatter.format(rank)
                )
                ViewUtils.show(this.takeTheStageRankText)
                ViewUtils.hide(this.takeTheStageRankNoGiftImageView)
            }
        } else {
            // The tint and the crown hiding apply only with a gift; the rank text is hidden in
            // both cases.
            if (hasGift) {
                rankTopLineRadius?.let {
                    this.takeTheStageLayout?.background?.setTint(
                        it
                    )
                }
                ViewUtils.hide(this.takeTheStageRankCrownImageView)
            }
            ViewUtils.hide(this.takeTheStageRankText)
            if (hasGift) {
                this.updateTakeTheStageRankNoGiftIcon()
            } else {
                this.takeTheStageRankNoGiftImageView?.setBackgroundResource(
                    R.drawable.f0l
                )
            }
            ViewUtils.show(this.takeTheStageRankNoGiftImageView)
        }

        ViewUtils.show(this.takeTheStageScoreText)
        this.takeTheStageScoreText?.setText(
            ScoreFormatter.format(score)
        )
        this.takeTheStageNextTurn?.let {
            ViewUtils.hide(it)
        }
        // A change in outline state forces the constraints to be rebuilt, since the left margin of
        // n5o depends on perform.
        if (configScoreChanged) {
            this.configScoreApplied = false
        }
        if (!this.configScoreApplied) {
            // Move configScore to Perform mode 
            this.configScoreApplied = true
            this.equalStateApplied = false
            Logger.d(
                "CoHostWindowView",
                "${this.linkMicUser?.userInfo?.name} showTakeTheStageScoreRankInPerformStage takeTheStagePerformingConfigScore==true"
            )

            val performConstraintSet =
                ConstraintSetBuilder()
            performConstraintSet.cloneFrom(constraintLayout)
            performConstraintSet.clear(R.id.n5o, 2)
            
            performConstraintSet.connect(R.id.n5o, 3, 0, 3, 0)
            
            // With perform true the margin is dpToPx(2) + dpToPx(4), otherwise dpToPx(4). Each
            // value is converted separately before the sum.
            performConstraintSet.connect(
                R.id.n5o,
                1,
                0,
                1,
                if(perform) ViewHider.dpToPx(2) + ViewHider.dpToPx(4) else ViewHider.dpToPx(4)
            )
            performConstraintSet.clear(
                R.id.n5o,
                4
            )
            // yy5 is placed against n5o with a 4 dp gap and aligned to it, and its other two
            // anchors are cleared below.
            performConstraintSet.connect(
                R.id.yy5,
                3,
                R.id.n5o,
                4,
                ViewHider.dpToPx(4)
            )
            performConstraintSet.connect(
                R.id.yy5,
                6,
                R.id.n5o,
                6,
                0
            )
            performConstraintSet.clear(R.id.yy5, 7)
            performConstraintSet.clear(R.id.yy5, 4)

            performConstraintSet.applyTo(constraintLayout)
        }

        this.updateAnchorInfo()
        val anchorConstraintSetApplied =
            this.constraintSetApplied
        if (!anchorConstraintSetApplied) {
            // The anchor constraints wait until the controller reports 0 (View.VISIBLE); a call
            // that finds it hidden leaves the flag false so a later call retries.
            if (this.anchorInfoVisibilityController.currentVisibility() == 0) {
                this.constraintSetApplied = true
                Logger.d(
                    "CoHostWindowView",
                    "${this.linkMicUser?.userInfo?.name} showTakeTheStageScoreRankInPerformStage takeTheStageConfigConstraintSet==true"
                )

                val anchorConstraintSet =
                    ConstraintSetBuilder()
                anchorConstraintSet.cloneFrom(constraintLayout)
                // The guide line and viewAnchorInfo are connected to each other in both
                // directions, each with an 8 dp margin.
                anchorConstraintSet.connect(
                    R.id.v_take_the_stage_left_guide_line,
                    2,
                    this.viewAnchorInfo.id,
                    1,
                    ViewHider.dpToPx(8)
                )
                anchorConstraintSet.connect(
                    this.viewAnchorInfo.id,
                    1,
                    R.id.v_take_the_stage_left_guide_line,
                    2,
                    ViewHider.dpToPx(8)
                )
                anchorConstraintSet.applyTo(constraintLayout)
            }
        }

        this.updateMuteStatus(this.audienceMuted)
        val appCompatImageView =
            this.takeTheStageTopLeftMuteStatusView

        val receiver =
            ARunnableS124S0100000_28_I1(this, 29)

        // Run now if the mute icon is already laid out, otherwise once it is.
        if (appCompatImageView != null) {
            val muteViewWidth = appCompatImageView.width
            // A width of 0 means the view has not been measured yet, so the receiver is wrapped
            // with the view and posted through HandlerHook.viewPost.
            if (muteViewWidth > 0) {
                receiver.run()
            } else {
                HandlerHook.viewPost(appCompatImageView, ARunnableS72S0200000_21_I1(appCompatImageView, receiver, 0))
            }
        }

        this.updateClickViewVisibility()

        // Marquee margins are touched only when there is a gift, using the same perform flag as
        // the background.
        if (hasGift) {
            this.updateMarqueeMargin(perform)
        }
    }

    /**
     * Always reports this view as not empty.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun isSpecialPriority(priority: Int): Boolean {
            return priority == 1 || priority == 9 || priority == 11
        }
    }
}
