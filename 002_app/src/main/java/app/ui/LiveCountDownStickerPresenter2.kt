/*
 * Builds and edits plain live countdown stickers. createStickerView makes a
 * LiveCountDownStickerPresenter for each placed sticker, and one LiveCountDownEditView is added to
 * the container once and reused. Each bind either binds the editor to the chosen model or pushes
 * that model's fields into the editor's queues. It then attaches the edit listener and opens the
 * editor directly. Opening makes the editor visible, reports the visibility change, hides the
 * title view when a title exists, sets EDIT_OPENING, reports the show, and calls onEditOpened 300
 * ms later.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel

class LiveCountDownStickerPresenter2(
  context: Context,
  layout: FrameLayout,
  container: FrameLayout,
  owner: LifecycleOwner,
  val panelHost: EditService2,
  binding: StickerBinding3,
  ability: AbilityProvider4
) :
  StickerViewFactory2<LiveCountDownStickerModel>(
    context, layout, container, owner, binding, ability
  ) {
  /**
   * Null until the first bind, then reused, so repeated binds never add a second editor to the
   * container.
   */
  var liveView: LiveCountDownEditView? = null

  val renderer = LiveCountDownStickerRenderer(this)

  override val backPressedListener: OnBackPressedListener
    get() = renderer

  override fun getStickerType() = StickerType.LIVE_COUNTDOWN

  override fun withId(
    model: StickerModel,
    id: Int
  ): LiveCountDownStickerModel {
    // Throws ClassCastException for any other sticker model.
    val source = model as LiveCountDownStickerModel
    val newBase =
      source.baseStickerModel.copy(id = id)
    return source.copy(baseStickerModel = newBase)
  }

  override fun createStickerView(
    model: StickerModel,
    callbacks: StickerCallbacks3,
    owner: LifecycleOwner
  ) = LiveCountDownStickerPresenter(
    context,
    model as LiveCountDownStickerModel,
    layout,
    panelHost,
    callbacks,
    owner,
    serviceLocator
  )

  override fun bindStickerView(
    item: StickerItem7,
    action: InspirationAction,
    callback: StickerEditCallback2,
    entrance: String,
    onEdit:(StickerModel) -> Unit
  ) {
    // Reuse the model of an existing sticker, or start from an empty one.
    var appliedModel: LiveCountDownStickerModel = if (item is LiveCountDownStickerPresenter) {
      // Uses the sticker's current state value, so edits already made are shown in the editor.
      item.getModelState().value as LiveCountDownStickerModel
    } else {
      // Container bounds are taken from layout when the bind happens.
      val base = BaseStickerModel(
        type = StickerType.LIVE_COUNTDOWN,
        containerLeft = layout.left,
        containerTop = layout.top,
        containerWidth = layout.width,
        containerHeight = layout.height,
      )
      // Blank defaults: no title, endTime 0, empty texts, not editable, and lastEditTime set to
      // the time of this bind.
      val coreModel = LiveCountDownStickerModel(
        baseStickerModel = base,
        title = null,
        endTime = 0L,
        lastEditTime = System.currentTimeMillis(),
        subscribeNum = 0L,
        subscribe = false,
        textAlreadyExpired = "",
        textTobeSubscribed = "",
        textAlreadySubscribed = "",
        maxLine = 1,
        clickable = true,
        editable = false,
        visible = true,
      )

      coreModel
    }



    // Stickers added from the sticker entrance are tagged with source "2"
    if (StickerEntranceUtils.isStickerEntrance(entrance)) {
      appliedModel.baseStickerModel.stickerSource = "2"
    }
    if (liveView == null) {
      liveView = LiveCountDownEditView(context, serviceLocator)
      // -1 for both dimensions is MATCH_PARENT, so the editor covers the whole container.
      container.addView(liveView!!, ViewGroup.LayoutParams(-1, -1))
      liveView!!.bindModel(appliedModel, {

      }, owner)
    } else {
      // Only content fields are merged into the editor's state; maxLine, clickable, editable and
      // visible keep their current values there.
      liveView!!.stateContainer.enqueue(
        {
          it.copy(
            title = appliedModel.title,
            endTime = appliedModel.endTime,
            lastEditTime = appliedModel.lastEditTime,
            subscribeNum = appliedModel.subscribeNum,
            subscribe = appliedModel.subscribe,
            textAlreadyExpired = appliedModel.textAlreadyExpired,
            textTobeSubscribed = appliedModel.textTobeSubscribed,
            textAlreadySubscribed = appliedModel.textAlreadySubscribed,
          )
        }, true
      )
      // Geometry travels in a separate queue, and the !! throws if actionQueue is null.
      liveView!!.actionQueue!!.enqueue(
        {
          it.copy(
            baseStickerModel = appliedModel.baseStickerModel
          )
        }, true
      )
      liveView!!.model = appliedModel
    }



    // Attach edit listener
    liveView!!.setStickerEditListener(
      StickerEditListener2(StickerType.LIVE_COUNTDOWN, onEdit, callback, item)
    )
    // Show the editor; the title view is hidden while a title is set.
    val editView = liveView!!
    // The previous visibility is captured first so the monitor receives the real transition, for
    // example GONE to VISIBLE.
    val oldVisibility = editView.visibility
    editView.visibility = View.VISIBLE
    VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, editView)
    val titleView = editView.titleView
    if (titleView != null) {
      // This reads the editor's model. A null or empty title shows the title view, while a
      // non-empty title makes it INVISIBLE, which still keeps its layout space.
      val title = editView.model!!.title
      ViewVisibilityUtils.setVisibility(if (!title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE, titleView)
    }
    // The state is set before the show report and the delayed callback, so both see the editor as
    // opening.
    editView.editState = LiveCountDownEditState.EDIT_OPENING
    val mobService = editView.mobService
    // The show report is skipped when the editor has no mobService.
    if (mobService != null) {
      mobService.reportEditShow(editView.mobParams)
    }
    // Each bind posts another delayed call, so binding twice within 300 ms runs onEditOpened
    // twice.
    HandlerHook.viewPostDelay(editView, Runnable { editView.onEditOpened() }, 300L)

  }



}
