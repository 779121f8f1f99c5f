/*
 * Checks that the OCR service interfaces resolve through pluggableSpi to the app's
 * implementations, and that availability follows the OCR model setting. The test changes the
 * setting with SettingsManager and reads isAvailable right after each change, with no restart.
 * clear removes the setting so other tests start without it.
 */
package com.ss.android.ugc.aweme.clientaiocr

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrService
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService
import com.ss.android.ugc.aweme.veritas.PIPOVeritasServiceImpl
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientAiOcrServiceTest {
    @After
    fun clear() = SettingsManager.getInstance().update("pipo_client_ai_ocr_model", null)

    @Test
    fun theAppServesTheOcrServicesThroughTheirDelegatesAndTheSettingsSwitchThem() {
        val service = pluggableSpi(IPIPOClientAIOcrService::class.java)!!
        // Asking twice returns the very same instance.
        assertSame(service, pluggableSpi(IPIPOClientAIOcrService::class.java))
        assertTrue(pluggableSpi(IPIPOClientAIOcrServiceV2::class.java) is PIPOClientAIOcrServiceImpl)
        assertTrue(pluggableSpi(IPIPOVeritasService::class.java) is PIPOVeritasServiceImpl)
        // With no model setting, the service reports that it is not available.
        assertFalse(service.isAvailable())

        SettingsManager.getInstance().update("pipo_client_ai_ocr_model",
            """{"enable_model": true, "models": [{"model_type": "bank_ocr", "model_resource_id": "42"}]}""")
        // An enabled config whose models list has an entry makes the service available, while an
        // empty models list turns it off again.
        assertTrue(service.isAvailable())
        SettingsManager.getInstance().update("pipo_client_ai_ocr_model", """{"enable_model": true, "models": []}""")
        assertFalse(service.isAvailable())
    }
}
