/*
 * Converts between the editor's MaskParam and the app's MaskData variants in both directions.
 * fromMaskParam first builds the shared MaskBaseData, then picks a variant from the maskType
 * string. toMaskParam picks the type string from the variant, then copies the shared fields onto
 * the result. The type strings must match in both methods for a mask to survive a round trip
 * unchanged.
 */
package app.ui

import android.graphics.PointF
import com.ss.ugc.android.editor.core.api.params.MaskParam

/**
 * [MaskParam] と内部 seal 型 [MaskData] の相互変換。
 */
object MaskParamConverter {
    /**
     * Returns null for a null param and, further down, for any unrecognised maskType.
     */
    fun fromMaskParam(param: MaskParam?): MaskData? {
        param ?: return null
        // Missing numbers become 0 and a null invert becomes false, so a param holding only
        // maskType "line" yields a LinearMask centered at (0, 0) with no rotation or feather.
        val baseData = MaskBaseData(
            centerPoint = PointF(param.maskCenterX ?: 0f, param.maskCenterY ?: 0f),
            rotate = param.maskRotate ?: 0f,
            feather = param.maskFeather ?: 0f,
            invert = param.invert == true,
            resourcePath = param.resourcePath,
            resourceId = param.resourceId
        )
        // Mirror masks reuse maskHeight as their mirror height, and text masks default their scale
        // to 1 and read only textScaleX.
        return when (param.maskType) {
            "circle" -> CircleMask(
                baseData = baseData,
                width = param.maskWidth ?: 0f,
                height = param.maskHeight ?: 0f
            )

            "mirror" -> MirrorMask(
                baseData = baseData,
                mirrorHeight = param.maskHeight ?: 0f
            )

            "line" -> LinearMask(
                baseData = baseData
            )

            "text" -> TextMask(
                baseData = baseData,
                richContent = param.text ?: "",
                scale = param.textScaleX ?: 1f
            )

            "rectangle" -> RectangleMask(
                baseData = baseData,
                width = param.maskWidth ?: 0f,
                height = param.maskHeight ?: 0f,
                roundCorner = param.maskRoundCorner ?: 0f
            )

            else -> null
        }
    }

    fun toMaskParam(data: MaskData?): MaskParam? {
        data ?: return null
        val base = data.baseData
        // Text masks write their single scale to both textScaleX and textScaleY, while
        // fromMaskParam reads back only the X value. Any other MaskData subtype returns null.
        val param: MaskParam = when (data) {
            is MirrorMask -> MaskParam(maskType = "mirror", maskHeight = data.mirrorHeight)
            is LinearMask -> MaskParam(maskType = "line")
            is CircleMask -> MaskParam(maskType = "circle", maskWidth = data.width, maskHeight = data.height)
            is RectangleMask -> MaskParam(
                maskType = "rectangle",
                maskWidth = data.width,
                maskHeight = data.height,
                maskRoundCorner = data.roundCorner
            )

            is TextMask -> MaskParam(
                maskType = "text",
                text = data.richContent,
                textScaleX = data.scale,
                textScaleY = data.scale
            )

            else -> return null
        }
        // The shared base fields are applied once here for every branch, so each variant branch
        // above only has to set its own fields.
        return param.copy(
            maskCenterX = base.centerPoint.x,
            maskCenterY = base.centerPoint.y,
            maskRotate = base.rotate,
            maskFeather = base.feather,
            invert = base.invert,
            resourcePath = base.resourcePath,
            resourceId = base.resourceId
        )
    }
}
