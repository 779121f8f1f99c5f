/*
 * Presents a live countdown sticker in the same way: its LiveCountDownStickerModel sits in a
 * StateHolder that a LiveCountDownStickerView is bound to. Visibility, alpha and rendered base
 * models are written into that holder while the inherited base store is kept in step. A negative
 * StickerInitConfig.value creates the holder and the view through lazy delegates; otherwise each
 * is built on first access and cached in a nullable field.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel

internal class LiveCountDownStickerPresenter(
	private val context: Context,
	private val model: LiveCountDownStickerModel,
	private val container: FrameLayout,
	private val stickerHost: EditService2,
	private val stickerContext: StickerCallbacks3,
	private val lifecycleOwner: LifecycleOwner,
	abilityProvider: AbilityProvider4,
) : BaseStickerPresenter(context, model.baseStickerModel, stickerContext, lifecycleOwner, abilityProvider) {

	private var modelStateCache: StateHolder<LiveCountDownStickerModel>? = null
	private var view: LiveCountDownStickerView? = null
	private val initMode: Int = StickerInitConfig.value

	// A negative mode creates the state holder and the view lazily
	private val lazyModelState: Lazy<StateHolder<LiveCountDownStickerModel>>? =
		if (initMode < 0) lazy { StickerModelStateFactory.create(model) } else null
	private val lazyView: Lazy<View>? =
		if (initMode < 0) lazy {
			LiveCountDownStickerView(context).also {
				it.bind(lifecycleOwner, modelState)
			}
		} else null

	/**
	 * Placed after the field initializers, which Kotlin runs first in declaration order, so
	 * initMode and the lazy fields are set when attachView runs.
	 */
	init {
		attachView(container)
	}

	override fun getLifecycleOwner(): LifecycleOwner {
		return lifecycleOwner
	}

	override fun getConfigValue(): StickerCallbacks3 {
		return stickerContext
	}

	/**
	 * Either path returns the same bound view on every call after the first.
	 */
	override fun getStickerView(): View {
		if (initMode < 0) {
			return lazyView!!.value
		}
		return view ?: LiveCountDownStickerView(context).also {
			it.bind(lifecycleOwner, modelState)
			view = it
		}
	}

	override fun getStickerModel(): StickerModel {
		return modelState.value
	}

	override fun setVisible(visible: Boolean) {
		super.stickerStore.update({ it.copy(visible = visible) }, true)
		modelState.update({ it.copy(visible = visible) }, true)
	}

	/**
	 * Copies the current countdown model with the store's base model given the new alpha and sends
	 * it through onModelUpdated, which updates the store, the holder and listeners together.
	 */
	override fun setAlpha(alpha: Float) {
		val theModel = modelState.value
		val baseModel = stickerStore.value
		onModelUpdated(
			theModel.copy(
				baseStickerModel = baseModel.copy(
					alpha = alpha
				)
			)
		)
	}

	override fun onModelUpdated(model: StickerModel) {
		super.onModelUpdated(model)
		// Models of other types reach only the base class.
		if (model is LiveCountDownStickerModel) {
			modelState.update({
				it.copy(baseStickerModel = model.baseStickerModel)
			}, true)
			notifyModelChanged(model.baseStickerModel)
		}
	}

	override fun renderModel(model: BaseStickerModel) {
		modelState.update({
			it.copy(baseStickerModel = model)
		}, true)

	}

	val modelState: StateHolder<LiveCountDownStickerModel>
		get() {
			if (initMode < 0) {
				return lazyModelState!!.value
			}
			return modelStateCache ?: StickerModelStateFactory.create(
				model
			).also { modelStateCache = it }
		}

}
