/*
 * Hosts the transfer screen as a Compose view inside a fragment. Route arguments are read through
 * property delegates, and onCreateView ties the view to the fragment's lifecycle, view-model store
 * and saved-state owners. onViewCreated turns the arguments into the values passed to
 * TransferPage. It also sets the shared TransferMediaHolder.mediaController and starts a probe
 * session, and onDestroyView clears that controller and ends the probe, so the two methods work as
 * a pair. The probeActive flag keeps the probe from being started or ended twice when the view is
 * rebuilt.
 */
package com.bytedance.pipo.ttpay.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.errorsdk.IErrorCodeSdk
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import common.ActivityHost
import common.ActivityHostBinder
import common.AlbumPageMarker
import common.AppContextProvider
import common.AssemLoader
import common.LocaleServiceLocator
import common.ProbeEvent
import common.ProbeEventWithParams
import common.TransferMediaHolder
import common.TransferType
import online.lihon.tiktok.R
import org.json.JSONObject

@AlbumPageMarker
class TransferFragment : BaseFragment() {

    /**
     * Each required argument goes through optionalArgNotNull, so the property is typed non-null
     * and its value is read through the delegate under the quoted route key.
     */
    private val host: String by RouteArgExtension.optionalArgNotNull(this, ::host, "host", String::class.java)
    private val sessionId: String by RouteArgExtension.optionalArgNotNull(this, ::sessionId, "session_id", String::class.java)
    private val traceId: String by RouteArgExtension.optionalArgNotNull(this, ::traceId, "trace_id", String::class.java)
    private val enterFrom: String by RouteArgExtension.optionalArgNotNull(this, ::enterFrom, "enter_from", String::class.java)
    private val previousPageId: String by RouteArgExtension.optionalArgNotNull(this, ::previousPageId, "previous_page_id", String::class.java)
    private val unifiedPdCode: String by RouteArgExtension.optionalArgNotNull(this, ::unifiedPdCode, "unified_pd_code", String::class.java)
    private val merchantId: String by RouteArgExtension.optionalArgNotNull(this, ::merchantId, "merchant_id", String::class.java)
    private val merchantUserId: String by RouteArgExtension.optionalArgNotNull(this, ::merchantUserId, "merchant_user_id", String::class.java)
    private val userId: String by RouteArgExtension.optionalArgNotNull(this, ::userId, "user_id", String::class.java)
    private val userType: String by RouteArgExtension.optionalArgNotNull(this, ::userType, "user_type", String::class.java)
    private val pcProductCode: String by RouteArgExtension.optionalArgNotNull(this, ::pcProductCode, "pc_product_code", String::class.java)
    private val productCode: String by RouteArgExtension.optionalArgNotNull(this, ::productCode, "product_code", String::class.java)
    private val tradeType: String by RouteArgExtension.optionalArgNotNull(this, ::tradeType, "trade_type", String::class.java)
    private val mode: String by RouteArgExtension.optionalArgNotNull(this, ::mode, "mode", String::class.java)
    private val currency: String by RouteArgExtension.optionalArgNotNull(this, ::currency, "currency", String::class.java)
    private val sceneCode: String by RouteArgExtension.optionalArgNotNull(this, ::sceneCode, "scene_code", String::class.java)
    private val fundType: String by RouteArgExtension.optionalArgNotNull(this, ::fundType, "fund_type", String::class.java)
    private val countryCode: String by RouteArgExtension.optionalArgNotNull(this, ::countryCode, "country_code", String::class.java)
    private val payeeNickName: String by RouteArgExtension.optionalArgNotNull(this, ::payeeNickName, "payee_nick_name", String::class.java)
    private val payeeAvatar: String by RouteArgExtension.optionalArgNotNull(this, ::payeeAvatar, "payee_avatar", String::class.java)
    private val payeeUniqueName: String by RouteArgExtension.optionalArgNotNull(this, ::payeeUniqueName, "payee_unique_name", String::class.java)
    private val payeeTtUid: String by RouteArgExtension.optionalArgNotNull(this, ::payeeTtUid, "payee_tt_uid", String::class.java)
    /**
     * Only these two use optionalArg and may be null; onViewCreated parses the first as JSON and
     * onCreate passes the second to the page registration.
     */
    private val pipoAuthPassThroughParams: String? by RouteArgExtension.optionalArg(this, ::pipoAuthPassThroughParams, "pipo_auth_pass_through_params", String::class.java)
    private val sourceBtmToken: String? by RouteArgExtension.optionalArg(this, ::sourceBtmToken, "source_btm_token", String::class.java)
    private val conversationShortId: String by RouteArgExtension.optionalArgNotNull(this, ::conversationShortId, "conversation_short_id", String::class.java)

    private val pageInfo: Any? by this

    /**
     * True only between a successful probe start in onViewCreated and the matching end in
     * onDestroyView; as a fragment field it outlives each view.
     */
    private var probeActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the page info once before the base fragment is created.
        pageInfo
        super.onCreate(savedInstanceState)
        // Any exception from page registration is swallowed, so creation of the fragment goes on
        // without it.
        runCatching {
            BtmSDK.registerBtmPageOnCreate(this, "a2270.b31899", sourceBtmToken)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts empty; its content is set in onViewCreated once AssemLoader.load runs
        // its block.
        val composeView = ComposeView(requireContext())
        // Puts the fragment's view lifecycle, view-model store and saved-state owner into the view
        // tree so Compose can find them; if any step throws, the rest are skipped and the view is
        // still returned.
        runCatching {
            composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
            composeView.setViewTreeViewModelStoreOwner(this)
            composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // The safe cast passes null when the host activity is not an ActivityHost.
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared controller so it does not outlive this view; onViewCreated sets it
        // again if the view is rebuilt.
        TransferMediaHolder.mediaController = null
        // Sends the out event only if onViewCreated recorded a successful start, then resets the
        // flag so the next view can start a new probe.
        if (probeActive) {
            pluggableSpi(IProbeService::class.java)?.onEvent(ProbeEvent("tiktok_pipo_transfer_out"))
            probeActive = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A controller is built only when both merchant ids are non-blank; otherwise any
        // controller left from an earlier view is cleared. Any exception while building it gives
        // null through getOrNull.
        if (!merchantId.isNullOrBlank() && !merchantUserId.isNullOrBlank()) {
            TransferMediaHolder.mediaController = runCatching {
                val context: Context = AppContextProvider.getContext()
                val currentLocaleStr = LocaleServiceLocator.getLocaleService().getCurrentLocaleStr(context) ?: "en"
                // When pluggableSpi returns null no client is made and the controller becomes
                // null.
                pluggableSpi(IErrorCodeSdk::class.java)?.createClient("p2p_transfer", currentLocaleStr, merchantId, merchantUserId)
            }.getOrNull()
        } else {
            TransferMediaHolder.mediaController = null
        }
        if (!probeActive) {
            val probeSdk = pluggableSpi(IProbeService::class.java)
            // A start counts only when startProbe returns a non-null, non-empty result; an empty
            // result leaves probeActive false, so a later onViewCreated tries again and
            // onDestroyView sends no out event.
            probeActive = probeSdk?.startProbe(ProbeEventWithParams("tiktok_pipo_transfer_out", host, sessionId))?.isNotEmpty() == true
        }
        // If parsing throws, passThroughParams is null and every value read from it below falls
        // back.
        val passThroughParams = runCatching {
            JSONObject(pipoAuthPassThroughParams ?: "")
        }.getOrNull()
        // qr_info is kept only when non-empty; otherwise qrInfo is null.
        val qrInfo = passThroughParams?.optString("qr_info").takeIf { !it.isNullOrEmpty() }
        // Takes previous_page_id from the pass-through JSON first, then the route argument, then
        // an empty string; for example, a JSON value of "   " is blank, so the route argument is
        // used.
        val safePreviousPageId: String = passThroughParams?.optString("previous_page_id").takeIf { !it.isNullOrBlank() } ?: previousPageId.takeIf { !it.isNullOrBlank() } ?: ""
        // Only a mode whose upper-cased form equals the P2P_TRANSFER constant name selects P2P;
        // for example, "p2p_transfer" becomes P2P_TRANSFER, and any other value becomes
        // SCAN_QR_TRANSFER.
        val resolvedTransferType = when (mode.uppercase()) {
            TransferType.P2P_TRANSFER.name -> TransferType.P2P_TRANSFER
            else -> TransferType.SCAN_QR_TRANSFER
        }
        // The cast holds because onCreateView returns a ComposeView on every path.
        AssemLoader.load(this) {
            (view as ComposeView).setContent {
                TransferPage(this@TransferFragment, safePreviousPageId, resolvedTransferType, passThroughParams, qrInfo)
            }
        }
    }

    companion object {
        /**
         * Returns text unchanged unless the type is P2P_TRANSFER and text is empty; only then does
         * it read key from params, giving an empty string when params is null or the value is
         * empty. Example: P2P_TRANSFER with text "" and params {"memo":"hi"} for key "memo" gives
         * "hi", while SCAN_QR_TRANSFER with text "" gives "" without reading params.
         */
        @JvmStatic
        fun resolveTextOrFallback(
            type: TransferType,
            text: String,
            params: JSONObject?,
            key: String
        ): String {
            return if (type != TransferType.P2P_TRANSFER || text.isNotEmpty()) {
                text
            } else {
                params?.optString(key)?.takeIf { it.isNotEmpty() } ?: ""
            }
        }

        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs8ID88ZjE4OS4qZjHELIOSE+KCEgLiA+ZxshKSs/LyohDjctLiI2JjE="
    }
}
