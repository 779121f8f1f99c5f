/*
 * Attaches the For You search box hint to a host at most once. It first checks that the search box
 * is not hidden, that the hint flag is unset, that the account is not restricted and that family
 * pairing does not restrict it.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel

object SearchBoxFypHelper {
  @JvmStatic
  fun showFypHint(host: AssemHost) {
    val shown = SearchBoxFYPViewModel.visibilityState != SearchBoxVisibility.HIDDEN
    if (!shown || SearchBoxFYPViewModel.debugFlag) return
    val account: IAccountService = ServiceManager.get().getService(IAccountService::class.java)
    if (account.accountStatus().isRestricted()) return
    // A missing family pairing service counts as unrestricted.
    val familyPairing = ComplianceServiceProvider.familyPairingService()?.isPairingRestricted() ?: false
    if (familyPairing) return
    LifecycleBinder.bind(host) {
      SearchBoxFypHint(ViewComponent(host))
    }
    // Setting the flag after binding makes later calls return at the earlier check.
    SearchBoxFYPViewModel.debugFlag = true
  }
}
