package app.ui

import kotlin.jvm.internal.AFwS143S0000000_22_I1

public final class DefaultPanelConfig2 : PanelConfig10(2, AFwS143S0000000_22_I1.`get$arr$`(181), AFwS143S0000000_22_I1.`get$arr$`(177), AFwS143S0000000_22_I1.`get$arr$`(178), AFwS143S0000000_22_I1.`get$arr$`(179))
