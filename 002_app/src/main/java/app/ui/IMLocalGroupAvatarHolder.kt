/*
 * Defines a built-in group avatar config and lazily fetches the stored IMLocalGroupAvatarConfig,
 * handing the built-in one along with the request.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.IMLocalGroupAvatarConfig

object IMLocalGroupAvatarHolder {
    /**
     * DEFAULT wraps 19 string literals and is built when the object first loads, even if
     * lazyConfig is never read, and each literal is passed to ListUtils.listOf exactly as written.
     */
    val DEFAULT: IMLocalGroupAvatarConfig = IMLocalGroupAvatarConfig(
        ListUtils.listOf(
            "tiktok-obj/1668824063164418",
            "tiktok-obj/1613746256880653",
            "tiktok-obj/1613746256880653",
            "3796/2975850990",
            "musically-maliva-obj/1594805258216454",
            "default_user_icon.png",
            "3791/5035712059",
            "3795/3033762272",
            "3792/5112637127",
            "3791/5070639578",
            "3797/2889309425",
            "3793/3114521287",
            "3796/2975850990",
            "3795/3044413937",
            "3795/3047680722",
            "3793/3131589739",
            "93e0001f51ea84265261",
            "tiktok-obj/1670824625177601",
            "tiktok-obj/6953979778873425922"
        )
    )
    val lazyConfig = lazy { SettingsReader.get(IMLocalGroupAvatarConfig::class.java, DEFAULT) }
}
