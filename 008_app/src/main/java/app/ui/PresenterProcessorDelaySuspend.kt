/*
 * After a five-second delay, marks the fragment's presenter processor as timed out.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import kotlinx.coroutines.delay

suspend fun presenterProcessorDelaySuspend(fragment: TTNewCreatorFragment) {
    delay(5000L)
    fragment.presenterProcessorTimeout.setValue(true)
}
