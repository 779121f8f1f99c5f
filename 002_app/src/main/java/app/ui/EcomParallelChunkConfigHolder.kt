/*
 * Lazily reads ecom_parallel_chunk_config by class and uses the no-argument default when the
 * result is null or the read throws. getConfig returns the cached result.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkConfig

object EcomParallelChunkConfigHolder {
    @JvmField
    val defaultConfig: EcomParallelChunkConfig = EcomParallelChunkConfig()

    @JvmField
    val lazyValue: LazyValue<EcomParallelChunkConfig> = LazyFactory.create {
        try {
            val config: EcomParallelChunkConfig? = SettingsManager.getInstance().getValue("ecom_parallel_chunk_config", EcomParallelChunkConfig::class.java)
            // Any non-null value is kept, even one equal to the default.
            config ?: defaultConfig
        } catch (th: Throwable) {
            RuntimeSettings.log("ecom_parallel_chunk_config error:" + th.message)
            defaultConfig
        }
    }

    @JvmStatic
    fun getConfig(): EcomParallelChunkConfig {
        return lazyValue.value
    }
}
