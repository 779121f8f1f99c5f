/*
 * Serves one base-info config built from fixed literals through a lazy wrapper, so every caller,
 * such as the market-URL builder, reads the same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8BaseInfoConfig

object BaseInfoConfigHolder {
    @JvmField
    val defaultConfig = Lemon8BaseInfoConfig(
        "2657",
        "lemon8",
        "https://play.google.com/d?id=com.bd.nproject",
        "snssdk2657",
        "snssdk2657://main?",
        "com.bd.nproject",
        "lemon8/intro",
        "https://links.example/ONELINK_ID?"
    )

    @JvmField
    val configLazy = LazyFactory.create { defaultConfig }

    fun getBaseInfoConfig(): Lemon8BaseInfoConfig = configLazy.value
}
