/*
 * Queues match item-card and enigma entrance animations and plays them one at a time, cards on a
 * Lottie view and enigma entrances on an animated image view. Callers add cards with enqueueCard
 * and start playback with playEnterAnim or playNextAnim; playNextAnim polls the shared deque and
 * sets selfUseAnimating, which blocks further card starts. onAnimEnd releases that flag only while
 * the battle state is MATCH_START, or PUNISH_START for type-4 items; a PUNISH_START event and
 * onDestroy also clear it. startSelfUseAnim stores start times in darkCardColors, which onAnimEnd
 * turns into durations for IMatchItemAbility, and it posts delayed per-type effects on a
 * main-looper handler. onViewCreated must run first, because it binds the data channel, room and
 * both views and subscribes to the events that reset or extend the queue.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnimBitmapTarget
import app.ui.AnimPostRunnable
import app.ui.AnimType
import app.ui.AnimatedImageView
import app.ui.AssemState3
import app.ui.BattleState
import app.ui.BitmapScaler2
import app.ui.CardEffectTracker
import app.ui.Clock2
import common.ColorUtils3
import common.CommonExt
import common.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EnigmaAnimCallback
import app.ui.EventTracker31
import app.ui.FontUtils
import app.ui.ImageLoadCallback12
import app.ui.ImageLoadFailCallback
import common.ImageLoader2
import app.ui.ImageRequest5
import app.ui.ItemDetectionUtils
import common.ItemKey
import app.ui.LazyValue3
import common.LiveLottieView
import app.ui.Logger13
import app.ui.PendingAnim
import common.ResourceUtils
import app.ui.ScopeAction
import app.ui.ScoreFormatter3
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import common.ShortTouchUtils
import app.ui.SpecialEffectEnterAnimConfig
import common.TeamMateEnterAnimData
import common.ThemeUtils
import app.ui.ViewDrawer
import app.ui.ViewModelFactory2
import common.ViewUtils
import callbacks.AffectedPairsRunnable
import callbacks.AnimListenerAdapter
import callbacks.ItemRunnable
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaEntranceAnimEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateEffectEnterAnimationChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFanHammerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVaultBoostingCardSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * Acts as its own ability: onParentSet registers it with AbilityLocator, and provideAbility
 * returns this for one matching name.
 */
class MatchItemEnterAnimAssem : UIContentAssem(), IMatchItemEnterAnimAbility, AbilityProvider {
   @JvmField
   var dataChannel: DataChannel? = null

   @JvmField
   var apiComponent: Boolean = false

   @JvmField
   var room: Room? = null

   @JvmField
   var lv: LiveLottieView? = null

   @JvmField
   var debugScoreView: AnimatedImageView? = null

   @JvmField
   var selfUseAnimating: Boolean = false

   /**
    * Resolves lazily to the AssemState3 that onViewCreated reads for the data channel and the
    * feature flag.
    */
   @JvmField
   val editStickerScene = LazyValue3(
      checkSupervisorPrepared(),
      ViewModelFactory2(this, AssemState3::class.java, null)
   )

   /**
    * Exact pixel width of the "card sent" label bitmap: 40 dp through dp2px, truncated by toInt.
    */
   @JvmField
   val creationVmLazy: Int

   /**
    * Exact pixel height of the same label bitmap, 15 dp converted the same way.
    */
   @JvmField
   val debugMatcherView: Int

   // Items waiting for their enter animation
   @JvmField
   val darkTextColors: ConcurrentLinkedDeque<PendingAnim>

   /**
    * Handler on the main looper, so everything posted through postWithDelay runs on the main
    * thread.
    */
   @JvmField
   val FLAG_BITS: BPEAHandler

   // Start time of each running self-use animation, keyed by item
   @JvmField
   val darkCardColors: MutableMap<ItemKey, Long>

   // Handler tokens for the delayed item effects
   @JvmField
   val baojiItemType: Int?

   @JvmField
   val lifecycleHelper: Int?

   @JvmField
   val emptyCallbacks: Int?

   @JvmField
   val delegatedProperties: Int?

   @JvmField
   val isRefine: Int?

   @JvmField
   val aimeRepository: Int?

   init {
      MatchItemCardLynxUrlSetting.getMatchItemsGuide()
      this.creationVmLazy = ResourceUtils.dp2px(40.0F).toInt()
      this.debugMatcherView = ResourceUtils.dp2px(15.0F).toInt()
      this.darkTextColors = ConcurrentLinkedDeque<PendingAnim>()
      this.FLAG_BITS = BPEAHandler(Looper.getMainLooper())
      this.darkCardColors = LinkedHashMap()
      // Each token equals the item type it is used with in startSelfUseAnim: 1, 2, 4, 7, 8 and 9.
      this.baojiItemType = 1
      this.lifecycleHelper = 2
      this.emptyCallbacks = 4
      this.delegatedProperties = 7
      this.isRefine = 8
      this.aimeRepository = 9
   }

   /**
    * Picks a Lottie key from the item type and layout direction, then loads it from imageDir's
    * "images" folder. The load is handed success and failure callbacks that carry the avatar
    * bitmap, the label bitmap, the previous image and the config.
    */
   fun loadCardAnim(
      itemInfo: ItemInfo4FE,
      senderUid: Long,
      imageDir: String,
      bitmap: Bitmap?,
      targetView: Bitmap?,
      prev: ImageModel?,
      config: SpecialEffectEnterAnimConfig?
   ) {
      val isRtl: Boolean = ResourceUtils.isRtl()
      if (isRtl) {
         // Mirror the animation for right-to-left layouts
         val view = this.lv
         if (view != null) {
            ViewUtils.setScaleX(view, -1.0F)
         }
      }

      val lottieView = this.lv
      // Type 4 uses the config's key when a config is given. Types not listed, such as 2, fall
      // back to the key used for type 1 in left-to-right layouts.
      val animKey: String = when (itemInfo.itemType) {
         1 -> if (isRtl) "tiktok_live_interaction_demand_20" else "tiktok_live_interaction_demand_3"
         11 -> "tiktok_live_interaction_demand_28"
         3 -> "tiktok_live_interaction_demand_5"
         4 -> config?.animKey ?: "tiktok_live_interaction_demand_6"
         7, 8 -> if (!isRtl) "tiktok_live_interaction_demand_17" else "tiktok_live_interaction_demand_22"
         9 -> "tiktok_live_interaction_demand_18"
         else -> "tiktok_live_interaction_demand_3"
      }

      val directory = imageDir
      val imageFolder = "images"
      val loadCallback = ImageLoadCallback12(this, itemInfo, senderUid, config, bitmap, targetView, prev)
      val failCallback = ImageLoadFailCallback(prev, itemInfo, config, this, bitmap, targetView)
      ImageLoader2.loadLottie(lottieView, animKey, directory, imageFolder, true, loadCallback, false, failCallback)
      // Clears earlier listeners before attaching this item's listener, so listeners left from
      // previous cards are not kept on the shared view.
      this.lv?.removeAllAnimatorListeners()
      this.lv?.addAnimatorListener(AnimListenerAdapter(this, itemInfo, 9))
   }

   /**
    * Returns true only when enlarge is enabled, this user is enlarged, the enlarged uid is
    * positive, the room is known and that uid differs from the room owner. For example, enlarged
    * uid 42 with owner 7 hides the animation; a null room never hides it.
    */
   fun shouldHideEnterAnim(): Boolean {
      if (!ServiceLocator18.provideEnlargeService().isEnlargeEnabled()) {
         return false
      } else if (!ServiceLocator18.provideEnlargeState().isSelfEnlarged()) {
         return false
      } else {
         val enlargedUid: Long = ServiceLocator18.provideEnlargeState().enlargedUserId()
         if (enlargedUid <= 0L) {
            return false
         } else {
            var hide = false
            val v: Room? = this.room
            if (v != null) {
               val ownerId: Long = v.getOwnerUserId()
               if (enlargedUid != ownerId) {
                  hide = true
                  Logger13.debug(
                     "MatchItemEnterAnim",
                     "[Enlarge] hide enter anim enlargedUid=$enlargedUid ownerId=$ownerId"
                  )
               }
            }

            return hide
         }
      }
   }

   /**
    * Runs at most one queued entry per call. It returns early while a card animation is in flight
    * or the deque is empty.
    */
   fun playNextAnim(senderUid: Long, source: String) {
      Logger13.warn(
         "MatchItemEnterAnim",
         "Call fissssssss source = $source & selfUseAnimating = $selfUseAnimating & waitingAnimatingList.isEmpty() = ${darkTextColors.isEmpty()}"
      )
      if (this.selfUseAnimating) {
         return
      }
      if (this.darkTextColors.isEmpty()) {
         return
      }
      // poll returns null on an empty deque, so the elvis return covers entries removed between
      // the isEmpty check and this poll.
      val pending: PendingAnim = this.darkTextColors.poll() ?: return
      val type = pending.type
      val fe: ItemInfo4FE? = pending.item
      // Enigma entries carry no item and leave selfUseAnimating unchanged, so they do not block
      // the next card.
      if (type == AnimType.ENIGMA) {
         Logger13.warn("MatchItemEnterAnim", "playEnigmaMatchEntranceAnim start")
         val enigmaView = this.debugScoreView
         if (enigmaView != null) {
            CommonExt.show(enigmaView)
         }
         val enigmaView1 = this.debugScoreView
         if (enigmaView1 != null) {
            // When the animation should be hidden it still plays, only at alpha 0, so its callback
            // runs as usual.
            ViewUtils.setAlpha(enigmaView1, if (shouldHideEnterAnim()) 0.0F else 1.0F)
         }
         val request = ImageRequest5()
         val enigmaView2 = this.debugScoreView
         if (enigmaView2 != null) {
            request.targetView = enigmaView2
         }
         request.animKey = "tiktok_live_interaction_demand_23"
         request.fileName = "ttlive_enigma_match_entrance_anim.webp"
         request.callback = EnigmaAnimCallback(this)
         request.autoStart = true
         request.hideOnFinish = true
         request.start()
         // A NumberFormatException here is logged, and the enigma branch still returns normally.
         try {
            EventTracker31.updateSenderPosition(senderUid, "item_card_position", false)
         } catch (e: NumberFormatException) {
            Logger13.warn("MatchItemEnterAnim", "ItemInfo does not have valid sender UID")
         }
         return
      }
      // A card entry without an item is consumed from the deque and nothing plays.
      if (fe == null) {
         return
      }
      Logger13.warn(
         "MatchItemEnterAnim",
         "waiting List size  111111 = ${darkTextColors.isEmpty()} & iteminFoType = $fe"
      )
      // Set before any loading or posting, so a second call during setup returns at the guard
      // above.
      this.selfUseAnimating = true
      val avatarThumb = fe.avatarThumb
      // Only type 4 with the fan-hammer setting enabled gets a config: the fan-club zip and key,
      // with a nested config holding the standard card's zip and key.
      val config: SpecialEffectEnterAnimConfig? =
         if (fe.itemType == 4 && LiveMatchFanHammerSetting.isEnabled()) {
            SpecialEffectEnterAnimConfig(
               "ttlive_match_use_fan_club_effect_card.zip", "tiktok_live_interaction_demand_26",
               "image_131", "image_130",
               SpecialEffectEnterAnimConfig(
                  "ttlive_match_use_effect_card.zip", "tiktok_live_interaction_demand_6", "image_88",
                  "image_87", null
               )
            )
         } else {
            null
         }

      // Zip per item type. Type 4 uses the config's zip when present, and unknown types get an
      // empty name.
      val resourceName: String = when (fe.itemType) {
         1 -> if (!ResourceUtils.isRtl()) "use_match_item_baoji_1st.zip" else "use_match_item_baoji_1st_rtl.zip"
         2 -> "use_match_item_smoke_1st.zip"
         3 -> "use_match_item_extra_time_1st.zip"
         4 -> config?.resourceZip ?: "ttlive_match_use_effect_card.zip"
         7 -> if (!ResourceUtils.isRtl()) "top2_lottie_removedimage.zip" else "top2_lottie_removedimage_rtl.zip"
         8 -> if (!ResourceUtils.isRtl()) "top3_lottie_2_removed_image.zip" else "top3_lottie_2_removed_image_rtl.zip"
         9 -> if (!ResourceUtils.isRtl()) "match_item_use_enter_vault_gloves.zip" else "match_item_rtl_use_enter_vault_gloves.zip"
         11 -> "music_powerup_enter.zip"
         else -> ""
      }

      // LongRef lets AnimPostRunnable receive the same delay value. It stays 0 ms unless the item
      // is a teammate's, which waits 1130 ms after the teammate data is put on the channel.
      val delay = Ref.LongRef()
      if (fe.isTeamMate) {
         this.dataChannel?.put(
            BattleItemTeamMateEffectEnterAnimationChannel::class.java,
            TeamMateEnterAnimData(30L, fe, false)
         )
         delay.element = 1130L
      }

      // Types 9 and 11 share type 1's short-touch key; unknown types get an empty key.
      val shortTouchKey: String = when (fe.itemType) {
         1 -> "shortTouchMatchItemsStrike"
         2 -> "shortTouchMatchItemsSmoke"
         3 -> "shortTouchMatchItemsExtraTime"
         4 -> "shortTouchMatchItemsHammer"
         7 -> "shortTouchMatchItemsTop2"
         8 -> "shortTouchMatchItemsTop3"
         9, 11 -> "shortTouchMatchItemsStrike"
         else -> ""
      }
      val channel = this.dataChannel
      // When short touch applies, neither the avatar nor the label bitmap is built, and both are
      // passed on as null.
      val useShortTouch: Boolean = ShortTouchUtils.shouldUseShortTouch(this.room, channel, shortTouchKey)
      val avatarPath = ServiceLocator7.getService(IHostFrescoHelper::class.java).getImageFilePath(avatarThumb)
      Logger13.info(
         "MatchItemEnterAnim",
         "getImageFilePath running on thread: ${ViewUtils.currentThread().getName()}"
      )
      val bitmap: Bitmap?
      val cardSentBitmap: Bitmap?
      if (useShortTouch) {
         bitmap = null
         cardSentBitmap = null
      } else {
         // BitmapFactory.decodeFile returns null when the file at the resolved path is missing or
         // cannot be decoded.
         bitmap = BitmapFactory.decodeFile(avatarPath)
         // Render the "card sent" label into a bitmap for the animation
         val view: View = ViewUtils.inflate(
            ViewUtils.layoutInflaterFrom(getContext_2()),
            R.layout.match_item_card_sent_label,
            null,
            false
         )
         val label = view.findViewById<TextView>(R.id.tv_card_sent)
         label.setGravity(Gravity.CENTER)
         val context = getContext_2()
         label.setTypeface(FontUtils.getTypeface(label.getTextSize(), 500, context))
         label.setTextColor(
            ColorUtils3.getColor(R.attr.card_sent_text_color, ThemeUtils.getThemedContext(label.getContext()))
         )
         // EXACTLY specs fix the label to the 40 dp × 15 dp pixel sizes. layout must follow,
         // because getWidth and getHeight stay 0 until it runs, and createBitmap rejects a zero
         // size.
         view.measure(
            View.MeasureSpec.makeMeasureSpec(this.creationVmLazy, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(this.debugMatcherView, View.MeasureSpec.EXACTLY)
         )
         view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
         cardSentBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
         ViewDrawer.draw(Canvas(cardSentBitmap), view)
      }
      val lottieView = this.lv
      if (lottieView != null) {
         // Posted on the Lottie view after delay.element ms: 0 for ordinary items, 1130 for
         // teammate items.
         HandlerHook.viewPostDelay(
            lottieView,
            AnimPostRunnable(this, useShortTouch, fe, delay, resourceName, bitmap, cardSentBitmap, avatarThumb, config),
            delay.element
         )
      }
   }

   override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
      return false
   }

   /**
    * Resets the queue and flag, stops and clears the Lottie view and drops its drawable, then
    * removes the channel observers added in onViewCreated before the base teardown.
    */
   override fun onDestroy() {
      this.selfUseAnimating = false
      this.darkTextColors.clear()
      this.lv?.cancelAnimation()
      this.lv?.clearAnimation()
      this.lv?.setImageDrawable(null)
      this.dataChannel?.removeObserver(this)
      super.onDestroy()
   }

   override fun onParentSet() {
      super.onParentSet()
      // Registers this assem with AbilityLocator once it has a parent.
      AbilityLocator.register(this)
   }

   override fun onViewCreated(contentView: View) {
      super.onViewCreated(contentView)
      Logger13.info("MatchItemEnterAnim", "onViewCreated")
      // The data channel, feature flag and room all come from the AssemState3 in editStickerScene.
      // room stays null when the channel is absent.
      this.dataChannel = (this.editStickerScene.getValue() as AssemState3).dataChannel
      this.apiComponent = (this.editStickerScene.getValue() as AssemState3).featureEnabledCache
      val channel: DataChannel? = (this.editStickerScene.getValue() as AssemState3).dataChannel
      this.room = if (channel != null) channel.get(RoomChannel::class.java) as Room? else null
      this.lv = contentView.findViewById(R.id.match_item_enter_anim_view)
      val parent = contentView.getParent()
      var enigmaView: AnimatedImageView? = null
      // The enigma view is looked up in the parent, not in contentView, so it stays null when the
      // parent is not a View.
      if (parent is View) {
         enigmaView = parent.findViewById(R.id.enigma_entrance_anim_view)
      }

      this.debugScoreView = enigmaView
      val channel1 = this.dataChannel
      if (channel1 != null) {
         // On PUNISH_START the queue is emptied and the flag cleared. The following playNextAnim
         // then returns at the empty check; for example, three waiting cards and one in flight all
         // become idle.
         channel1.observe(BattleStateChannel::class.java, this) { state ->
            Logger13.info("MatchItemEnterAnim", "battle state change:$state")
            if (BattleState.PUNISH_START == state) {
               darkTextColors.clear()
               selfUseAnimating = false
               playNextAnim(0L, "punish start")
            }
         }
         channel1.observe(BattleEnigmaEntranceAnimEvent::class.java, this) { event ->
            Logger13.info(
               "MatchItemEnterAnim",
               "receive BattleEnigmaEntranceAnimEvent startTimeStamp:${event.getStartTimeStamp()}"
            )
            // Events flagged as used by this user are ignored here.
            if (!event.getUsedByMe()) {
               // Recent events jump the queue, older ones wait behind the rest
               if (Clock2.currentTime() - event.getStartTimeStamp() < 1500L) {
                  darkTextColors.offerFirst(PendingAnim(AnimType.ENIGMA, null))
               } else {
                  darkTextColors.offerLast(PendingAnim(AnimType.ENIGMA, null))
               }
               playNextAnim(event.getSenderUserId(), "enigma")
            }
         }
      }
   }

   /**
    * Any other name returns null.
    */
   override fun provideAbility(abilityName: String): Ability? {
      // Matches the hash of the single ability name this assem provides
      if (abilityName.hashCode() != -883074619) {
         return null
      }
      return this
   }

   /**
    * The run time is uptimeMillis plus delay, and the token is passed along with the runnable. A
    * delay made negative by a large now in startSelfUseAnim gives a run time that has already
    * passed.
    */
   fun postWithDelay(r: Runnable, any: Any?, delay: Long) {
      ViewUtils.postAtTime(this.FLAG_BITS, r, any, SystemClock.uptimeMillis() + delay)
   }

   /**
    * Removes the item's start time and, if one was stored, reports elapsed realtime minus it. For
    * example, a start of 10000 and an end of 13400 report 3400 ms. No stored start means no
    * report.
    */
   fun onAnimEnd(fe: ItemInfo4FE) {
      val start: Long? = this.darkCardColors.remove(ItemKey(fe.itemId))
      if (start != null) {
         val duration: Long = SystemClock.elapsedRealtime() - start
         val ability: IMatchItemAbility? =
            AbilityLocator.find(AbilityLocator.findHost(this), IMatchItemAbility::class.java, null)
         if (ability != null) {
            ability.onItemFinished(fe.itemId, duration)
         }
      }

      val channel: DataChannel? = this.dataChannel
      val state: Any? = if (channel != null) channel.get(BattleStateChannel::class.java) else null

      // Type-4 items may also release the queue during PUNISH_START.
      val isHammerPunishStage: Boolean = state == BattleState.PUNISH_START && fe.itemType == 4

      // In any other state selfUseAnimating stays true, so later cards wait until a PUNISH_START
      // event or onDestroy clears it.
      if (state != BattleState.MATCH_START && !isHammerPunishStage) {
         Logger13.warn("MatchItemEnterAnim", "battle state not start")
      } else {
         Logger13.info("MatchItemEnterAnim", "waiting List size End  = ${darkTextColors.isEmpty()}")
         this.selfUseAnimating = false
         if (!this.darkTextColors.isEmpty()) {
            playNextAnim(0L, "Animation end")
         }
      }
   }

   /**
    * Reports the start with the deque size after this entry was polled, then stores the start time
    * that onAnimEnd later reads.
    */
   fun startSelfUseAnim(fe: ItemInfo4FE, now: Long) {
      val ability: IMatchItemAbility? =
         AbilityLocator.find(AbilityLocator.findHost(this), IMatchItemAbility::class.java, null)
      if (ability != null) {
         ability.onItemStarted(fe.itemId, this.darkTextColors.size)
      }

      this.darkCardColors.put(ItemKey(fe.itemId), SystemClock.elapsedRealtime())
      Logger13.debug("MatchItemEnterAnim", "show Self Use Card Animation first step load finish success")
      // Each delayed effect fires at a fixed offset minus now, 3100 ms or 3300 ms; with now = 500,
      // type 1 fires after 2600 ms. Types 3 and 11 post nothing here.
      when (fe.itemType) {
         1 -> this.postWithDelay(
            ItemRunnable(this, fe.itemId, 23),
            baojiItemType,
            3100L - now
         )
         2 -> this.postWithDelay(
            ItemRunnable(this, fe.itemId, 24),
            lifecycleHelper,
            3300L - now
         )
         // Level-1 hammers with the fan setting enabled pass the whole item; all other type-4
         // items pass their affected anchor pairs and item id.
         4 -> if (fe.hammerLevel == 1 && LiveMatchFanHammerSetting.isEnabled()) {
            this.postWithDelay(
               ItemRunnable(this, fe, 22),
               emptyCallbacks,
               3300L - now
            )
         } else {
            this.postWithDelay(
               AffectedPairsRunnable(this, fe.affectedAnchorPairs, fe.itemId, 5),
               emptyCallbacks,
               3300L - now
            )
         }
         // Types 7, 8 and 9 post only when their setting is enabled.
         7 -> if (LiveMatchTop2Top3CardSettings.getValue()) {
            this.postWithDelay(
               ItemRunnable(this, fe.itemId, 25),
               delegatedProperties,
               3100L - now
            )
         }
         8 -> if (LiveMatchTop2Top3CardSettings.getValue()) {
            this.postWithDelay(
               ItemRunnable(this, fe.itemId, 26),
               isRefine,
               3100L - now
            )
         }
         9 -> if (LiveMatchVaultBoostingCardSettings.getValue()) {
            this.postWithDelay(
               ItemRunnable(this, fe.itemId, 27),
               aimeRepository,
               3100L - now
            )
         }
      }

      // Only eligible type-11 items are tracked, and an item whose id equals the last stored
      // pending id returns without reporting.
      if (fe.itemType == 11 && ItemDetectionUtils.isEligible(fe)) {
         val pendingId: String? = EventTracker31.pendingItemId.toString()
         // Report each pending item only once
         if (CommonExt.isFalse(pendingId.isNullOrBlank())) {
            val pending = EventTracker31.pendingItemId
            val itemId = fe.itemId
            if (itemId != null && pending == itemId) {
               return
            }
         }

         // The id is stored before reporting, so the next call with the same id returns at the
         // check above.
         EventTracker31.pendingItemId = fe.itemId
         val params: HashMap<String, Any> = LinkedHashMap()
         CardEffectTracker.fill(params, fe)
         EventTracker31.addCommonParams(params, false)
         // Adds the role as "anchor" or "user" before sending the pending-show event.
         params.put(
            EventTracker31.roleKey,
            if (EventTracker31.isAnchor()) {
               "anchor"
            } else {
               "user"
            }
         )
         CardEffectTracker.report("livesdk_match_item_pending_show", params)
      }
   }

   override fun playEnterAnim(source: String) {
      // Launches ScopeAction with the source in this assem's lifecycleScope through
      // CoroutineLauncher and Dispatchers2.dispatcher.
      CoroutineLauncher.launch(lifecycleScope, Dispatchers2.dispatcher, null, ScopeAction(this, source, null), 2)
   }

   /**
    * Only queues the card and does not start playback. effectStartTimeSec is scaled to
    * milliseconds before comparing with the clock; for example, 1700 s becomes 1700000 ms, and a
    * clock at or past that puts the card at the front, otherwise at the back.
    */
   override fun enqueueCard(item: ItemInfo4FE) {
      if (item.effectStartTimeSec * 1000 <= Clock2.currentTime()) {
         this.darkTextColors.offerFirst(PendingAnim(AnimType.CARD, item))
         return
      }
      this.darkTextColors.offerLast(PendingAnim(AnimType.CARD, item))
   }

   companion object {
      const val adData: Int = 0

      @JvmStatic
      fun applyFilter(input: Bitmap?, payload: AnimBitmapTarget?, invert: Boolean, enabled: Boolean) {
         if (payload != null) {
            if (enabled) {
               payload.filteredBitmap = null
            } else if (input != null) {
               var source: Bitmap = input
               if (invert) {
                  source = BitmapScaler2.scale(input) ?: return
               }

               payload.filteredBitmap = ScoreFormatter3.composeBitmap(payload.key, payload.tag, source)
            }
         }
      }
   }
}
