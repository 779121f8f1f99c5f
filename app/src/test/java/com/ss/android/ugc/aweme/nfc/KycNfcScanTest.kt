/*
 * Tests the NFC document flow: the scanning view model reading a chip through an NfcSession, its
 * error handling with a retry budget, and the bridge handler that opens the scanning page and
 * answers the web page's callback. Chip is a fake session that serves encoded files for three ids,
 * throws for every other, and records every id asked. The pipo_nfc_config setting switches both
 * the read path and the host path; it lives in a shared singleton, so @After clears it. The scan
 * result passes from the scanning page back to the handler through NfcScanHolder under its lock.
 */
package com.ss.android.ugc.aweme.nfc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.BridgeAccess
import app.ui.IBridgeSdkContext
import app.ui.KycNfcScanningState
import app.ui.NfcKycBridgeHandler
import app.ui.NfcParamModel
import app.ui.NfcResultModel
import app.ui.NfcScanHolder
import app.ui.NfcScanResult
import app.ui.NfcSession
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import net.sf.scuba.data.Gender
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class KycNfcScanTest {
    /**
     * Embedded in the face image below and expected back Base64 encoded in the result.
     */
    private val face = "jpeg".toByteArray()

    /** The chip: the files it holds, and the ids it was asked for. */
    private inner class Chip : NfcSession(org.jmrtd.PassportService(null, 256, 224, false, false)) {
        // Ids in the order they were asked, duplicates kept; the optimized test compares it as an
        // exact list.
        val asked = ArrayList<Int>()
        override fun readFile(fid: Short): ByteArray {
            asked.add(fid.toInt())
            return when (fid.toInt()) {
                285 -> byteArrayOf(1, 2)
                // The MRZ fields become the expected name, document number, gender and birth date.
                257 -> DG1File(MRZInfo("P<", "NLD", "ERIKSSON", "ANNA<MARIA", "L898902C3", "NLD", "740812", Gender.FEMALE, "120415", "")).encoded
                258 -> DG2File(listOf(FaceInfo(listOf(FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, 0,
                    intArrayOf(0, 0, 0), intArrayOf(0, 0, 0), 0, 0, 0, 0, 0, arrayOf(), 1, 1, ByteArrayInputStream(face), face.size, 0))))).encoded
                else -> throw CardServiceException("File not found", 0x6A82)
            }
        }
    }

    /**
     * Each call builds a new activity, so every call gets its own view model with fresh retry
     * state.
     */
    private fun viewModel(): KycNfcScanningViewModel =
        ViewModelProvider(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).get(KycNfcScanningViewModel::class.java)

    /**
     * The settings singleton outlives a test, so the config is cleared after each.
     */
    @After
    fun clear() = SettingsManager.getInstance().update("pipo_nfc_config", null)

    @Test
    fun readsTheHolderAndTheFaceFromTheChipAndOnlyTheNeededFilesWhenSettingsSaySo() {
        val chip = Chip()
        val result = viewModel().readPassport(chip)
        assertEquals("ANNA MARIA ERIKSSON", result.fullName)
        assertEquals("L898902C3", result.documentNumber)
        assertEquals("F", result.gender)
        assertEquals("740812", result.dateOfBirth)
        assertEquals(Base64.encodeToString(face, 0), result.face)
        assertEquals(16, result.dataGroups.size)
        // The default path asks 17 ids and reports 16 data groups.
        assertEquals(17, chip.asked.size)

        SettingsManager.getInstance().update("pipo_nfc_config", """{"enable_tech_optimize": true}""")
        val optimized = Chip()
        viewModel().readPassport(optimized)
        // With enable_tech_optimize only four ids are asked, in this order; the last is not served
        // and throws, yet readPassport still returns.
        assertEquals(listOf(285, 257, 258, 269), optimized.asked)
    }

    @Test
    fun aWrongKeyNeverUsesARetryAndTheFourthOtherErrorFailsTheScan() {
        val vm = viewModel()
        // A BAC failure message maps to BAC_FAILED, keeping the given id 7 and the message, and
        // the next three errors still get retries.
        vm.handleError(CardServiceException("BAC failed in MUTUAL AUTH"), 7L)
        assertEquals(KycNfcScanningState(KycNfcScanningState.BAC_FAILED, 7L, "BAC failed in MUTUAL AUTH"), vm.state)
        // Each of three other errors leaves the state at RETRY; the fourth in a row turns it to
        // FAILED.
        repeat(3) {
            vm.handleError(RuntimeException("Tag was lost"), null)
            assertEquals(KycNfcScanningState.RETRY, vm.state.status)
        }
        vm.handleError(RuntimeException("Tag was lost"), null)
        assertEquals(KycNfcScanningState.FAILED, vm.state.status)
    }

    /**
     * Keeps the last success result or failure message for the test to read.
     */
    private class Answer : CompletionBlock<NfcResultModel> {
        var result: NfcScanResult? = null
        var failure: String? = null
        override fun onSuccess(result: NfcResultModel) { this.result = result.result }
        override fun onFailure(code: Int, message: String) { failure = message }
    }

    private fun bridge(host: Activity) = NfcKycBridgeHandler().apply {
        // The handler takes its host context from this property.
        IBridgeSdkContext = object : IBridgeSdkContext { override fun getContext() = host }
    }

    @Test
    fun thePagesCallOpensTheScanRouteAndAnswersWithTheDocumentItRead() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answer = Answer()
        bridge(host).handle(NfcParamModel("L898902C3", "740812", "120415", 1, "kyc"), answer, BridgeAccess.PUBLIC)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals("com.ss.android.ugc.aweme.nfc.KycNfcScanningActivity", intent.component!!.className)
        assertEquals("L898902C3", intent.getStringExtra("document_number"))
        // The document fields and retry count travel to the scanning page as intent extras.
        assertEquals(1, intent.getIntExtra("retry_count", 0))

        // NFC must be reported as present before the page builds, so that an adapter exists for
        // reader mode.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val page = Robolectric.buildActivity(KycNfcScanningActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hold your document to the back of the phone", (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(page)).isInReaderMode)

        val read = NfcScanResult("", emptyList(), "ANNA", null, "L898902C3", null, null, "F", null)
        // Written under the holder's lock as the scanning page would, before the result is sent
        // back to the host.
        synchronized(NfcScanHolder.lock) { NfcScanHolder.result = read }
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, Intent())
        // The callback must receive the very result placed in the holder.
        assertEquals(read, answer.result)
    }

    @Test
    fun withTheOptimizedPathASparkHostGetsOneReaderModeObserverAndOnlyTheLatestCallback() {
        SettingsManager.getInstance().update("pipo_nfc_config", """{"enable_optimize": true}""")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val controller = Robolectric.buildActivity(SparkActivity::class.java).setup()
        val host = controller.get()
        val first = Answer()
        val latest = Answer()
        val params = NfcParamModel("L898902C3", "740812", "120415", 0, "kyc")
        bridge(host).handle(params, first, BridgeAccess.PUBLIC)
        bridge(host).handle(params, latest, BridgeAccess.PUBLIC)
        // The second call replaces the first callback under the host's hashCode, so only the
        // latest one is answered.
        assertEquals(latest, NfcKycBridgeHandler.pendingBlocks[host.hashCode()])
        // Reader mode is expected on again after the pause and resume.
        controller.pause().resume()
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(host)).isInReaderMode)
        controller.pause().stop().destroy()
        // Destroying the host removes its pending callback.
        assertNull(NfcKycBridgeHandler.pendingBlocks[host.hashCode()])

        bridge(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).handle(params, first, BridgeAccess.PUBLIC)
        // With the optimized path still on, a plain FragmentActivity host gets this failure
        // message, leading space included.
        assertEquals(" context is null", first.failure)
    }
}
