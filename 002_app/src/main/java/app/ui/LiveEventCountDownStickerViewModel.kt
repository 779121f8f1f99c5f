/*
 * Wraps one placed live-event countdown sticker. It holds the sticker's full model in a state
 * holder, draws it with a LiveEventCountDownStickerView that observes that holder, and keeps the
 * base sticker store and the holder in step when alpha, visibility or geometry change. initMode
 * chooses how the holder, view and binding are created on first use. A negative value uses the
 * LazyValue members; any other value uses the nullable cached fields. Both paths build the same
 * objects.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel

class LiveEventCountDownStickerViewModel(
  val context: Context,
  val model: LiveEventCountDownStickerModel,
  val layout: FrameLayout,
  val panelHost: EditService2,
  val touchHandler: StickerCallbacks3,
  val owner: LifecycleOwner,
  val ability: AbilityProvider4
) : BaseStickerPresenter<StickerModel>(
  context,
  model.baseStickerModel,
  touchHandler,
  owner,
  ability
) {
  /**
   * The three cache fields are only used when initMode is zero or more, and each is filled on
   * first access.
   */
  var cachedConfig: StickerBinding3? = null
  var cachedStateHolder: StateHolder<LiveEventCountDownStickerModel>? = null
  var cachedView: LiveEventCountDownStickerView? = null

  // A negative value selects the lazily created members over the cached fields
  val initMode: Int = FeatureFlags52.defaultValue

  /**
   * Null unless initMode is negative; every !! read of this and the two members below sits behind
   * the same check.
   */
  val modelState: LazyValue<StateHolder<LiveEventCountDownStickerModel>>? =
    if (initMode < 0) {
      LazyFactory.create {
        StickerModelStateFactory.create(model)
      }
    } else {
      null
    }
  val contentView: LazyValue<LiveEventCountDownStickerView>? =
    if (initMode < 0) {
      LazyFactory.create {
        // The view subscribes to getStateHolder, so the holder is always created before the first
        // view.
        LiveEventCountDownStickerView(context).also { it.observeState(owner, getStateHolder()) }
      }
    } else {
      null
    }
  val config: LazyValue<StickerBinding3>? =
    if (initMode < 0) {
      LazyFactory.create { StickerListUtils.getBinding(ability) }
    } else {
      null
    }

  /**
   * Runs after the property initializers above because Kotlin runs them in declaration order, so
   * the lazy members already exist here.
   */
  init {
    attachView(layout)
  }

  override fun getDefaultScale(): Float {
    // The sticker is shown smaller in record mode.
    val cfg = if (initMode < 0) {
      config!!.value
    } else {
      cachedConfig ?: StickerListUtils.getBinding(ability).also { cachedConfig = it }
    }
    // For example, RECORD mode gives a scale of 0.6, and every other mode gives 1.0.
    return if (cfg.editMode == StickerEditMode.RECORD) 0.6f else 1.0f
  }

  override fun getLifecycleOwner() = owner
  override fun getConfigValue() = touchHandler
  override val stickerView: View
    get() = if (initMode < 0) {
      contentView!!.value
    } else {
      cachedView ?: LiveEventCountDownStickerView(context).also {
        it.observeState(owner, getStateHolder())
        cachedView = it
      }
    }

  /**
   * Reads the state holder, not the constructor model, so the result includes every queued update.
   */
  override fun getCurrentModel(): StickerModel = getStateHolder().value as LiveEventCountDownStickerModel

  override fun onModelUpdated(model: StickerModel) {
    super.onModelUpdated(model)
    (model as? LiveEventCountDownStickerModel)?.let {
      // Replaces the whole state with the new model, then pushes only its base part to the
      // listeners of the base store.
      getStateHolder().enqueue({ _: LiveEventCountDownStickerModel -> it }, true)
      notifyModelChanged(it.baseStickerModel)
    }
  }

  override fun renderModel(model: BaseStickerModel) {
    // Only the base part is swapped in; title, times and texts stay as they are.
    getStateHolder().enqueue({ s: LiveEventCountDownStickerModel -> s.copy(baseStickerModel = model) }, true)
  }

  override fun setAlpha(f: Float) {
    var model = getStateHolder().value as LiveEventCountDownStickerModel
    // Alpha is applied to the sticker store's base, not the holder's. It is then combined with the
    // holder's other fields and routed through onModelUpdated, which updates both stores.
    val baseModel = (getStickerStore().value as BaseStickerModel).copy(alpha = f)
    onModelUpdated(model.copy(baseStickerModel = baseModel))
  }

  override fun setVisible(z: Boolean) {
    // visible is written to both the base store and the full-model holder, so either one gives the
    // same answer.
    getStickerStore().enqueue(
      { s: BaseStickerModel -> s.copy(visible = z) }, true
    )
    getStateHolder().enqueue({ s: LiveEventCountDownStickerModel -> s.copy(visible = z) }, true)
  }

  fun getStateHolder(): StateHolder<LiveEventCountDownStickerModel> {
    if (initMode < 0) {
      return modelState!!.value
    }
    // Both branches build the holder from the constructor model exactly once and return that same
    // holder afterwards.
    return cachedStateHolder ?: StickerModelStateFactory.create(model).also { cachedStateHolder = it }
  }
}
