/*
 * Decides what to do when BNPL entry data arrives: show the entry straight away, or start an
 * identity verification first. With the feature setting off, the data goes directly to
 * assem.onEntryDataReady. With it on, an ATO step takes the same direct path only when the latest
 * settings flag post execution. Otherwise, verifyInfo is wrapped in a VerifyRequest whose JSON
 * body carries the scene, the previous page and the tracking params, with the session id as
 * ticket. Verification then starts on the host's fragment, and the assem, data and timestamp are
 * passed on to BnplVerifyCallback.
 */
package app.ui

import com.bytedance.assem.arch.core.UIAssem
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.biz.bnpl.biz.entry.BNPLEntryAssem
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BNPLEntryData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

class BnplEntryVerifyHandler(private val assem: BNPLEntryAssem) :
    Function3<UIAssem?, BNPLEntryData?, Long?, Unit> {

    override fun invoke(host: UIAssem?, data: BNPLEntryData?, timestamp: Long?) {
        if (data == null) return
        if (BnplSettings.isEnabled()) {
            if (assem.isAtoStep(data)) {
                val atoStepPostExecution =
                    BnplSettings.latestData?.extraInfo?.get("ato_step_post_execution")
                // String?.equals is null-safe here, so a missing settings object, extra-info map
                // or key compares as false and falls through to verification. Only the exact
                // string "true" skips it.
                if (atoStepPostExecution.equals("true")) {
                    assem.homePageDisplayed = false
                    assem.onEntryDataReady(data, timestamp)
                    return
                }
            }

            // When verifyInfo is null on this path, the entry is neither shown nor verified.
            data.verifyInfo?.let {
                val verifyRequest = VerifyRequest(
                    verifyParams = VerifyParams(
                        bodyWrapper = BodyWrapper(
                            body = JsonObject().apply {
                                addProperty("scene", "TTS_BNPL")
                                addProperty("previous_page_id", "bnpl_entry_page")
                                val trackingParams = TrackingEvents.get()
                                // JsonObject.addProperty replaces an existing member, so a
                                // tracking key named scene or previous_page_id overwrites the
                                // value set above.
                                trackingParams.forEach {
                                    addProperty(it.key, it.value)
                                }
                            }
                        ),
                        verifyInfo = it
                    ),
                    verifyRequestExtra = VerifyRequestExtra(verificationTicket = data.sessionId)
                )

                // When no fragment is found for the host, or the verify service is unavailable,
                // nothing is started and no callback fires.
                FragmentFinder.find(host)?.let { fragment ->
                    pluggableSpi(IPipoVerifyCenterService::class.java)?.startVerify(
                            fragment, verifyRequest,
                            BnplVerifyCallback(assem, data, timestamp, fragment)
                    )
                }
            }
        } else {
            // This is the same direct path as the ATO shortcut: homePageDisplayed is cleared
            // before the entry data is handed over.
            assem.homePageDisplayed = false
            assem.onEntryDataReady(data, timestamp)
        }
    }
}
