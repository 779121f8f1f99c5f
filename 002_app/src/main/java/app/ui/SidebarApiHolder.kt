/*
 * Holds a sidebar API client that is created lazily, on first access of value, through the
 * Retrofit service with the standard API prefix.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sidebar.data.SidebarApi

object SidebarApiHolder {
    val sidebarApi: Lazy<SidebarApi?> = lazy {
        ServiceManager.get().getService(IRetrofitService::class.java)
            .createBuilder(ApiConstants.API_URL_PREFIX)
            .build().create(SidebarApi::class.java)
    }
}
