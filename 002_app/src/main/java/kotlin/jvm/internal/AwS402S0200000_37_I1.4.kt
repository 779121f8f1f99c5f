/*
 * Holds the bodies of single-argument callbacks. Each body reads two captured values from l0 and
 * l1, casts them to the types it needs, and sometimes also uses the argument p1. The bodies cover
 * several features: upvote-panel actions (reporting a repost removal, opening the repost dialog),
 * adding dialog buttons and items, and opening an AI chat room route. Others handle the
 * matched-friend avatar prompt with its follow and dismiss tracking, a subtitle list-state copy, a
 * reply-keyboard assembly step, and action-bar button registration with live-event logging. Every
 * static body takes the instance plus p1 and returns Unit, except invoke$14, which returns the
 * copied state. Because each body casts with `as`, the captured values must match the types that
 * body expects or the call throws.
 */
package kotlin.jvm.internal

import listeners.FriendClickListener
import listeners.SubtitlePanelListener
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.ui.AccountService2
import app.ui.AiChatRoomTracker
import app.ui.AiImagineLog
import app.ui.AnalyticsProvider4
import common.AwemeRef
import app.ui.BubbleEventTracker
import app.ui.CardAction
import app.ui.CheckableView2
import app.ui.ContextUtils
import app.ui.Dialog2
import app.ui.DialogBodyBinder
import common.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogBuilder7
import common.DialogContentBinder
import app.ui.DialogHelper6
import app.ui.DialogShower
import common.DimenUtils
import app.ui.DpConverter
import app.ui.EntrancePodHolder
import app.ui.FragmentFinder
import common.ImageLoader
import app.ui.KevaLazyHolder
import common.LambdaBase
import app.ui.ListStateB
import app.ui.MatchedFriendViewHolder
import app.ui.PhotoModeImageUtils
import app.ui.RecommendUsersServiceDelegate
import app.ui.RepostDialogs
import app.ui.RepostUtils
import app.ui.ScreenUtils3
import app.ui.SubtitlePanel
import app.ui.UpvoteEventReporter
import app.ui.UpvotePanelItem
import app.ui.UrlModelConverter
import common.ViewUtils
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.LiveEventActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyKeyboard
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import java.util.UUID
import kotlin.jvm.functions.Function1

// Merged single-argument lambdas: the two captured values and the bodies that use them.
public class AwS402S0200000_37_I1 : LambdaBase, Function1<Any?, Any?> {
  /**
   * First captured value. It starts as null, and every body casts it to a non-null type, so it has
   * to be set before any body runs or the cast fails.
   */
  @JvmField
  public var l0: Any? = null

  /**
   * Second captured value, with the same rule as l0: it must hold the type the running body casts
   * it to.
   */
  @JvmField
  public var l1: Any? = null

  public companion object {
    /**
     * Reports that a repost was removed from the upvote panel. Event fields come from the cell
     * held in l0, and the removed item id comes from the UpvoteStruct in l1. After reporting, it
     * records the cancel action on the cell.
     */
    @JvmStatic
    public fun `invoke$131`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as UpvotePanelListCell).let {
        val eventType = (it.item as UpvotePanelItem?)
          ?.videoItemParams
        val upvoteList = it.upvoteList
        val upvotes = (upvoteList?.upvotes)
        // True only when the list holds exactly one upvote. A null list, a null upvotes field, or
        // two or more upvotes all give false.
        val isSingle = upvotes != null && upvotes.size == 1
        // Each string field falls back to an empty string when any link in its chain is null, so
        // the parameter object never receives null for these.
        val pageType = eventType
          ?.mEventType
          .orEmpty()
        // The same page name is passed twice in the parameter list, as the second and the seventh
        // argument.
        val eventPage = "recommend_panel"
        val aweme = eventType?.getAweme()
        val groupId = aweme?.aid.orEmpty()
        val authorId = aweme
          ?.let(AwemeExtKt::getAuthorUid)
          .orEmpty()
        val authorFollowStatus = aweme
          ?.author
          ?.followStatus
          ?.toString()
          .orEmpty()
        val awemeType = aweme?.awemeType?.toString().orEmpty()
        val recReasonTag = aweme?.recReasonTag
        val recReasonStruct = aweme?.recReasonsStruct
        // The photo-mode check needs a non-null aweme; without one, the value is simply false.
        val isPhotomode = if (aweme != null) {
          PhotoModeImageUtils.isPhotoModeConvertedText(aweme)
        } else {
          false
        }
        // Reads the struct from the cell's own item, which may be null, not from the struct in l1.
        val isRepost = RepostUtils.isRepostStruct((it.item as UpvotePanelItem?)?.upvoteStruct)
        val tabName = (it.item as UpvotePanelItem?)
          ?.videoItemParams
          ?.baseFeedPageParams
          ?.param
          ?.tabName.orEmpty()
        // The last two arguments are the default-argument masks.
        val publishMobParam = UpvotePublishMobParam(
          pageType,
          eventPage,
          groupId,
          authorId,
          authorFollowStatus,
          null,
          eventPage,
          false,
          null,
          awemeType,
          isPhotomode,
          recReasonTag,
          recReasonStruct,
          null,
          null,
          0.0,
          false,
          isRepost,
          "list",
          null,
          0,
          null,
          null,
          tabName,
          false,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          0,
          null,
          null,
          null,
          -1124135456,
          65535
        )
        // The item id comes from l1, while the fragment is looked up from the cell's itemView, so
        // both captured values must be set.
        UpvoteEventReporter.reportRemove(
          UpvoteEventReporter.instance,
          (i.l1 as UpvoteStruct).itemId,
          publishMobParam,
          false,
          null,
          null,
          isSingle,
          null,
          null,
          null,
          FragmentFinder.find(it.itemView),
          952
        )
        // Runs only after the removal report, so the cancel action is logged second.
        it.reportCancelAction("click_remove_repost")
      }
      return Unit
    }

    /**
     * Opens the repost dialog for the struct in l1 from the cell in l0. If the cell's view has no
     * activity in its context chain, nothing happens at all, and the click is not logged either.
     */
    @JvmStatic
    public fun `invoke$132`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as UpvotePanelListCell).let {
        val context = ContextUtils.findActivity(it.itemView.context)
        if (context != null) {
          val aweme = it.getAweme()
          val textId = (i.l1 as UpvoteStruct).textId
          // The struct's user may be null. In that case the two ids are null and the block flag
          // falls back to false.
          val contentUid = (i.l1 as UpvoteStruct).user
            ?.uid
          val contentSecUid = (i.l1 as UpvoteStruct).user
            ?.uniqueId
          val hadBlockUser = (i.l1 as UpvoteStruct).user
            ?.isBlock ?: false
          val videoId = it.getAweme()
            ?.aid
          // 60% of the screen height, or 0 without a context.
          val maxHeight = it.itemView.context
            ?.let { screenContext -> (ScreenUtils3.getScreenHeight(screenContext) * 0.6).toInt() } ?: 0
          // Worked example: on a 2400 px screen, maxHeight is (2400 * 0.6).toInt() = 1440.
          RepostDialogs.showDialog(
            context,
            aweme,
            textId,
            contentUid,
            contentSecUid,
            hadBlockUser,
            videoId,
            maxHeight,
            (it.item as UpvotePanelItem?)?.videoItemParams?.mEventType
          )
          // The click is logged after the dialog call. Aweme and event type are read again from
          // the cell rather than reused from above.
          val logRepostClick_eventType = (it.item as UpvotePanelItem?)?.videoItemParams?.mEventType
          val logRepostClick_aweme = it.getAweme()
          val logRepostClick_upvoteStruct = (it.item as UpvotePanelItem?)?.upvoteStruct
          BubbleEventTracker.logRepostClick(logRepostClick_eventType, logRepostClick_aweme, logRepostClick_upvoteStruct)
        }
      }
      return Unit
    }

    /**
     * Fills the dialog builder passed as p1 with two buttons. Their labels come from strings in
     * the l0 context, and each button's callback captures the EntrancePodHolder in l1.
     */
    @JvmStatic
    public fun `invoke$133`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (p1 as DialogBuilder4).let {
        it.addButton(
          2,
          (i.l0 as Context).getString(online.lihon.tiktok.R.string.h02),
          AwS571S0100000_37_I1((i.l1 as EntrancePodHolder), 509)
        )
        it.addButton(
          1,
          (i.l0 as Context).getString(online.lihon.tiktok.R.string.f_t),
          AwS571S0100000_37_I1((i.l1 as EntrancePodHolder), 510)
        )
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$134`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (p1 as String).let {
        // Treats p1 as a String and uses it as the first field of the enter parameters. It then
        // opens the chat-room route from the l1 context.
        AiImagineLog.logInfo("AiChatRoomLauncher", "launchFromAnchorAlbum")
        val aiChatGenModel = AIChatGenModel(null, (i.l0 as AIChatGenConsumptionModel), null)
        // The node gets a fresh random UUID as its id, and its prompt is taken from the
        // consumption model in l0.
        val node = AIChatGenNode(UUID.randomUUID().toString(), null, (i.l0 as AIChatGenConsumptionModel).prompt, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null)
        val creativeInfo = CreativeInfo()
        // A second, separate random UUID is generated here. One CreativeInfo's creationId fills
        // both of the next two slots.
        val enterParams = CreationChatRoomEnterParams(it, creativeInfo.creationId, creativeInfo.creationId, UUID.randomUUID().toString(), "anchor", (i.l0 as AIChatGenConsumptionModel).enterFrom, (i.l0 as AIChatGenConsumptionModel).enterMethod, "visual_poet_anchor", 0, "unknow", null, null, null, null)
        // Launch tracking happens before the route is built or opened, so it is recorded even if
        // opening fails.
        AiChatRoomTracker.trackLaunch(enterParams, (i.l0 as AIChatGenConsumptionModel).prompt?.promptType)
        val route: SmartRoute = SmartRouter.buildRoute((i.l1 as Context), "//creation/chat/host")
        route.withParam("enter_params", enterParams)
        route.withParam("key_ai_chat_gen_model", aiChatGenModel)
        route.withParam("key_ai_chat_gen_node", node as Parcelable)
        // Open must come last: all three parameters have to be attached to the route first.
        route.open()
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$135`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      // Despite the local names, icon is the MatchedFriendViewHolder and viewHolder is the
      // AwemeRef.
      val icon = (i.l0 as MatchedFriendViewHolder)
      val viewHolder = (i.l1 as AwemeRef)
      val kevaUnsafe = KevaLazyHolder.keva.value
      // The custom prompt dialog is shown only when the stored value exists and isMatchGuideShown
      // returns true. Otherwise the avatar click goes straight to the presenter.
      if (kevaUnsafe != null && kevaUnsafe.isMatchGuideShown()) {
        val ctx = icon.itemView.context
        val db = DialogBuilder3(ctx)
        val customContent = ViewUtils.inflate(ViewUtils.layoutInflater(ctx), online.lihon.tiktok.R.layout.cuq, null, false)
        val imgLeft = customContent.findViewById<SmartImageView>(online.lihon.tiktok.R.id.blf)
        val currentUser = AccountService2.getInstance().currentUser
        var avatarThumb: UrlModel? = null
        // The left avatar loads only when there is a current user with a thumbnail; otherwise that
        // image is left unset.
        if (currentUser != null) {
          avatarThumb = currentUser.avatarThumb
          if (avatarThumb != null) {
            val thumb = ImageLoader.load(UrlModelConverter.convert(avatarThumb))
            thumb.into(imgLeft)
            ViewUtils.submit(thumb)
          }
        }
        val imgRight = customContent.findViewById<SmartImageView>(online.lihon.tiktok.R.id.ol0)
        val avatarThumb2 = viewHolder.avatarThumb
        if (avatarThumb2 != null) {
          val thumb2 = ImageLoader.load(UrlModelConverter.convert(avatarThumb2))
          thumb2.into(imgRight)
          ViewUtils.submit(thumb2)
        }
        DialogContentBinder.bind(db, customContent, DimenUtils.toPixel(DpConverter.dp(16)), 2)
        val bodyView = ViewUtils.inflate(ViewUtils.layoutInflater(ctx), online.lihon.tiktok.R.layout.cur, null, false)
        // Stores the prompt's checkbox on the holder, where invoke$136 and invoke$138 later read
        // its checked state.
        icon.checkBox = bodyView.findViewById<CheckableView2>(online.lihon.tiktok.R.id.dyu)
        // Only followerStatus 1 selects the first text. Every other value, such as 0 or 2, selects
        // the second.
        val body = if (viewHolder.followerStatus == 1) {
          2131836915
        } else {
          2131836914
        }
        bodyView.findViewById<TextView>(online.lihon.tiktok.R.id.oze).setText(body)
        ViewUtils.setClickListener(bodyView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.oz3), FriendClickListener(icon, 218))
        DialogBodyBinder.bind(db, bodyView)
        // Both the negative action and the dismiss listener are new instances of this class that
        // capture the same two values.
        DialogHelper6.bindNegative(db, AwS402S0200000_37_I1(icon, viewHolder, 137))
        // Tapping back or tapping outside dismisses the dialog; that dismissal reaches the dismiss
        // callback and is tracked as a background click.
        db.cancelable = true
        db.canceledOnTouchOutside = true
        db.setOnDismiss(AwS402S0200000_37_I1(icon, viewHolder, 138))
        DialogShower(db).show()
        AnalyticsProvider4.get()?.trackProfileView(viewHolder.uid)
      } else {
        icon.presenter?.onAvatarClick(viewHolder)
      }
      // Runs in both branches, so every avatar click reports the friend action once.
      icon.onFriendAction(viewHolder.uid, "click")
      return Unit
    }

    @JvmStatic
    public fun `invoke$136`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      val checkBox = (i.l0 as MatchedFriendViewHolder)
      val keva = checkBox.checkBox
      // The guide is marked as shown only when a checkbox exists and is unchecked. A null checkbox
      // makes this comparison false, so nothing is stored.
      if (keva?.isChecked == false) {
        val unsafe = KevaLazyHolder.keva.value
        unsafe?.markGuideShown()
      }
      // The avatar click is forwarded whether or not the guide was marked.
      checkBox.presenter?.onAvatarClick(i.l1 as AwemeRef)
      return Unit
    }

    @JvmStatic
    public fun `invoke$137`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (p1 as DialogBuilder7).let {
        // Title choice follows the same rule as the prompt body: followerStatus 1 picks one
        // string, and any other value picks the other.
        val followTitleRes = if ((i.l0 as AwemeRef).followerStatus == 1) {
          2131834741
        } else {
          2131836913
        }
        // The added item's callback is a new instance capturing the holder and the AwemeRef in
        // that order, which is the order invoke$136 reads them.
        it.addItem(
          followTitleRes,
          AwS402S0200000_37_I1((i.l1 as MatchedFriendViewHolder), (i.l0 as AwemeRef), 136)
        )
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$138`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      val resultType = (p1 as Dialog2).result
      // Maps the dialog result's type to an action name: an Int gives follow_and_send, a String
      // gives close, and anything else, including null, gives click_background.
      val action = when {
        resultType is Int -> {
          "follow_and_send"
        }
        resultType is String -> {
          "close"
        }
        else -> {
          "click_background"
        }
      }
      // Reports 1 only when the checkbox exists and is checked. A missing checkbox counts as 0.
      val isFollow = if ((i.l0 as MatchedFriendViewHolder).checkBox?.isChecked == true) {
        1
      } else {
        0
      }
      AnalyticsProvider4.get()?.trackPromptAction(isFollow, (i.l1 as AwemeRef).uid, action)
      return Unit
    }

    @JvmStatic
    public fun `invoke$139`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      val presenter = (i.l0 as MatchedFriendViewHolder)
      val view = (i.l1 as AwemeRef)
      // Hides the user locally first, then sends the dislike by uid and secUid, then tracks it
      // with the DISLIKE card type.
      presenter.presenter?.onHide(view)
      RecommendUsersServiceDelegate.instance.dislikeUser(view.uid, view.secUid)
      AnalyticsProvider4.get()?.trackDislike(view, CardAction.DISLIKE.type)
      return Unit
    }

    /**
     * Returns a copy of the list state passed in, with a new SubtitlePanelListener built from the
     * panel in l0 and the fragment in l1.
     */
    @JvmStatic
    public fun `invoke$14`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      // The last argument is the default-argument mask.
      return ListStateB.copyWith((p1 as ListStateB), false, SubtitlePanelListener((i.l0 as SubtitlePanel), (i.l1 as PhotoTranslationPanelFragment), 12), null, false, false, 131067)
    }

    /**
     * Hands the reply keyboard from l0 and a callback capturing the View in l1 to the Assembler
     * passed as p1.
     */
    @JvmStatic
    public fun `invoke$140`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (p1 as Assembler).let {
        it.J53((i.l0 as RepostReplyKeyboard), AwS571S0100000_37_I1((i.l1 as View), 524))
      }
      return Unit
    }

    /**
     * Registers the button configuration in l1 with the button manager of the assem in l0.
     * invoke$144 through invoke$147 have the same body.
     */
    @JvmStatic
    public fun `invoke$141`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).buttonManager.addButton((i.l1 as ActionBarButtonConf))
      return Unit
    }

    @JvmStatic
    public fun `invoke$142`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).creationVmLazy.value
      val conversationId = (i.l1 as SessionInfo).conversationId
      // The entrance click event is logged with the conversation id only while a live event is
      // active.
      if (LiveEventActionBarViewModel.isLiveEvent()) {
        LiveEventActionBarViewModel.logEvent("livesdk_live_event_anchor_entrance_click", conversationId)
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$143`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).creationVmLazy.value
      val conversationId = (i.l1 as SessionInfo).conversationId
      // Same check as invoke$142, but this logs the entrance being shown rather than clicked.
      if (LiveEventActionBarViewModel.isLiveEvent()) {
        LiveEventActionBarViewModel.logEvent("livesdk_live_event_anchor_entrance_show", conversationId)
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$144`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).buttonManager.addButton((i.l1 as ActionBarButtonConf))
      return Unit
    }

    @JvmStatic
    public fun `invoke$145`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).buttonManager.addButton((i.l1 as ActionBarButtonConf))
      return Unit
    }

    @JvmStatic
    public fun `invoke$146`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).buttonManager.addButton((i.l1 as ActionBarButtonConf))
      return Unit
    }

    @JvmStatic
    public fun `invoke$147`(i: AwS402S0200000_37_I1, p1: Any?): Any? {
      (i.l0 as SocialActionBarDataFetchAssem).buttonManager.addButton((i.l1 as ActionBarButtonConf))
      return Unit
    }
  }
}
