/*
 * Layer spec that, at construction, registers a single element spec for R.id.tf6 carrying an
 * attach handler built from the layer context and two scene observers.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class CohostLayerSpec(context: LayeredElementContext): LayerSpecImpl(context) {

    init {
        registerElement(ElementSpecImpl(R.id.tf6).apply {

            onAttach(AwS556S0100000_22_I1(context, 500))

            // apply runs before registerElement receives the spec, so both observers are already
            // in place at registration.
            addSceneObserver(InviteSceneObserver())

            addSceneObserver(MatchSceneObserver())

        })

    }

}
