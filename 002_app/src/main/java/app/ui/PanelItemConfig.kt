package app.ui

import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AFwS235S0000000_20_I1

class PanelItemConfig(
    val effectId: String,
    val visible: Boolean = true,
    val priority: Int = 1,
    val subtitle: String? = null,
    val style: EffectFetchPolicy = EffectFetchPolicy(false, 0, 0, 0, 0),
    val expandable: Boolean = false,
    val autoPlay: Boolean = false,
    val loopPreview: Boolean = false,
    val muted: Boolean = false,
    val showHint: Boolean = false,
    val badgeCount: Int? = null,
    val onSelect: ((Effect) -> Unit)? = AFwS185S0000000_20_I1.`get$arr$`(375),
    val onToggle: ((Boolean, Effect) -> Unit)? = AFwS226S0000000_13_I1.`get$arr$`(41),
    val onError: ((String, Effect) -> Unit)? = AFwS235S0000000_20_I1.`get$arr$`(28),
    val hint: String? = null,
    val locked: Boolean = false,
    val titleProvider: Function0<String> = AFwS141S0000000_20_I1.`get$arr$`(687),
    val contentProvider: Function0<EffectPanelSettings> = AFwS141S0000000_20_I1.`get$arr$`(688),
) {
    val pinned: Boolean = false
    val propInfo: PropInfoData? = null
}
