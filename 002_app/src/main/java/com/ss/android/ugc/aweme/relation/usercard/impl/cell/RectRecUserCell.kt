/*
 * Binds a recommended-user card and sizes its avatar, spacer, insets, fonts and relation button
 * from the card variant's numeric type, with a separate set of sizes for the inbox
 * suggested-account scene. Many sizes come from selectAvatarSize, which picks one value when the
 * avatar frame layout's mode is NONE and another for any other mode. The base cell drives the
 * order of the bind overrides here, and bindAvatarSize and bindEvent both resize the relation
 * button through updateRelationButtonSize. The animator for the bottom-padding animation is kept
 * as a view tag, so a later call can cancel an animation that is still running.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import common.Ability2
import common.AbilityLocator
import app.ui.AbilityLogger
import common.AbilityOwnerFinder
import app.ui.AvatarFrameMode
import app.ui.AwemeRef
import app.ui.BottomBarController
import app.ui.CardVariant
import app.ui.ChatSourceProvider
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ExperimentFlags
import common.ExposureTracker
import common.FollowStatus
import app.ui.FragmentFinder
import common.HostActivity
import app.ui.LastRecMoreFrom
import common.LayoutParamsUtils
import app.ui.ListHost
import app.ui.MaskType
import app.ui.MatchedFriendChecker
import app.ui.MatchedFriendClickListener
import app.ui.PaddingAnimatorListener
import app.ui.PaddingUpdateListener
import app.ui.RecUserCellFollowLambda
import common.RecUserCellItem
import app.ui.RtlUtils
import app.ui.ViewMaskHelper
import common.ViewUtils
import common.ViewUtils2
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import online.lihon.tiktok.R

/**
 * Card cell typed on RecUserCellItem that also acts as a ListHost, passing itself to the click,
 * follow and padding listeners it creates.
 */
open class RectRecUserCell<ITEM : RecUserCellItem> : BaseRectRecUserCell<RecUserCellItem>(), ListHost {
    /**
     * Stays null until a matched friend with a non-empty video reason inflates the stub, and then
     * keeps that inflated tag.
     */
    var videoReasonTag: TuxTag? = null

    /**
     * Returns withoutRing only when the frame mode is NONE, and withRing for every other mode; for
     * example, selectAvatarSize(12dp, 16dp) yields the 16dp value when there is no frame and the
     * 12dp value otherwise.
     */
    fun selectAvatarSize(withRing: Int, withoutRing: Int): Int {
        return if (getSocPubAvatarFrameLayout().mode == AvatarFrameMode.NONE) withoutRing else withRing
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Runs once when the item view is created, before any bind, and applies the light mask
        // type with a value of 0.0.
        ViewMaskHelper.setMask(itemView, MaskType.LIGHT_MASK, 0.0f)
    }

    final override fun bindItem(item: RecUserCellItem) {
        super.bindItem(item)
        // Exposure is tracked after the base bind, and only when the experiment flag and the
        // item's own check both allow it.
        if (ExperimentFlags.isEnabled() && item.shouldTrackExposure()) {
            ExposureTracker.trackExposure()
        }
    }

    /**
     * Variant types 100, 101, 103 and 104 set the spacer width, the horizontal insets and the
     * vertical insets of the p2u view, and any other type throws; after the switch, an optional
     * top margin is applied to the description view.
     */
    override fun bindLayout(awemeRef: AwemeRef, variant: CardVariant) {
        when (variant.variantType) {
            100 -> {
                LayoutParamsUtils.setSize(
                    itemView.findViewById(R.id.x4d),
                    width = selectAvatarSize(DimenUtils.px(DpConverter.dp(12)), DimenUtils.px(DpConverter.dp(16))),
                    height = null
                )
                RtlUtils.applyInsets(
                    view = itemView,
                    start = variant.contentPadding,
                    end = variant.contentPadding
                )
                RtlUtils.applyInsets(
                    view = itemView.findViewById(R.id.p2u),
                    top = selectAvatarSize(DimenUtils.px(DpConverter.dp(8)), DimenUtils.px(DpConverter.dp(12))),
                    bottom = DimenUtils.px(DpConverter.dp(12))
                )
            }

            101 -> {
                // A null entry value makes the scene check false, so the else branch below runs.
                val value = entryLiveData.value
                // In the inbox scene both arguments to selectAvatarSize are equal, so the width is
                // 12dp and the top inset 8dp whatever the frame mode.
                if (value?.getScene() == ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT) {
                    LayoutParamsUtils.setSize(
                        itemView.findViewById(R.id.x4d), width = selectAvatarSize(
                            DimenUtils.px(DpConverter.dp(12)),
                            DimenUtils.px(DpConverter.dp(12))
                        ), height = null
                    )
                    RtlUtils.applyInsets(
                        view = itemView.findViewById(R.id.p2u),
                        top = selectAvatarSize(
                            DimenUtils.px(DpConverter.dp(8)),
                            DimenUtils.px(DpConverter.dp(8))
                        ),
                        bottom = DimenUtils.px(DpConverter.dp(12))
                    )
                } else {
                    LayoutParamsUtils.setSize(
                        itemView.findViewById(R.id.x4d), width = selectAvatarSize(
                            DimenUtils.px(DpConverter.dp(12)),
                            DimenUtils.px(DpConverter.dp(16))
                        ), height = null
                    )
                    RtlUtils.applyInsets(
                        view = itemView.findViewById(R.id.p2u),
                        top = selectAvatarSize(
                            DimenUtils.px(DpConverter.dp(8)),
                            DimenUtils.px(DpConverter.dp(12))
                        ),
                        bottom = DimenUtils.px(DpConverter.dp(12))
                    )
                }

                // Extra space below the last "rec more" card unless the card list ability matches this user
                val lastRecMoreFrom = if (ExperimentFlags.isNewStyleEnabled()) awemeRef.from as? LastRecMoreFrom else null
                // The extra end inset is considered only when the new style is on and
                // awemeRef.from is a LastRecMoreFrom that reports being the last one; otherwise it
                // is zero.
                val insetRight = if (lastRecMoreFrom != null && lastRecMoreFrom.isLastRecMore()) {
                    var ability: Ability2? = null
                    try {
                        // Each guard that fails (the view tagged as unbound, a detached or
                        // not-added fragment, a destroyed lifecycle) logs and leaves ability null.
                        // A null lifecycle also leaves it null, without a log.
                        if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                            // Uses lifecycleOwner when it is a Fragment and otherwise searches the
                            // view hierarchy; a null result skips the fragment-state check.
                            val fragment = lifecycleOwner as? Fragment ?: FragmentFinder.findFragment(itemView)
                            if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                                AbilityLogger.error("Ability", "attach fragment illegal!", null)
                            } else {
                                val lifecycle = lifecycleOwner?.lifecycle
                                if (lifecycle != null) {
                                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                                        AbilityLogger.error("Ability", "get ability illegal!", null)
                                    } else {
                                        val abilityKey = abilityKeyProvider?.getAbilityKey()
                                        // The lookup starts from the ability owner found for
                                        // itemView and is keyed by the optional key from
                                        // abilityKeyProvider, which may be null.
                                        val found = AbilityLocator.find(
                                            AbilityOwnerFinder.find(itemView, null),
                                            IUserCardListAbility::class.java,
                                            abilityKey
                                        )
                                        if (found == null) {
                                            AbilityLogger.error(
                                                "Ability",
                                                "$abilityKey's ${IUserCardListAbility::class.simpleName} not found, parent: ${itemView.parent}",
                                                null
                                            )
                                        }
                                        ability = found
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Any throwable is logged and swallowed, so a failed lookup falls through
                        // with a null ability and gives the 8dp inset.
                        AbilityLogger.error("Ability", "get ability error!", e)
                    }
                    val cardListAbility = ability as IUserCardListAbility?
                    if (cardListAbility != null && cardListAbility.isUidMatched(awemeRef.uid)) {
                        // The card list ability matches this uid, so no extra space is added.
                        DimenUtils.px(DpConverter.dp(0))
                    } else {
                        DimenUtils.px(DpConverter.dp(8))
                    }
                } else {
                    DimenUtils.px(DpConverter.dp(0))
                }
                // Unlike the 100 and 103/104 branches, this call also zeroes top and bottom; end
                // is contentPadding plus insetRight, so for the last card without a match it is
                // contentPadding plus the 8dp value in pixels.
                RtlUtils.applyInsets(
                    itemView,
                    top = 0,
                    start = variant.contentPadding,
                    bottom = 0,
                    end = variant.contentPadding + insetRight
                )
            }

            // Compact variants use smaller values: a 6dp or 10dp spacer and 4dp or 8dp top, again
            // depending on whether the frame mode is NONE.
            103, 104 -> {
                LayoutParamsUtils.setSize(
                    itemView.findViewById(R.id.x4d),
                    width = selectAvatarSize(DimenUtils.px(DpConverter.dp(6)), DimenUtils.px(DpConverter.dp(10))),
                    height = null
                )
                RtlUtils.applyInsets(
                    view = itemView,
                    start = variant.contentPadding,
                    end = variant.contentPadding
                )
                RtlUtils.applyInsets(
                    view = itemView.findViewById(R.id.p2u),
                    top = selectAvatarSize(DimenUtils.px(DpConverter.dp(4)), DimenUtils.px(DpConverter.dp(8))),
                    bottom = DimenUtils.px(DpConverter.dp(6))
                )
            }

            else -> {
                throw IllegalArgumentException("not supported current variant: ${variant.variantType}")
            }
        }
        // Applies to all supported variants, but only when the description view's params are
        // MarginLayoutParams; other param types leave its margin unchanged.
        variant.topMargin?.let {
            val l = itemView.findViewById<View>(R.id.u6i).layoutParams
            if (l is ViewGroup.MarginLayoutParams) {
                l.topMargin = it
                val descView = itemView.findViewById<View>(R.id.u6i)
                ViewUtils2.refreshLayout(descView)
                // Assigning the params back makes the view request a new layout with the changed
                // top margin.
                descView.layoutParams = l
            }
        }
    }

    /**
     * Sets the button size first; the inbox branch then re-sizes 501 buttons and sets their
     * margins, and every other scene sets avatar, frame and font values by variant type.
     */
    final override fun bindAvatarSize(awemeRef: AwemeRef, variant: CardVariant) {
        updateRelationButtonSize(awemeRef, variant)

        val entryLiveData = entryLiveData.value
        if (entryLiveData?.getScene() == ChatSourceProvider.INBOX_SUGGESTED_ACCOUNT) {
            // Modes ON and OFF get a 52dp avatar, and NONE or any other mode gets 56dp; the frame
            // is 64dp square either way, and the ring stroke is computed from a fixed 52.
            if (socPubAvatarFrameLayout.mode == AvatarFrameMode.ON || socPubAvatarFrameLayout.mode == AvatarFrameMode.OFF) {
                avatarView.setAvatarSize(DimenUtils.px(DpConverter.dp(52)))
            } else {
                avatarView.setAvatarSize(DimenUtils.px(DpConverter.dp(56)))
            }
            LayoutParamsUtils.setSize(
                socPubAvatarFrameLayout,
                DimenUtils.px(DpConverter.dp(64)),
                DimenUtils.px(DpConverter.dp(64))
            )
            socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(52)
            val isCompactLayout = isCompactLayout(awemeRef, variant)
            // Layout type 201 with a non-compact layout gives a 501 button of 120x28dp with a 4dp
            // end margin; otherwise it is 88x28dp with all margins reset to zero.
            val isFullWidthChatLayout = variant.layoutType == 201
            val relationButton = itemView.findViewById<View>(R.id.u68)
            if (variant.buttonType == 501) {
                if (isFullWidthChatLayout && !isCompactLayout) {
                    LayoutParamsUtils.setSize(
                        relationButton,
                        DimenUtils.px(DpConverter.dp(120)),
                        DimenUtils.px(DpConverter.dp(28))
                    )
                    RtlUtils.applyMargins(
                        relationButton,
                        start = 0,
                        top = 0,
                        end = DimenUtils.px(DpConverter.dp(4)),
                        bottom = 0
                    )
                } else {
                    LayoutParamsUtils.setSize(relationButton, DimenUtils.px(DpConverter.dp(88)), DimenUtils.px(DpConverter.dp(28)))
                    RtlUtils.applyMargins(
                        relationButton,
                        start = 0,
                        top = 0,
                        end = 0,
                        bottom = 0
                    )
                }
            }
        } else {
            // The avatar size is fixed per variant, and the frame is 8dp larger unless the mode is
            // NONE; for example, type 101 gives a 56dp avatar in a 64dp frame, or in a 56dp frame
            // without a ring.
            when (variant.variantType) {
                100 -> {
                    avatarView.setAvatarSize(DimenUtils.px(DpConverter.dp(48)))
                    val size = selectAvatarSize(DimenUtils.px(DpConverter.dp(56)), DimenUtils.px(DpConverter.dp(48)))
                    LayoutParamsUtils.setSize(socPubAvatarFrameLayout, size, size)
                }

                101, 102 -> {
                    this.avatarView.setAvatarSize(DimenUtils.px(DpConverter.dp(56)))
                    val size = selectAvatarSize(DimenUtils.px(DpConverter.dp(64)), DimenUtils.px(DpConverter.dp(56)))
                    LayoutParamsUtils.setSize(socPubAvatarFrameLayout, size, size)
                }

                103, 104 -> {
                    this.avatarView.setAvatarSize(DimenUtils.px(DpConverter.dp(36)))
                    val size = selectAvatarSize(DimenUtils.px(DpConverter.dp(44)), DimenUtils.px(DpConverter.dp(36)))
                    LayoutParamsUtils.setSize(socPubAvatarFrameLayout, size, size)
                }

                else -> {
                    throw IllegalArgumentException("not supported current variant: ${variant.variantType}")
                }
            }
            // Font overrides are applied only outside the inbox scene and only for values the
            // variant supplies; the name view gets both font and typeface when both are set.
            variant.nameFontId?.let {
                itemView.findViewById<TuxTextView>(R.id.pzg).setTuxFont(it)
            }
            variant.nameTypeface?.let {
                itemView.findViewById<TuxTextView>(R.id.pzg).typeface = it
            }
            variant.descFontId?.let {
                itemView.findViewById<TuxTextView>(R.id.u6i).setTuxFont(it)
            }
        }
    }

    final override fun bindEvent(followStatus: FollowStatus?) {
        super.bindEvent(followStatus)
        // Returns quietly when no item is bound; the button is resized only for variants that ask
        // for it.
        val item = this.item ?: return
        val variant = item.cardVariant
        val awemeRef = item.awemeRef
        if (variant.updateButtonSize) {
            updateRelationButtonSize(awemeRef, variant)
        }
    }

    final override fun bindRelationButton(variant: CardVariant, item: RecUserCellItem) {
        super.bindRelationButton(variant, item)
        // The follow request listener gets the bottom bar's current fragment when the host
        // activity is a HostActivity, and null otherwise.
        if (variant.hasRequestListener) {
            var parentFragment: Fragment? = null
            val context = ContextUtils.getActivity(itemView.context)
            if (context is HostActivity) {
                val controller = BottomBarController.get(context)
                parentFragment = controller.currentFragment
            }
            (itemView.findViewById<View>(R.id.u68) as RelationButton).setRequestListener(RecUserCellFollowLambda(this, parentFragment))
        }
    }

    /**
     * Only button types 501 and 502 are resized; any other type keeps its current size, and
     * margins are never touched here.
     */
    fun updateRelationButtonSize(awemeRef: AwemeRef, variant: CardVariant) {
        val isCompactLayout = isCompactLayout(awemeRef, variant)
        val isFullWidthChatLayout = variant.layoutType == 201
        val relationButton = itemView.findViewById<View>(R.id.u68)
        when (variant.buttonType) {
            501 -> {
                if (isFullWidthChatLayout && !isCompactLayout) {
                    LayoutParamsUtils.setSize(
                        relationButton,
                        DimenUtils.px(DpConverter.dp(120)),
                        DimenUtils.px(DpConverter.dp(28))
                    )
                } else {
                    LayoutParamsUtils.setSize(
                        relationButton,
                        DimenUtils.px(DpConverter.dp(88)),
                        DimenUtils.px(DpConverter.dp(28))
                    )
                }
            }

            502 -> {
                LayoutParamsUtils.setSize(
                    relationButton,
                    DimenUtils.px(DpConverter.dp(80)),
                    DimenUtils.px(DpConverter.dp(28))
                )
            }
        }
    }

    final override fun bindMatchedFriend(awemeRef: AwemeRef, variant: CardVariant) {
        super.bindMatchedFriend(awemeRef, variant)
        val matchedFriendView = itemView.findViewById<RelationLabelTextView>(R.id.u6i)
        val matchedFriendStruct = awemeRef.matchedFriendStruct
        // Matched-friend clicks are enabled only when this cell's layout id is es4 and the struct
        // passes the eligibility check; otherwise any previous listener is cleared and the view is
        // made non-clickable, since reused views keep their old state.
        if (getLayoutId() == R.layout.es4 && MatchedFriendChecker.isEligible(matchedFriendStruct)) {
            ViewUtils.bindClickListener(MatchedFriendClickListener(this, matchedFriendStruct), matchedFriendView)
        } else {
            ViewUtils.setClickListener(matchedFriendView, null)
            matchedFriendView.isClickable = false
        }

        // Show the video reason tag when the matched friend carries one
        val videoItemReason = awemeRef.matchedFriendStruct?.videoItemReason
        // A ViewStub is replaced by its inflated layout, so this lookup finds the stub only on the
        // first bind with a reason for this view.
        if (!videoItemReason.isNullOrEmpty()) {
            itemView.findViewById<ViewStub>(R.id.video_reason_stub)?.let {
                val videoReasonTag = ViewUtils.inflate(it) as TuxTag
                this.videoReasonTag = videoReasonTag
                videoReasonTag.setText(videoItemReason)
                ViewUtils.updateVisibility(View.VISIBLE, this.videoReasonTag)
            }
        }
    }

    /**
     * Fixed type string for this cell.
     */
    override fun getCellType(): String {
        return "RectRecUserCell"
    }

    override fun getLayoutId(): Int {
        return R.layout.es4
    }

    /**
     * Returns early when the padding already matches, so no animator is created or cancelled.
     */
    final override fun animatePaddingBottom(paddingBottom: Int) {
        if (itemView.paddingBottom == paddingBottom) {
            return
        }
        // A still-running animator from an earlier call is cancelled first, so two animators never
        // write the padding at once.
        val anim = itemView.getTag(R.id.tvn)
        if (anim is Animator) {
            anim.cancel()
        }
        // Animates over 340 ms from the current bottom padding to the target, and both listeners
        // are given this cell.
        val animation = ValueAnimator.ofInt(itemView.paddingBottom, paddingBottom).apply {
            duration = 340L
            addUpdateListener(PaddingUpdateListener(this@RectRecUserCell))
            addListener(PaddingAnimatorListener(this@RectRecUserCell))
        }
        // Stored before start so a call made while this animation runs can find and cancel it.
        itemView.setTag(R.id.tvn, animation)
        animation.start()
    }
}
