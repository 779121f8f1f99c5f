/*
 * Tests the selfie page opened by route with a token and a session id. A fed camera frame is taken
 * as the selfie and uploaded, after which the page moves the session to step "selfie" and
 * finishes. For a session the server does not know, the page shows a dialog whose button closes
 * it. Helpers press buttons by their text and feed one frame sized for a tiny preview.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan

import android.os.Looper
import android.view.View
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionRequest
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.VerificationServer

@RunWith(RobolectricTestRunner::class)
class VeritasSelfieTest {
    /**
     * Matches view text as a case-insensitive substring, and single() throws unless exactly one
     * view matches.
     */
    private fun click(root: View, text: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.single().performClick()
    }

    /**
     * Presses the shutter, shrinks the preview to 4 by 2 so that a 12-byte frame fits it, then
     * delivers that frame to the preview callback.
     */
    private fun VeritasSelfieScanFragment.takeSelfie() {
        click(requireView(), "Take selfie")
        camera!!.parameters = camera!!.parameters.apply { setPreviewSize(4, 2) }
        shadowOf(camera).invokePreviewCallback(ByteArray(12) { 100 })
    }

    /**
     * Returns the activity, so its finishing state can be checked, together with the selfie
     * fragment nested inside it.
     */
    private fun open(session: String): Pair<android.app.Activity, VeritasSelfieScanFragment> {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//pipo/veritas/client/selfie?token=Bearer%20t&session_id=$session").open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return page to page.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as VeritasSelfieScanFragment
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anExpiredSessionOffersOnlyAWayOut() {
        val (page, selfie) = open("gone")
        selfie.takeSelfie()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // The dialog's button lives in the dialog's own window, so it is searched for in that
        // window's decor view.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Session expired. Try again")
        assertTrue(page.isFinishing)
    }

    @Test
    fun afterARetakeTheSelfieIsTakenUploadedAndClosesTheSessionsStep() {
        // The session is created through the API first so the page gets an id the server knows; it
        // starts at step "idv".
        val session = PhotoUploadApi.DEFAULT.api.createSession("Bearer t", KYCSessionRequest(null, "idv", "captured")).execute().LIZIZ.sessionId!!
        val (page, selfie) = open(session)
        click(selfie.requireView(), "Retake")
        // Retake before any capture leaves the scan inactive.
        assertTrue(!selfie.scanActive)

        selfie.takeSelfie()
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals("selfie", VerificationServer.SESSIONS[session]!!.get("step").asString)
        // The single result is a file key that the server has stored.
        assertTrue(VerificationServer.FILES.containsKey(selfie.results.single()))
    }
}
