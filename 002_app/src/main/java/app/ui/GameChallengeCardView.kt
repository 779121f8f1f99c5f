/*
 * Renders a game challenge card in a chat: a two-row leaderboard, the game title and thumbnail, a
 * one-line status text, a play button and a result entrance button. The constructor inflates the
 * layout into this view and styles the card and both buttons for dark or light theme. bind then
 * takes a card template and session info, sets mode (which restyles the buttons), chooses who
 * fills the two leaderboard rows, loads the thumbnail, wires both click listeners and lays out the
 * title and status text. groupChat must be set before bind, because bind reads it to choose the
 * status text.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.profile.model.User
import java.util.Collections
import kotlin.jvm.internal.AwS532S0100000_29_I1
import lambdas.SharedClickListener
import online.lihon.tiktok.R

class GameChallengeCardView(context: Context) : FrameLayout(context, null, 0) {

   /**
    * Read only by bind, where it switches the status text between rank-based wording and
    * head-to-head wording.
    */
   var groupChat: Boolean = false

   var clickCameraBtnCallback: (() -> Unit)? = null

   var clickResultPageBtnCallback: ((GameResultEvent) -> Unit)? = null

   /**
    * Every assignment restyles the buttons at once: CREATING dims the play button to half alpha,
    * clears its label and shows its spinner, and only PLAY_AGAIN shows the result entrance button.
    * The initializer writes the backing field without running this setter.
    */
   var mode: GameCardMode = GameCardMode.PLAY
      set(value) {
         field = value
         when (value) {
            GameCardMode.CREATING -> {
               ViewVisibility.hide(resultEntranceButton)
               ViewUtils.setAlpha(playButton, 0.5f)
               playButton.setText("")
               playButton.setLoading(true)
            }
            GameCardMode.PLAY -> {
               ViewVisibility.hide(resultEntranceButton)
               ViewUtils.setAlpha(playButton, 1.0f)
               playButton.setLoading(false)
               playButton.setText(context.getString(2131832581))
            }
            GameCardMode.PLAY_AGAIN -> {
               ViewVisibility.show(resultEntranceButton)
               ViewUtils.setAlpha(playButton, 1.0f)
               playButton.setLoading(false)
               playButton.setText(context.getString(2131832611))
            }
         }
      }

   /**
    * All seven holders are created with the view. The typed getters below cast the held value on
    * every access, so a holder that yields another view type fails with ClassCastException on
    * first use.
    */
   val effectCoverLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 14))

   val playButtonLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 17))

   val cardViewLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 13))

   val titleLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 19))

   val gameStatusLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 15))

   val resultEntranceButtonLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 18))

   val leaderBoardViewLazy: LazyValue<*> = LazyFactory.create(AwS532S0100000_29_I1(this, 16))

   private val cardView: CardView
      get() = cardViewLazy.value as CardView

   private val effectCover: SmartImageView
      get() = effectCoverLazy.value as SmartImageView

   private val gameStatus: TextLayoutView
      get() = gameStatusLazy.value as TextLayoutView

   private val leaderBoardView: LeaderBoardView
      get() = leaderBoardViewLazy.value as LeaderBoardView

   private val playButton: LoadingButton
      get() = playButtonLazy.value as LoadingButton

   private val resultEntranceButton: TuxIconView
      get() = resultEntranceButtonLazy.value as TuxIconView

   private val title: TextLayoutView
      get() = titleLazy.value as TextLayoutView

   init {
      // The layout is attached to this view before any getter is read, and the next lines already
      // read cardView.
      ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.cie, this, true)
      val cornerRadius = ColorPalette.cornerRadius
      cardView.radius = cornerRadius
      if (DarkModeHelper.isDarkMode()) {
         // Both theme branches give the play button the same background and text colour. They
         // differ only in how the card background is set and in the colour attribute of the result
         // button.
         RoundedBackgroundHelper.applyRoundedBackground(cardView, cornerRadius)
         val playBackground = GradientDrawableBuilder()
         playBackground.colorAttr = R.attr.a0n
         playBackground.radius = DpConverter.dp(20)
         playButton.background = playBackground.build(context)
         playButton.setTextColorRes(R.attr.a1b)
         val resultBackground = GradientDrawableBuilder()
         resultBackground.colorAttr = R.attr.a0q
         resultBackground.radius = DpConverter.dp(20)
         resultEntranceButton.background = resultBackground.build(context)
      } else {
         val backgroundColor = AttrResolver.resolveColor(R.attr.a25, context)
         // When the attribute does not resolve to a colour, the card keeps its default background.
         if (backgroundColor != null) {
            cardView.setCardBackgroundColor(backgroundColor)
         }
         val playBackground = GradientDrawableBuilder()
         playBackground.colorAttr = R.attr.a0n
         playBackground.radius = DpConverter.dp(20)
         playButton.background = playBackground.build(context)
         playButton.setTextColorRes(R.attr.a1b)
         val resultBackground = GradientDrawableBuilder()
         resultBackground.colorAttr = R.attr.a04
         resultBackground.radius = DpConverter.dp(20)
         resultEntranceButton.background = resultBackground.build(context)
      }
      // Because the mode setter has not run yet, the play button shows the PLAY_AGAIN label until
      // bind assigns mode.
      playButton.setText(context.getString(2131832611))
   }

   /**
    * Creating takes precedence over everything else. Otherwise a positive current-user rank gives
    * PLAY_AGAIN. For example, a currentUserScore with rank 3 gives PLAY_AGAIN, while rank 0 or a
    * missing score gives PLAY.
    */
   fun bind(dto: GameChallengeCardTemplate, info: SessionInfo, isCreating: Boolean) {
      val newMode: GameCardMode = if (isCreating) {
         GameCardMode.CREATING
      } else {
         val ownScore = dto.currentUserScore
         if (ownScore != null && ownScore.rank > 0) GameCardMode.PLAY_AGAIN else GameCardMode.PLAY
      }
      mode = newMode

      val scores: List<GameParticipantScoreComponent> = dto.scores
      val board = leaderBoardView
      val currentUserScore: GameParticipantScoreComponent? = dto.currentUserScore
      // Defaults to SCORE when the game info carries no rank type.
      val rankType = dto.gameInfo.rankType ?: ScoreType.SCORE

      val contactApi: IMContactApi? = ContactApiProvider.provide()
      val repository = contactApi?.getUserRepository()
      // The leader is looked up by the user id of the first score entry. With an empty score list
      // the lookup receives a null id, and without a contact API the leader stays null.
      val firstUser: IMUser? = if (repository != null) {
         val leading = ListUtils3.firstOrNull(scores)
         repository.getUser(leading?.userId?.toString(), null, "")
      } else {
         null
      }

      val first: GameParticipantScoreComponent? = ListUtils3.firstOrNull(scores)
      var second: GameParticipantScoreComponent? = null
      var secondUser: IMUser? = null
      var secondUserResolved = false
      // With two or more entries, the second row shows the runner-up when the leader is a contact.
      // Otherwise it shows the current user's own score, falling back to the runner-up when there
      // is none.
      if (scores.size > 1) {
         val contactService: IIMContactUtilService? = ContactServiceProvider.provide()
         second = if (contactService != null && contactService.isContact(firstUser)) {
            ListProtector.get(scores, 1)
         } else {
            currentUserScore ?: ListProtector.get(scores, 1)
         }
         if (second != null) {
            secondUser = ContactApiProvider.provide()?.getUserRepository()?.getUser(second.userId.toString(), null, "")
            secondUserResolved = true
         }
      }

      // Without a second entry the current user is shown, or the chat partner when the leader is a contact
      if (!secondUserResolved) {
         // This branch also runs when two or more entries exist but no second entry was picked.
         // second then stays null, so the second row gets a user but no score.
         val contactService: IIMContactUtilService? = ContactServiceProvider.provide()
         secondUser = if (contactService == null || !contactService.isContact(firstUser)) {
            val currentUser: User? = AccountService2.service().currentUser
            IMUser.fromUser(currentUser)
         } else if (info is B2CRequestBody) {
            info.fromUser
         } else {
            null
         }
      }

      // True only for at least two entries whose shown scores differ. For example, 120 against 95
      // gives true, 120 against 120 gives false, and a single entry always gives false.
      val scoresDiffer = scores.size >= 2 && second?.score != first?.score

      // A missing conversation id is passed to both rows as an empty string.
      val conversationId = info.conversationId ?: ""

      val firstRow = board.firstView
      val firstScore: Double? = first?.score
      val firstRowService: IIMContactUtilService? = ContactServiceProvider.provide()
      // The leader row always has rank 1 and receives the score-difference flag in both of its
      // flag positions.
      firstRow.bind(firstScore, firstUser, scoresDiffer, scoresDiffer, firstRowService != null && firstRowService.isContact(firstUser), 1, rankType, conversationId)

      val secondRow = board.secondView
      val secondScore: Double? = second?.score
      val firstContactService: IIMContactUtilService? = ContactServiceProvider.provide()
      val firstIsContact = firstContactService != null && firstContactService.isContact(firstUser)
      val secondContactService: IIMContactUtilService? = ContactServiceProvider.provide()
      secondRow.bind(
         secondScore,
         secondUser,
         false,
         scoresDiffer,
         firstIsContact,
         if (secondContactService != null && secondContactService.isContact(secondUser) && currentUserScore != null) currentUserScore.rank else 2,
         rankType,
         conversationId
      )

      val leader: GameParticipantScoreComponent? = ListUtils3.firstOrNull(dto.scores)
      // With no signed-in id this is empty, and the own-entry search below then matches only an
      // entry whose id string is empty.
      val curUserId: String = AccountService2.service().curUserId ?: ""

      // The title may wrap to two lines, is capped at 132dp wide and is ellipsized at the end. An
      // unresolved text colour attribute falls back to 0.
      val titleBuilder = TextLayoutBuilder()
      titleBuilder.setText(dto.gameInfo.gameName)
      titleBuilder.singleLine = false
      titleBuilder.setTextColor(AttrResolver.resolveColor(R.attr.a2a, context) ?: 0)
      titleBuilder.setTextSize(23)
      titleBuilder.params.maxWidth = DimenUtils.px(DpConverter.dp(132))
      titleBuilder.setMaxLines(2)
      val titleParams = titleBuilder.params
      titleParams.ellipsize = TextUtils.TruncateAt.END
      titleParams.alignment = Layout.Alignment.ALIGN_NORMAL
      title.setTextLayout(TextLayoutBuilder.build(titleBuilder, 0.0f, false, ListFactory.listOf(Pair(16, 20), Pair(11, 16)), 27))

      // The same drawable serves as placeholder and failure image. The request is submitted only
      // after its target view is set.
      val request = ImageLoader.load(UrlModelConverter.convert(UrlModelFactory2.create(dto.gameInfo.gameThumbnail.urls)))
      request.setPlaceholder(context.getDrawable(R.drawable.cdd))
      request.setFailureImage(context.getDrawable(R.drawable.cdd))
      request.into(effectCover)
      ViewUtils.submit(request)

      var ownEntry: GameParticipantScoreComponent? = null
      // Takes the first entry whose user id string equals the signed-in id. The result of the
      // search feeds both the result click listener and the non-group status text.
      for (entry in scores) {
         if (entry.userId.toString() == curUserId) {
            ownEntry = entry
            break
         }
      }

      ViewUtils.setResultClick(resultEntranceButton, GameResultClickListener(info, dto, ownEntry, scores, this))
      ViewUtils.setClick(playButton, SharedClickListener(this, 55))

      // In group chat a positive rank chooses the text. A tie between the first two scores wins
      // first (two null scores also count as equal). Then come separate strings for ranks 1, 2 and
      // 3, where rank 1 differs for a lone entry, and a plural string for higher ranks. For
      // example, rank 4 with scores 300 and 250 formats the plural string with 4.
      val statusText: String = if (groupChat) {
         val ownRankScore = dto.currentUserScore
         if (ownRankScore != null && ownRankScore.rank > 0) {
            val rank = ownRankScore.rank
            var tied = false
            if (scores.size >= 2) {
               val topScore: Double? = ListUtils3.firstOrNull(scores)?.score
               val runnerUpScore: Double? = ListUtils3.getOrNull(1, scores)?.score
               tied = topScore == runnerUpScore
            }
            if (tied) {
               context.getString(2131832585)
            } else {
               when (rank) {
                  1 -> if (scores.size <= 1) context.getString(2131832586) else resources.getString(2131832580)
                  2 -> resources.getString(2131832582)
                  3 -> resources.getString(2131832584)
                  else -> resources.getQuantityString(2131755283, rank, rank)
               }
            }
         } else {
            context.getString(2131832578)
         }
      } else if (scores.size <= 1 && ownEntry != null) {
         context.getString(2131832586)
      } else if (scores.size <= 1 && ownEntry == null) {
         context.getString(2131832578)
      } else {
         val topScore: Double? = ListUtils3.firstOrNull(scores)?.score
         val runnerUpScore: Double? = ListUtils3.getOrNull(1, scores)?.score
         if (topScore == runnerUpScore) {
            context.getString(2131832585)
         } else if (curUserId == leader?.userId.toString()) {
            context.getString(2131832588)
         } else {
            context.getString(2131832587)
         }
      }

      // Unlike the title, the status is kept to a single line, with the same 132dp width cap and
      // end ellipsis.
      val statusBuilder = TextLayoutBuilder()
      statusBuilder.setText(statusText)
      statusBuilder.singleLine = false
      statusBuilder.setTextColor(AttrResolver.resolveColor(R.attr.a2c, context) ?: 0)
      statusBuilder.setTextSize(62)
      statusBuilder.params.maxWidth = DimenUtils.px(DpConverter.dp(132))
      statusBuilder.setMaxLines(1)
      val statusParams = statusBuilder.params
      statusParams.ellipsize = TextUtils.TruncateAt.END
      statusParams.alignment = Layout.Alignment.ALIGN_NORMAL
      gameStatus.setTextLayout(TextLayoutBuilder.build(statusBuilder, 0.0f, false, Collections.singletonList(Pair(11, 13)), 27))
   }
}
