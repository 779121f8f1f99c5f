/*
 * Renders one recommended-user card: avatar with an optional frame, name, subtitle, relation
 * label, a new-joiner tag, a follow button with a side icon, and a row of up to four video covers
 * taken from the user's matched-friend works and reposts. The base AbsRecUserCell drives binding
 * through the overridden hooks, while bindFollowStatus re-runs handleLayout, handleClicks and
 * onTouch after a follow change, so those three must not depend on anything bindDescription sets
 * later. Views are resolved lazily and cast at each use. buildRecUserCardState is recomputed
 * wherever cover counts are needed, and the fields hasAwemeCovers and hasRepostCovers carry its
 * result between calls. Several methods repeat one guarded lookup of a list or tracking ability
 * that yields null instead of failing when the view is unbound, its fragment is detached, or its
 * lifecycle is destroyed.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import Y.ACListenerS138S0100000_11_I1
import Y.ACListenerS93S0200000_11_I1
import Y.ARunnableS107S0100000_11_I1
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityLogger
import app.ui.AbilityScopes
import app.ui.AttrResolver
import app.ui.AvatarFrameLayout
import app.ui.AvatarFrameMode
import app.ui.AvatarImageView
import app.ui.AvatarStylePresets
import app.ui.AvatarView
import app.ui.CardHighlightChecker
import app.ui.CardVariant
import app.ui.CellState
import app.ui.CollectionUtils
import app.ui.ConstraintLayoutParams
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.ExperimentFlags
import app.ui.ExperimentKey
import app.ui.ExperimentKeyLookup
import app.ui.ExperimentTracker
import app.ui.ExposureTracker
import app.ui.FollowStatus
import app.ui.FragmentFinder
import app.ui.FragmentHostUtils
import app.ui.FriendRecListExperiment
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.LabelIconOptions
import app.ui.LabelStyle
import app.ui.LayoutParamsUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MaskType
import app.ui.MatchedFriendChecker
import app.ui.NameSimilarity
import app.ui.NumberUtils
import app.ui.PopupGate
import app.ui.RecUser
import app.ui.RecUserCardState
import app.ui.RecUserItem
import app.ui.RecUserVideoCardView
import app.ui.RecUserVideoLayout
import app.ui.Reflection
import app.ui.RingStatusSets
import app.ui.SimilarityScoreDebug
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.SubtitleStrategy
import app.ui.SubtitleType
import app.ui.TrackConfig
import app.ui.UserViewBinder
import app.ui.ViewHelper
import app.ui.ViewMaskHelper
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility
import com.ss.android.ugc.aweme.upvote.service.IRepostListVMService
import app.ui.click.AbS14S0300000_11_I1
import app.ui.click.AbS53S0100000_11_I1
import java.util.Locale
import kotlin.jvm.internal.AwS407S0200000_11_I1
import kotlin.jvm.internal.AwS438S0200000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import online.lihon.tiktok.R

/**
 * A card cell bound to RecUserItem data. Most binding work happens in the override hooks called by
 * AbsRecUserCell, plus bindFollowStatus when the follow state changes.
 */
class RectRedesignRecUserCellV2<ITEM : RecUserItem> : AbsRecUserCell<RecUserItem>() {

    /**
     * Set in onTouch to the bound user's isAccuratePrivateAccount() result. It is rewritten on
     * every onTouch call.
     */
    var promptText: Boolean = false
    /**
     * Layout resource inflated for this cell, returned by getLayoutResource.
     */
    val editModel = R.layout.es7

    /**
     * Each lazy holder below is created from this cell and its own integer argument, and what it
     * resolves to is known only from the casts where it is read. FLAG_BITS is read as the
     * TuxTextView that shows the user's name and takes the name click listener.
     */
    val FLAG_BITS: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 37))
    /**
     * Resolves to the RelationButton that followButton exposes.
     */
    val aimeRepository: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 39))
    /**
     * Read as a nullable CellState that receives the avatar frame mode in reportExposure and the
     * user in bindUserInfo.
     */
    val feedView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 42))
    /**
     * Casts on every access, so it always reflects the view held by debugMatcherView. A mode of
     * AvatarFrameMode.NONE makes handleClicks size the avatar without a frame.
     */
    val socPubAvatarFrameLayout: AvatarFrameLayout get() = debugMatcherView.value as AvatarFrameLayout

    /**
     * TextView that shows the name similarity score. It is made visible only when the debug
     * setting and subtitle strategy 1 are both on.
     */
    val scoreView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 38))
    /**
     * topSpacer and lifecycleHelper are Spaces sized to 2dp high in handleLayout. bindTags toggles
     * their visibility by card variant.
     */
    val topSpacer: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 44))
    val lifecycleHelper: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 46))
    /**
     * A Space shown and hidden together with the isRefine tag. It is visible only for new joiners.
     */
    val delegatedProperties: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 45))

    /**
     * TuxTag shown for new joiners unless the current ring status is in
     * RingStatusSets.ALL_STATUSES.
     */
    val isRefine: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 36))
    /**
     * The avatar view, cast to AvatarImageView for binding, to AvatarView for click and size, and
     * to View for touch size.
     */
    val creationVmLazy: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 33))
    val debugMatcherView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 43))
    /**
     * Container around the avatar. handleClicks always sizes it to avatarDp, even when a frame is
     * shown.
     */
    val avatarContainer: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 32))
    val videoLayoutLazy: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 48))
    /**
     * View whose top margin is set in handleLayout and whose background onTouch may clear.
     */
    val contentLayout: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 41))
    /**
     * View whose margins are adjusted only for compact variants in handleClicks.
     */
    val actionContainer: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 47))
    val subtitleView: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 34))
    val labelViewLazy: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 40))
    /**
     * Icon next to the follow button. It is shown only for non-compact variants when the user's
     * followStatus is 0, and the button gets narrower while it is visible.
     */
    val iconViewLazy: LazyValue = LazyFactory.create(AwS514S0100000_11_I1(this, 35))
    val followButton: RelationButton get() = aimeRepository.value as RelationButton

    val labelView: RelationLabelTextView get() = labelViewLazy.value as RelationLabelTextView
    val videoLayout: RecUserVideoLayout get() = videoLayoutLazy.value as RecUserVideoLayout
    val iconView: TuxIconView get() = iconViewLazy.value as TuxIconView
    /**
     * True when the bound user has work covers (hasAwemeCovers) or repost covers (hasRepostCovers)
     * that count as shown. bindFollowStatus only ever sets them true, and onTouch recomputes both.
     */
    var hasAwemeCovers = false
    var hasRepostCovers = false

    /**
     * For highlighted variants, records the clicked element in the list ability and resets the
     * background to the normal colour. Because handleColors skips the highlight for element ids
     * already in that list, a clicked card stays un-highlighted on later binds.
     */
    override fun onCardClick(item: RecUserItem) {
        super.onCardClick(item)
        if (item.variant.isHighlighted) {
            var abilityResult: Ability? = null
            try {
                // The ability lookup gives up quietly when the view is tagged as unbound, so a
                // card being torn down never touches the ability.
                if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                    val owner = lifecycleOwner
                    val fragment: Fragment? = if (owner is Fragment) owner else FragmentFinder.findFragment(itemView)
                    // A fragment that is found but is detached or not added makes the lookup log
                    // and leave abilityResult null.
                    if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                        AbilityLogger.logError("Ability", "attach fragment illegal!", null)
                    } else {
                        val currentOwner = lifecycleOwner
                        if (currentOwner != null) {
                            val lifecycle: Lifecycle = currentOwner.lifecycle
                            // A destroyed lifecycle also yields no ability. A null lifecycleOwner
                            // skips the lookup without any log.
                            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                                AbilityLogger.logError("Ability", "get ability illegal!", null)
                            } else {
                                // The key may be null. It is passed through as is, and it also
                                // appears in the not-found message.
                                val abilityKey = abilityKeyProvider()?.getAbilityKey()
                                val found = AbilityLocator.find(
                                    AbilityScopes.fromView(itemView, null),
                                    IUserCardListAbility::class.java,
                                    abilityKey
                                )
                                // A missing ability is only logged, as "<key>'s
                                // IUserCardListAbility not found, parent: <parent>". The click
                                // continues without recording the element.
                                if (found == null) {
                                    val message = StringBuilderUtils.release(
                                        StringBuilderUtils.acquire().append(abilityKey).append("'s ")
                                            .append(Reflection.getKotlinClass(IUserCardListAbility::class.java).simpleName)
                                            .append(" not found, parent: ").append(itemView.parent)
                                    )
                                    AbilityLogger.logError("Ability", message, null)
                                }
                                abilityResult = found
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from the lookup is swallowed and treated as "no ability", so a
                // lookup failure never breaks the click.
                AbilityLogger.logError("Ability", "get ability error!", e)
            }
            val ability = abilityResult as IUserCardListAbility?
            if (ability != null) {
                val elementIds = ability.elementIds()
                if (elementIds != null) {
                    // Recording the element id here is what makes handleColors see
                    // alreadyInListOrHasElements as true for this user afterwards.
                    elementIds.add(item.element.elementId)
                }
            }
            // If the theme attribute resolves to null, the background is left as it was.
            val bgColor = AttrResolver.resolveColor(R.attr.bx, getTheme())
            if (bgColor != null) {
                itemView.setBackgroundColor(bgColor)
            }
        }
        // Flushes pending exposure events only under the redesign flag and only for items that
        // carry recommended users.
        if (ExperimentFlags.isRedesignEnabled() && item.hasRecUsers()) {
            ExposureTracker.flush()
        }
    }

    /**
     * Chooses up to four cover items for the video row, preferring the user's own works and
     * filling the rest with reposts. It also fetches the tracking config from
     * RecUserCellTrackAbility. The counts come from list sizes, so covers can be shorter than
     * awemeCount + repostCount when an index lookup returns null. Examples: 2 works and 5 reposts
     * give covers 2+2 with awemeCount 2 and repostCount 2; 6 works give 4 covers with repostCount
     * 0; 0 works and 3 reposts give 3 covers with repostCount 3.
     */
    fun buildRecUserCardState(user: User): RecUserCardState {
        val matchedFriendStruct = user.matchedFriendStruct
        var config: TrackConfig? = null
        val awemeList = matchedFriendStruct?.awemeList
        val repostAwemeList = user.matchedFriendStruct?.repostAwemeList
        val list = ArrayList<Any>()
        // Same guarded ability lookup as in onCardClick, but for RecUserCellTrackAbility. Every
        // failure branch assigns null explicitly.
        var abilityResult: Ability?
        try {
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val owner = lifecycleOwner
                val fragment: Fragment? = if (owner is Fragment) owner else FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.logError("Ability", "attach fragment illegal!", null)
                    abilityResult = null
                } else {
                    val currentOwner = lifecycleOwner
                    if (currentOwner != null) {
                        val lifecycle: Lifecycle = currentOwner.lifecycle
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            val abilityKey = abilityKeyProvider()?.getAbilityKey()
                            abilityResult = AbilityLocator.find(
                                AbilityScopes.fromView(itemView, null),
                                RecUserCellTrackAbility::class.java,
                                abilityKey
                            )
                            if (abilityResult == null) {
                                val message = StringBuilderUtils.release(
                                    StringBuilderUtils.acquire().append(abilityKey).append("'s ")
                                        .append(Reflection.getKotlinClass(RecUserCellTrackAbility::class.java).simpleName)
                                        .append(" not found, parent: ").append(itemView.parent)
                                )
                                AbilityLogger.logError("Ability", message, null)
                            }
                        } else {
                            AbilityLogger.logError("Ability", "get ability illegal!", null)
                            abilityResult = null
                        }
                    } else {
                        abilityResult = null
                    }
                }
            } else {
                abilityResult = null
            }
        } catch (e: Throwable) {
            AbilityLogger.logError("Ability", "get ability error!", e)
            abilityResult = null
        }
        val trackAbility = abilityResult as RecUserCellTrackAbility?
        if (trackAbility != null) {
            // The config is taken only when both the ability and its provider are present.
            // Otherwise the state carries a null config.
            val provider = trackAbility.trackConfigProvider
            if (provider != null) {
                config = provider.invoke()
            }
        }
        // The state is built before covers are chosen, so the early return below yields a state
        // whose covers and counts were not set here.
        val state = RecUserCardState(user, list, config)
        val covers = ArrayList<Any>()
        // With both lists null or empty there is nothing to show, and callers then see no covers.
        if (awemeList.isNullOrEmpty() && repostAwemeList.isNullOrEmpty()) {
            return state
        }
        if (awemeList == null || awemeList.isEmpty()) {
            // 没有作品时只取转发, 最多 4 个
            val count = Math.min(4, repostAwemeList?.size ?: 0)
            for (index in 0 until count) {
                if (repostAwemeList != null) {
                    val aweme = ListProtector.get(repostAwemeList, index)
                    if (aweme != null) {
                        covers.add(aweme)
                    }
                }
            }
            state.awemeCount = 0
            state.repostCount = count
        } else {
            val repostSize = repostAwemeList?.size ?: 0
            val awemeSize = awemeList.size
            // Four or more works fill the row alone, and reposts are ignored.
            if (awemeSize > 3) {
                val count = Math.min(awemeSize, 4)
                for (index in 0 until count) {
                    val aweme = CollectionUtils.getOrNull(index, awemeList)
                    if (aweme != null) {
                        covers.add(aweme)
                    }
                }
                state.awemeCount = Math.min(awemeSize, 4)
                state.repostCount = 0
            } else {
                // One to three works are all taken first.
                for (index in 0 until awemeSize) {
                    val aweme = CollectionUtils.getOrNull(index, awemeList)
                    if (aweme != null) {
                        covers.add(aweme)
                    }
                }
                // 作品不足 4 个时用转发补齐
                val remaining = 4 - awemeSize
                // Fills the remaining slots from reposts. For example, 3 works and 1 repost give
                // remaining 1 and count 1, so 4 covers in total.
                val count = Math.min(remaining, repostSize)
                for (index in 0 until count) {
                    if (repostAwemeList != null) {
                        val aweme = ListProtector.get(repostAwemeList, index)
                        if (aweme != null) {
                            covers.add(aweme)
                        }
                    }
                }
                state.awemeCount = awemeSize
                state.repostCount = Math.min(remaining, repostSize)
            }
        }
        // Assigned only on the non-empty paths.
        state.covers = covers
        return state
    }

    /**
     * Changes the follow button width only when it differs, which avoids a relayout when nothing
     * changes. Without layout params it does nothing.
     */
    fun setButtonWidth(px: Int) {
        val params = followButton.layoutParams ?: return
        if (params.width != px) {
            params.width = px
            val view: View = followButton
            // Notifies the helper before the params are reassigned. Reassigning them is what makes
            // the view pick up the new width.
            LayoutParamsUtils.onBeforeLayoutChange(view)
            view.layoutParams = params
        }
    }

    /**
     * Reacts to a follow state change by resizing the follow button and possibly revealing the
     * video row, then re-runs layout, sizing and touch setup so margins and flags match the new
     * visibility. Widths: 80dp when compact, 88dp when the icon is visible, and otherwise 120dp
     * through applyButtonStyle.
     */
    override fun bindFollowStatus(status: FollowStatus) {
        super.bindFollowStatus(status)
        // Nothing is updated when no item is bound.
        val item = item ?: return
        val user = item.awemeRef
        val oeh = item.variant
        if (oeh.isCompact) {
            ViewUtils.setViewVisibility(View.GONE, iconView)
            setButtonWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(80)))
        } else {
            // The icon shows only while followStatus is 0. Once the user follows, the icon hides
            // and the wider style applies.
            ViewUtils.setViewVisibility(if (user.followStatus == 0) View.VISIBLE else View.GONE, iconView)
            if (iconView.visibility == View.VISIBLE) {
                setButtonWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(88)))
            } else {
                applyButtonStyle()
            }
        }
        val shouldShow = shouldShowRepostRow(user, status.value)
        // The row is revealed only on the GONE to shown transition. It starts fully transparent,
        // and the posted runnable acts on the layout after the current message has been handled.
        if (shouldShow && videoLayout.visibility == View.GONE) {
            val layout = videoLayout
            ViewUtils.setViewVisibility(View.VISIBLE, layout)
            ViewUtils.setViewAlpha(layout, 0f)
            HandlerHook.viewPost(layout, ARunnableS107S0100000_11_I1(layout, 39))
            // Rebuilds the state only to set the flags. onTouch at the end of this method
            // recomputes them from the now-visible row.
            val state = buildRecUserCardState(user)
            if (state.awemeCount > 0) hasAwemeCovers = true
            if (state.repostCount > 0) hasRepostCovers = true
        }
        // Must run after the visibility change, because handleLayout sets the content's top margin
        // to 0 once the row is visible instead of 18dp.
        handleLayout(user, oeh)
        handleClicks(user, oeh)
        onTouch(oeh, item)
    }

    /**
     * Decides whether the video row may appear for a newly followed user. It needs at least one
     * cover count, a FOLLOWED or FOLLOW_MUTUAL status, the redesign group, and a track config
     * model equal to MAF_NEW_FOLLOWERS_UI_REDESIGN. For example, a mutual follow with 2 reposts in
     * the redesign group and that model returns true, while the same user with status 0 returns
     * false.
     */
    fun shouldShowRepostRow(user: User, followStatus: Int): Boolean {
        val data = buildRecUserCardState(user)
        val hasVideos = data.awemeCount + data.repostCount > 0
        if (!hasVideos) return false
        val canShow = followStatus == FollowStatus.FOLLOWED.value || followStatus == FollowStatus.FOLLOW_MUTUAL.value
        if (!canShow) return false
        return FriendRecListExperiment.isRedesignGroup() && trackConfig()?.model == ExperimentKey.MAF_NEW_FOLLOWERS_UI_REDESIGN.value
    }

    /**
     * While scrolling, pushes the current avatar frame mode into the CellState, but only when a
     * frame is shown.
     */
    override fun reportExposure(position: Int, item: RecUserItem, isScrolling: Boolean) {
        super.reportExposure(position, item, isScrolling)
        if (socPubAvatarFrameLayout.mode != AvatarFrameMode.NONE && isScrolling) {
            val cardState = feedView.value as CellState?
            cardState?.updateMode(socPubAvatarFrameLayout.mode)
        }
    }

    /**
     * Binds the avatar through bindAvatar with R.attr.a0q and two callbacks built from this cell
     * and from the user and variant. It then handles the frame and the avatar click.
     */
    override fun bindUserInfo(user: RecUser, oeh: CardVariant) {
        bindAvatar(
            creationVmLazy.value as AvatarImageView,
            R.attr.a0q,
            AwS545S0100000_11_I1(this, 158),
            AwS407S0200000_11_I1(user, oeh, 17)
        )

        // Variants that hide the frame force mode NONE, so handleClicks sizes the avatar without a
        // frame. The CellState, if any, still receives the user.
        if (oeh.hidesAvatarFrame) {
            socPubAvatarFrameLayout.setMode(AvatarFrameMode.NONE)
            val cardState = feedView.value as CellState?
            cardState?.bindUser(user)
        }
        // Avatar clicks and a 42dp minimum touch size are set only when the variant shows the
        // follow button and an item is bound.
        if (!oeh.hidesFollowButton) {
            val item = item
            if (item != null) {
                ViewUtils.setAvatarClickListener(creationVmLazy.value as AvatarView, ACListenerS93S0200000_11_I1(this, item, 16))
                ViewHelper.setMinTouchSize(creationVmLazy.value as View, DimenUtils.dpToPx(42))
            }
        }
    }

    /**
     * Rebuilds the video cover row and then binds the follow button and icon. The row part runs
     * only when a lifecycleOwner exists, but the follow button part always runs.
     */
    override fun bindDescription(user: RecUser, oeh: CardVariant) {
        val owner: LifecycleOwner? = lifecycleOwner
        if (owner != null) {
            // The row is hidden and emptied first, so cards from an earlier bind of this cell
            // never survive into this one.
            var oldVisibility = videoLayout.visibility
            videoLayout.visibility = View.GONE
            VisibilityAnimator.animate(oldVisibility, View.GONE, videoLayout)
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(videoLayout, null)
            videoLayout.removeAllViews()
            // Compact variants never get a video row.
            if (!oeh.isCompact) {
                val data = buildRecUserCardState(user)
                if (data.covers.isNotEmpty()) {
                    val config = trackConfig()
                    val isNewFollowerRedesign = config?.model == ExperimentKey.MAF_NEW_FOLLOWERS_UI_REDESIGN.value
                    val keepsRow = (item?.variant?.keepsFollowersRow ?: false)
                    val inGroup = FriendRecListExperiment.recUserGroupTypes.contains(FriendRecListExperiment.getRedesignSetting().group)

                    // The row becomes visible when the variant keeps it, when the redesign group
                    // is one of the recommended-user groups, when the model isn't the
                    // new-followers redesign, or when shouldShowRepostRow allows it. Otherwise the
                    // cards are still added and bound but stay GONE until bindFollowStatus reveals
                    // them.
                    if (keepsRow || (inGroup || !isNewFollowerRedesign || shouldShowRepostRow(user, user.followStatus))) {
                        oldVisibility = videoLayout.visibility
                        videoLayout.visibility = View.VISIBLE
                        VisibilityAnimator.animate(oldVisibility, View.VISIBLE, videoLayout)
                    }
                    // Each card is told whether it is first and whether it is last, plus an
                    // integer that depends only on those two flags. With 1 cover the card gets
                    // (true, true, 6). With 3 covers the cards get (true, false, 22), (false,
                    // false, 30) and (false, true, 14).
                    val size = data.covers.size.coerceAtMost(4)
                    for (i in 0 until size) {
                        when (i) {
                            0 -> {
                                if (i == size - 1) {
                                    videoLayout.addView(RecUserVideoCardView(itemView.context, true, true, 6))
                                } else {
                                    videoLayout.addView(RecUserVideoCardView(itemView.context, true, false, 22))
                                }
                            }
                            else -> {
                                if (i == size - 1) {
                                    videoLayout.addView(RecUserVideoCardView(itemView.context, false, true, 14))
                                } else {
                                    videoLayout.addView(RecUserVideoCardView(itemView.context, false, false, 30))
                                }
                            }
                        }
                    }
                    videoLayout.bindVideoCovers(data, AwS514S0100000_11_I1(this, 133))
                    val expParams = trackConfig()
                    if (expParams != null) {
                        // The model string is mapped to an ExperimentKey, and tracking happens
                        // only if the lookup finds one.
                        val expEnum = expParams.model?.let { ExperimentKeyLookup.find(it) }
                        if (expEnum != null) {
                            ExperimentTracker.track(owner, user, expEnum)
                        }
                    }
                    // Any repost cover makes this call the repost list service for the user, with
                    // source "find_friends_page".
                    if (data.repostCount > 0) {
                        ServiceManager.get().getService(IRepostListVMService::class.java)
                            .showRepostList(owner, data.user, "find_friends_page", data.user.uid, null)
                    }
                }
            }
        }

        // A second guarded lookup of IUserCardListAbility, used only to read the flow's experiment
        // key.
        var abilityResult: Ability?
        try {
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val attachedOwner = lifecycleOwner
                val fragment: Fragment? = if (attachedOwner is Fragment) attachedOwner else FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.logError("Ability", "attach fragment illegal!", null)
                    abilityResult = null
                } else {
                    val currentOwner = lifecycleOwner
                    if (currentOwner != null) {
                        val lifecycle: Lifecycle = currentOwner.lifecycle
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            val abilityKey = abilityKeyProvider()?.getAbilityKey()
                            abilityResult = AbilityLocator.find(
                                AbilityScopes.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                abilityKey
                            )
                            if (abilityResult == null) {
                                val message = StringBuilderUtils.release(
                                    StringBuilderUtils.acquire().append(abilityKey).append("'s ")
                                        .append(Reflection.getKotlinClass(IUserCardListAbility::class.java).simpleName)
                                        .append(" not found, parent: ").append(itemView.parent)
                                )
                                AbilityLogger.logError("Ability", message, null)
                            }
                        } else {
                            AbilityLogger.logError("Ability", "get ability illegal!", null)
                            abilityResult = null
                        }
                    } else {
                        abilityResult = null
                    }
                }
            } else {
                abilityResult = null
            }
        } catch (e: Throwable) {
            AbilityLogger.logError("Ability", "get ability error!", e)
            abilityResult = null
        }
        var flowKey: ExperimentKey? = null
        val listAbility = abilityResult as IUserCardListAbility?
        if (listAbility != null) {
            flowKey = listAbility.config?.apiConfig?.experimentKey
        }
        // The popup mode is on when the gate is open, except in the FYP_POPUP and
        // INBOX_PROFILE_POPUP flows. With no ability the key is null, so only the gate decides.
        val usePopup = flowKey != ExperimentKey.FYP_POPUP && flowKey != ExperimentKey.INBOX_PROFILE_POPUP && PopupGate.isOpen()
        bindFollowButton(followButton, user, oeh, true, usePopup)

        followButton.setFollowEnabled(true)
        // Same width rules as bindFollowStatus. For non-compact cards, the icon also gets an 8dp
        // wider touch area, its own click action and an alpha mask.
        if (oeh.isCompact) {
            ViewUtils.setViewVisibility(View.GONE, iconView)
            setButtonWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(80)))
        } else {
            ViewUtils.setViewVisibility(if (user.followStatus == 0) View.VISIBLE else View.GONE, iconView)
            if (iconView.visibility == View.VISIBLE) {
                setButtonWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(88)))
            } else {
                applyButtonStyle()
            }
            UserViewBinder.expandTouchArea(NumberUtils.roundToInt(DimenUtils.dpToPx(8)), iconView)
            ViewUtils.setOnClick(AbS53S0100000_11_I1(this, 2), iconView)
            ViewMaskHelper.apply(iconView, MaskType.ALPHA, 0f)
        }
        // Replaces the follow click listener with a wrapper built from the previous listener and
        // this cell.
        val oldListener = followButton.getFollowClickListener()
        followButton.setFollowClickListener(AwS438S0200000_11_I1(oldListener, this, 8))
    }

    /**
     * Despite the name, this mainly stores cover-derived data on the item and refreshes the cover
     * flags, the follow request listener and the background clearing.
     */
    override fun onTouch(oeh: CardVariant, item: RecUserItem) {
        super.onTouch(oeh, item)
        promptText = item.awemeRef.isAccuratePrivateAccount()
        val data = buildRecUserCardState(item.awemeRef)
        item.coverCount = data.covers.size
        item.repostEnabled = data.repostCount > 0
        val showVideos = videoLayout.visibility == View.VISIBLE
        // In the redesign group, the flags count covers only while the row is visible. For
        // example, 2 works with the row GONE give hasAwemeCovers false. Outside the group, the
        // counts alone decide.
        hasAwemeCovers = data.awemeCount > 0 && (!FriendRecListExperiment.isRedesignGroup() || showVideos)
        hasRepostCovers = data.repostCount > 0 && (!FriendRecListExperiment.isRedesignGroup() || showVideos)
        // The request listener gets the host's current fragment only when the activity is a
        // HostActivity. Otherwise it gets null.
        if (oeh.hasRequestListener) {
            val activity: Activity? = ContextUtils.getActivity(itemView.context)
            var fragment: Fragment? = null
            if (activity is HostActivity) {
                fragment = FragmentHostUtils.getHost(activity).findCurrentFragment()
            }
            followButton.setRequestListener(AwS438S0200000_11_I1(this, fragment, 2))
        }
        if (oeh.clearLabelBackground) {
            (contentLayout.value as View).background = null
        }
        if (oeh.clearItemBackground) {
            itemView.background = null
        }
    }

    override fun bindTags(user: RecUser, oeh: CardVariant) {
        UserViewBinder.bindName(FLAG_BITS.value as TuxTextView, user)
        if (!oeh.hidesFollowButton) {
            val item = item
            if (item != null) {
                ViewUtils.setTextClickListener(FLAG_BITS.value as TuxTextView, ACListenerS93S0200000_11_I1(this, item, 19))
            }
        }

        // Holds the chosen SubtitleType. It stays null when the variant is compact or when no
        // subtitle text exists.
        var owner: SubtitleType? = null
        if (oeh.isCompact) {
            ViewUtils.setTextViewVisibility(subtitleView.value as TuxTextView, View.GONE)
            ViewUtils.setSpaceVisibility(topSpacer.value as Space, View.GONE)
            ViewUtils.setSpaceVisibility(lifecycleHelper.value as Space, View.VISIBLE)
            val item = item
            if (item != null) {
                item.subtitleType = owner
            }
        } else {
            ViewUtils.setTextViewVisibility(subtitleView.value as TuxTextView, View.VISIBLE)
            ViewUtils.setSpaceVisibility(topSpacer.value as Space, View.VISIBLE)
            ViewUtils.setSpaceVisibility(lifecycleHelper.value as Space, View.VISIBLE)
            val rawSignature = user.signature
            // Line breaks in the bio become spaces, so it fits on one line. An empty bio counts as
            // none.
            val signature = if (StringUtils.isNotEmpty(rawSignature) && rawSignature != null) rawSignature.replace("\n", " ", false) else null
            val uniqueId = user.uniqueId
            // The handle is shown with a leading "@". It is null when uniqueId is empty.
            val uniqueName = if (StringUtils.isNotEmpty(uniqueId) && uniqueId != null) {
                StringBuilderUtils.release(StringBuilderUtils.acquire().append('@').append(uniqueId))
            } else {
                null
            }
            // Under strategy 1, a nickname that closely resembles the handle prefers the handle
            // over the bio. Any other value prefers the bio.
            val redesignCheckTL = (SubtitleStrategy.SETTING.value as Number).toInt()
            var subtitle: String? = null
            if (redesignCheckTL == 1) {
                if (signature != null) {
                    val nsc = NameSimilarity.score(user.nickname ?: "", user.uniqueId ?: "")
                    // For example, a score of 0.55 with a bio shows "@handle" as USERNAME, while
                    // 0.2 shows the bio as BIO.
                    if (nsc >= 0.4) {
                        subtitle = uniqueName
                        // Without a handle the subtitle is set to null and the type stays null.
                        if (uniqueName != null) {
                            owner = SubtitleType.USERNAME
                        }
                    } else {
                        subtitle = signature
                        owner = SubtitleType.BIO
                    }
                } else {
                    subtitle = uniqueName
                    if (uniqueName != null) {
                        owner = SubtitleType.USERNAME
                    }
                }
            } else {
                if (signature != null) {
                    // 优先 signature
                    subtitle = signature
                    owner = SubtitleType.BIO
                } else {
                    subtitle = uniqueName
                    if (uniqueName != null) {
                        owner = SubtitleType.USERNAME
                    }
                }
            }
            (subtitleView.value as TextView).setText(subtitle)
            val item = item
            if (item != null) {
                item.subtitleType = owner
            }
        }
        // The score is shown only when the debug setting is on, strategy 1 is active and the card
        // isn't compact. It is brought to the front so other views don't cover it.
        if (SimilarityScoreDebug.SETTING.value as Boolean) {
            if ((SubtitleStrategy.SETTING.value as Number).toInt() == 1) {
                if (!oeh.isCompact) {
                    val nsc2 = NameSimilarity.score(user.nickname ?: "", user.uniqueId ?: "")
                    (scoreView.value as TextView).text = String.format(Locale.US, "%.2f", nsc2)
                    ViewUtils.setTextVisibility(View.VISIBLE, scoreView.value as TextView)
                    (scoreView.value as View).bringToFront()
                }
            }
        }
        // The relation label and its click are bound only when the user has a matched-friend
        // struct.
        val mfs = user.matchedFriendStruct
        if (mfs != null) {
            // Under mode 2, the struct's rec-more state follows the user's isRelatedRec().
            if (ExperimentFlags.recMoreMode() == 2) {
                mfs.setRecMore(user.isRelatedRec())
            }
            val label = labelView
            refreshLabel(label)
            val enableRing = RingStatusSets.isRingEnabled()
            // Picks a label style preset by dark variant and ring setting. The avatar options are
            // then replaced with a copy carrying R.attr.a0q before the label is bound.
            val oldIcons = if (oeh.isDark) {
                if (enableRing) AvatarStylePresets.SEPARATE_COMPACT_STYLE_ALT else AvatarStylePresets.COMPACT_STYLE
            } else {
                if (enableRing) AvatarStylePresets.SEPARATE_STYLE_ALT else AvatarStylePresets.STANDARD_STYLE
            }
            val decodeWaveform = oldIcons.avatarOptions?.let {
                LabelIconOptions.copyOf(it, 0, 0, null, R.attr.a0q, 131071)
            }
            val targetStyle = LabelStyle.copyOf(oldIcons, decodeWaveform, false, 0, null, 3839)
            RelationLabelTextView.bindModel(label, mfs, targetStyle)
            showBuiltinLabelIfEnabled(user, oeh)
            // Matched friends on non-compact cards get a label click that uses the user and
            // struct. All others get a different listener built from this cell.
            if (!oeh.isCompact && MatchedFriendChecker.isMatched(mfs)) {
                ViewUtils.setOnClick(AbS14S0300000_11_I1(this, user, mfs, 0), labelView)
            } else {
                ViewUtils.setOnClickListener(labelView, ACListenerS138S0100000_11_I1(this, 35))
            }
        }
        // When the current ring status is one of ALL_STATUSES, the new-joiner tag and its spacer
        // are always hidden.
        if (RingStatusSets.ALL_STATUSES.contains(RingStatusSets.currentStatus())) {
            ViewUtils.setSpaceVisibility(delegatedProperties.value as Space, View.GONE)
            ViewUtils.setTagVisibility(isRefine.value as TuxTag, View.GONE)
            return
        } else {
            val isNewJoiner = user.matchedFriendStruct?.isNewJoiner() == true
            if (isNewJoiner) {
                ViewUtils.setSpaceVisibility(delegatedProperties.value as Space, View.VISIBLE)
                ViewUtils.setTagVisibility(isRefine.value as TuxTag, View.VISIBLE)
            } else {
                ViewUtils.setSpaceVisibility(delegatedProperties.value as Space, View.GONE)
                ViewUtils.setTagVisibility(isRefine.value as TuxTag, View.GONE)
            }
        }
    }

    /**
     * Sizes the avatar, its container and its frame, and for compact cards adjusts the anchoring,
     * margins and row height. Sizes in dp as avatar, image with frame, and frame: compact
     * 48/44/56, type 105 56/52/64, others 64/60/72. For example, type 105 with a frame gives a
     * 52dp image in a 56dp container and a 64dp frame.
     */
    override fun handleClicks(user: RecUser, oeh: CardVariant) {
        val isCompact = oeh.isCompact
        val isCardVariant = oeh.type == 105
        val avatarDp = when {
            isCompact -> 48
            isCardVariant -> 56
            else -> 64
        }
        val iconDp = if (isCompact) 44 else when {
            isCardVariant -> 52
            else -> 60
        }
        val frameDp = avatarDp + 8
        // With a frame the image shrinks to iconDp and the frame grows to avatarDp + 8. Without a
        // frame both use avatarDp.
        val hasFrame = socPubAvatarFrameLayout.mode != AvatarFrameMode.NONE
        (creationVmLazy.value as AvatarView).setAvatarSize(
            NumberUtils.roundToInt(DimenUtils.dpToPx(if (hasFrame) iconDp else avatarDp))
        )
        val finalAvatarSize = if (hasFrame) frameDp else avatarDp
        ViewSizeUtils.setSize(
            avatarContainer.value as View,
            NumberUtils.roundToInt(DimenUtils.dpToPx(avatarDp)),
            NumberUtils.roundToInt(DimenUtils.dpToPx(avatarDp))
        )
        ViewSizeUtils.setSize(
            socPubAvatarFrameLayout,
            NumberUtils.roundToInt(DimenUtils.dpToPx(finalAvatarSize)),
            NumberUtils.roundToInt(DimenUtils.dpToPx(finalAvatarSize))
        )
        if (hasFrame) {
            // The ring stroke width is derived from the framed image size.
            socPubAvatarFrameLayout.setRingStrokeWidthByAvatarSize(iconDp)
        }
        // Compact cards set bottomToBottom to 0 only when it differs, so layout params aren't
        // reapplied needlessly.
        if (isCompact) {
            val oldListenerAsHandler = (avatarContainer.value as View).layoutParams
            val constraintParams = if (oldListenerAsHandler is ConstraintLayoutParams) {
                oldListenerAsHandler
            } else {
                null
            }
            if (constraintParams != null && constraintParams.bottomToBottom != 0) {
                constraintParams.bottomToBottom = 0
                ViewUtils.applyLayoutParams(avatarContainer.value as View, constraintParams)
            }

            // Compact cards also get a 0 top margin and a 16dp end margin on the action container,
            // applied only when either differs.
            val marginParams = (actionContainer.value as View).layoutParams as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                val margin16dp = NumberUtils.roundToInt(DimenUtils.dpToPx(16))
                if (marginParams.topMargin != 0 || marginParams.marginEnd != margin16dp) {
                    marginParams.topMargin = 0
                    marginParams.marginEnd = margin16dp
                    ViewUtils.applyLayoutParams(actionContainer.value as View, marginParams)
                }
            }
            (this.itemView as? LinearLayout)?.gravity = Gravity.CENTER_VERTICAL
            val params = itemView.layoutParams
            if (params != null) {
                val targetHeight = NumberUtils.roundToInt(DimenUtils.dpToPx(64))
                if (params.height != targetHeight) {
                    params.height = targetHeight
                    ViewUtils.applyLayoutParams(itemView, params)
                }
            }
        }
    }

    /**
     * Gives the three spacers a 2dp height. The content gets an 18dp top margin only for
     * non-compact cards whose video row isn't visible, and 0 otherwise.
     */
    override fun handleLayout(user: RecUser, oeh: CardVariant) {
        ViewSizeUtils.setSize(topSpacer.value as View, null, NumberUtils.roundToInt(DimenUtils.dpToPx(2)))
        ViewSizeUtils.setSize(lifecycleHelper.value as View, null, NumberUtils.roundToInt(DimenUtils.dpToPx(2)))
        ViewSizeUtils.setSize(delegatedProperties.value as View, null, NumberUtils.roundToInt(DimenUtils.dpToPx(2)))
        val oldLlp = (contentLayout.value as View).layoutParams
        val handler = if (oldLlp is ViewGroup.MarginLayoutParams) {
            oldLlp
        } else {
            null
        }
        if (handler != null) {
            val targetMargin = if (!oeh.isCompact && videoLayout.visibility != View.VISIBLE) {
                NumberUtils.roundToInt(DimenUtils.dpToPx(18))
            } else {
                0
            }
            handler.topMargin = targetMargin
            ViewUtils.applyLayoutParams(contentLayout.value as View, handler)
        }
    }

    /**
     * Sets the name and label text colours by theme variant, then chooses the card background: a
     * state-based card background, the highlight colour, or the normal colour.
     */
    override fun handleColors(user: RecUser, variant: CardVariant) {
        val textColorId: Int
        val labelColorId: Int
        if (variant.isDark) {
            textColorId = R.attr.er
            labelColorId = R.attr.eu
        } else {
            textColorId = R.attr.a2a
            labelColorId = R.attr.a2d
        }
        if ((FLAG_BITS.value as TextView).currentTextColor != textColorId) {
            (FLAG_BITS.value as TuxTextView).setTextColorRes(textColorId)
        }
        if (labelView.currentTextColor != labelColorId) {
            labelView.setTextColorRes(labelColorId)
        }
        // Same guarded IUserCardListAbility lookup as in onCardClick. A failure leaves the ability
        // null.
        var abilityResult: Ability? = null
        try {
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val owner = lifecycleOwner
                val fragment: Fragment? = if (owner is Fragment) owner else FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.logError("Ability", "attach fragment illegal!", null)
                } else {
                    val currentOwner = lifecycleOwner
                    if (currentOwner != null) {
                        val lifecycle: Lifecycle = currentOwner.lifecycle
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            AbilityLogger.logError("Ability", "get ability illegal!", null)
                        } else {
                            val abilityKey = abilityKeyProvider()?.getAbilityKey()
                            val found = AbilityLocator.find(
                                AbilityScopes.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                abilityKey
                            )
                            if (found == null) {
                                val message = StringBuilderUtils.release(
                                    StringBuilderUtils.acquire().append(abilityKey).append("'s ")
                                        .append(Reflection.getKotlinClass(IUserCardListAbility::class.java).simpleName)
                                        .append(" not found, parent: ").append(itemView.parent)
                                )
                                AbilityLogger.logError("Ability", message, null)
                            }
                            abilityResult = found
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            AbilityLogger.logError("Ability", "get ability error!", e)
        }
        val ability = abilityResult as IUserCardListAbility?
        val elementIds = ability?.elementIds()
        // True when the user's element id was already recorded, for example by onCardClick. That
        // suppresses both the highlight and the state-based background.
        val alreadyInListOrHasElements = elementIds != null && elementIds.contains(user.elementId)
        val item = item
        // The state-based background needs all of the following: the redesign flag, an item with
        // recommended users, an ability whose list config flag is true, an unrecorded element and
        // an unfiltered uid.
        val useDarkCardBackground = ExperimentFlags.isRedesignEnabled() &&
            item != null && item.hasRecUsers() && ability != null &&
            ability.config?.listConfig?.flag == true &&
            !alreadyInListOrHasElements &&
            !ability.isFiltered(user.uid)
        // Dark variants never get the highlight or the normal colour here. Their background
        // changes only through applyCardBackground.
        if (variant.isDark) {
            if (useDarkCardBackground && ability != null) {
                applyCardBackground(useDarkCardBackground, ability.resolveUserState(user.uid))
            }
            return
        }
        // Highlighting needs the variant flag, the checker's approval and an unrecorded element.
        // If the colour resolves to null, the method ends with the background untouched.
        if (variant.isHighlighted && CardHighlightChecker.isHighlighted(user) && !alreadyInListOrHasElements) {
            val colorId = AttrResolver.resolveColor(R.attr.a10, getTheme())
            if (colorId != null) {
                itemView.setBackgroundColor(colorId)
                ViewHelper.applyBackground(itemView, colorId)
                return
            }
        } else {
            if (useDarkCardBackground && ability != null) {
                applyCardBackground(useDarkCardBackground, ability.resolveUserState(user.uid))
                return
            }
            // The fallback normal colour is applied only when it resolves.
            val bgColor = AttrResolver.resolveColor(R.attr.bx, getTheme())
            if (bgColor != null) {
                itemView.setBackgroundColor(bgColor)
                ViewHelper.applyBackground(itemView, bgColor)
            }
        }
    }

    /**
     * Sets the wide (120dp) follow button and button variant 1. Dark variants also get dark text
     * and a gradient background whose stroke comes from resolveBorderColor. Without a bound item,
     * it stops after the width and variant.
     */
    fun applyButtonStyle() {
        setButtonWidth(NumberUtils.roundToInt(DimenUtils.dpToPx(120)))
        followButton.setButtonVariant(1)
        val oeh = (item ?: return).variant
        if (oeh != null && oeh.isDark) {
            followButton.setTextColorRes(R.attr.er)
            val builder = GradientDrawableBuilder()
            builder.fillColorAttr = R.attr.ea
            builder.strokeColor = resolveBorderColor()
            followButton.setBackground(builder.build(itemView.context))
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // A light mask is applied to the whole card once, when its view is created.
        ViewMaskHelper.apply(itemView, MaskType.LIGHT_MASK, 0f)
    }

    override fun getLayoutResource(): Int = editModel
}
