/*
 * Shows a game result card with the current user's avatar, a large score or a fallback header, a
 * tag and a descriptor line. The constructor inflates the layout and fills in fixed content. The
 * show methods switch between the loading view and the descriptor. updateScoreDescriptor finds the
 * user's entry in the score list and picks the descriptor text, handing rank-based wording to
 * buildScoreText. Throughout, index 0 of a score list is treated as the leader.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent

class GameScoreView constructor(
    context: Context,
    score: Double?,
    scoreType: ScoreType
) :
    FrameLayout(context, null, 0) {

    /**
     * These lookups run on first access, which in init happens only after the layout is added;
     * championTag is still null-checked at each use.
     */
    private val loadingScoreDesc by lazy { findViewById<View>(R.id.ln) }
    private val avatar by lazy { findViewById<AvatarView>(R.id.float_preview_back) }
    private val scoreHeader by lazy { findViewById<TuxTextView>(R.id.oj) }
    private val score by lazy { findViewById<TuxTextView>(R.id.kk) }
    private val championTag by lazy { findViewById<TuxTextView>(R.id.lo) }
    private val scoreDescriptor by lazy { findViewById<TuxTextView>(R.id.dur) }

    init {
        val isRtl = context.isRTL()

        addView(LayoutInflater.from(context).inflate(R.layout.a6y, this, false))
        val user = AccountService.get().currentUser
        val scoreTypeface = VariableFontTypeface.create(0.0F, 900, 28.0F, 1.0F, 76.0F, -6.0F)

        // A null score hides the score view and sets a fallback header text instead; otherwise the
        // score is formatted by its type at 76dp.
        if (score != null) {
            this.score.setTypeface(scoreTypeface)
            this.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 76.0F)
            this.score.text = InteractiveTaskPreviewIntegrityVerifier.formatScore(score, scoreType)
        } else {
            scoreHeader.text = context.getString(R.string.ngp)
            ViewVisibility.hide(this.score)
        }
        if (user != null) {
            avatar.loadImage(UrlModelMapper.toImage(user.avatarMedium))
        }

        val championTypeface = VariableFontTypeface.create(0.0F, 300, 28.0F, 0.0F, 40.0F)
        championTag?.setTypeface(championTypeface)
        championTag?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40.0F)
        championTag?.text = "\uD83D\uDC51"
        // The tag tilts the opposite way in right-to-left layouts: 332 degrees is 28 degrees
        // mirrored (360 - 28).
        championTag?.rotation = if (isRtl) 332.0F else 28.0F
    }

    fun showLoading() {
        ViewVisibility.hide(loadingScoreDesc)
        ViewVisibility.show(scoreDescriptor)
    }

    fun showScoreDescriptor() {
        ViewVisibility.show(loadingScoreDesc)
        ViewVisibility.hide(scoreDescriptor)
    }

    /**
     * Always shows the descriptor and hides the loading view; ILLEGAL_PARAMETERS leaves the
     * descriptor text unchanged.
     */
    fun showState(error: ScoreLoadError) {
        ViewVisibility.show(scoreDescriptor)
        ViewVisibility.hide(loadingScoreDesc)
        when (error) {
            ScoreLoadError.NO_PLAY_RESULT -> scoreDescriptor.text = resources.getString(R.string.ngs)
            ScoreLoadError.ILLEGAL_PARAMETERS -> {}
            ScoreLoadError.SERVER_ERROR -> scoreDescriptor.text = resources.getString(R.string.ngt)
        }
    }

    /**
     * The tag shows only when there are at least two entries and the first entry's id equals the
     * signed-in user's uid; with one entry it stays hidden even if that entry is the user.
     */
    fun setCrown(scoreComponents: List<GameParticipantScoreComponent>) {
        val hasMoreThanOneUser = scoreComponents.size > 1
        val user = AccountService.get().currentUser
        val userIsFirst = scoreComponents[0].userId.toString() == user?.uid

        if (hasMoreThanOneUser && userIsFirst) {
            championTag?.visibility = View.VISIBLE
        } else {
            championTag?.visibility = View.GONE
        }
    }

    /**
     * Picks the wording case by case. With one or no entry, a text appears only when that entry is
     * the current user; otherwise the result is empty. In a single chat, a tie between the top two
     * gives a tie text; otherwise the text names the first entry, or the second when the user is
     * first. In other chats, a tie at rank 1 or below and a sole rank 1 have their own texts.
     * Ranks 2 and 3 get their own strings, and other ranks use a plural, e.g. rank 5 uses quantity
     * 5.
     */
    fun buildScoreText(currentConversationType: Int, score: Int, scoreComponents: List<GameParticipantScoreComponent>): String {
        fun getDuoStringName(scoreComponents: List<GameParticipantScoreComponent>): String? {
            val scoreComponent = scoreComponents.firstOrNull()
            if (scoreComponent != null && AccountService.get().isCurrentUser(scoreComponent.userId.toString())) {
                return context.getString(R.string.ngi)
            }
            return null
        }

        fun getWrappedName(scoreComponent: GameParticipantScoreComponent): String? {
            val contactService = ContactApiProvider.get()
            // Returns the contact's nickname, or null when the contact service, repository or
            // contact is missing; that null is passed on as the format argument.
            val df = contactService?.contactRepository()?.getContact(scoreComponent.userId.toString(), null, "")
            return df?.getNickName()
        }

        if (scoreComponents.size <= 1) {
            return getDuoStringName(scoreComponents) ?: ""
        }

        if (currentConversationType == ConversationType.SINGLE_CHAT) {
            if (scoreComponents[0].score == scoreComponents[1].score) {
                return context.getString(R.string.ngv)
            }
            val first = scoreComponents.firstOrNull()
            if (first != null && AccountService.get().isCurrentUser(first.userId.toString())) {
                val wrappedName = getWrappedName(scoreComponents[1])
                return context.resources.getString(R.string.nge, wrappedName)
            }
            val wrappedName = getWrappedName(scoreComponents[0])
            return context.resources.getString(R.string.ngf, wrappedName)
        }

        if (scoreComponents[0].score == scoreComponents[1].score) {
            if (score <= 1) {
                return context.getString(R.string.ngv)
            }
        } else if (score == 1) {
            return context.resources.getString(R.string.ngx)
        }

        return when (score) {
            2 -> resources.getString(R.string.ngy)
            3 -> resources.getString(R.string.nh0)
            else -> resources.getQuantityString(R.plurals.ngj, score, score)
        }
    }

    fun updateScoreDescriptor(
        scoreComponents: List<GameParticipantScoreComponent>,
        currentConversationType: Int,
        localPlayerScore: GameParticipantScoreComponent?,
        votingOrder: ScoreOrder,
        votingLimit: Double?
    ) {
        val user = AccountService.get().currentUser
        // The user's entry is found by uid; if it is absent, the descriptor is left untouched. The
        // rank is read from that entry, not taken from its index.
        val userRank = scoreComponents.indexOfFirst {
            it.userId.toString() == user?.uid
        }

        if (userRank != -1) {
            val rank = scoreComponents[userRank].rank
            // With a local score and a limit, reaching the limit in the order's direction gives a
            // threshold text: at or above for descending, at or below for ascending. Missing it
            // while the local rank is no worse than the listed rank gives another text. Any other
            // case, including an unknown order, falls back to buildScoreText. E.g. descending with
            // limit 10 and local score 12 takes the first branch.
            val text = if (localPlayerScore != null && votingLimit != null) {
                if (votingOrder == ScoreOrder.DESCENDING) {
                    when {
                        localPlayerScore.score >= votingLimit -> context.getString(R.string.nh6)
                        localPlayerScore.score < votingLimit && localPlayerScore.rank <= rank -> {
                            context.getString(R.string.ngq)
                        }
                        else -> {
                            buildScoreText(currentConversationType, rank, scoreComponents)
                        }
                    }
                } else if (votingOrder == ScoreOrder.ASCENDING) {
                    when {
                        localPlayerScore.score <= votingLimit -> context.getString(R.string.nh6)
                        localPlayerScore.score > votingLimit && localPlayerScore.rank <= rank -> {
                            context.getString(R.string.ngq)
                        }
                        else -> {
                            buildScoreText(currentConversationType, rank, scoreComponents)
                        }
                    }
                } else {
                    buildScoreText(currentConversationType, rank, scoreComponents)
                }
            } else {
                buildScoreText(currentConversationType, rank, scoreComponents)
            }
            scoreDescriptor.setText(text)
        }
    }
}
