package app.ui

import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class ConstraintSpec(val dataContext: DataChannelHost) :
    ElementSpecImpl(R.id.tf3) {

    var consProp: ConstraintProperty? = null

    val marginValue by app.ui.LazyFactory2.create(AFwS143S0000000_22_I1.`get$arr$`(224))

    init {
        onAttach(AwS556S0100000_22_I1(this, 520))

        addSceneObserver(app.ui.MarginSceneObserver(this))
    }

    fun applyMargin(show: Boolean) {
        if (ViewUtils3.hasDataChannel(dataContext.dataChannel)) {
            val margin = if (show) marginValue else 0
            consProp?.let {
                it.connect(ConstraintSet.BOTTOM, R.id.p0_, ConstraintSet.TOP, margin)
            }
        }
    }
}
