package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object CaptionEditDefaults {
    val captionRes by lazy(AFwS144S0000000_23_I1.`get$arr$`(978))
}
