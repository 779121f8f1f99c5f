package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1

/**
 * 美颜面板配置，由 [BeautyPanelConfigurer] 及其子类填充。
 */
class BeautyPanelState2 {
    lateinit var defaultLevel: Function0<Int>

    lateinit var presenter: StateProvider

    var recordPageKey: Boolean = false

    var autoSave: Boolean = false

    var memoryCache: Boolean = false

    var showHint: Boolean = false

    var updateDownloadStatusFromBgThread: Boolean = false

    lateinit var resultProvider: StateProvider

    var downloadStatusFlag: Boolean = false

    var debugFlag: Boolean = false

    var titleSupplier: Function0<String> = AFwS161S0000000_36_I1.`get$arr$`(20)

    var subtitleSupplier: Function0<String> = AFwS161S0000000_36_I1.`get$arr$`(19)

    var enabledSupplier: Function0<Boolean> = AFwS161S0000000_36_I1.`get$arr$`(18)

    var visibleSupplier: Function0<Boolean> = AFwS161S0000000_36_I1.`get$arr$`(13)

    var maxLevelSupplier: Function0<Int> = AFwS161S0000000_36_I1.`get$arr$`(12)

    var minLevelSupplier: Function0<Int> = AFwS161S0000000_36_I1.`get$arr$`(16)

    var panelShownSupplier: Function0<Boolean> = AFwS161S0000000_36_I1.`get$arr$`(14)

    var memorySupplier: Function0<Boolean> = AFwS161S0000000_36_I1.`get$arr$`(21)

    val defaultHandler: AFwS156S0000000_31_I1 = AFwS156S0000000_31_I1.`get$arr$`(94)

    val fallbackHandler: AFwS156S0000000_31_I1 = AFwS156S0000000_31_I1.`get$arr$`(95)

    var scaleSupplier: Function0<Float> = AFwS161S0000000_36_I1.`get$arr$`(17)

    var recordEnabled: Boolean = true

    var memoryStore: BeautyMemoryStore = DefaultBeautyMemoryStore("")

    val emptyTag: String = ""

    var recordTag: String = "record"

    var defaultOnSupplier: Function0<Boolean> = AFwS161S0000000_36_I1.`get$arr$`(15)
}
