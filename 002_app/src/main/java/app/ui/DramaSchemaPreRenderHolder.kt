/*
 * Holds a default pre-render config built from two null arguments, and a config read lazily from
 * settings that may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.interceptor.DramaSchemaPreRenderConfigModel

object DramaSchemaPreRenderHolder {

    val defaultConfig: DramaSchemaPreRenderConfigModel = DramaSchemaPreRenderConfigModel(
        null, null
    )

    /**
     * Reads through getValueSafely and does not fall back to defaultConfig, so callers must handle
     * a null result themselves.
     */
    val configLazy: LazyVisibleValue<DramaSchemaPreRenderConfigModel?> = LazyFactory.createCurrent {
        val value = SettingsManager.getInstance().getValueSafely(DramaSchemaPreRenderConfig.INSTANCE)
        value
    }
}
