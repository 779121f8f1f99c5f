/*
 * Shows a blocking card in a feed item: for items that AwemeChecker flags, it asks the blocking
 * listener to block, counts down a configured number of seconds, then switches to an unlocked
 * look. bindAweme picks one of three states. setState stores that state in isRefine, and
 * renderState draws it as an icon, a title and a visibility. The running countdown lives in
 * darkCardColors. onPause saves its remaining time and onResume restarts it, so paused time is not
 * counted. Item ids that have already unlocked go into lifecycleHelper, so rebinding one of them
 * skips the countdown.
 */
package com.ss.android.ugc.aweme.series.innerfeed.lynxcard.pinedrama

import android.os.SystemClock
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.component.ad.DetailFeedFragmentScope
import common.AbilityBinder
import common.AbilityHost
import common.AbilityScopes
import common.AwemeChecker
import common.BlockingCallback
import common.BlockingCardKeys
import common.BlockingCountDownTimer
import common.BlockingListener
import common.BlockingState
import common.ConfigHolder
import common.CountdownState
import common.FeedItemAware
import common.HiddenState
import common.ScopeAbility
import common.TickTimer
import common.ToastBuilder
import common.UnlockedState
import common.ViewUtils
import online.lihon.tiktok.R

class PineDramaBlockingCardAssem : UISlotAssem(), ScopeAbility, FeedItemAware, AbilityBinder {
  val self = this
  /**
   * Holds the aid of each item whose countdown finished or needed no countdown. Nothing shown here
   * ever removes an entry.
   */
  val lifecycleHelper = mutableSetOf<String>()
  /**
   * Starts hidden. It is read by onViewCreated, showBlockingToast and the tick callback.
   */
  var isRefine: BlockingState = HiddenState
  var titleView: TuxTextView? = null
  var FLAG_BITS: TuxIconView? = null
  /**
   * True only between this card's setBlocking(true) and the matching setBlocking(false).
   */
  var emptyCallbacks: Boolean = false
  /**
   * True when setUserVisibleHint was last called with false, which suppresses the toast.
   */
  var delegatedProperties: Boolean = false
  var darkCardColors: BlockingCountDownTimer? = null
  var blockingListener: BlockingListener? = null

  override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }

  override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }

  override fun ur(): Int {
    return R.layout.bj8
  }

  /**
   * Binds this card as a ScopeAbility on the DetailFeedFragmentScope provider. attachAbility below
   * does the same binding, and this method undoes it.
   */
  override fun detachAbility(host: AbilityHost) {
    AbilityScopes.findProvider(host, DetailFeedFragmentScope::class.java).unbindAbility(self, ScopeAbility::class.java)
  }

  override fun attachAbility(host: AbilityHost) {
    AbilityScopes.findProvider(host, DetailFeedFragmentScope::class.java).bindAbility(self, ScopeAbility::class.java)
  }

  override fun getParentScopes(): List<Class<*>> {
    return mutableListOf(DetailFeedFragmentScope::class.java)
  }

  override fun checkParentScope() {
    AbilityScopes.checkScope(self, DetailFeedFragmentScope::class.java)
  }

  fun resetBlocking() {
    // The flag makes the listener hear false only after it heard true, so repeated calls do
    // nothing.
    if (emptyCallbacks) {
      blockingListener?.setBlocking(false)
      emptyCallbacks = false
    }
  }

  fun setState(newState: BlockingState) {
    isRefine = newState
    renderState(newState)
  }

  override fun onDestroy() {
    super.onDestroy()
    darkCardColors?.release()
    darkCardColors = null
    resetBlocking()
  }

  override fun onPause() {
    super.onPause()
    darkCardColors?.let { countDown ->
      // Remember how much time is left so the countdown can continue on resume
      countDown.timer?.cancel()
      countDown.timer = null
      // For example, a deadline of 10,000 and an elapsedRealtime of 7,500 save 2,500 ms.
      countDown.remainingMillis = countDown.deadline - SystemClock.elapsedRealtime()
    }
  }

  override fun onResume() {
    super.onResume()
    val countDown = darkCardColors
    // The deadline is re-anchored to now. With 2,500 ms left, the new deadline becomes now plus
    // 2,500 and ticks fire every 1000 ms.
    if (countDown != null && countDown.remainingMillis > 0L) {
      val elapsedRealtime = SystemClock.elapsedRealtime()
      val remaining = countDown.remainingMillis
      countDown.deadline = elapsedRealtime + remaining
      countDown.timer?.cancel()
      countDown.timer = TickTimer(remaining, countDown, 1000L).start()
    }
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    ViewUtils.configure(BlockingCardKeys.DEFAULT, view)
    FLAG_BITS = view.findViewById(R.id.rax)
    titleView = view.findViewById(R.id.ray)
    // bindAweme may have set the state before the views existed, so the stored state is drawn now.
    renderState(isRefine)
  }

  override fun setBlockingCallback(callback: BlockingCallback) {
    blockingListener = callback
  }

  override fun showBlockingToast() {
    val currentState = isRefine
    // The toast shows only during a countdown and only while the last visible hint was not false.
    if (currentState is CountdownState && !delegatedProperties) {
      val blockingTxt = contentView.context.getString(R.string.f_t, currentState.seconds)
      val toast = ToastBuilder(contentView)
      toast.setMessage(blockingTxt)
      toast.show()
    }
  }

  override fun bindAweme(aweme: Aweme) {
    // Any countdown from the previously bound item is dropped before the new item is judged.
    darkCardColors?.release()
    darkCardColors = null
    if (AwemeChecker.needsBlocking(aweme)) {
      // 需要阻断
      val id = aweme.aid ?: ""
      if (id in lifecycleHelper) {
        resetBlocking()
        setState(UnlockedState)
        return
      }

      val config = ConfigHolder.lynxCardInsertConfig.value
      val countdown = config.blockingCountdownTime
      // For example, a value of 5 blocks, shows 5 seconds and starts a 5000 ms countdown. Zero or
      // a negative value falls to the else branch.
      if (countdown >= 0 && countdown > 0) {
        blockingListener?.setBlocking(true)
        emptyCallbacks = true
        setState(CountdownState(countdown))
        val countDown = BlockingCountDownTimer(
          countdown * 1000L,
          { remainingSeconds ->
            val currentState = isRefine
            // Skips the update when the same second is already on screen, which avoids a redundant
            // render.
            if (currentState is CountdownState && currentState.seconds == remainingSeconds) {
              return@BlockingCountDownTimer
            }
            setState(CountdownState(remainingSeconds))
          },
          {
            // The id is recorded first, so a later bind of this item unlocks at once. Then the
            // block is lifted.
            lifecycleHelper.add(id)
            resetBlocking()
            setState(UnlockedState)
          }
        )
        darkCardColors = countDown
        // Same deadline anchoring as in onResume, which starts ticking from the full countdown.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val remaining = countDown.remainingMillis
        countDown.deadline = elapsedRealtime + remaining
        countDown.timer?.cancel()
        countDown.timer = TickTimer(remaining, countDown, 1000L).start()
      } else {
        lifecycleHelper.add(id)
        resetBlocking()
        // 0代表不需要阻断，直接解放
        setState(UnlockedState)
      }
    } else {
      // Items that need no blocking release any block still held from an earlier item and hide the
      // card.
      resetBlocking()
      setState(HiddenState)
    }
  }

  override fun setUserVisibleHint(z: Boolean) {
    delegatedProperties = !z
  }

  /**
   * A countdown shows the lock icon and the seconds in the title. Unlocked shows the double
   * chevron and a fixed text. Visibility 0 matches View.VISIBLE and 8 matches View.GONE.
   */
  fun renderState(state: BlockingState) {
    when (state) {
      is CountdownState -> {
        FLAG_BITS?.apply {
          setIconRes(R.raw.icon_lock_small)
          setTintColorRes(R.attr.a2a)
        }
        titleView?.apply {
          text = contentView.context.getString(R.string.f_r, state.seconds)
        }
        ViewUtils.setVisibility(0, contentView)
      }

      HiddenState -> {
        ViewUtils.setVisibility(8, contentView)
      }

      UnlockedState -> {
        FLAG_BITS?.apply {
          setIconRes(R.raw.icon_chevron_up_double)
          setTintColorRes(R.attr.a2a)
        }
        titleView?.apply {
          text = contentView.context.getString(R.string.f_s)
        }
        ViewUtils.setVisibility(0, contentView)
      }
    }
  }
}
