/*
 * Scene element spec for R.id.zda that registers an attach handler built from the given host.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class SceneBoundSpecA(hostView: DataChannelHost) : SceneElementSpec(R.id.zda) {
    init {
        onAttach(AwS556S0100000_22_I1(hostView, 326))
    }
}
