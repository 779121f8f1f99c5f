/*
 * Presents a link sticker by keeping its LinkStickerModel in a StateHolder and building one
 * LinkStickerView bound to that holder. StickerInitConfig.value decides how both are made: a
 * negative value uses Kotlin lazy delegates, and any other value builds each on first access and
 * caches it in a nullable field. Visibility, alpha and rendered base models are written into the
 * holder with update, which the bound view observes, and the base store inherited from
 * BaseStickerPresenter is kept in step.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel

internal class LinkStickerPresenter(
	private val context: Context,
	private val model: LinkStickerModel,
	private val container: FrameLayout,
	private val stickerContext: StickerCallbacks3,
	private val lifecycleOwner: LifecycleOwner,
	abilityProvider: AbilityProvider4,
) : BaseStickerPresenter(context, model.baseStickerModel, stickerContext, lifecycleOwner, abilityProvider) {

	private var modelStateCache: StateHolder<LinkStickerModel>? = null
	private var view: LinkStickerView? = null
	/**
	 * Read once per presenter, so every later access takes the same creation path.
	 */
	private val initMode: Int = StickerInitConfig.value

	// A negative mode creates the state holder and the view lazily
	private val lazyModelState: Lazy<StateHolder<LinkStickerModel>>? =
		if (initMode < 0) lazy { StickerModelStateFactory.create(model) } else null
	private val lazyView: Lazy<View>? =
		if (initMode < 0) lazy {
			LinkStickerView(context, null).also {
				it.bind(lifecycleOwner, modelState)
			}
		} else null

	/**
	 * Kotlin runs property initializers and init blocks in declaration order, so initMode and the
	 * lazy fields above are already set when attachView runs.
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
	 * Either path builds and binds the view once and returns that same view on every later call.
	 */
	override fun getStickerView(): View {
		if (initMode < 0) {
			return lazyView!!.value
		}
		return view ?: LinkStickerView(context, null).also {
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
	 * Copies the current link model with the store's base model given the new alpha. It then
	 * routes the copy through onModelUpdated, so the store, the holder and listeners all see it;
	 * other base fields keep the store's values.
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
		// Models of any other type reach only the base class handling.
		if (model is LinkStickerModel) {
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

	val modelState: StateHolder<LinkStickerModel>
		get() {
			if (initMode < 0) {
				return lazyModelState!!.value
			}
			return modelStateCache ?: StickerModelStateFactory.create(
				model
			).also { modelStateCache = it }
		}

}
