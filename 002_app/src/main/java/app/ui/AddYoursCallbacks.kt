package app.ui

import android.widget.EditText
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS161S0000000_36_I1

class AddYoursCallbacks(
    val onConfirm: () -> Unit,
    val viewConfigProvider: () -> AddYoursViewConfig,
    val onToggled: (Boolean) -> Unit,
    val onStickerPicked: (StickerModel) -> Unit,
    val onEditTextClear: () -> Unit,
    val onEditTextAttached: (EditText) -> Unit,
) {
    val onEditTextReady: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(415)
}
