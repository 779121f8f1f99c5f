package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import com.bytedance.router.FragmentHostActivity
import com.bytedance.router.SmartRouter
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
    fun nextWaitsForTheAgreementThenOpensTheSessionAndGoesOnToTheCapture() {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//veritas/idv_welcome?token=Bearer%20t").open()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as VeritasIDVWelcomeFragment
        val root = fragment.requireView()
        val next = findNext(root)
        val sessions = VerificationServer.SESSIONS.size

        next.performClick()
        assertEquals(sessions, VerificationServer.SESSIONS.size)
        assertNull(shadowOf(page).nextStartedActivity)

        root.findViewById<CheckBox>(VeritasIDVWelcomeAssem.AGREEMENT_CHECK_BOX_ID)!!.isChecked = true
        next.performClick()
        var capture: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (capture == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            capture = shadowOf(page).nextStartedActivity
        }
        assertNotNull(capture)
        assertTrue(capture!!.dataString!!.startsWith("//pipo/veritas/client/idv"))
        assertEquals("welcome", VerificationServer.SESSIONS[capture.getStringExtra("session_id")]!!.get("step").asString)
    }

    private fun findNext(root: android.view.View): Button {
        val views = ArrayList<android.view.View>()
        root.findViewsWithText(views, "Next", android.view.View.FIND_VIEWS_WITH_TEXT)
        return views.single() as Button
    }
}
