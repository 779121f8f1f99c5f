/*
 * Checks that a bad OCR scan is reported to OcrFeedbackServer and then dropped from memory.
 * capture feeds one frame through an OcrCaptureSession subclass and records the result and session
 * in the feedbackInfo of the reporter taken from the V2 service. report is then awaited with join
 * inside runBlocking, and the test inspects the records kept by OcrFeedbackServer and what
 * feedbackInfo still holds. The settings and server records are cleared after each test.
 */
package com.ss.android.ugc.aweme.clientaiocr.feedback

import android.graphics.Bitmap
import android.util.Base64
import app.ui.CaptureFrame
import app.ui.OcrCaptureSession
import app.ui.OcrExtraInfo
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.clientaiocr.PIPOClientAIOcrServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.OcrFeedbackServer

@RunWith(RobolectricTestRunner::class)
class OcrFeedbackReporterTest {
    /**
     * Exposes createResult as this session's result, so a single processed frame turns into a
     * result.
     */
    private class CardSession : OcrCaptureSession() {
        override fun obtainResult(frame: CaptureFrame) = createResult(frame)
    }

    private val reporter = (pluggableSpi(IPIPOClientAIOcrServiceV2::class.java) as PIPOClientAIOcrServiceImpl).feedbackReporter

    /** Captures a card reading "4111" the way the scan does, and keeps it for a report. */
    private fun capture() {
        // With these params one frame is enough for consumeResult to return a result that the !!
        // accepts. badcase_report_host gives report somewhere to send.
        SettingsManager.getInstance().update("pipo_client_ai_ocr_model", """{"ocr_params": {"num_conseq_stable": 0}, "badcase_report_host": "localhost"}""")
        val session = CardSession()
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // This output passes validity and quality checks, reads "4111" and crops the left and top
        // half of the 40 by 20 bitmap.
        session.processFrame(bitmap, bitmap, BachAlgorithmOutput(mapOf("isValid" to true, "passQC" to true, "card_number" to "4111",
            "corners" to listOf(0, 0, 1, 0, 1, 1, 0, 1), "crop_x" to "0", "crop_y" to "0", "crop_w" to "0.5", "crop_h" to "0.5")))
        reporter.feedbackInfo.record(session.consumeResult()!!, session)
    }

    @After
    fun clear() {
        SettingsManager.getInstance().update("pipo_client_ai_ocr_model", null)
        OcrFeedbackServer.RECORDS.clear()
    }

    @Test
    fun aReportedScanReachesTheFeedbackServerWithItsJpegImagesAndReadingAndIsThenForgotten() = runBlocking {
        capture()
        reporter.report("token", "wrong number", " ", OcrExtraInfo("checkout", "u1", null)).join()

        val record = OcrFeedbackServer.RECORDS.values.single()
        // The "checkout" entry point is reported under the scene CHECKOUT_BIND_CARD.
        assertEquals("CHECKOUT_BIND_CARD", record["scene"].asString)
        assertEquals(listOf("card", "card_number"), record.getAsJsonArray("images").map { it.asJsonObject["name"].asString })
        val jpeg = Base64.decode(record.getAsJsonArray("images")[0].asJsonObject["base64_image"].asString, Base64.DEFAULT)
        // The first image is the whole 40-pixel-wide bitmap, JPEG-encoded and then Base64-encoded.
        assertEquals(40, android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)
        // card_info and extra_info are JSON held as strings inside the record, so each is parsed
        // again.
        assertEquals("4111", JsonParser.parseString(record["card_info"].asString).asJsonObject["card_number"].asString)
        assertEquals("checkout", JsonParser.parseString(record["extra_info"].asString).asJsonObject["enter_from"].asString)
        // A blank contact is left out of the record.
        assertTrue(!record.has("contact"))
        assertTrue(reporter.feedbackInfo.images.isEmpty())
        assertNull(reporter.feedbackInfo.card)
    }

    @Test
    fun withoutAReportHostOrASessionTokenNothingIsKeptButTheScanIsStillForgotten() = runBlocking {
        capture()
        // Without a session token nothing reaches the server, yet the kept card is still cleared.
        reporter.report(null, "wrong number", null, OcrExtraInfo(null, null, null)).join()
        assertTrue(OcrFeedbackServer.RECORDS.isEmpty())
        assertNull(reporter.feedbackInfo.card)

        capture()
        // Replacing the setting with an empty object removes the report host, so the second report
        // also sends nothing but drops the images.
        SettingsManager.getInstance().update("pipo_client_ai_ocr_model", "{}")
        reporter.report("token", "wrong number", null, OcrExtraInfo(null, null, null)).join()
        assertTrue(OcrFeedbackServer.RECORDS.isEmpty())
        assertTrue(reporter.feedbackInfo.images.isEmpty())
    }
}
