/*
 * Dispatches view clicks for many unrelated screens through one listener class, choosing the
 * handler by the integer `$t` fixed at construction. Each branch casts the three untyped slots l0,
 * l1 and l2 to the types it expects, so what the slots hold depends on `$t`, and pairing a tag
 * with the wrong objects fails with a ClassCastException only when the view is clicked. Branches
 * open or resume chats, select collections, rows and tabs, request follows, handle recommendation
 * card covers and swipes, route to profiles and toggle checkable items. Any tag outside 0 to 17
 * makes a click do nothing.
 */
package Y

import app.ui.AigcFunctionItemModel
import app.ui.AigcFunctionViewHolder
import app.ui.AwemeConfigHolder2
import app.ui.AwemeIdUtils
import app.ui.AwemeObserver
import app.ui.AwemeRef
import app.ui.AwemeUtils2
import app.ui.BindingHelper
import app.ui.BundleUtils
import app.ui.CardAction
import app.ui.CardActionHelper
import app.ui.CardEventType
import app.ui.CardItemHolder
import app.ui.ChatNavigator
import app.ui.ChatServiceProvider
import app.ui.CheckableBinding
import app.ui.CheckableHolder
import app.ui.ClickDebouncer
import app.ui.DataListener3
import app.ui.FavoriteTracker
import app.ui.IMServiceProvider
import app.ui.ItemBinder4
import app.ui.RecSwipeHolder
import app.ui.ScrollState3
import app.ui.ScrollTabAdapter
import app.ui.SelectableAdapter
import app.ui.SelectableViewHolder
import app.ui.ShareToastData
import app.ui.StackUserCardView
import app.ui.TabViewHolder
import app.ui.UserCardHolder

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.service.IIMChatService
import com.ss.android.ugc.aweme.liveevent.LiveEventModule
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardViewModel
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageSharePackage
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailFragment
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sticker.data.MentionStruct
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow1.StoryShareReshareSubtitleComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerCell
import com.ss.android.ugc.aweme.story.model.StoryInteraction
import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment

import kotlin.jvm.internal.AwS248S0300000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1

import online.lihon.tiktok.R

/**
 * `$t` is a val while the slots are vars exposed as JVM fields, so a listener can be pointed at
 * new objects but can never switch to another branch.
 */
open class ACListenerS72S0300000_26_I1(@JvmField var l0: Any?, @JvmField var l1: Any?, @JvmField var l2: Any?, @JvmField val `$t`: Int) : View.OnClickListener {
  /**
   * onClick is final, so subclasses cannot replace the dispatch; only branches 12, 13 and 14 read
   * the clicked view, and only for its context.
   */
  final override fun onClick(view: View): Unit {
    when(this.`$t`) {
      0 -> {
        val t = l0 as CollectionDetail
        // A collection of type 1 with a null or empty id goes to selectNewCollection; every other
        // collection, including type 1 with an id such as "abc", goes to selectCollection.
        if (t.type != 1) {
          (l1 as CollectionListChooseAssem).chooseVM.selectCollection(t)
        } else if (t.id == null || t.id.length == 0) {
          (l1 as CollectionListChooseAssem).chooseVM.selectNewCollection(t)
        } else {
          (l1 as CollectionListChooseAssem).chooseVM.selectCollection(t)
        }
        // The want-to-go hook runs after the selection, only for type 1 and only when the assem's
        // params enable it; the tracker event below is logged on every path.
        if (t.type == 1 && (l1 as CollectionListChooseAssem).params.wantToGoEnabled) {
          AwemeConfigHolder2.getService().onWantToGoClick()
        }
        (l2 as FavoriteTracker).logEvent("click_favourite_collection")
      }
      1 -> {
        val context = l0 as Context
        // l1 may be null: a non-null IMUser opens a quick chat with that user, while null falls
        // back to the generic chat service, and if that is also null the click does nothing.
        val toChatUser = (l1 as IMUser?)
        val item = l2 as BaseSharePackage?
        val sisp = if (item is SearchImageSharePackage) item else null
        if (toChatUser != null) {
          val chatService = IMServiceProvider.getImService().getImChatService()
          val params = EnterChatParams(context, toChatUser)
          params.setQuickChat(true)
          // Mob parameters are read only from a SearchImageSharePackage; for any other package, or
          // null, let still runs and passes null for enter_method and enter_from.
          val mobParams = sisp?.mobParams
          (if(mobParams == null) null else mobParams.get("enter_method")).let {
            params.setEnterMethodForMob(it)
          }
          val mobParams1 = sisp?.mobParams
          (if(mobParams1 == null) null else mobParams1.get("enter_from")).let {
            params.setEnterFromForMob(it)
          }
          ChatNavigator.enterChat(chatService, params)
        } else {
          val chatService = ChatServiceProvider.getChatService()
          if (chatService != null) {
            // The fallback chat gets the same two mob keys through a bundle instead of
            // EnterChatParams.
            val bundle = Bundle()
            val mobParams2 = sisp?.mobParams
            (if(mobParams2 == null) null else mobParams2.get("enter_from")).let {
              BundleUtils.putString("enter_from", it, bundle)
            }
            val mobParams3 = sisp?.mobParams
            (if(mobParams3 == null) null else mobParams3.get("enter_method")).let {
              BundleUtils.putString("enter_method", it, bundle)
            }
            ChatNavigator.openChat(chatService, context, bundle, true, null, 8)
          }
        }
      }
      2 -> {
        val scrollController = (l0 as ScrollTabAdapter).scrollController
        // Without a scroll controller the click is ignored.
        if (scrollController != null) {
          // The state is wrapped first and pushed to the host last, after the scroll and the
          // selection change.
          val state = ScrollState3.wrap(l1 as ScrollState3)
          // The holder's binding-adapter position drives both the scroll and the selected position
          // so tab and list stay in step; if the host has no RecyclerView only the selection and
          // state update happen.
          val position = (l2 as TabViewHolder).bindingAdapterPosition
          scrollController.host.getRecyclerView()?.smoothScrollToPosition(position)
          scrollController.host.getAdapter().setSelectedPosition(position)
          scrollController.host.updateState(state)
        }
      }
      3 -> {
        // The follow is tracked before the request when a tracker exists; the request carries the
        // video id, the author uid and an object built from the observer and the User in l2.
        val tracker = (l0 as AwemeObserver).followTracker
        if (tracker != null) {
          tracker.track("follow")
        }
        (l0 as AwemeObserver).requestFollow((l1 as Aweme).getAid(), getAuthorUid((l1 as Aweme)), AwS422S0200000_26_I1(l0 as AwemeObserver, l2 as User, 46))
      }
      4 -> {
        val pos = (l0 as SelectableViewHolder).bindingAdapterPosition
        val adapter = l1 as SelectableAdapter
        // Returns early for -1 or a position past the list, so selection never points outside the
        // items.
        if (pos == -1 || pos >= adapter.items.size) return
        val previous = adapter.selectedPosition
        adapter.selectedPosition = pos
        // The old row is redrawn only if still in range; with previous at -1 (nothing selected)
        // the first click redraws just the new row.
        if (previous >= 0 && previous < adapter.items.size) {
          adapter.notifyItemChanged(previous)
        }
        if (pos >= 0 && pos < adapter.items.size) {
          adapter.notifyItemChanged(pos)
        }
        // The selection callback runs after both redraws, receiving the Aweme in l2 and the new
        // position.
        adapter.onItemSelected.invoke(l2 as Aweme, pos)
      }
      5 -> {
        // Branches 5 and 6 differ only in the assem type that supplies the context: both turn the
        // User into an IMUser and open a quick chat tagged with the video's event type and a fixed
        // enter method.
        val user = IMUser.fromUser(l0 as User)
        val params = EnterChatParams((l1 as VideoRelationBtnAssem).context, user)
        params.setQuickChat(true)
        params.setEnterFrom(6)
        params.setEnterFromForMob((l2 as VideoItemParams).mEventType)
        params.setEnterMethodForMob("maf_video")
        ChatNavigator.enterChat(IMServiceProvider.getImService().getImChatService(), params)
      }
      6 -> {
        val user = IMUser.fromUser(l0 as User)
        val params = EnterChatParams((l1 as VideoRelationBtnAssemV2).context, user)
        params.setQuickChat(true)
        params.setEnterFrom(6)
        params.setEnterFromForMob((l2 as VideoItemParams).mEventType)
        params.setEnterMethodForMob("maf_video")
        ChatNavigator.enterChat(IMServiceProvider.getImService().getImChatService(), params)
      }
      7 -> {
        val it = l0 as StoryViewerCell
        // Delegates to the cell's interaction helper using the context of the cell's own item
        // view.
        it.interactionHelper.onInteraction(it.itemView.getContext(), l1 as User, l2 as StoryInteraction)
      }
      8 -> {
        (l0 as UserCardHolder).viewModel?.setActionState(CardEventType.CLICK_COVER)
        (l0 as UserCardHolder).viewModel?.reportCardAction((l1 as CardItemHolder).cardData, CardAction.CLICK_COVER)
        CardActionHelper.handleCoverClick(l2 as Aweme, (l1 as CardItemHolder).cardData, (l0 as UserCardHolder).context)
      }
      9 -> {
        (l0 as UserCardHolder).viewModel?.setActionState(CardEventType.CLICK_COVER)
        (l0 as UserCardHolder).viewModel?.reportCardAction((l1 as CardItemHolder).cardData, CardAction.CLICK_COVER)
        // Unlike branch 8, this passes the view model's event type, which is null when there is no
        // view model.
        CardActionHelper.handleCoverClickWithType((l2 as Aweme), (l1 as CardItemHolder).cardData, (l0 as UserCardHolder).context, (l0 as UserCardHolder).viewModel?.eventType)
      }
      10 -> {
        // Starts the swipe animation on the card view in l0, handing it an object built from that
        // view, the view model and the AwemeRef.
        CardActionHelper.playSwipeAnimation(l0 as StackUserCardView, 2500f, 0.45f, AwS248S0300000_26_I1(l0 as StackUserCardView, l1 as PerformanceUserCardViewModel, l2 as AwemeRef, 8) )
      }
      11 -> {
        // A click the debouncer counts as fast, checked against a child view of l0, is dropped
        // before anything is reported.
        if (ClickDebouncer.isFastClick(500L, (l0 as View).findViewById<View>(R.id.c5m))) return
        (l1 as RecSwipeViewModel).reportFollowShow((l2 as RecSwipeHolder).data, CardAction.CLOSE)
        // The close is reported for every accepted click, but the card is removed and the next
        // detail fetched only when this holder is the current card; a holder at position 3 while
        // cardIndex is 2 only reports.
        if ((l1 as RecSwipeViewModel).state.cardIndex == (l2 as RecSwipeHolder).absoluteAdapterPosition) {
          (l1 as RecSwipeViewModel).removeCard((l1 as RecSwipeViewModel).state.cardIndex)
          (l1 as RecSwipeViewModel).fetchCardDetail()
        }
      }
      12 -> {
        val imService = IMServiceProvider.getImService()
        // Without an IM service the chat steps are skipped and only the share-source binding at
        // the end runs.
        if (imService != null) {
          val data = l0 as ShareToastData
          var entry = "long_press"
          // entry stays long_press only when fromType equals it exactly; any other value, null
          // included, gives share_toast.
          if ("long_press" != data.fromType) {
            entry ="share_toast"
          }
          // Returning goes through openChat with enter_method fixed to share_toast; otherwise the
          // conversation is entered directly with the computed entry and the Aweme's author and
          // group ids.
          if (data.chatGoBack) {
            val bundle = Bundle()
            BundleUtils.putString("enter_from", data.entranceInfo, bundle)
            BundleUtils.putString("enter_method", "share_toast", bundle)
            ChatNavigator.openChat(imService.getImChatService(), view.getContext(), bundle, false, null, 12)
          } else {
            val param = EnterChatParams(view.getContext(), data.conversationId)
            val t = l2 as Aweme
            param.setEnterFromForMob(data.entranceInfo)
            param.setEnterMethodForMob(entry)
            param.setEnterFrom(6)
            param.setAuthorId(AwemeIdUtils.getAuthorId(t))
            param.setGroupId(AwemeIdUtils.getGroupId(t))
            param.setQuickChat(true)
            ChatNavigator.enterChat(imService.getImChatService(), param)
          }
        }
        // Runs on every click of this branch, whether or not a chat was opened, and accepts a null
        // l1.
        BindingHelper.bindSeamlessShareSource(l1 as DataListener3<*>?)
      }
      13 -> {
        val data = l0 as ShareToastData
        // Same split as branch 12, but the service comes from the fragment in l1 and the return
        // path uses the Context in l2 rather than the clicked view.
        if (data.chatGoBack) {
          val chatService = (l1 as TakoChatFragment).chatService
          if (chatService != null) {
            val bundle = Bundle()
            BundleUtils.putString("enter_from", data.entranceInfo, bundle)
            BundleUtils.putString("enter_method", "share_toast", bundle)
            ChatNavigator.openChat(chatService, l2 as Context, bundle, true, null, 8)
          }
        } else {
          val enterChatParams = EnterChatParams(view.getContext(), data.conversationId)
          enterChatParams.setEnterFromForMob(data.entranceInfo)
          enterChatParams.setEnterMethodForMob("share_toast")
          enterChatParams.setEnterFrom(6)
          enterChatParams.setQuickChat(true)
          val imChatService = (l1 as TakoChatFragment).chatService
          // The direct path calls checkEnterChat instead of enterChat and does nothing when the
          // fragment has no service.
          imChatService?.checkEnterChat(enterChatParams, null)
        }
      }
      14 -> {
        val data = l0 as ShareToastData
        val enterChatParams: EnterChatParams
        // Mirrors branch 13 with the fragment choosing its service by strategy; unlike 13, the
        // direct path turns quick chat off.
        if (data.chatGoBack) {
          val fragment = l1 as SeriesDetailFragment
          // a negative strategy uses the lazily created service, otherwise the cached one
          var chatService: IIMChatService?
          if (fragment.chatServiceStrategy < 0) {
            chatService = fragment.chatServiceLazy.value as IIMChatService?
          } else {
            chatService = fragment.cachedChatService
            // The first lookup stores the provider's result on the fragment so later clicks reuse
            // it; a null result is stored too, and the provider is asked again on the next click.
            if (chatService == null) {
              chatService = ChatServiceProvider.getChatService()
              fragment.cachedChatService = chatService
            }
          }
          if (chatService != null) {
            val bundle = Bundle()
            BundleUtils.putString("enter_from", data.entranceInfo, bundle)
            BundleUtils.putString("enter_method", "share_toast", bundle)
            ChatNavigator.openChat(chatService, l2 as Context, bundle, true, null, 8)
          }
        } else {
          enterChatParams = EnterChatParams(view.getContext(), data.conversationId)
          enterChatParams.setEnterFromForMob(data.entranceInfo)
          enterChatParams.setEnterMethodForMob("share_toast")
          enterChatParams.setEnterFrom(6)
          enterChatParams.setQuickChat(false)
          val fragment = l1 as SeriesDetailFragment
          var chatService1: IIMChatService?
          if (fragment.chatServiceStrategy < 0) {
            chatService1 = fragment.chatServiceLazy.value as IIMChatService?
          } else {
            chatService1 = fragment.cachedChatService
            if (chatService1 == null) {
              chatService1 = ChatServiceProvider.getChatService()
              fragment.cachedChatService = chatService1
            }
          }
          chatService1?.checkEnterChat(enterChatParams, null)
        }
      }
      15 -> {
        val aweme = l1 as Aweme
        val mention = l2 as MentionStruct
        val context = (l0 as StoryShareReshareSubtitleComponent).context
        // Without a context nothing is logged or opened.
        if (context != null) {
          var userId = mention.userId
          // A null or empty mention userId falls back to the Aweme's author id; an author id of 0
          // or less ends the click with no log and no navigation.
          if (userId == null || userId.length <= 0) {
            val authorId = AwemeUtils2.getAuthorUserId(aweme)
            if (authorId <= 0L) return
            userId = authorId.toString()
          }
          // The mention event is logged before routing, so it is recorded even when opening the
          // profile throws.
          StoryShareReshareSubtitleComponent.logMentionEvent(aweme, "click", "mention", userId, null)
          try {
            val route = SmartRouter.buildRoute(context, "aweme://user/profile")
            route.withParam("uid", userId)
            val secUid = mention.secUid
            route.withParam("sec_user_id", secUid ?: "")
            route.open()
          } catch (e: Throwable) {
            // routing failures are ignored
          }
        }
      }
      16 -> {
        val holder = l0 as AigcFunctionViewHolder
        val model = holder.model
        // The callback fires only when the holder has a model with a non-null type, the item model
        // in l1 is enabled and the binder has a callback; the type comes from the holder's model,
        // while the enabled flag comes from l1.
        if (model != null) {
          val type = model.type
          if (type != null && (l1 as AigcFunctionItemModel).enable) {
            val callback = (l2 as ItemBinder4).callback
            if (callback != null) {
              callback.invoke(holder.itemView, type)
            }
          }
        }
      }
      17 -> {
        (l0 as CheckableHolder).checkBox.isChecked = true
        (l1 as LiveEventModule).isSelected = true
        (l2 as CheckableBinding).anchorController?.select((l1 as LiveEventModule))
      }
      else -> {
      }
    }
  }
}
