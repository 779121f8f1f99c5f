/*
 * Drives the NFC KYC bridge end to end under Robolectric. A page call to NfcKycBridgeHandler
 * starts a scan on a SparkActivity, a mock tag is dispatched to the NFC adapter, and the shadow
 * Chip answers the commands the reader sends through IsoDep. The Chip's static flags choose
 * between a readable chip, one that refuses its key and one that drops off, and clear() resets
 * them after each test. Each test reads the outcome from three places: the scanning view model's
 * state and retry count, the sheet fragment the bridge holds, and the Answer block the page would
 * receive.
 */
package com.ss.android.ugc.aweme.nfc.v2

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.BridgeAccess
import app.ui.IBridgeSdkContext
import app.ui.KycNfcScanningState
import app.ui.NfcKycBridgeHandler
import app.ui.NfcParamModel
import app.ui.NfcResultModel
import app.ui.NfcScanResult
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import net.sf.scuba.data.Gender
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import java.io.ByteArrayInputStream
import org.jmrtd.lds.icao.MRZInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KycNfcV2Test.Chip::class])
class KycNfcV2Test {
    /**
     * A document's chip: plain SELECT and READ BINARY on its files; while [locked], a chip whose files
     * need a key that it refuses; no chip at all while [lost].
     */
    @Implements(IsoDep::class)
    class Chip : ShadowIsoDep() {
        @Implementation
        public override fun transceive(data: ByteArray): ByteArray {
            if (lost) throw IOException("Tag was lost")
            // 0x90 0x00 is the success status word, which ends every accepted answer.
            val ok = byteArrayOf(0x90.toByte(), 0)
            return when (data[1].toInt() and 0xFF) {
                // A SELECT with P1 of 4 succeeds whether or not the chip is locked. Any other
                // SELECT while locked gets 0x6982, so no file can be reached.
                0xA4 -> if (data[2].toInt() == 4) ok else if (locked) byteArrayOf(0x69, 0x82.toByte()) else {
                    // The file id is the two data bytes that follow the length byte. For example,
                    // 01 01 gives 0x0101, which is the DG1 encoding below.
                    selected = files[((data[5].toInt() and 0xFF) shl 8) or (data[6].toInt() and 0xFF)]
                    // An id that is not in files answers 0x6A82 and leaves selected null.
                    if (selected == null) byteArrayOf(0x6A, 0x82.toByte()) else ok
                }
                0xB0 -> {
                    // READ BINARY reads from the file last selected. With none selected, the !!
                    // throws.
                    val file = selected!!
                    // The offset is the low seven bits of P1 followed by P2. For example, P1 0x01
                    // and P2 0x20 give 0x120, which is 288.
                    val offset = ((data[2].toInt() and 0x7F) shl 8) or (data[3].toInt() and 0xFF)
                    // An Le of 0 means 256. So with offset 288 a read returns bytes 288 to 543,
                    // cut short at the file's end.
                    val length = (data.last().toInt() and 0xFF).let { if (it == 0) 256 else it }
                    file.copyOfRange(offset, minOf(file.size, offset + length)) + ok
                }
                // 0x84 gets eight zero bytes plus success. 0x82 always gets 0x6300, so any key the
                // reader offers is refused.
                0x84 -> ByteArray(8) + ok
                0x82 -> byteArrayOf(0x63, 0)
                else -> byteArrayOf(0x6D, 0)
            }
        }

        /**
         * This state is shared by every Chip instance and every test in the class, which is why
         * clear() resets the flags.
         */
        companion object {
            var lost = false
            var locked = false
            var selected: ByteArray? = null
            val face = "jpeg".toByteArray()
            /**
             * DG1 holds the same document number, birth date and expiry date that setup passes to
             * the bridge. DG2 wraps the four bytes of face as a single face image.
             */
            val files = mapOf(
                0x011E to byteArrayOf(0x60, 3, 0x5F, 0x01, 0),
                0x011D to byteArrayOf(0x77, 2, 1, 2),
                0x0101 to DG1File(MRZInfo("P<", "NLD", "ERIKSSON", "ANNA<MARIA", "L898902C3", "NLD", "740812", Gender.FEMALE, "120415", "")).encoded,
                0x0102 to DG2File(listOf(FaceInfo(listOf(FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, 0, 0, intArrayOf(0, 0, 0),
                    intArrayOf(0, 0, 0), 0, 0, 0, 0, 0, arrayOf(), 1, 1, ByteArrayInputStream(face), face.size, 0))))).encoded,
            )
        }
    }

    /**
     * Keeps only the last success result or failure message. The failure code is dropped.
     */
    private class Answer : CompletionBlock<NfcResultModel> {
        var result: NfcScanResult? = null
        var failure: String? = null
        override fun onSuccess(result: NfcResultModel) { this.result = result.result }
        override fun onFailure(code: Int, message: String) { failure = message }
    }

    private lateinit var host: SparkActivity
    private lateinit var bridge: NfcKycBridgeHandler
    private val answer = Answer()

    @Before
    fun callTheBridgeFromAPage() {
        // The optimized flow is switched on before the bridge is called, so the scan runs with it.
        SettingsManager.getInstance().update("pipo_nfc_config", """{"enable_optimize": true}""")
        // Declaring NFC hardware is what lets NfcAdapter.getDefaultAdapter return an adapter for
        // host.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        host = Robolectric.buildActivity(SparkActivity::class.java).setup().get()
        // The bridge's context is host, so the scanning sheet and the view model attach to this
        // activity.
        bridge = NfcKycBridgeHandler().apply { IBridgeSdkContext = object : IBridgeSdkContext { override fun getContext() = host } }
        // The document number and dates match the MRZ written into DG1 of Chip.
        bridge.handle(NfcParamModel("L898902C3", "740812", "120415", 0, "kyc"), answer, BridgeAccess.PUBLIC)
    }

    @After
    fun clear() {
        Chip.lost = false
        Chip.locked = false
        SettingsManager.getInstance().update("pipo_nfc_config", null)
    }

    /**
     * Each call dispatches a fresh mock tag to host's adapter. The reader then reaches
     * Chip.transceive through IsoDep.
     */
    private fun holdTheDocument() =
        shadowOf(NfcAdapter.getDefaultAdapter(host)).dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1), intArrayOf(3), arrayOf(Bundle()), 0L))

    /**
     * Polls for up to ten real seconds. Each pass sleeps 10 ms so background reads can progress,
     * then advances the main looper by 100 ms so delayed UI steps run. On timeout it returns
     * quietly, and the assertion that follows fails instead.
     */
    private fun waitFor(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * ViewModelProvider on host returns the same instance on every call, so each read sees the
     * live state and retry count.
     */
    private fun viewModel() = androidx.lifecycle.ViewModelProvider(host).get(KycNfcScanningViewModelV2::class.java)

    @Test
    fun aDocumentHeldToTheOptimizedPagesHostShowsTheSheetAndAnswersThePageWithItsChip() {
        holdTheDocument()
        waitFor { viewModel().state.status == KycNfcScanningState.SUCCESS }
        // The extra second of looper time lets the sheet show its result text before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val sheet = bridge.scanningFragment!!.requireView() as TextView
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals("Document read", sheet.text)
        waitFor { answer.result != null }
        // The name joins the given names, with the < between them turned into a space, before the
        // surname.
        assertEquals("ANNA MARIA ERIKSSON", answer.result!!.fullName)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the page has its answer, idling the looper removes the sheet, and the bridge drops
        // its reference.
        assertNull(bridge.scanningFragment)
    }

    @Test
    fun aRefusedKeyAnswersThePageWithoutARetryAndALostTagWaitsForTheNextUntilNoRetryIsLeft() {
        // With the key refused, the scan fails with BAC_FAILED, answers the page at once and uses
        // no retry.
        Chip.locked = true
        holdTheDocument()
        waitFor { answer.failure != null }
        assertEquals(KycNfcScanningState.BAC_FAILED, viewModel().state.status)
        assertEquals(0, viewModel().retryCount)
        // After three seconds the view model goes back to READY, ready for the next hold.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(KycNfcScanningState.READY, viewModel().state.status)

        Chip.lost = true
        answer.failure = null
        // Here it runs from 0 to 2, so each pass expects a retry count of it+1. A lost tag only
        // moves to RETRY and sends the page nothing.
        repeat(3) {
            holdTheDocument()
            waitFor { viewModel().state.status == KycNfcScanningState.RETRY && viewModel().retryCount == it + 1 }
        }
        assertNull(answer.failure)
        // The fourth hold comes with no retry left, so it ends in FAILED and a failure answer.
        holdTheDocument()
        waitFor { answer.failure != null }
        assertEquals(KycNfcScanningState.FAILED, viewModel().state.status)
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(KycNfcScanningState.READY, viewModel().state.status)
        assertNull(bridge.scanningFragment)
    }
}
