package app.ui

import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class TextTemplatePanelConfig(
    val enabledProvider: Function0<Boolean>? = null,
    val visibleOnStart: Boolean = false,
    val cancelable: Boolean = false,
    val dimBackground: Boolean = false,
    val shouldShowCallback: Function0<Boolean> = AFwS160S0000000_35_I1.`get$arr$`(446),
    val onCancel: Function0<Boolean> = AFwS160S0000000_35_I1.`get$arr$`(447),
    val onConfirm: Function0<Boolean> = AFwS160S0000000_35_I1.`get$arr$`(448),
    val keepAlive: Boolean = false,
    val allowSwipe: Boolean = false,
    val hasInputFocus: Boolean = false,
    val textLengthRange: Pair<Int, Int>? = Pair(12, 64),
    val autoHide: Boolean = false,
    val showKeyboard: Boolean = false,
    val isValidCheck: Function0<Boolean>? = null,
    val skipAnimation: Boolean = false,
    val hideOnTap: Boolean = false,
    val tags: MutableList<String> = ArrayList(),
    val animationStyle: Int = -1,
    val timeoutSeconds: Int = 60,
    val isLoading: Boolean = true,
    val isFullscreen: Boolean = false,
    val title: String = "",
    val styleConfig: TextStyleConfig4 = TextStyleConfig4(),
    val layoutConfig: TextLayoutConfig = TextLayoutConfig(),
    val useDefaultText: Boolean = false,
    val keepInputOpen: Boolean = false,
    val resetOnClose: Boolean = false,
    val isLocked: Boolean = false,
    val showToolbar: Boolean = false,
    val alphaLevel: Float = 0f,
    val enableShadow: Boolean = false,
    val lockOrientation: Boolean = false,
    val clipToBounds: Boolean = false,
    val allowRotate: Boolean = false,
    var wasShown: Boolean = false,
    val allowScale: Boolean = false,
    val isDirty: Boolean = false
)
