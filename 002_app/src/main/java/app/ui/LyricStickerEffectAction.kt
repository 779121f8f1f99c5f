package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Callbacks of the lyric sticker effect panel
 */
data class LyricStickerEffectAction(
    val onEffectSelected: Function3<Int, ResourceItem, Boolean, Unit>,
    val onEffectShown: Function2<Int, String, Unit>,
    val onConfirmClicked: Function0<Unit>,
    val onPanelClosed: Function0<Unit>,
    val onBackPressed: Function0<Unit>,
    val onTrimClicked: Function0<Unit>,
    val getEffectList: Function0<Unit>,
    val getAppliedResourceId: Function0<String?>,
    val onAutoApplyFirstItemConsumed: Function0<Unit>
)
