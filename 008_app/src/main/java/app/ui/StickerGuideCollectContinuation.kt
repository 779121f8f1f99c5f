/*
 * Collects the flow in the caller's scope, sending each value to a StickerGuideStateCollector
 * built from that scope and the fragment.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTStickerGuideFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** 在当前作用域内收集 flow，交给贴纸引导页的收集器处理。 */
internal suspend fun CoroutineScope.collectStickerGuideState(flow: Flow<*>, fragment: TTStickerGuideFragment) {
                    flow.collect(StickerGuideStateCollector(this@collectStickerGuideState, fragment))
                }
