/*
 * Ties sticker-guide flow collection to the owner's lifecycle.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTStickerGuideFragment
import kotlinx.coroutines.flow.Flow

/** 在生命周期处于指定状态时收集贴纸引导页的 flow。 */
internal suspend fun LifecycleOwner.observeStickerGuide(state: Lifecycle.State, flow: Flow<*>, fragment: TTStickerGuideFragment) {
                // Collection restarts each time the lifecycle reaches the state and is cancelled
                // when it drops below.
                repeatOnLifecycle(state) {
                    collectStickerGuideState(flow, fragment)
                }
            }
