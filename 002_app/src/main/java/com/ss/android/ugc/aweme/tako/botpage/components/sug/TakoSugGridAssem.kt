/*
 * Renders one suggestion bubble in a grid, bound to a SugItemData. onBind stores the item,
 * rebuilds its report params and sets the text. Tapping the bubble passes the current item's
 * request and the latest selection state to the shared multiple-select view model. A show event
 * carrying the params and the context ability's common params is reported when the container is
 * attached, either at once or through an attach listener. How that context ability is found
 * depends on the FeatureFlags52 value read when the instance is built.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemConfig
import app.ui.AssemEventConfig
import app.ui.AssemViewModelFactory
import app.ui.AttachStateListener12
import app.ui.BubbleView
import app.ui.EventReporter39
import app.ui.FeatureFlags52
import app.ui.MapHelper
import app.ui.SugHelper
import app.ui.SugItemData
import app.ui.ViewAlphaUtils
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoSugGridAssem : ReusedUISlotAssem<TakoSugGridAssem>(), AssemBindable {

  var textView: TuxTextView? = null
  var bubbleView: BubbleView? = null
  /**
   * The click listener reads this at tap time, so a tap always uses the item shown now.
   */
  var currentItem: SugItemData? = null
  /**
   * onBind reads the previous item's values from here before replacing them.
   */
  var params: Map<String, String>? = null

  // Shared multiple-select view model, keyed by its class name.
  val multipleSelectVM: TakoMultipleSelectVM by run {
    val vmClass = TakoMultipleSelectVM::class
    AssemViewModelFactory.create(
      this,
      AssemViewModelFactory.storeOwner(this, vmClass),
      AssemConfig.DEFAULT,
      AssemEventConfig.DEFAULT,
      { vmClass.java.name },
      { it },
      null,
      true
    )
  }

  /**
   * A negative value selects the lazy path in findContextAbility.
   */
  val featureFlag: Int = FeatureFlags52.value

  // Only created when the flag asks for a lazily resolved context ability.
  val lazyAbility: Lazy<ITakoContextAbility?>? =
    if (featureFlag < 0) lazy { AbilityLocator.getAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null) } else null

  /**
   * Used only when featureFlag is zero or above.
   */
  var contextAbilityCache: ITakoContextAbility? = null

  /**
   * On the lazy path the first result, even null, is kept for good; on the cache path a null
   * result is not stored, so the lookup repeats on each call until it finds the ability.
   */
  fun findContextAbility(): ITakoContextAbility? {
    if (featureFlag < 0) {
      // The non-null assertion holds because lazyAbility is created exactly when featureFlag is
      // negative.
      return lazyAbility!!.value
    }
    var cache = this.contextAbilityCache
    if (cache == null) {
      val locator = AbilityLocator.getAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
      this.contextAbilityCache = locator
      cache = locator
    }
    return cache
  }

  override fun getLayoutId(): Int = R.layout.fss

  override fun onViewCreated(p0: View) {
    textView = p0.findViewById(R.id.xt4)
    bubbleView = p0.findViewById(R.id.f4a)

    // Captured by both lambdas: the subscription writes it and the click listener reads its latest
    // value.
    var isSelected = false

    multipleSelectVM.subscribeSelectChanged {
      isSelected = it
    }
    bubbleView?.let {
      ViewUtils.setClickListener(it, View.OnClickListener {
        multipleSelectVM.handleSelect(isSelected, currentItem?.request)
      })
    }
    // If the container is already attached, the show event is reported now; otherwise an attach
    // listener is added instead.
    getContainerView().run {
      if (isAttachedToWindow) {
        EventReporter39.mobTikbotQuickInteractionShow(
          this@TakoSugGridAssem.params,
          findContextAbility()?.getCommonParams()
        )
      } else {
        addOnAttachStateChangeListener(AttachStateListener12(this, this@TakoSugGridAssem, 3))
      }
    }
  }

  override fun onBind(ext: Any?) {
    ext as SugItemData
    currentItem = ext
    // Read from the previous params before the line below overwrites them.
    val queryMessageId = params?.let { MapHelper.getValue("query_message_id", it) }
    val isFirstRound = params?.let { MapHelper.getValue("is_session_first_round", it) } == "1"
    params = SugHelper.sugItemReportMap(ext, null, 3)
    // Example: previous id "a" and new replyUuid "b" give true; the same id gives false; no
    // previous id gives true only when the previous item was a first round.
    val tik =
      queryMessageId != ext.request.replyUuid &&
              (queryMessageId != null || isFirstRound)
    // Items that carry a selection never report the show event here.
    if (tik && ext.item.selection == null) {
      getContainerView().run {
        if (isAttachedToWindow) {
          EventReporter39.mobTikbotQuickInteractionShow(
            this@TakoSugGridAssem.params,
            findContextAbility()?.getCommonParams()
          )
        } else {
          addOnAttachStateChangeListener(AttachStateListener12(this, this@TakoSugGridAssem, 7))
        }
      }
    }
    bubbleView?.setUI {
    }
    textView?.text = ext.simpleSugText
    bubbleView?.let {
      // Clears alpha and foreground that a reused view may still carry.
      ViewAlphaUtils.reset(it, null)
      it.foreground = null
    }
  }

  override fun onPreBind(ext: Any?) {
  }

  override fun onRecycled() {
  }

  override fun unBind() {
  }

  override fun canBind(ext: Any?): Boolean = true

  override fun onBindPayloads(p0: ViewHolder2, p1: MutableList<Any>) {
    onBind(p0)
  }
}
