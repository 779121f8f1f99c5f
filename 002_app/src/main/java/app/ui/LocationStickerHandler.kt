/*
 * Turns location stickers into standalone views and image paths for sticker compilation by
 * overriding the hooks of StickerCompileComponent for StickerType.LOCATION. createView builds a
 * TextStickerView2 in COMPILE mode from the model's place name, capsule style, text size and
 * theme. getPath names the output image after the sticker id, and copy rebuilds the model at a new
 * width and height. Each hook casts its StickerModel to LocationStickerModel, so these hooks
 * expect location stickers only.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel
import kotlin.jvm.internal.AwS570S0100000_36_I1

class LocationStickerHandler(
        @JvmField val context: Context,
        stickerCompileCallback: StickerCompileCallback2,
        @JvmField val renderConfig: StickerRenderConfig,
        @JvmField val compilePath: String
) : StickerCompileComponent(context, stickerCompileCallback) {

    /**
     * Any other StickerModel subtype fails with a ClassCastException at the cast.
     */
    override fun createView(stickerModel: StickerModel): View {
        val locationStickerModel = stickerModel as LocationStickerModel
        val view = TextStickerView2(context, null)

        // The edit action is attached only for the non-capsule style, so capsule stickers get no
        // edit handler from this path.
        if (!locationStickerModel.useCapsuleStyle) {
            view.setEditAction(AwS570S0100000_36_I1(this, 1033))
        }
        locationStickerModel.getInteractStickerStruct()
        view.stickerMode = StickerMode.COMPILE
        val poiData: PoiData? = locationStickerModel.poiData
        // A null poiData or a null name leaves the view with empty text rather than null.
        view.text = poiData?.name ?: ""
        view.useCapsuleStyle = locationStickerModel.useCapsuleStyle
        // textSize is passed through ViewUtils.toPixels with the view's context before it is
        // applied as pixels.
        view.setTextSizePx(ViewUtils.toPixels(locationStickerModel.textSize, view.context))
        view.applyTheme(locationStickerModel.theme)
        return view
    }

    override fun getPath(stickerModel: StickerModel): String {
        val locationStickerModel = stickerModel as LocationStickerModel
        // With compilePath "/c" and id "a1", the result is "/c/location_sticker/a1.png". The same
        // id always maps to the same file.
        return "$compilePath/location_sticker/${locationStickerModel.id}.png"
    }

    override fun getType() = StickerType.LOCATION

    // Copies the sticker with a new size, keeping every other field
    override fun copy(
            stickerModel: StickerModel,
            width: Int,
            height: Int
    ): StickerModel {
        val model = stickerModel as LocationStickerModel
        val baseModel: BaseStickerModel = model.baseStickerModel
        // The arguments are positional, so their order must match the copy signatures. Only width
        // and height change, while widthInVideo and heightInVideo are carried over as they were.
        return model.copy(
                baseModel.copy(
                        baseModel.id, baseModel.zIndex, baseModel.type,
                        baseModel.left, baseModel.top, baseModel.centerX, baseModel.centerY, width, height,
                        baseModel.containerLeft, baseModel.containerTop, baseModel.containerWidth,
                        baseModel.containerHeight, baseModel.mediaWidth, baseModel.mediaHeight,
                        baseModel.isEmbed, baseModel.compilePath, baseModel.centerXInVideo,
                        baseModel.centerYInVideo, baseModel.widthInVideo, baseModel.heightInVideo,
                        baseModel.translateX, baseModel.translateY, baseModel.scale,
                        baseModel.rotation, baseModel.startTime, baseModel.endTime,
                        baseModel.isManuallyClipped, baseModel.uiStartTime, baseModel.uiEndTime,
                        baseModel.visible, baseModel.alpha, baseModel.highlightState,
                        baseModel.stickerSource, baseModel.keyframes, baseModel.enableNLEChange
                ),
                model.theme, model.poiData, model.clickable, model.textSize, model.isCutOff,
                model.useCapsuleStyle
        )
    }
}
