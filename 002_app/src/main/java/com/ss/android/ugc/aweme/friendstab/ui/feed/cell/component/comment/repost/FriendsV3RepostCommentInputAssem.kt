/*
 * Shows a reply-guide row under a repost cell in the friends feed and logs when the row is seen or
 * tapped. An item is accepted and bound only when three things hold: the repost flag is on, the
 * item is a RepostFeedItem, and the holder's current item has a comment summary with showGuide
 * set. Otherwise the content view is hidden. Binding fills the label with the reposter's nickname,
 * cut to twelve user-perceived characters. Exposure of a visible view sends the show event and a
 * debounced tap sends the click event, both built by reportGuideEvent from the repost model. In
 * onCreate the assem registers itself for the view-state and track-params protocols, and before
 * destroy it passes itself to putProtocol again.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost

import android.view.View
import android.widget.TextView
import common.AbilityLocator
import common.FeatureFlags
import common.FeedCellItem
import common.FollowStatusHelper
import app.ui.FormattedStrings
import common.HideViewHelper
import common.LazyFactory
import common.LazyValue
import common.ListChecks
import app.ui.ListUtils
import common.MapUtils
import app.ui.MobLogUtil
import common.ParamMap
import app.ui.ProtocolRegistry
import app.ui.RepostFeedItem
import common.RepostFlags
import common.ShowViewHelper
import common.SlotTrace
import common.StringBuilderUtils
import common.TextChecks
import common.ViewUtils
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService
import com.ss.android.ugc.aweme.upvote.service.UpvoteServiceImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.text.BreakIterator
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import online.lihon.tiktok.R

class FriendsV3RepostCommentInputAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3CellTrackParamsProtocol, FriendsV3ViewStateProtocol {
   @JvmField
   var upvoteService: IUpvoteService? = null
   /**
    * Read once when the assem is constructed, so later changes to FeatureFlags.value do not reach
    * this instance.
    */
   @JvmField
   val featureFlag: Int = FeatureFlags.value
   // The service is only resolved lazily when the flag is negative.
   @JvmField
   val lazyFlagValue: LazyValue<*>? = if (featureFlag < 0) LazyFactory.lazy { UpvoteServiceImpl.provide() } else null

   /**
    * Returns null when the holder has no item or the item is not a repost, so every caller chains
    * with ?. and any field it reads may be null.
    */
   fun getRepostModel(): FriendsV3RepostModel? {
      val item = this.contentHolder?.item
      if (item is RepostFeedItem) {
         return item.repostModel
      }
      return null
   }

   override fun getLayoutResId(): Int {
      return R.layout.ccu
   }

   override fun initLayout() {
      SlotTrace.runInSlotTrace(this, R.layout.ccu) {
         super.initLayout()
      }
   }

   override fun accepts(item: Any?): Boolean {
      return this.isRepostItem(item as FeedCellItem?)
   }

   override fun onBind(item: Any?) {
      if (this.isRepostItem(item as FeedCellItem?)) {
         ShowViewHelper.show(this.contentView)
         val nameView: TextView = this.contentView.findViewById<TextView>(R.id.ekc)
         val nickname: String? = this.getRepostModel()?.reposter?.nickname
         // A missing nickname gives an empty name rather than skipping the label, so the format
         // string is always filled.
         val displayName: String = if (nickname != null) this.truncateNickname(nickname) else ""
         nameView.setText(FormattedStrings.format(online.lihon.tiktok.R.string.wci, *arrayOf<Any>(displayName)))
      } else {
         HideViewHelper.hide(this.contentView)
      }
   }

   override fun onExposed(view: View, visible: Boolean) {
      // 0 is View.VISIBLE. Both the exposure flag and the view's own visibility must agree before
      // the show event is sent, so a hidden guide logs no impression.
      if (visible && view.visibility == 0) {
         this.reportGuideEvent(true)
      }
   }

   fun isRepostItem(item: FeedCellItem?): Boolean {
      val enabled: Boolean = RepostFlags.enabled.value as Boolean
      if (!enabled) {
         return false
      }
      val holderItem = this.contentHolder?.item
      // The guide flag is read from the holder's current item, not from the argument, so the
      // argument only has to be a RepostFeedItem. A null summary counts as false.
      val showGuide: Boolean = holderItem is RepostFeedItem && holderItem.commentSummary?.showGuide == true
      return item is RepostFeedItem && showGuide
   }

   // Cuts the nickname after 12 characters and appends an ellipsis.
   private fun truncateNickname(nickname: String): String {
      if (nickname.length == 0) {
         return nickname
      }
      // Steps over grapheme clusters rather than chars, so an emoji or an accented letter counts
      // as one step. For example, a 16-letter name gives its first 12 letters plus "... ", while a
      // 5-letter name reaches the end (next returns -1) and comes back unchanged.
      val iterator: BreakIterator = BreakIterator.getCharacterInstance(Locale.getDefault())
      iterator.setText(nickname)
      iterator.first()
      var end: Int = iterator.next()
      var count = 0
      while (end != -1) {
         // count is the number of boundaries passed. At 12, end is the offset just after the
         // twelfth cluster, which is where substring cuts. A name of exactly 12 clusters also
         // reaches this branch.
         if (++count < 12) {
            end = iterator.next()
            continue
         }
         return StringBuilderUtils.toText(
            StringBuilderUtils.builder().append(nickname.substring(0, end)).append("... ")
         ) ?: ""
      }
      return nickname
   }

   fun reportGuideEvent(isShow: Boolean) {
      val event: String
      if (isShow) {
         event = "ttsocial_repost_panel_reply_guide_show"
      } else {
         event = "ttsocial_repost_panel_reply_guide_click"
      }

      // group_id, with_text and follow_status go in as null when the repost model or the field is
      // missing.
      val params = ParamMap<String, Any?>()
      params.put("friends_tab_version", "v3.0")
      params.put("enter_from", "homepage_friends")
      params.put("enter_method", "friends_repost_cell")
      params.put("is_detail_page", "0")
      params.put("group_id", this.getRepostModel()?.repostedAweme?.aid)
      params.put("with_text", this.getRepostModel()?.repostText?.let { TextChecks.hasText(it) })
      params.put("follow_status", this.getRepostModel()?.reposter?.let { FollowStatusHelper.followStatus(it) })

      MobLogUtil.reportMob(event, MapUtils.toMap(params))
   }

   override fun getTrackParams(): Map<String, Any?> {
      // A fresh empty map on each call, so this assem adds no keys to the cell's track params.
      return LinkedHashMap<String, Any?>()
   }

   override fun getExposureViews(): List<View> {
      return Collections.singletonList(this.getView())
   }

   override fun hasItems(list: List<Any?>?): Boolean {
      // Negates ListChecks.isEmpty.
      return ListChecks.isEmpty(list) xor true
   }

   override fun onCreate() {
      super.onCreate()
      ProtocolRegistry.putProtocols(
         AbilityLocator.locate(this),
         FriendsV3ViewStateProtocol::class.java,
         ListUtils.listOf(arrayOf<FriendsV3ViewStateProtocol>(this))
      )
      ProtocolRegistry.putProtocols(
         AbilityLocator.locate(this),
         FriendsV3CellTrackParamsProtocol::class.java,
         ListUtils.listOf(arrayOf<FriendsV3CellTrackParamsProtocol>(this))
      )
   }

   override fun onBeforeDestroy() {
      ProtocolRegistry.putProtocol(AbilityLocator.locate(this), FriendsV3ViewStateProtocol::class.java, this)
      ProtocolRegistry.putProtocol(AbilityLocator.locate(this), FriendsV3CellTrackParamsProtocol::class.java, this)
   }

   override fun onViewCreated(view: View) {
      // Each debounced tap on the root view logs the click event. onBind hides this view whenever
      // the guide does not apply.
      ViewUtils.setOnClickListenerDebounced({ this.reportGuideEvent(false) }, view)
   }

   /**
    * On ON_DESTROY this passes a null locator and a null instance for the track-params key. It
    * ignores every other lifecycle event.
    */
   class TrackParamsDestroyObserver : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
         if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.putProtocol(
               null,
               FriendsV3CellTrackParamsProtocol::class.java,
               null
            )
         }
      }
   }

   /**
    * Same as the track-params observer, but for the view-state key.
    */
   class ViewStateDestroyObserver : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
         if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.putProtocol(
               null,
               FriendsV3ViewStateProtocol::class.java,
               null
            )
         }
      }
   }
}
