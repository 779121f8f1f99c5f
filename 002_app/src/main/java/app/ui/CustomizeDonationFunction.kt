/*
 * Wraps the assem's showCustomizeDonation as a no-argument callable. Invoking it opens the
 * fundraiser service's customize-donation page for the profile NGO's org and fundraiser ids, and
 * feeds the template returned to the callback into the NGO view model.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileNGOCellAssem

class CustomizeDonationFunction(assem: EditProfileNGOCellAssem) : FunctionReferenceBase(
    0,
    assem,
    EditProfileNGOCellAssem::class.java,
    "showCustomizeDonation",
    "showCustomizeDonation()V",
    0
), () -> Unit {
    override fun invoke() {
        (this.receiver as EditProfileNGOCellAssem).let { assem ->
            assem.hostContext?.let { cx ->
                ComplianceServiceProvider.fundraiserService().openCustomizeDonation(cx, (assem.getNgoViewModel().currentState as NgoMerger).profileNgo?.orgId, PageSource.PROFILE, EntrySource.PROFILE, false, (assem.getNgoViewModel().currentState as NgoMerger).profileNgo?.fundraiserId) {
                    assem.getNgoViewModel().addComplianceTemplate(it)
                }
            }
        }
    }
}
