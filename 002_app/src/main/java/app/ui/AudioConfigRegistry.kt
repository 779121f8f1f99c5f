/*
 * Keeps the lists of audio processors and listeners. Each list comes from a lazily created value,
 * or from a nullable field filled on first access when the mode read at construction is not
 * negative. addProcessor keeps at most one processor per exact runtime class, except key event
 * handlers, which simply accumulate.
 */
package app.ui

class AudioConfigRegistry {

    var processorCache: MutableList<AudioProcessor>? = null
    var listenerCache: MutableList<AudioListener>? = null
    /** 小于 0 时改用懒加载列表 */
    val lazyMode = FeedLazyConfig.mode
    val listenersLazy = if (lazyMode < 0) LazyFactory.create { ArrayList<AudioListener>() } else null
    val processorsLazy = if (lazyMode < 0) LazyFactory.create { ArrayList<AudioProcessor>() } else null

    fun getProcessors(): MutableList<AudioProcessor> {
        if (lazyMode < 0) {
            return processorsLazy!!.value as MutableList<AudioProcessor>
        }
        return processorCache ?: ArrayList<AudioProcessor>().also { processorCache = it }
    }

    fun getListeners(): MutableList<AudioListener> {
        if (lazyMode < 0) {
            return listenersLazy!!.value as MutableList<AudioListener>
        }
        return listenerCache ?: ArrayList<AudioListener>().also { listenerCache = it }
    }

    fun addProcessor(processor: AudioProcessor) {
        if (processor is ActivityKeyEventHandler) {
            getProcessors().add(processor)
            return
        }
        // 覆盖逻辑：新处理器替换掉同类型的旧处理器
        getProcessors().filter { it.javaClass == processor.javaClass }
            .let {
                // Class equality is exact, so subclasses count as different. Adding
                // AudioConfigState(true) over AudioConfigState(false) leaves a single entry.
                if (it.isNotEmpty()) {
                    getProcessors().removeAll(it)
                }
            }
        getProcessors().add(processor)
    }
}
