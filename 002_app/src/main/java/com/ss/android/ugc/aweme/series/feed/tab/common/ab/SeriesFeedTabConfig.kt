/*
 * Remote switch for the series feed tab, read through a lazily provided config model whose fields
 * are named by JSON keys.
 */
package com.ss.android.ugc.aweme.series.feed.tab.common.ab

import X.ClientVisibility
import X.ConfigModelProvider
import X.JsonName
import X.LazyFactory
import X.LazyValue
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object SeriesFeedTabConfig {

    @JvmField
    val configModel = ConfigModel()

    @JvmField
    val configLazy: LazyValue<ConfigModel> = LazyFactory.create(ConfigModelProvider())

    /**
     * The tab must be exactly true. When verification is required, the user must also be logged in
     * and client visibility must not be restricted. Example: tabEnable true with verify null gives
     * enabled without a login check.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        configLazy.value.tabEnable == true && (configLazy.value.needClientVisibleVerify != true ||
            ServiceManager.get().getService(IAccountService::class.java).userService().isLogin() &&
            !ClientVisibility.isRestricted())

    /**
     * Initial field values: tab on, skylight shader background on, no visibility check.
     */
    class ConfigModel {

        @JsonName("tab_enable")
        var tabEnable: Boolean? = true

        @JsonName("use_skylight_shader_bg")
        var useSkylightShaderBg: Boolean? = true

        @JsonName("need_client_visible_verify")
        var needClientVisibleVerify: Boolean? = false
    }
}
