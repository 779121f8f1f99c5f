/*
 * Presents a location sticker whose current model lives in a StateHolder. Updates, base-model
 * renders and alpha changes each write a new copy into that holder. Depending on
 * FeatureFlags52.lazyInitMode, getStateStore reads the holder from a lazy slot or builds and
 * caches it on first call. In both cases it starts from the constructor's locationModel.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel

/**
 * Sticker view for location stickers, keeping its [LocationStickerModel] in a state holder.
 */
class LocationStickerView(
    context: Context,
    val locationModel: LocationStickerModel,
    val layout: FrameLayout,
    val listener: EditService2,
    val stickerCallbacks: StickerCallbacks3,
    val owner: LifecycleOwner,
    ownerParams: AbilityProvider4
) : BaseStickerView3(context, locationModel.baseStickerModel, stickerCallbacks, owner, ownerParams) {

    @JvmField
    var stateStore: StateHolder<LocationStickerModel>? = null

    // Negative values build the state store through a lazy holder instead of on first access.
    val lazyFlag: Int = FeatureFlags52.lazyInitMode
    val stickerContext: Context = context
    /**
     * Non-null only when lazyFlag is negative, and getStateStore relies on that with !!.
     */
    val lazyStateStore: Slot4<StateHolder<LocationStickerModel>>? =
        if (lazyFlag < 0) LazyFactory.create { StickerModelStateFactory.create(locationModel) } else null
    val lazyIconView: Slot4<View> =
        LazyFactory.create { View(stickerContext) }

    init {
        attachView(layout)
    }

    override fun getLifecycleOwner(): LifecycleOwner = owner

    override fun getConfigValue(): StickerCallbacks3 = stickerCallbacks

    override fun getStickerView(): View = lazyIconView.value

    /**
     * Returns the holder's latest state, not the constructor model.
     */
    override fun getLocationSticker(): StickerModel =
        getStateStore().state

    override fun onModelUpdated(model: StickerModel?) {
        super.onModelUpdated(model)
        if (model is LocationStickerModel) {
            // Replaces the whole state with the incoming model, then passes on its base model.
            // Models of any other type only reach the super call.
            getStateStore().update({ _ -> model }, true)
            notifyModelChanged(model.baseStickerModel)
        }
    }

    override fun renderModel(model: BaseStickerModel) {
        getStateStore().update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun setAlpha(alpha: Float) {
        getStateStore().update({ it.copy(alpha = alpha) }, true)
    }

    /**
     * When the flag is zero or positive, the first call creates the holder and caches it in
     * stateStore, so every later call shares one instance.
     */
    fun getStateStore(): StateHolder<LocationStickerModel> {
        if (lazyFlag < 0) {
            return lazyStateStore!!.value
        }
        return stateStore ?: StickerModelStateFactory.create(locationModel).also {
            stateStore = it
        }
    }
}
