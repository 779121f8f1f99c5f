/*
 * Delivers callback values to UI objects. A single consumer holds its target in `primary`, and
 * each static handler casts that target, and the incoming value, to the types its call site uses.
 * The handlers cover an avatar countdown, a failed user query, a hashtag widget's countdown and
 * load failure, a draw-and-guess round summary dialog with its analytics, and viewer marking in
 * two sheets. Every handler wraps its work in TraceLogger.begin and end calls that share one
 * label. `primary` must hold the matching type before a handler runs, or the cast throws
 * ClassCastException.
 */
package lambdas

import common.ActionButton2
import common.Consumer2
import common.DimensionUtils2
import common.DrawGuessUtils
import app.ui.DrawGuessWordCache
import common.EventFactory2
import common.ImageLoader2
import common.ImageLoader3
import common.InteractBinding
import app.ui.KeyboardStatusEvent
import common.LiveReportUserPresenter
import common.MarkStatusPayload
import common.MarkedViewerItem
import common.NameFormatter
import common.RankListAdapter
import app.ui.ResourceConfig
import common.ResourceUtils
import common.StyledTextView
import app.ui.ToastUtils
import common.TraceLogger
import common.ViewUtils
import common.ViewUtils3
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameRoundChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestAnchorAvatarBgWidget
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.MarkListResp
import com.bytedance.android.livesdk.hashtag.BroadcastHashTagWidget
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessCurrentWordChannel
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessRoundSummaryDialog
import com.bytedance.android.livesdk.markviewer.AddMarkedViewerFragmentSheet
import com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R
import webcast.api.interaction.pictionary.PictionaryRankResponse

// Shared consumer; each static handler below serves one callback site and acts on [primary].
class MergedConsumer : Consumer2<Any> {
  /**
   * Target object the handlers act on. It is typed Any?, so nothing checks its type until a
   * handler casts it.
   */
  @JvmField
  var primary: Any? = null

  companion object {
    @JvmStatic
    fun onAvatarBgCountdownTick(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("MultiGuestAnchorAvatarBgWidget@b983.startCountdown${'$'}1")
      // The tick value must be a Number. Remaining seconds count down from 5: tick 3 shows "2",
      // and tick 5 shows "0".
      val remain = 5L - (value as Number).toLong()
      val widget = consumer.primary as MultiGuestAnchorAvatarBgWidget
      widget.countdownView.text = remain.toString()
      // At zero the stored subscription is disposed, so no later tick rewrites the text. If no
      // disposable is stored, `?.` skips the call.
      if (remain == 0L) {
        widget.countdownDisposable?.dispose()
      }
      TraceLogger.end("MultiGuestAnchorAvatarBgWidget@b983.startCountdown${'$'}1")
    }

    /**
     * The emitted value is ignored. Any emission tells the presenter's view that the query failed,
     * and nothing happens when mView is null.
     */
    @JvmStatic
    fun onReportUserQueried(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("LiveReportUserPresenter@d068.queryUser${'$'}2")
      (consumer.primary as LiveReportUserPresenter).mView?.onQueryUserFailed()
      TraceLogger.end("LiveReportUserPresenter@d068.queryUser${'$'}2")
    }

    /**
     * The value is ignored. Any emission ends the widget's countdown.
     */
    @JvmStatic
    fun onHashTagCountdownEnd(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("BroadcastHashTagWidget@2985.startCountdown${'$'}2")
      (consumer.primary as BroadcastHashTagWidget).onCountdownEnd()
      TraceLogger.end("BroadcastHashTagWidget@2985.startCountdown${'$'}2")
    }

    @JvmStatic
    fun onHashTagLoadFailed(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("BroadcastHashTagWidget@2985.onLoad${'$'}2${'$'}2")
      // Shows a fixed toast using the widget's context, then resets the widget with
      // updateStatus(0). The emitted value is not read.
      ToastUtils.show(2131843136, (consumer.primary as BroadcastHashTagWidget).context)
      (consumer.primary as BroadcastHashTagWidget).updateStatus(0)
      TraceLogger.end("BroadcastHashTagWidget@2985.onLoad${'$'}2${'$'}2")
    }

    /**
     * Fills the round summary dialog from a rank response. When the response data is null, only
     * the trace calls run.
     */
    @JvmStatic
    fun onRoundSummaryLoaded(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("DrawGuessRoundSummaryDialog@a975.onCreate${'$'}1")
      val resp = value as BaseResponse<*>
      val dialog = consumer.primary as DrawGuessRoundSummaryDialog
      val responseData = resp.data as PictionaryRankResponse.ResponseData?
      if (responseData != null) {
        dialog.rankData = responseData
        dialog.isAnchor = ViewUtils3.isAnchor(dialog.dataChannel)
        ViewUtils3.orFalse(dialog.dataChannel?.get(DrawGuessInGameRoundChannel::class.java) as Boolean?)
        // Number of users who guessed correctly, or 0 when statistics are missing. It picks the
        // plural for the anchor title and decides between the rank list and the empty state.
        val count = dialog.rankData.pictionaryStatistics?.guessCorrectUv?.toInt() ?: 0
        // Each view below follows one pattern: use the cached field, otherwise look the view up by
        // id and store the result back in the field.
        var titleView: View? = dialog.titleView
        if (titleView == null) {
          titleView = dialog.view?.findViewById<View>(R.id.title)
          dialog.titleView = titleView as StyledTextView?
        }
        (titleView as TextView).text =
          if (dialog.isAnchor) ResourceUtils.getQuantityString(2131755551, count, count) else dialog.getString(2131842651)
        // Audience branch: inflates the personal-result layout into the content stub, then fills
        // in rank, name, time, result text and avatar.
        if (!dialog.isAnchor) {
          dialog.contentStub().layoutResource = R.layout.h6d
          ViewUtils.inflateStub(dialog.contentStub())
          var rankView: View? = dialog.rankView
          if (rankView == null) {
            rankView = dialog.view?.findViewById<View>(R.id.tv_rank)
            dialog.rankView = rankView as StyledTextView?
          }
          val rankData = dialog.rankData
          (rankView as TextView).text = if (!rankData.isCorrect) "-" else if (rankData.currUserRank > 99L) {
             "99+"
          } else {
            rankData.currUserRank.toString()
          }
          val currUserRank = dialog.rankData.currUserRank
          // Only ranks 1 through 3 get the highlight colour.
          if (1L <= currUserRank && currUserRank < 4L) {
            var rankTextView: View? = dialog.rankView
            if (rankTextView == null) {
              rankTextView = dialog.view?.findViewById<View>(R.id.tv_rank)
              dialog.rankView = rankTextView as StyledTextView?
            }
            DimensionUtils2.setTextColor(R.color.a_3, rankTextView as TextView?)
          }
          var nameView: View? = dialog.nameView
          if (nameView == null) {
            nameView = dialog.view?.findViewById<View>(R.id.pqp)
            dialog.nameView = nameView as StyledTextView?
          }
          (nameView as TextView).text = NameFormatter.format(dialog.rankData.currUser)
          var timeView: View? = dialog.timeView
          if (timeView == null) {
            timeView = dialog.view?.findViewById<View>(R.id.time)
            dialog.timeView = timeView as StyledTextView?
          }
          // The time view is shown only when the user guessed correctly. Its text is still set
          // below in either case.
          ViewUtils3.setVisible(timeView, dialog.rankData.isCorrect)
          var durationView: View? = dialog.timeView
          if (durationView == null) {
            durationView = dialog.view?.findViewById<View>(R.id.time)
            dialog.timeView = durationView as StyledTextView?
          }
          (durationView as TextView).text =
            ResourceUtils.getString(2131843241, dialog.rankData.currUserDuration.toString())
          var resultView: View? = dialog.resultView
          if (resultView == null) {
            resultView = dialog.view?.findViewById<View>(R.id.jr0)
            dialog.resultView = resultView as StyledTextView?
          }
          (resultView as TextView).setText(if (dialog.rankData.isCorrect) 2131842656 else 2131842657)
          val currUser = dialog.rankData.currUser
          // The avatar loads circle-cropped with a placeholder. It uses the thumbnail of the
          // current user, which may be null.
          val request = ImageLoader3.get().load(currUser?.avatarThumb)
          request.circleCrop = true
          request.scaleType = ImageView.ScaleType.CENTER_CROP
          request.placeholderRes = R.drawable.eqb
          var avatarView: View? = dialog.avatarView
          if (avatarView == null) {
            avatarView = dialog.view?.findViewById<View>(R.id.k0d)
            dialog.avatarView = avatarView as InteractBinding?
          }
          request.into(avatarView)
          var userInfoLayout: View? = dialog.userInfoLayout
          if (userInfoLayout == null) {
            userInfoLayout = dialog.view?.findViewById<View>(R.id.vs5)
            dialog.userInfoLayout = userInfoLayout as ConstraintLayout?
          }
          // Tapping the user info row is wired to the dialog through MergedClickListener with code
          // 346.
          ViewUtils.onClickLayout(userInfoLayout as ConstraintLayout?, MergedClickListener(dialog, 346))
          // Both the rank list and the empty stub get a 68dp bottom margin. The anchor branch
          // below applies the same margin.
          ViewUtils3.setBottomMargin(ResourceUtils.dpToPx(68.0f).toInt(), dialog.rankRecyclerView())
          ViewUtils3.setBottomMargin(ResourceUtils.dpToPx(68.0f).toInt(), dialog.emptyStub())
        }
        // Anchor branch: runs only while the in-game-round channel reports true. It inflates the
        // anchor controls, wires their click listeners and shows the current word.
        if (ViewUtils3.isAnchor(dialog.dataChannel)) {
          if (ViewUtils3.isTrue(dialog.dataChannel?.get(DrawGuessInGameRoundChannel::class.java) as Boolean?)) {
            dialog.contentStub().layoutResource = R.layout.h6e
            ViewUtils.inflateStub(dialog.contentStub())
            ViewUtils.onClickView(dialog.actionView(), MergedClickListener(dialog, 344))
            var iconView: View? = dialog.iconView
            if (iconView == null) {
              iconView = dialog.view?.findViewById<View>(R.id.h6f)
              dialog.iconView = iconView as LiveIconView?
            }
            ViewUtils.onClickIcon(iconView as LiveIconView?, MergedClickListener(dialog, 345))
            var secondIconView: View? = dialog.secondIconView
            if (secondIconView == null) {
              secondIconView = dialog.view?.findViewById<View>(R.id.dw5)
              dialog.secondIconView = secondIconView as LiveIconView?
            }
            ViewUtils.onClickIcon(secondIconView as LiveIconView?, MergedViewClickListener(dialog, 32))
            // Falls back to the default word when no current word is cached.
            dialog.showWord(DrawGuessWordCache.currentWord ?: DrawGuessWordCache.defaultWord())
            var actionButton: View? = dialog.actionButton
            if (actionButton == null) {
              actionButton = dialog.view?.findViewById<View>(R.id.x38)
              dialog.actionButton = actionButton as ActionButton2?
            }
            ViewUtils.onClickButton(actionButton as ActionButton2?, MergedViewClickListener(dialog, 33))
            ViewUtils3.setBottomMargin(ResourceUtils.dpToPx(68.0f).toInt(), dialog.rankRecyclerView())
            ViewUtils3.setBottomMargin(ResourceUtils.dpToPx(68.0f).toInt(), dialog.emptyStub())
          }
        }
        // With at least one correct guess the list is shown. An adapter and layout manager are
        // attached only when rankList is non-null.
        if (count > 0) {
          ViewUtils3.show(dialog.rankRecyclerView())
          val recyclerView = dialog.rankRecyclerView()
          val rankList = dialog.rankData.rankList
          if (rankList != null) {
            recyclerView.adapter = RankListAdapter(rankList)
            dialog.rankRecyclerView().layoutManager = LinearLayoutManager(dialog.context)
          }
        } else {
          // Empty state: the layout depends on the role, and a background image is loaded into the
          // empty view from the named resource package.
          dialog.emptyStub().layoutResource = if (dialog.isAnchor) R.layout.h75 else R.layout.h76
          ViewUtils.inflateStub(dialog.emptyStub())
          var backgroundView: View? = dialog.emptyBackgroundView
          if (backgroundView == null) {
            backgroundView = dialog.view?.findViewById<View>(R.id.c4_)
            dialog.emptyBackgroundView = backgroundView
          }
          ImageLoader2.loadBackground(
            backgroundView,
            ResourceConfig.getResourcePath("tiktok_live_basic_resource", "tiktok_live_watch_resource_demand_1"),
            "ttlive_bg_draw_guess_free.png"
          )
        }
        // Logs a panel-show event. The anchor and audience variants carry different fields.
        if (dialog.isAnchor) {
          val dc = dialog.dataChannel
          val autoShow = ViewUtils3.orFalse(dialog.arguments?.getBoolean("argument_is_auto_show"))
          val word = dc?.get(DrawGuessCurrentWordChannel::class.java) as DrawGuessWord?
          val event = EventFactory2.create("livesdk_anchor_pictionary_correct_answers_panel_show")
          DrawGuessUtils.appendRoomParams(event, dc)
          DrawGuessUtils.appendCommonParams(event)
          // When the channel holds no word, the event sends word_id 0 and an empty word.
          event.put(word?.id ?: 0L, "word_id")
          event.put(word?.word ?: "", "word")
          // is_end is built from the negated in-round flag, so it is 0 while the channel reports
          // an active round.
          event.put(
            if (ViewUtils3.orFalse(ViewUtils3.negate(dc?.get(DrawGuessInGameRoundChannel::class.java) as Boolean?))) 1 else 0,
            "is_end"
          )
          event.put(if (ViewUtils3.orFalse(autoShow)) 1 else 0, "is_auto")
          event.put(count, "correct_ucnt")
          event.send()
        } else {
          // The audience event also records correctness, rank and the correct-guess count, taken
          // straight from the response, with 0 when statistics are missing.
          val dc = dialog.dataChannel
          val liveRank = dialog.rankData
          val event = EventFactory2.create("livesdk_audience_pictionary_correct_answers_panel_show")
          DrawGuessUtils.appendRoomParams(event, dc)
          DrawGuessUtils.appendCommonParams(event)
          event.put(liveRank.pictionaryInfo?.word ?: "", "word")
          event.put(liveRank.pictionaryInfo?.pictionaryType, "is_customized")
          event.put(
            if (ViewUtils3.orFalse(ViewUtils3.negate(dc?.get(DrawGuessInGameRoundChannel::class.java) as Boolean?))) 1 else 0,
            "is_end"
          )
          event.put(if (ViewUtils3.orFalse(liveRank.isCorrect)) 1 else 0, "is_correct")
          event.put(liveRank.currUserRank, "rank")
          event.put(liveRank.pictionaryStatistics?.guessCorrectUv ?: 0L, "correct_ucnt")
          event.send()
        }
      }
      TraceLogger.end("DrawGuessRoundSummaryDialog@a975.onCreate${'$'}1")
    }

    @JvmStatic
    fun onRoundSummaryEvent(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("DrawGuessRoundSummaryDialog@a975.onCreate${'$'}3")
      // Dismisses the summary dialog when the keyboard shows. A hiding event does nothing.
      if ((value as KeyboardStatusEvent).isShowing) {
        (consumer.primary as DrawGuessRoundSummaryDialog).dismiss()
      }
      TraceLogger.end("DrawGuessRoundSummaryDialog@a975.onCreate${'$'}3")
    }

    @JvmStatic
    fun onViewerMarkChanged(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("AddMarkedViewerFragmentSheet@f15c.onViewCreated${'$'}3")
      // The value is a pair: the first element is a user id as a Number, and the second is the new
      // marked state.
      val pair = value as Pair<*, *>
      val adapter = (consumer.primary as AddMarkedViewerFragmentSheet).viewerAdapter
      // With no adapter attached, the event is dropped.
      if (adapter != null) {
        val uid = (pair.first as Number).toLong()
        val checked = pair.second as Boolean
        // Finds the row whose item has the matching userId. Every item is cast to MarkedViewerItem
        // along the way.
        val index = adapter.items.indexOfFirst {
          (it as MarkedViewerItem).userId == uid
        }
        val user = ListProtector.get(adapter.items, index).user
        if (user != null) {
          // The user object is updated in place, so the adapter's item reflects the new mark
          // without its list being replaced.
          user.isAnchorMarked = checked
        }
        // Passing a payload means the adapter's binding receives it in its payloads list, instead
        // of a plain full-item change notification.
        adapter.notifyItemChanged(index, MarkStatusPayload())
      }
      TraceLogger.end("AddMarkedViewerFragmentSheet@f15c.onViewCreated${'$'}3")
    }

    @JvmStatic
    fun onMarkedViewerListFetched(consumer: MergedConsumer, value: Any?) {
      TraceLogger.begin("MarkedViewerListFragmentSheet@1abb.fetchMarkedViewerList${'$'}1")
      // The response may be null. Its data is treated as a list of marked users.
      val resp = value as BaseResponse<*>?
      val sheet = consumer.primary as MarkedViewerListFragmentSheet
      // An empty list marks the sheet empty, reports a "show" event and shows the empty view.
      if (ViewUtils3.orFalse((resp?.data as List<*>?)?.isEmpty())) {
        sheet.isListEmpty = true
        sheet.reportEvent("show")
        sheet.showEmptyView(true)
      } else {
        sheet.isListEmpty = false
        sheet.showEmptyView(false)
        ViewUtils3.show(sheet.listView.value)
        @Suppress("UNCHECKED_CAST")
        val list: List<MarkedViewerItem>? = (resp?.data as List<MarkListResp.MarkedUser>?)?.map {
          val userInfo = it.userInfo
          if (userInfo != null) {
            userInfo.isAnchorMarked = true
          }
          MarkedViewerItem(userInfo, it.userTag)
        }
        // Null data becomes an empty list here, so the adapter always receives a non-null list.
        sheet.viewerAdapter.value.setData(list ?: emptyList())
      }
      TraceLogger.end("MarkedViewerListFragmentSheet@1abb.fetchMarkedViewerList${'$'}1")
    }
  }
}
