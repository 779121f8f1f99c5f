/*
 * Robolectric tests for the ID and selfie capture pages when they use the system camera app
 * instead of their own camera. Each test opens a page through the router with a session created up
 * front and finds the page's inner capture fragment. It then feeds back a fake camera result and
 * polls the main looper until the work settles. Finally, it checks the step that the verification
 * server recorded for the session.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionRequest
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class CaptureLambdasTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test gets its own session, and the
     * session id goes into each route's query.
     */
    private val session = PhotoUploadApi.DEFAULT.api.createSession("Bearer t", KYCSessionRequest(null, "welcome", "created")).execute().LIZIZ.sessionId!!

    /**
     * Grants the camera permission, opens the route, and builds the activity that the router
     * started. The page's single fragment holds the single child fragment, which is returned cast
     * to T.
     */
    private fun <T> open(route: String): Pair<FragmentActivity, T> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SmartRouter.buildRoute(app, "$route?token=Bearer%20t&session_id=$session").open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling runs the posted main-thread work before the fragment managers are read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return page to page.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as T
    }

    /** The system camera app takes a 4x2 picture. */
    private fun takeWithTheSystemCamera(page: Activity) {
        val camera = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The bitmap is returned under the "data" extra, where an image-capture intent puts its
        // thumbnail.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)))
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most five seconds, idling the main looper between checks. At the deadline
        // it returns without failing, so the next assertion is what reports a timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aDowngradedIdPageTakesBothSidesWithTheSystemCameraTurnedUprightAndUpdatesTheSession() {
        val (page, scan) = open<VeritasIDVScanFragment>("//pipo/veritas/client/idv")
        DowngradeCameraRunnable(scan).run()
        shadowOf(Looper.getMainLooper()).idle()
        // After the downgrade, the page's own capture controls are hidden or disabled and the
        // preview holds no camera.
        assertTrue(scan.cameraDowngraded)
        assertEquals(View.GONE, scan.bottomLayout!!.visibility)
        assertFalse(scan.captureButton!!.isEnabled)
        assertNull(scan.previewView!!.camera)

        takeWithTheSystemCamera(page)
        waitFor { scan.uploadedKeys.size == 1 }
        // The 4x2 picture comes back 2 wide, which shows it was turned a quarter turn to stand
        // upright.
        assertEquals(2, scan.bitmaps.single().width)
        takeWithTheSystemCamera(page)
        // Taking the second side finishes the page.
        waitFor { page.isFinishing }
        assertEquals("idv", VerificationServer.SESSIONS[session]!!.get("step").asString)
    }

    @Test
    fun withoutItsCameraTheSelfiePageTakesTheSelfieWithTheSystemCameraAndClosesTheStep() {
        val (page, selfie) = open<VeritasSelfieScanFragment>("//pipo/veritas/client/selfie")
        // Capture is requested only after the fragment is paused, and the test expects that
        // request to go to the system camera.
        selfie.onPause()
        selfie.capture()
        takeWithTheSystemCamera(page)
        waitFor { page.isFinishing }
        assertEquals("selfie", VerificationServer.SESSIONS[session]!!.get("step").asString)
        // The selfie's single result must name a file that the server holds.
        assertNotNull(VerificationServer.FILES[selfie.results.single()])
    }

    @Test
    fun theCameraIsNotDowngradedWhileItTakesAPictureOrItsPreviewIsHidden() {
        val scan = open<VeritasIDVScanFragment>("//pipo/veritas/client/idv").second
        val preview = scan.previewView!!
        // The downgrade must be refused in both cases: while a picture is being taken, and while
        // the preview is invisible. The camera stays attached throughout.
        preview.capturing = true
        DowngradeCameraRunnable(scan).run()
        preview.capturing = false
        preview.visibility = View.INVISIBLE
        DowngradeCameraRunnable(scan).run()
        assertFalse(scan.cameraDowngraded)
        assertNotNull(preview.camera)
    }
}
