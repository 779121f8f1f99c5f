/*
 * Checks how WalletKycUrlParams turns a register manager's URL and register type into request
 * parameters: query values are copied under new keys, and the register type picks verify_type.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.CreatorKYCWalletRegisterManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletKycUrlParamsTest {
    /**
     * Builds the params from a manager holding the given URL and register type, then parses the
     * returned string as JSON.
     */
    private fun params(url: String, type: String?) = JSONObject(WalletKycUrlParams(CreatorKYCWalletRegisterManager(url, type)).invoke())

    @Test
    fun queryValuesAreRenamedAndTheRegisterTypeGivesTheVerifyType() {
        val set = params("https://wallet.example/kyc?scene=creator&source=live&merchant_id=m1", "SET_MOBILE")
        assertEquals("creator", set.getString("busi_type"))
        assertEquals("live", set.getString("source_id"))
        assertEquals("m1", set.getString("merchant_id"))
        // merchant_user_id stays absent for this URL.
        assertFalse(set.has("merchant_user_id"))
        assertEquals("phone_number_set", set.getString("verify_type"))
        assertEquals("phone_number_change", params("https://wallet.example/kyc", "CHANGE_MOBILE").getString("verify_type"))
        // A null register type falls back to the activate verify type.
        assertEquals("phone_number_activate", params("https://wallet.example/kyc", null).getString("verify_type"))
    }
}
