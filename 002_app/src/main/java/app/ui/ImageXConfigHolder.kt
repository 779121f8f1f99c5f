package app.ui

import android.util.LruCache

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData
import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigModel

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object ImageXConfigHolder : ConfigSource2() {
    @JvmField
    val config =
        EcomImageXConfigData().let { defaultConfig ->
            SettingsManager.getInstance().getValue(
                EcomImageXConfigData::class.java,
                defaultConfig,
                "ecom_imagex_config",
                true,
            ) as EcomImageXConfigData?
                ?: defaultConfig
        }
    val providers = ListFactory.listOf(
        ConfigSource05,
        ConfigSource09,
        ConfigSource0A,
        ConfigSourceNzx,
        ConfigSourceNzz,
        ConfigSource00,
        ConfigSource01,
        ConfigSource02,
        ConfigSource03,
        ConfigSource04,
        ConfigSource08,
        ImageXConfigHolder,
        ConfigSource07,
        ConfigSource06,
    )

    override fun getConfig(): EcomImageXConfigData {
        return config
    }

    val checkedCache = LruCache<String, Boolean>(50)
    val modelCache = LruCache<String, EcomImageXConfigModel>(50)
    val lazyConfig = LazyFactory.create(AFwS164S0000000_38_I1.`get$arr$`(201))
}
