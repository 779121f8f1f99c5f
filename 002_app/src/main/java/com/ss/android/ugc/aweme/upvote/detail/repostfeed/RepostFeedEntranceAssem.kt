/*
 * Places a repost-feed entrance button in a UI slot and drives its text and visibility from
 * RepostFeedEntranceVM. On view creation the root gets a 4dp top margin and the button starts with
 * the 12dp hidden margin. The assem also registers itself as an IButtonEntranceView ability for
 * its fragment and sets up two state subscriptions. Visibility is expressed by switching the
 * button's top margin between 0 and the hidden offset.
 */
package com.ss.android.ugc.aweme.upvote.detail.repostfeed

import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.AssemVMFactory
import app.ui.DefaultVMOwnerPolicy
import app.ui.DefaultVMScope
import app.ui.DpConverter
import app.ui.EntranceLayoutListener
import app.ui.FragmentFinder
import app.ui.MathUtils
import app.ui.RepostFeedEntranceView
import app.ui.ViewUtils
import app.ui.marginRtl
import com.bytedance.assem.arch.view.UISlotAssem
import online.lihon.tiktok.R
import unnamed.IButtonEntranceView
import unnamed.RepostFeedEntranceState
import unnamed.RepostFeedEntranceVM

class RepostFeedEntranceAssem : UISlotAssem(), IButtonEntranceView {
  /**
   * Built once through AssemVMFactory, keyed by the view model class name, with the owner looked
   * up for this assem.
   */
  val entranceVM: RepostFeedEntranceVM by run {
    val vmClass = RepostFeedEntranceVM::class
    AssemVMFactory.create(
      this,
      AssemVMFactory.ownerOf(this, vmClass),
      DefaultVMScope,
      DefaultVMOwnerPolicy,
      { vmClass.java.name },
      { it },
      null,
      true,
    )
  }

  @JvmField
  var entranceButton: RepostFeedEntranceView? = null

  override val layoutId: Int
    get() = R.layout.igm

  override fun onViewCreated(rootView: View) {
    super.onViewCreated(rootView)

    rootView.marginRtl(top = ROOT_MARGIN)

    val button = rootView.findViewById<RepostFeedEntranceView>(R.id.ubm)
    entranceButton = button
    // Begins in the hidden position; setVisibleAnimated moves it to margin 0 when showButton
    // becomes true.
    button?.marginRtl(top = HIDDEN_TRANSLATION_Y)

    // Skipped when no fragment is found, in which case the ability is not registered.
    FragmentFinder.findFragment(this)?.let { fragment ->
      AbilityRegistry.register(AbilityLocator.of(fragment, null), this, IButtonEntranceView::class.java, null, null)
    }

    // Each entranceInfo change updates title and track URL together; nothing happens if the button
    // was not found.
    selectSubscribe(entranceVM, RepostFeedEntranceState::entranceInfo) { (title, trackUrl) ->
      entranceButton?.setTextTitle(title)
      entranceButton?.setTrackUrl(trackUrl)
    }

    selectSubscribe(entranceVM, RepostFeedEntranceState::showButton) { visible ->
      setVisibleAnimated(visible)
    }

    ViewUtils.addOnGlobalLayoutListener(getContainerView().viewTreeObserver, EntranceLayoutListener(this, 1))
  }

  override fun setVisibleAnimated(isVisible: Boolean) {
    entranceButton?.marginRtl(
      top = if (isVisible) 0 else HIDDEN_TRANSLATION_Y
    )
  }

  /**
   * Stays [0, 0] if the button is missing; values are window-relative, not screen-relative,
   * despite the method name.
   */
  override fun getLocationOnScreen(): IntArray {
    val coordinate = IntArray(2)
    entranceButton?.getLocationInWindow(coordinate)
    return coordinate
  }

  companion object {
    // 4dp
    @JvmField
    val ROOT_MARGIN = MathUtils.roundToInt(DpConverter.dpToPx(4))

    // 12dp
    @JvmField
    val HIDDEN_TRANSLATION_Y = MathUtils.roundToInt(DpConverter.dpToPx(12))
  }
}
