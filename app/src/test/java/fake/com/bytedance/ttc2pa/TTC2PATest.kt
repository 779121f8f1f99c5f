/*
 * Runs the C2PA SDK through IC2PAService against a SignServer that is started once per class.
 * Before each test, shared preferences point the SDK's cert and sign URLs at that server, and the
 * test waits for the cert to load. A write signs a manifest into a small file in the cache dir and
 * reports through a callback, which call() turns into a blocking return; reads and ingredient
 * reads then check that manifest. Other tests redirect the sign URL to force failures, inspect the
 * cert state the SDK holds, and drive the native network bridge with an echoing caller.
 */
package fake.com.bytedance.ttc2pa

import app.ui.C2PAMetadataReader
import com.bytedance.ttc2pa.server.SignServer
import com.ss.android.ugc.aweme.aigc.C2PADepend
import com.ss.android.ugc.aweme.aigc.IC2PAService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import fake.com.bytedance.ttc2pa.localfiles.SharedPreferencesUtils
import fake.com.bytedance.ttc2pa.localfiles.SignCertManager
import fake.com.bytedance.ttc2pa.localfiles.`SignCertManager$CertState`
import fake.functions.Transformer
import fake.model.HttpResponseData
import fake.proto.AigcSlotHelper
import java.io.OutputStream
import okio.ByteString
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The SDK as the app starts it: through the C2PA service, signing on a local sign server. */
@RunWith(RobolectricTestRunner::class)
class TTC2PATest {
    private lateinit var service: IC2PAService
    private lateinit var asset: File

    @Before
    fun startSdk() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so both URLs are stored before the service is fetched.
        app.getSharedPreferences(C2PADepend.SETTINGS, 0).edit()
            .putString("cert_url", server.url() + "/cert").putString("sign_url", server.url() + "/sign").commit()
        service = ServiceManager.get().getService(IC2PAService::class.java)
        // Writes need a cert, so setup waits for the download to finish first.
        waitForCert()
        asset = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
    }

    /**
     * Polls every 20 ms for up to ten seconds without running the looper. On timeout it returns,
     * and the later write or assertion fails.
     */
    private fun waitForCert() {
        val deadline = System.currentTimeMillis() + 10_000
        while (SignCertManager.INSTANCE.currentCertState().certInfo == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    /**
     * A one-slot queue hands the callback's triple back to the test thread. If none arrives within
     * ten seconds, poll returns null and the !! throws.
     */
    private fun call(start: (TTC2PACallback) -> Unit): Triple<Int, String, String> {
        val results = ArrayBlockingQueue<Triple<Int, String, String>>(1)
        start { code, desc, json -> results.add(Triple(code, desc, json)) }
        return results.poll(10, TimeUnit.SECONDS)!!
    }

    private fun write(path: String) = call {
        TTC2PA.INSTANCE.asyncWriteAndSignManifest(JSONObject().put("asset_path", path).put("title", "photo").toString(), 0, false, it)
    }

    @Test
    fun writeSignsRemotelyAndReportsTheEvent() {
        // json holds the manifest store written into the asset.
        val (code, _, json) = write(asset.path)
        assertEquals(0, code)
        val store = JSONObject(json)
        // active_manifest names the key of the manifest just written inside manifests.
        val manifest = store.getJSONObject("manifests").getJSONObject(store.getString("active_manifest"))
        assertEquals("photo", manifest.getJSONObject("claim").getJSONObject("manifest").getString("title"))
        assertEquals(SignCertManager.INSTANCE.currentCertState().certInfo.certFingerPrint,
            manifest.getJSONObject("claim").getString("signer_fingerprint"))
        // The write is also reported to the C2PA log as a c2pa_write event with error code 0.
        assertTrue(ShadowLog.getLogsForTag("C2PA").any { it.msg.startsWith("c2pa_write") && it.msg.contains("\"error_code\":0") })
    }

    @Test
    fun writeFailsOnAMissingFileOrABadSignerAndDropsAMismatchedCert() {
        // A missing asset answers 2.
        assertEquals(2, write(File(asset.parentFile, "none.jpg").path).first)
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences(C2PADepend.SETTINGS, 0)
        // A sign URL with no endpoint behind it answers 40 on the very next write, so the URL is
        // read again for each write.
        settings.edit().putString("sign_url", server.url() + "/none").commit()
        assertEquals(40, write(asset.path).first)
        // The cert endpoint answers bytes that are no signature of the claim.
        settings.edit().putString("sign_url", server.url() + "/cert").commit()
        var stateAtCallback: `SignCertManager$CertState`? = null
        val (code, _, _) = call {
            // The callback is wrapped so the cert state is captured at the moment the SDK reports.
            TTC2PA.INSTANCE.asyncWriteAndSignManifest(JSONObject().put("asset_path", asset.path).toString(), 0, false) { code, desc, json ->
                stateAtCallback = SignCertManager.INSTANCE.currentCertState()
                it.onResult(code, desc, json)
            }
        }
        assertEquals(83, code)
        // By the time of the callback, the SDK has recorded error 83 and dropped the cert.
        assertEquals(83L, stateAtCallback!!.errorCode)
        assertNull(stateAtCallback!!.certInfo)
        // The refresh that follows downloads the cert again and saves it.
        waitForCert()
        val saved = SharedPreferencesUtils.INSTANCE.loadLocalConfig(RuntimeEnvironment.getApplication(), "sign_cert")
        // The saved "sign_cert" config is JSON whose "content" equals the cert that was downloaded
        // again.
        assertEquals(SignCertManager.INSTANCE.currentCertState().certInfo.certContent, JSONObject(saved).getString("content"))
    }

    @Test
    fun networkCallerAnswersTheNativeDoPost() {
        // Echoes the Accept header as the content type and returns the url bytes followed by the
        // body, so the response shows which arguments reached doPost.
        val caller = object : TtC2paNetworkCaller {
            override fun doPost(url: String, headers: Map<*, *>, body: ByteArray, timeoutMs: Long, isJson: Boolean) =
                TtC2paNetworkResponse(200, "", headers["Accept"] as String, url.toByteArray() + body)

            override fun onRemoteSign(request: ByteArray) = throw UnsupportedOperationException()
        }
        val args = AigcSlotHelper("http://tsa", mapOf("Accept" to "a/b"), ByteString.of(1), 5, false)
        // The request is encoded into a RustBuffer of exactly its encoded size, written by the
        // adapter through the Transformer.
        val params = RustBuffer.Companion.`write$ttc2pa_release`(AigcSlotHelper.ADAPTER.encodedSize(args), Transformer { AigcSlotHelper.ADAPTER.encode(it as OutputStream, args) })
        // The proxy decodes the buffer, calls doPost and encodes the response into status.data. A
        // code of 0 means the call went through.
        val status = TtC2paNetworkCallerProxy(caller).onInvoke(-3223723316326955298L, -6067208637716435419L, params)
        val response = HttpResponseData.ADAPTER.decode(RustBuffer.Companion.`destroyToByteArray$ttc2pa_release`(status.data))
        assertEquals(0, status.code)
        assertEquals("a/b", response.contentType)
        assertEquals("http://tsa".toByteArray().toList() + 1.toByte(), response.body.toByteArray().toList())
    }

    @Test
    fun readVerifiesTheWrittenManifestAndCatchesTampering() = runBlocking<Unit> {
        // withTimeout caps the suspending reads at ten seconds.
        withTimeout(10_000) { readAndTamper() }
    }

    private suspend fun readAndTamper() {
        // Before any write, the file reads as no metadata with code 3.
        assertEquals(Pair(null, 3), service.readMetadata(asset.path))
        write(asset.path)
        assertEquals(0, service.readMetadata(asset.path).second)
        assertTrue(C2PAMetadataReader.readMetadata(asset.path).getValue("metadata").contains("active_manifest"))
        // Changes the first byte from 1 to 9, so the content no longer matches what the manifest
        // was signed over.
        asset.writeBytes(asset.readBytes().also { it[0] = 9 })
        val (tampered, tamperedCode) = service.readMetadata(asset.path)
        assertNull(tampered)
        // The tampered file yields no metadata and code 4.
        assertEquals(4, tamperedCode)
    }

    @Test
    fun readAsIngredientDescribesTheFile() {
        write(asset.path)
        val (code, _, json) = call { TTC2PA.INSTANCE.asyncReadAsIngredientFromPath(asset.path, it) }
        assertEquals(0, code)
        val ingredient = JSONObject(json)
        // The ingredient title is the file name, not the "photo" title written into the manifest.
        assertEquals("photo.jpg", ingredient.getString("title"))
        assertEquals("valid", ingredient.getString("validation_status"))
    }

    @Test
    fun certIsDownloadedCheckedAndSaved() {
        val state = SignCertManager.INSTANCE.currentCertState()
        assertEquals(0L, state.errorCode)
        assertTrue(state.certInfo.certContent.startsWith("-----BEGIN CERTIFICATE-----"))
        // Bytes that hold no certificate yield a count of zero.
        assertEquals(0L, Tt_c2pa_sdkKt.checkSignCertAvailable("no cert".toByteArray()).certCount)
    }

    companion object {
        /**
         * One server serves every test in the class and is closed after the last one.
         */
        private lateinit var server: SignServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = SignServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
        }
    }
}
