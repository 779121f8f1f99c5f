/*
 * Holds one lazily created DefaultTakoConfig, built on first access of configHolder, whose
 * environment values come from TakoEnvCenter and whose token and region are fixed values.
 */
package app.ui

object TakoConfigHolder {
    val configHolder by lazy {
        DefaultTakoConfig(
            configEnv = object : TakoConfig.Env{
                override val channel: String
                    get() = TakoEnvCenter.env.channel
                // These Env getters re-read TakoEnvCenter.env on each access, so a null appId or
                // versionCode becomes 0 and a null packageName or versionName becomes "".
                // configContext, by contrast, is read once, when the lazy block runs.
                override val appId: Int
                    get() = TakoEnvCenter.env.appId ?:0
                override val packageName: String
                    get() = TakoEnvCenter.env.packageName?: ""
                override val versionName: String
                    get() = TakoEnvCenter.env.versionName?:""
                override val versionCode: Int
                    get() = TakoEnvCenter.env.versionCode?:0
            },
            configContext = TakoEnvCenter.context,
            configToken = object : TakoConfig.Token{
                override fun getOAuthToken(): String {
                    return "token"
                }
            },
            configRegion = object : TakoConfig.Region{
                override val currentLanguage: String
                    get() = "zh-Hans"
                override val currentRegion: String
                    get() = "CN"
            }
        )
    }
}
