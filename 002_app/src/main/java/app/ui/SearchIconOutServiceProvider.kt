/*
 * Supplies the ISearchIconOutService from pluggableSpi each time it is invoked, as a nullable
 * function value.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.service.ISearchIconOutService

class SearchIconOutServiceProvider : Function0<ISearchIconOutService?> {
    override fun `invoke`(): ISearchIconOutService? = pluggableSpi(ISearchIconOutService::class.java)

}
