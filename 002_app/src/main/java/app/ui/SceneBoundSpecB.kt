/*
 * Grouped scene spec for R.id.zda that, at construction, registers an attach handler built from
 * the given host.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class SceneBoundSpecB(contextProvider: DataChannelHost) : GroupedSceneSpec(R.id.zda) {
    init {
        onAttach(AwS556S0100000_22_I1(contextProvider, 495))

    }
}
