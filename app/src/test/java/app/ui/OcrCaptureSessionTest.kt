/*
 * Drives an OcrCaptureSession subclass through a run of recognition outputs to see when a card
 * counts as captured, which guide text the user sees meanwhile, and how the session resets. The
 * settings manager supplies the consecutive-frame count. Each processFrame call adds one frame,
 * and consumeResult, guideResult, buildQcParams and the queue fields are read between calls, so
 * the order of frames within the single test matters.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput
import com.bytedance.ies.abmock.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrCaptureSessionTest {
    /** The camera page's session: a capture is the frame's result. */
    private class CardSession : OcrCaptureSession() {
        /**
         * Makes each processed frame's result whatever createResult builds from that frame.
         */
        override fun obtainResult(frame: CaptureFrame) = createResult(frame)
    }

    /**
     * Passed as the corners of every fake frame; the test never asserts on them.
     */
    private val corners = listOf(0, 0, 1, 0, 1, 1, 0, 1)

    /**
     * One flag sets both isValid and passQC. The crop fractions 0.5, 0, 0.5 and 0.5 against the 40
     * by 20 bitmap give the 20 by 10 capture checked below.
     */
    private fun frame(valid: Boolean, number: String) = BachAlgorithmOutput(mapOf("isValid" to valid, "passQC" to valid,
        "card_number" to number, "corners" to corners, "crop_x" to "0.5", "crop_y" to "0", "crop_w" to "0.5", "crop_h" to "0.5", "cardCoordStr" to "c"))

    /**
     * Clears the OCR model setting after the test so later tests in the same process do not see
     * its consecutive-frame count.
     */
    @After
    fun clear() = SettingsManager.getInstance().update("pipo_client_ai_ocr_model", null)

    @Test
    fun aCardIsCapturedOnceTheConfiguredNumberOfFramesInARowPassAndTheUserIsGuidedUntilThen() {
        // Two stable frames in a row are needed, and blur 0.5 is the QC value that buildQcParams
        // must carry over.
        SettingsManager.getInstance().update("pipo_client_ai_ocr_model", """{"ocr_params": {"num_conseq_stable": 2, "qc_bach_params": {"blur": 0.5}}}""")
        val session = CardSession()
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

        assertEquals(GuideResult(false, true, "Place your card inside the frame"), session.processFrame(bitmap, bitmap, frame(false, "")).result)
        // One valid frame is short of the two needed, so the user is told to hold steady and no
        // candidate frame is kept yet.
        assertEquals(GuideResult(true, false, "Hold steady, scanning"), session.processFrame(bitmap, bitmap, frame(true, "4111")).result)
        assertNull(session.candidateFrame)
        // consumeResult already returns a result at this point, but its number stays empty until
        // the capture.
        assertEquals("", session.consumeResult()!!.numberText)
        // The previous frame's flags come back as 1 and its coordinate string unchanged, merged
        // with the configured blur.
        assertEquals(mapOf("blur" to 0.5, "prev_isValid" to 1, "prev_passQC" to 1, "prev_cardCoordStr" to "c"), session.buildQcParams())

        session.processFrame(bitmap, bitmap, frame(true, "4111"))
        // The second valid frame in a row captures its number 4111, and bestFrameIndex is 3 after
        // three processed frames.
        val captured = session.consumeResult()!!
        assertEquals("4111", captured.numberText)
        assertEquals(3, captured.bestFrameIndex)
        assertEquals(20 to 10, captured.capturedBitmap!!.width to captured.capturedBitmap!!.height)

        session.processFrame(bitmap, bitmap, frame(true, ""))
        session.processFrame(bitmap, bitmap, frame(true, ""))
        // Valid frames without a card number switch the guide to asking the user to hold the card
        // still.
        assertEquals(GuideResult(false, false, "Card number not found, hold the card still"), session.guideResult())
        assertNull(session.candidateFrame)
        // Switching the theme to TRANSPARENT before the next frame leaves no result and puts the
        // frame counter, the found flag and the queue back to their start.
        session.theme = Theme.TRANSPARENT
        session.processFrame(bitmap, bitmap, frame(true, ""))
        assertNull(session.consumeResult())
        assertEquals(0, session.frameIndex)
        assertFalse(session.foundValid)
        assertTrue(session.frameQueue.isEmpty())
    }
}
