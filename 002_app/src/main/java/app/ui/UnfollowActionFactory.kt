package app.ui

import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

class UnfollowActionFactory (
    override val provider: UnfollowProvider
) : BaseComponent<UnfollowType>() {

    override fun createStateNode(state: UnfollowType): StateNodeSpec? = when (state) {
        UnfollowType.UNFOLLOW -> StateNodeSpec(
            NodeViewSpec(
                NodeConfig(
                    StandardNodeType,
                    NodeCallbacks(null, null, 7),
                    null,
                    AFwS175S0000000_14_I1.`get$arr$`(171),
                    AwS566S0100000_32_I1(this, 346),
                    AFwS205S0000000_32_I1.`get$arr$`(384),
                    false,
                    false,
                    null,
                    null,
                    3980
                )
            )
        )

        else -> null
    }
}
