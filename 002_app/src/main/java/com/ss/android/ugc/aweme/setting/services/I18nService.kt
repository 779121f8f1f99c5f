/*
 * Reports the app's language and region, preferring the I18nServiceApi manager looked up through
 * pluggableSpi with the application context. If the service or its manager is unavailable, the
 * language falls back to the default Locale through LocaleUtils, and the region falls back to an
 * empty string.
 */
package com.ss.android.ugc.aweme.setting.services

import app.ui.AppContextHolder
import app.ui.LocaleUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.II18nService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

import java.util.Locale

class I18nService : II18nService {
    override fun getAppLanguage(): String {
        return pluggableSpi(I18nServiceApi::class.java)?.getI18nManager()
            ?.getLanguage(AppContextHolder.getAppContext())
            ?: LocaleUtils.getLanguage(Locale.getDefault())
    }

    override fun getAppRegion(): String {
        return pluggableSpi(I18nServiceApi::class.java)?.getI18nManager()
            ?.getRegion(AppContextHolder.getAppContext())
            ?: ""
    }
}
