/*
 * Calls the verification API through its client against the in-process VerificationServer. A
 * session is created, moved to a new step and updated under an unknown id, and a photo is uploaded
 * with a token and then without one. Afterwards the test checks the server's stored sessions and
 * files, and the monitor lines logged under the "veritas" tag, one per call.
 */
package com.ss.android.ugc.aweme.veritas.veritas.api

import X._06KP
import X._0BBj
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.veritas.IPIPOVeritasService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.VerificationServer

@RunWith(RobolectricTestRunner::class)
class PhotoUploadApiTest {
    @Test
    fun aSessionIsOpenedAndUpdatedAndItsPhotosUploadedWhileTheMonitorReportsEachCall() {
        // The veritas service is initialised before DEFAULT.api is used.
        pluggableSpi(IPIPOVeritasService::class.java)!!.init()
        val api = PhotoUploadApi.DEFAULT.api
        val opened = api.createSession("Bearer t", KYCSessionRequest(null, "idv_front", "started")).execute().LIZIZ
        assertTrue(opened.isSuccessful())
        val id = opened.sessionId!!
        assertTrue(api.updateSession("Bearer t", "probe", KYCSessionRequest(id, "idv_back", "captured")).execute().LIZIZ.isSuccessful())
        assertEquals("idv_back", VerificationServer.SESSIONS[id]!!.get("step").asString)
        // An id the server does not know comes back as a response with status code "1001", not as
        // an exception.
        assertEquals("1001", api.updateSession("Bearer t", "probe", KYCSessionRequest("gone", null, null)).execute().LIZIZ.baseResp!!.statusCode)

        val photo = byteArrayOf(1, 2, 3)
        val uploaded = api.uploadPhoto("Bearer t", "sig", listOf(_06KP("front", "front.jpg", photo)), listOf()).execute().LIZIZ
        assertArrayEquals(photo, VerificationServer.FILES[uploaded.fileKeys!!.single()])
        // An empty token makes execute() throw, and the thrown _0BBj carries the HTTP status.
        val refused = runCatching { api.uploadPhoto("", "sig", listOf(), listOf()).execute() }.exceptionOrNull()
        assertEquals(401, (refused as _0BBj).statusCode)

        val events = ShadowLog.getLogsForTag("veritas").map { it.msg }
        // Five calls give five lines. Index 2 is the update of the unknown session, and the last
        // line is the refused upload.
        assertEquals(5, events.size)
        assertTrue(events.last(), events.last().startsWith("rd_pipo_network {timestamp=") &&
            events.last().contains("host=localhost, path=/risk/upload_file, error_code=401, error_message=Unauthorized, status=1"))
        assertTrue(events[2], events[2].contains("error_code=1001, error_message=session not found"))
    }
}
