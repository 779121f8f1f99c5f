/*
 * Shows the caption of a friends-feed video cell on top of the shared VideoDescAssem and reports
 * facts about the caption as cell track params. It accepts only items that the parent accepts and
 * that are FriendsFeedItem, and after each bind it refreshes the description's visibility. A
 * partial bind reruns the full bind only when payloads are present. The assem registers itself for
 * the track-params protocol in onCreate. getTrackParams reads the frame container's visibility and
 * the laid-out TextLayoutView to build its map.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.desc

import android.text.Layout
import android.view.View
import common.Ability
import common.AbilityLocator
import common.DescViewEventProperty
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeedDescProtocol
import common.FeedRefreshEvent
import app.ui.FriendsFeedItem
import common.LazyFactory
import common.LazyValue
import common.ListChecks
import app.ui.ListUtils
import common.MapFactory
import app.ui.ProtocolRegistry
import app.ui.RtlUtils
import common.SlotTrace
import app.ui.SubscribeHelper
import app.ui.TextLayoutView
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.Pair
import online.lihon.tiktok.R

class FriendsV3DescAssem : VideoDescAssem(), FriendsV3CellTrackParamsProtocol, FeedDescProtocol {
   @JvmField
   val captionLayoutView: LazyValue<*> = LazyFactory.lazy { this.getView().findViewById<View>(R.id.caption_layout) }

   /**
    * Left empty, so feed refresh events change nothing in this cell.
    */
   override fun onFeedRefreshEvent(refreshEvent: FeedRefreshEvent?) {
   }

   override fun initLayout() {
      SlotTrace.runInSlotTrace(this, R.layout.ba1) {
         super.initLayout()
      }
   }

   override fun onCreate() {
      super.onCreate()
      ProtocolRegistry.putProtocols(
         AbilityLocator.locate(this),
         FriendsV3CellTrackParamsProtocol::class.java,
         ListUtils.listOf(arrayOf<FriendsV3CellTrackParamsProtocol>(this))
      )
   }

   override fun onBeforeDestroy() {
      // Passes itself under the locator before the parent's teardown runs.
      ProtocolRegistry.putProtocol(
         AbilityLocator.locate(this),
         FriendsV3CellTrackParamsProtocol::class.java,
         this
      )
      super.onBeforeDestroy()
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      SubscribeHelper.subscribe(
         this,
         this.getVideoDescVM(),
         DescViewEventProperty.INSTANCE,
         null,
         { },
         6
      )
      // Pads the view by 6 dp, converted to pixels and resolved through DimenUtils. The other
      // padding arguments are null.
      RtlUtils.applyPadding(
         view,
         null,
         DimenUtils.resolve(DpConverter.dpToPx(6)),
         null,
         null,
         false,
         29
      )
   }

   public override fun onPartialBind(params: VideoItemParams?, payloads: List<Any?>?) {
      // With null or empty payloads the partial bind does nothing. Otherwise it runs the full
      // onBind.
      if (!this.hasItems(payloads)) {
         return
      }
      this.onBind(params)
   }

   // Serves this assem for three known ability keys, matched by hash code.
   override fun provideAbility(abilityKey: String): Ability? {
      val hashCode: Int = abilityKey.hashCode()
      // Any other key gets null.
      if (hashCode != -1354300871 && hashCode != -78363505 && hashCode != -16814679) {
         return null
      }
      return this
   }

   override fun isSupportedItem(params: VideoItemParams?): Boolean {
      return super.isSupportedItem(params) && params is FriendsFeedItem
   }

   override fun getTrackParams(): Map<String, Any?> {
      // There are three outcomes. An unsupported item gives an empty map. A caption frame that is
      // not VISIBLE (0) reports no caption. A visible frame reports its state. For example, a
      // shown, unfolded caption laid out on 3 lines gives is_with_caption "1", is_unfold_caption
      // true and caption_lines 3.
      if (!this.isSupportedItem(this.contentHolder?.item as VideoItemParams?)) {
         return MapFactory.emptyMap()
      } else if (this.getFrameContainer().getVisibility() != 0) {
         return MapFactory.mapOf(
            Pair("is_with_caption", "0"),
            Pair("is_unfold_caption", "0"),
            Pair("caption_lines", "0")
         )
      } else {
         val withCaption: Pair<String, Any?> = Pair("is_with_caption", "1")
         val item = this.contentHolder?.item
         // Stays null only for an item that is not a FriendsFeedItem, which the isSupportedItem
         // check above has already ruled out.
         var unfoldCaption: Boolean? = null
         if (item is FriendsFeedItem) {
            unfoldCaption = item.isUnfoldCaption()
         }

         val unfold: Pair<String, Any?> = Pair("is_unfold_caption", unfoldCaption)
         val textLayout: Layout? = (this.captionLayoutView.value as TextLayoutView).textLayout
         // A caption that has not been laid out yet has no Layout and reports 0 lines.
         val lineCount: Int = if (textLayout != null) textLayout.lineCount else 0
         val lines: Pair<String, Any?> = Pair("caption_lines", lineCount)

         return MapFactory.mapOf(withCaption, unfold, lines)
      }
   }

   override fun hasItems(list: List<Any?>?): Boolean {
      // Negates ListChecks.isEmpty, so onPartialBind goes on only when that check returns false.
      return ListChecks.isEmpty(list) xor true
   }

   override fun onBind(params: VideoItemParams?) {
      super.onBind(params)
      // Runs after the parent's bind, so the visibility reflects the newly bound item.
      this.updateDescVisibility()
   }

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
}
