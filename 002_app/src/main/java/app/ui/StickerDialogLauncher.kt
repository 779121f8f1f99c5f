package app.ui

import android.content.Context
import kotlin.Pair
import kotlin.jvm.internal.AFwS254S0000000_36_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

object StickerDialogLauncher {
    @JvmStatic
    fun launch(context: Context, source: StickerOptions2, stickerView: AddYoursStickerView?) {
        val options = StickerOptions2(
            -2,
            SpacingConstants.panelHeight.value,
            size = Pair(20, 20),
            iconDrawable = AwS517S0100000_14_I1(context, 331),
            secondaryDrawable = AwS517S0100000_14_I1(context, 332),
            iconRes = source.iconRes,
            titleRes = source.titleRes,
            colorAttr = R.attr.zz,
            textColorAttr = source.textColorAttr,
            textRes = source.textRes,
            descRes = source.descRes,
            label = source.label,
            onClick = source.onClick,
            onLongClick = source.onLongClick,
            optionalRes = source.optionalRes,
            marginAttr = R.attr.b7,
            sizeDp = 62,
            paddingAttr = R.attr.eu,
            tintAttr = R.attr.er,
            scale = source.scale,
            scaleFactor = source.scaleFactor,
            visibleFlag = source.visibleFlag,
            clickable = source.clickable,
            lockedFlag = source.lockedFlag
        )
        val showAction = AFwS254S0000000_36_I1.`get$arr$`(3)
        if (stickerView != null) {
            showAction.invoke(stickerView, options)
            return
        }
        showAction.invoke(AddYoursStickerView(14, context, null), options)
    }
}
