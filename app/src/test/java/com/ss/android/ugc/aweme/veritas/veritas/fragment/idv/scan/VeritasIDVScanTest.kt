/*
 * Opens the ID-scan page by route with camera permission denied and checks that it asks for access
 * and leaves the camera closed. It then grants the permission, feeds the result to the fragment
 * itself, and checks that the camera opens and the capture button appears.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VeritasIDVScanTest {
    @Test
    fun withoutCameraAccessThePageAsksForItAndOpensTheCameraOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        SmartRouter.buildRoute(app, "//pipo/veritas/client/idv?token=t").open()
        // The router only starts an activity, so the page is built from the intent the shadow
        // application recorded.
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The host activity holds one fragment, whose only child is the scan fragment.
        val scan = page.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as VeritasIDVScanFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Allow camera access to take photos of your document", scan.statusText!!.text)
        assertNull(scan.previewView!!.camera)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // No system dialog answers under Robolectric, so the grant is delivered directly with the
        // fragment's own request code.
        scan.onRequestPermissionsResult(VeritasIDVScanFragment.CAMERA_REQUEST, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertNotNull(scan.previewView!!.camera)
        assertEquals("Take photo", scan.captureButton!!.text)
    }
}
