package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

/**
 * Lazily read boolean flag for the sticker feature.
 */
internal object StickerFeatureGate {
    
    private val enabledLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(619))
    
    /**
     * @return The lazily read flag value
     */
    fun isEnabled(): Boolean {
        return enabledLazy.value as Boolean
    }
}
