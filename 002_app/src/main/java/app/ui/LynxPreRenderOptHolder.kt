package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.LynxPreRenderOptStruct

/**
 * Exposes three pre-render switches from a lazily fetched settings struct whose default is a
 * no-argument instance.
 */
object LynxPreRenderOptHolder {
    val preRenderStruct: LynxPreRenderOptStruct = LynxPreRenderOptStruct()
    val lazyConfig = lazy { SettingsReader.get(LynxPreRenderOptStruct::class.java, preRenderStruct) }

    /**
     * JvmStatic lets Java call these getters as statics, and whichever getter is called first
     * triggers the single settings lookup.
     */
    @JvmStatic
    val enableAwemeBySettings: Boolean
        get() = lazyConfig.value.enableAwemeBySettings

    @JvmStatic
    val enablePreSetLynxView: Boolean
        get() = lazyConfig.value.enablePreSetLynxView

    @JvmStatic
    val enableUpdateDataDirectly: Boolean
        get() = lazyConfig.value.enableUpdateDataDirectly
}
