/*
 * Shows a checkable vote badge in the single-line comment input when the current video has a poll,
 * and copies its checked state into the keyboard model. onViewCreated hides the view returned by
 * LJJIZ(), subscribes to cast-vote state on the keyboard view model and cancel-vote state on the
 * poll view model, then renders once. Each render either clears the badge or wires the check view,
 * restores its checked flag from the shared VoteBadgeState, syncs the keyboard vote info and shows
 * the view. VoteBadgeState remembers the video id, so the checked flag survives refreshes for the
 * same video.
 */
package com.ss.android.ugc.aweme.comment.poll

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.PollInfo
import com.ss.android.ugc.aweme.comment.model.UserVoteInfo
import com.ss.android.ugc.aweme.comment.model.aweme
import common.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemViewModelFactory
import common.AssemViewModelLazy
import common.AssemViewModelProvider
import common.BadgeCheckListener
import common.CancelVoteState
import common.CastVoteState
import common.CheckableView
import common.CommentPollFeature
import app.ui.ContextSourceDelegate
import common.DefaultViewModelScope
import app.ui.DimenUtils
import app.ui.DpConverter
import common.LazyInitMode
import common.PollStateUtils
import app.ui.SubscribeHelper
import app.ui.VMFactoryArgs
import common.ViewModelExtras
import common.ViewModelKeyFactory
import app.ui.ViewModelOwnerProvider
import common.ViewUtils
import common.VoteBadgeState
import common.VoteInfoAction
import online.lihon.tiktok.R

class SingleLineCommentVoteCheckAssem : UIContentAssem() {

    /**
     * Resolved through AssemViewModelProvider only on first access; its scene decides whether the
     * badge is supported at all.
     */
    private val keyboardViewModel: KeyboardVMV2 by run {
        val viewModelClass = KeyboardVMV2::class
        val scope = DefaultViewModelScope
        val keyFactory = ViewModelKeyFactory(viewModelClass)
        val extras = ViewModelExtras()
        lazy { AssemViewModelProvider.get(this, viewModelClass, scope, keyFactory, extras, null) }
    }

    /**
     * Supplies poll info per video id and emits the cancel-vote state that triggers a refresh.
     */
    private val pollViewModel: CommentPollViewModel by AssemViewModelLazy(
        CommentPollViewModel::class,
        null,
        VMFactoryArgs(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemArgsProvider.argsOf(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemViewModelFactory(this)
    )

    /**
     * Stays null until onViewCreated, so an earlier refresh skips all view wiring but still syncs
     * the keyboard and shows the view.
     */
    private var pollContainer: LinearLayout? = null

    private var voteBadgeState: VoteBadgeState? = null
    // A negative mode keeps the badge state in a lazy delegate instead of a plain field.
    private val badgeStateMode = LazyInitMode.BACKUP_METHOD
    /**
     * Built only for a negative mode; otherwise null, and the plain voteBadgeState field is used
     * instead.
     */
    private val badgeStateLazy = if (badgeStateMode < 0) lazy { VoteBadgeState() } else null

    val contextSource: CommentContextSource? by ContextSourceDelegate()

    /**
     * Both branches return the same instance on every call, created on first use, so checked and
     * aid persist between refreshes.
     */
    fun getVoteBadgeState(): VoteBadgeState =
        if (badgeStateMode < 0) badgeStateLazy!!.value
        else voteBadgeState ?: VoteBadgeState().also { voteBadgeState = it }

    override val _assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        pollContainer = contentView.findViewById(R.id.o6s)
        ViewUtils.setVisibility(View.GONE, LJJIZ())
        // A vote cast or cancelled reruns the whole refresh, so the badge and keyboard vote info
        // follow the latest poll info.
        SubscribeHelper.subscribe(this, keyboardViewModel, CastVoteState) { refreshVoteBadge() }
        SubscribeHelper.subscribe(this, pollViewModel, CancelVoteState) { refreshVoteBadge() }
        refreshVoteBadge()
    }

    fun refreshVoteBadge() {
        // Without a video id no poll can be looked up, so the badge is hidden.
        val aid = contextSource?.aweme()?.aid ?: run {
            clearVoteBadge()
            return
        }

        // All three must hold: feature enabled, current keyboard scene supported, and poll info
        // present for this video.
        val shouldShowVoteBadge = CommentPollFeature.isEnable()
                && PollStateUtils.isPollBadgeSupported(keyboardViewModel.state_2.scene)
                && pollViewModel.getPollInfo(aid) != null

        if (!shouldShowVoteBadge) {
            clearVoteBadge()
            return
        }

        // The id and poll info are read again; if either is now missing, the badge is cleared
        // instead of shown.
        val currentAid = contextSource?.aweme()?.aid ?: run {
            clearVoteBadge()
            return
        }

        val pollInfo = pollViewModel.getPollInfo(currentAid) ?: run {
            clearVoteBadge()
            return
        }

        val badgeState = getVoteBadgeState()
        val container: View? = pollContainer
        val callback = VoteInfoAction(this, pollInfo)
        if (container != null) {
            val checkView = container.findViewById<CheckableView>(R.id.sfb)
            if (checkView != null) {
                val titleView = container.findViewById<TuxTextView>(R.id.sfc)
                checkView.setSize(0)
                // Sets start 16dp, top 8dp and bottom 16dp while keeping the existing end padding.
                container.setPaddingRelative(
                    DimenUtils.toIntPx(DpConverter.dpToPx(16)),
                    DimenUtils.toIntPx(DpConverter.dpToPx(8)),
                    container.paddingEnd,
                    DimenUtils.toIntPx(DpConverter.dpToPx(16))
                )
                val params = titleView?.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.marginStart = DimenUtils.toIntPx(DpConverter.dpToPx(8))
                    ViewUtils.setLayoutParams(titleView, params)
                }
                titleView?.text = container.context.getString(2131829425)
                // Tapping anywhere in the container toggles the check view.
                ViewUtils.setOnClickListener(View.OnClickListener { checkView.performClick() }, container)
                // The listener shares badgeState and the poll callback, so a toggle updates the
                // remembered checked flag.
                ViewUtils.setOnCheckedChangeListener(checkView, BadgeCheckListener(badgeState, callback, checkView))
                // A different video starts with the badge checked again.
                if (currentAid != badgeState.aid) {
                    // Example: unchecked on video A, then refreshed for video B, gives checked
                    // true and aid B; returning to A checks it again.
                    badgeState.checked = true
                    badgeState.aid = currentAid
                }
                checkView.setChecked(badgeState.checked)
            }
        }
        // Reads the flag from the state, not the view, so the keyboard stays in sync even when the
        // container is absent.
        syncKeyboardVoteInfo(pollInfo, getVoteBadgeState().checked)

        getVoteBadgeState()
        val idleContainer: View? = pollContainer
        if (idleContainer != null) {
            val checkView = idleContainer.findViewById<CheckableView>(R.id.sfb)
            if (checkView != null) {
                val titleView = idleContainer.findViewById<TuxTextView>(R.id.sfc)
                if (titleView != null) {
                    // Restores the enabled, fully opaque look on every refresh.
                    checkView.isEnabled = true
                    ViewUtils.setAlpha(titleView, 1.0f)
                }
            }
        }
        ViewUtils.setVisibility(View.VISIBLE, LJJIZ())
    }

    /**
     * Example: checked with userPollOption 2 yields UserVoteInfo(pollId, 2, text of the option
     * whose index is 2, or null if none); unchecked, null or negative option yields null.
     */
    fun syncKeyboardVoteInfo(pollInfo: PollInfo, checked: Boolean) {
        contextSource?.keyboardModel?.pollVoteBadgeChecked = checked
        val userPollOption = pollInfo.userPollOption
        contextSource?.keyboardModel?.pollBadgeUserVoteInfo =
            if (!checked || userPollOption == null || userPollOption < 0) {
                null
            } else {
                UserVoteInfo(
                    pollInfo.pollId,
                    userPollOption,
                    pollInfo.optionCountList?.find { it.index == userPollOption }?.text
                )
            }
    }

    /**
     * Only the vote info is reset; pollVoteBadgeChecked keeps its last value.
     */
    fun clearVoteBadge() {
        contextSource?.keyboardModel?.pollBadgeUserVoteInfo = null
        ViewUtils.setVisibility(View.GONE, LJJIZ())
    }
}
