package app.ui

import android.graphics.LinearGradient
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1

class GradientIconFactory(
    override val provider: GradientConfig?
) : BaseComponent<IconState>() {

    var gradient: LinearGradient? = null
    var gradientWidth: Float? = null
    var gradientHeight: Float? = null
    var iconDrawable: Drawable? = null

    override fun createStateNode(state: IconState): StateNodeSpec? = takeIf {
        provider?.showIcon == true
    }?.let {
        StateNodeSpec(
            NodeViewSpec(
                NodeConfig(
                    StandardNodeType,
                    NodeCallbacks(
                        AFwS205S0000000_32_I1.`get$arr$`(480),
                        AFwS205S0000000_32_I1.`get$arr$`(481),
                        4
                    ),
                    NodeCallbacks(
                        AFwS205S0000000_32_I1.`get$arr$`(482),
                        AFwS205S0000000_32_I1.`get$arr$`(483),
                        4
                    ),
                    AwS563S0100000_29_I1(this, 280),
                    AwS391S0200000_26_I1(this, state, 142),
                    AFwS205S0000000_32_I1.`get$arr$`(484),
                    true,
                    true,
                    AFwS205S0000000_32_I1.`get$arr$`(485),
                    "icon",
                    1032
                )
            )
        )
    }

    override fun createLayoutSpec(state: IconState): LayoutSpecNode? = takeIf {
        provider?.enabled == true && state !is SuppressedState
    }?.let {
        LayoutSpecNode(
            NodeViewSpec(
                LayoutNodeConfig(
                    AwS597S0100000_32_I1(this, 80),
                    LayoutNodeOptions(),
                    AFwS177S0000000_15_I1.`get$arr$`(656),
                    224
                )
            )
        )
    }

}
