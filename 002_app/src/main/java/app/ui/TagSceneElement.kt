/*
 * Element spec built with ExtendedScreenGroupBottom.DEFAULT that registers a TagSceneObserver and
 * sets sourceFilter to ExtendedScreenGroup.Default on attach.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach

class TagSceneElement : ElementSpecImpl<TagSceneObserver>(ExtendedScreenGroupBottom.DEFAULT) {
    init {
        addSceneObserver(TagSceneObserver())
        onAttach {
            sourceFilter = ExtendedScreenGroup.Default
        }
    }
}
