/*
 * Shows a social avatar sticker as a centered 125-dp image loaded from a list of mid-resolution
 * URLs. The URLs come either from a bound InteractStickerStruct or from the sticker model in a
 * state holder. Binding a struct inside an interact container also passes this view to the click
 * listener's onStickerBind. Binding a model also logs a show event tagged with the first
 * expression type. The click listener is taken lazily from the common params.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel

class SocialAvatarStickerView(
    private val context: Context,
    aus: InteractStickerCommonParam? = null,
) : BaseStickerView2<SocialAvatarStickerModel>(
    context,
    null,
    aus,
) {
    /**
     * True only when params are given and their container type is INTERACT; null params give
     * false.
     */
    private val isInteractSticker = aus?.containerType == InteractContainerType.INTERACT
    /**
     * Resolved on first read, and null whenever no params were given.
     */
    private val lazyClickListener = LazyFactory.create { aus?.stickerClickListener }
    private var lifecycleOwner: LifecycleOwner? = null
    private var tipText: TuxTextView? = null
    private var isLoaded = false

    init {
        RelationButtonBinder.bind(this, RelationViewModelHolder.modelFactory.value as ViewModelFactory)
    }

    override fun bindSticker(
        interactStickerStruct: InteractStickerStruct,
        stickerModel: StickerModel,
    ) {
        stickerStruct = interactStickerStruct
        // A struct without social avatar data still becomes stickerStruct, but loads no image and
        // notifies no listener.
        interactStickerStruct.socialAvatarStickerStruct?.let {
            it.midResolutionUrl?.let { url ->
                loadImages(url)
            }

            if (isInteractSticker) {
                getStickerClickListener()?.onStickerBind(this, interactStickerStruct)
            }
        }
    }

    fun bindWithModel(
        lifecycleOwner: LifecycleOwner,
        stateHolder: StateHolder,
    ) {
        this.lifecycleOwner = lifecycleOwner

        // The cast throws ClassCastException when the holder's model is not a
        // SocialAvatarStickerModel.
        val model = stateHolder.stickerModel as SocialAvatarStickerModel
        // With no URL list, neither an image nor a show event is produced.
        model.midResolutionUrl?.let {
            loadImages(it)

            val expType = model.expressions?.let { list ->
                ListUtils3.firstOrNull(list)
            } ?: ""
            EventLogger2.onEvent("story_social_avatar_sticker", ParamBuilder().apply {
                putEncoded("action_type", "show")
                putEncoded("social_avatar_sticker_type", expType)
            }.values)
        }
    }

    fun loadImages(midResolutionUrl: List<String>) {
        // Each call creates and adds a new image view, so loading again adds a second image on top
        // of the first.
        val imageView = SmartImageView(context)

        ViewUtils.bindView(
            ImageRequest.load(ImageUrlModel2(midResolutionUrl)).apply {
                // Full ARGB_8888 decoding, with animation enabled so animated images play.
                bitmapConfig = Bitmap.Config.ARGB_8888
                enableAnimation = true
                into(imageView)
            }
        )

        addView(
            imageView,
            FrameLayout.LayoutParams(
                DensityUtils.toPixels(DimensionUtils.toDp(125)),
                DensityUtils.toPixels(DimensionUtils.toDp(125)),
                Gravity.CENTER,
            )
        )
    }

    override fun scheduleRefresh() {
        // The callback handed to the click binder sets isLoaded to true when it runs.
        ViewUtils.bindClickListener({ isLoaded = true }, this)
    }

    fun getStickerClickListener(): StickerClickListener3? {
        return lazyClickListener.value as StickerClickListener3?
    }
}
