/*
 * Builds and edits live-event countdown stickers. createStickerView makes one
 * LiveEventCountDownStickerViewModel per placed sticker, and withId stamps a new id onto a copy of
 * a model. bindStickerView drives a single EditBioHost editor that is added to the container on
 * first use and reused after that. On later binds, the chosen model's fields are pushed into the
 * editor's state and action queues instead of rebinding. Back presses always go to the renderer,
 * which holds a reference to this presenter.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel

class LiveEventCountDownStickerPresenter(
  context: Context,
  layout: FrameLayout,
  container: FrameLayout,
  owner: LifecycleOwner,
  val panelHost: EditService2,
  binding: StickerBinding3,
  ability: AbilityProvider4
) :
  StickerViewFactory2<LiveEventCountDownStickerModel>(
    context, layout, container, owner, binding, ability
  ) {
  /**
   * Null until the first bindStickerView call; after that the same editor is reused, so the
   * container only ever gets one editor view.
   */
  var liveView: EditBioHost? = null

  val renderer = LiveEventCountDownStickerRenderer(this)

  override val backPressedListener: OnBackPressedListener
    get() = renderer

  override fun getStickerType() = StickerType.LIVE_EVENT_COUNTDOWN

  override fun withId(
    model: StickerModel,
    id: Int
  ): LiveEventCountDownStickerModel {
    // Throws ClassCastException for any other sticker model, so callers must only pass models of
    // this sticker type.
    val source = model as LiveEventCountDownStickerModel
    // Alpha is reset as well as the id, so a source faded to 0.4 gives a copy with the new id at
    // full opacity 1.0.
    val newBase =
      source.baseStickerModel.copy(id = id, alpha = 1.0f)
    return source.copy(baseStickerModel = newBase)
  }

  override fun createStickerView(
    model: StickerModel,
    callbacks: StickerCallbacks3,
    owner: LifecycleOwner
  ) = LiveEventCountDownStickerViewModel(
    context,
    model as LiveEventCountDownStickerModel,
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
    var appliedModel: LiveEventCountDownStickerModel = if (item is LiveEventCountDownStickerViewModel) {
      // Takes the sticker's live state value rather than its constructor model, so earlier edits
      // carry over into the editor.
      item.getStateHolder().value as LiveEventCountDownStickerModel
    } else {
      // Container bounds are read from layout at bind time, so they are 0 if layout has not been
      // measured yet.
      val base = BaseStickerModel(
        type = StickerType.LIVE_EVENT_COUNTDOWN,
        containerLeft = layout.left,
        containerTop = layout.top,
        containerWidth = layout.width,
        containerHeight = layout.height,
      )
      // Blank defaults: no title, endTime and eventId 0, empty texts, not editable, with
      // lastEditTime set to the wall-clock time of this bind.
      val coreModel = LiveEventCountDownStickerModel(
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
        eventId = 0L,
        isDefaultTitle = false,
      )

      coreModel
    }



    // Stickers added from the sticker entrance are tagged with source "2"
    if (StickerEntranceUtils.isStickerEntrance(entrance)) {
      // Set before either branch below, so the tag reaches the editor whether it is created or
      // updated.
      appliedModel.baseStickerModel.stickerSource = "2"
    }
    if (liveView == null) {
      // Both layout params of -1 mean MATCH_PARENT, so the editor fills the container.
      liveView = EditBioHost(context, serviceLocator)
      container.addView(liveView!!, ViewGroup.LayoutParams(-1, -1))
      liveView!!.bindModel(appliedModel, {

      }, owner)
    } else {
      // Only content fields are copied onto the editor's current state; maxLine, clickable,
      // editable and visible keep the editor's own values.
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
            eventId = appliedModel.eventId,
            isDefaultTitle = appliedModel.isDefaultTitle,
          )
        }, true
      )
      // The geometry part goes through a separate queue, and the !! throws if the editor has no
      // actionQueue.
      liveView!!.actionQueue!!.enqueue(
        {
          it.copy(
            baseStickerModel = appliedModel.baseStickerModel
          )
        }, true
      )
      // Assigned after both queued updates, so the plain field and the queued state end up
      // describing the same model.
      liveView!!.model = appliedModel
    }



    // Attach edit listener
    liveView!!.setStickerEditListener(
      StickerEditListener2(StickerType.LIVE_EVENT_COUNTDOWN, onEdit, callback, item)
    )
    // Runs on both branches, after the listener has been attached.
    liveView!!.commit()

  }



}
