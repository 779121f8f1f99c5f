/*
 * Reports the template tab as available unless its shared settings disable it, and creates service
 * interfaces of the requested class through the app's network service against the AV API base URL,
 * which is an empty string when no AVApi is registered.
 */
package com.ss.android.ugc.tiktok

import app.ui.ServiceLocator

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.template.ITemplateTabBaseService
import com.ss.android.ugc.aweme.tools.AVApi

import templatetab.TemplateTabSettings

class TemplateTabBaseServiceImpl : ITemplateTabBaseService {
    override fun isAvailable(): Boolean {
        return !TemplateTabSettings.shared.isDisabled()
    }

    override fun <T> createService(cls: Class<T>): T {
        val networkService = ServiceLocator.get().networkService
        val avApi = pluggableSpi(AVApi::class.java) as AVApi?
        val baseUrl = avApi?.baseUrl() ?: ""

        return networkService.createRetrofit(baseUrl, true, cls)
    }
}
