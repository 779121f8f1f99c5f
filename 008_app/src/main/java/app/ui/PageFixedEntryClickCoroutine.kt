/*
 * Forwards the fixed-entry click's bundle to the view model's event channel as a ModelEvent,
 * between trace begin and end markers.
 */
package app.ui

import android.os.Bundle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel

/**
 * Inner suspend function from AnimationViewModel$e3f4.onPageFixedEntryClick$1.
 */
suspend fun pageFixedEntryClickCoroutine(self: AnimationViewModel, bundle: Bundle) {
    TraceLogger.begin("AnimationViewModel@e3f4.onPageFixedEntryClick\$1")
    self.eventChannel.emit(ModelEvent(1678114827, bundle))
    TraceLogger.end("AnimationViewModel@e3f4.onPageFixedEntryClick\$1")
}
