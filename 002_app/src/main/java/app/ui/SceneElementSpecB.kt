package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import kotlin.jvm.internal.AFwS143S0000000_22_I1

class SceneElementSpecB(styleRes: Int) :
    ElementSpecImpl(styleRes) {
    val lazyState by app.ui.LazyFactory2.create(AFwS143S0000000_22_I1.`get$arr$`(218))

    init {
        addSceneObserver(RetrySceneObserver(this))
        addSceneObserver(DismissSceneObserver())
        addSceneObserver(ResetSceneObserver())
    }

}
