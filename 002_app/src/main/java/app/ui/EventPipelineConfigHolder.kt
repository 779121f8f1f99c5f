/*
 * Supplies the event pipeline configuration. The object's init registers defaultConfig with
 * ConfigLoader under the same key that getConfig later loads, and getConfig caches only a loaded
 * result that differs from the default.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.settings.EventPipelineConfig

/**
 * 打点数据管线所需配置
 */
object EventPipelineConfigHolder {
    /**
     * 默认配置实例，用于初始化和 fallback
     */
    val defaultConfig = EventPipelineConfig()
    
    // 注册默认配置
    init {
        ConfigLoader.registerDefault(defaultConfig, "pumbaa_event_android")
    }
    
    /**
     * 缓存的配置实例，用于缓存非默认值
     */
    @Volatile
    var cachedConfig: EventPipelineConfig? = null
    
    /**
     * 获取当前配置
     */
    fun getConfig(): EventPipelineConfig {
        // 1. 尝试获取缓存
        cachedConfig?.let { 
            return it 
        }

        // 2. 加载配置
        val config = ConfigLoader.load(
            EventPipelineConfig::class.java,
            "pumbaa_event_android",
            defaultConfig,
        )

        // 3. 与默认配置不同时缓存
        if (config != defaultConfig) {
            // While loads keep returning a config equal to the default, nothing is cached and
            // every call loads again.
            cachedConfig = config
        }
        
        // 4. 返回配置
        return cachedConfig ?: defaultConfig
    }
}
