/*
 * Walks the ID flow from the welcome page to the return route. Next does nothing until the
 * agreement box is checked; then a session is created at step "welcome" and the capture page is
 * opened with its id. The capture page takes each side from a fed camera frame and uploads it, and
 * Retake clears what was taken. Once both sides are in, it moves the session to "idv", finishes,
 * and starts the return route with a rewritten query.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.VerificationServer

@RunWith(RobolectricTestRunner::class)
class VeritasIDVWelcomeTest {
    @Test
    fun nextWaitsForTheAgreementThenTheCaptureUploadsEachSideAndReturnsWithTheSessionUpdated() {
        val app = RuntimeEnvironment.getApplication()
        // %20 decodes to the space in "Bearer t". return_url is the route the flow opens once
        // capture is done.
        SmartRouter.buildRoute(app, "//veritas/idv_welcome?token=Bearer%20t").withParam("return_url", "//bnpl/onboarding/step?url=vendor-result&trans_status_bar=1").open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as VeritasIDVWelcomeFragment
        val root = fragment.requireView()
        val next = findView<Button>(root, "Next")
        val sessions = VerificationServer.SESSIONS.size

        next.performClick()
        // With the agreement unchecked, Next creates no session and starts no page.
        assertEquals(sessions, VerificationServer.SESSIONS.size)
        assertNull(shadowOf(page).nextStartedActivity)

        root.findViewById<CheckBox>(VeritasIDVWelcomeAssem.AGREEMENT_CHECK_BOX_ID)!!.isChecked = true
        next.performClick()
        var capture: Intent? = null
        // Runs main-looper tasks until the capture page's intent has been started, and keeps that
        // intent.
        waitFor { shadowOf(page).nextStartedActivity?.also { capture = it } != null }
        assertNotNull(capture)
        assertTrue(capture!!.dataString!!.startsWith("//pipo/veritas/client/idv"))
        assertEquals("welcome", VerificationServer.SESSIONS[capture.getStringExtra("session_id")]!!.get("step").asString)

        // Granting first lets the capture page open its camera as soon as it is set up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val capturePage = Robolectric.buildActivity(FragmentHostActivity::class.java, capture).setup().get()
        val scan = capturePage.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as VeritasIDVScanFragment
        shadowOf(Looper.getMainLooper()).idle()
        val camera = scan.previewView!!.camera!!
        // A 4 by 2 preview at one and a half bytes per pixel takes 12 bytes, the size of the frame
        // fed below.
        camera.parameters = camera.parameters.apply { setPreviewSize(4, 2) }
        val files = VerificationServer.FILES.size
        // One shutter press and one frame, then a wait until the count of uploaded keys reaches
        // the given number.
        fun takeSide(uploaded: Int) {
            findView<Button>(scan.requireView(), "Take photo").performClick()
            shadowOf(camera).invokePreviewCallback(ByteArray(12) { 100 })
            waitFor { scan.uploadedKeys.size == uploaded }
        }
        takeSide(1)
        assertEquals("Sides uploaded: 1", scan.statusText!!.text)
        findView<Button>(scan.requireView(), "Retake").performClick()
        // Retake clears the local bitmaps and keys, but the file already uploaded stays on the
        // server.
        assertTrue(scan.bitmaps.isEmpty() && scan.uploadedKeys.isEmpty())
        takeSide(1)
        takeSide(2)
        waitFor { capturePage.isFinishing }
        // There are three uploads: the side taken before the retake and both sides taken after it.
        assertEquals(files + 3, VerificationServer.FILES.size)
        assertEquals("idv", VerificationServer.SESSIONS[capture.getStringExtra("session_id")]!!.get("step").asString)
        val back = shadowOf(capturePage).nextStartedActivity.data!!
        assertEquals("confirm-info", back.getQueryParameter("url"))
        assertEquals("1", back.getQueryParameter("use_spark"))
        // The return route gets its url replaced and use_spark added, and trans_status_bar is
        // dropped.
        assertNull(back.getQueryParameter("trans_status_bar"))
    }

    /**
     * Waits up to five real seconds. idle() runs the tasks already due without moving the looper's
     * clock.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * findViewsWithText matches view text as a case-insensitive substring. single() throws unless
     * exactly one view matches, so the label must be unique on the screen.
     */
    private fun <T : View> findView(root: View, text: String): T {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        @Suppress("UNCHECKED_CAST")
        return views.single() as T
    }
}
