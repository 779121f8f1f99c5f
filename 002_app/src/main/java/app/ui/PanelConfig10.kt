package app.ui

import kotlin.jvm.internal.AFwS143S0000000_22_I1

public abstract class PanelConfig10 {

    public companion object {
        public const val DEFAULT_TYPE: Int = 0
    }

    public final val canShow: () -> Boolean

    public final val onClick: () -> Unit

    public final val onDismiss: () -> Unit

    public final val onShow: () -> Unit

    public final val type: Int

    public constructor(
        type: Int = 0,
        canShow: () -> Boolean = AFwS143S0000000_22_I1.`get$arr$`(176),
        onShow: () -> Unit = AFwS143S0000000_22_I1.`get$arr$`(177),
        onClick: () -> Unit = AFwS143S0000000_22_I1.`get$arr$`(178),
        onDismiss: () -> Unit = AFwS143S0000000_22_I1.`get$arr$`(179)
    ) {
        this.type = type
        this.canShow = canShow
        this.onShow = onShow
        this.onClick = onClick
        this.onDismiss = onDismiss
    }
}
