/*
 * Answers the host's debug-flag queries and debug UI requests by handing them to an optional
 * dm-tools debug service found through pluggableSpi, with a few flags read from holder objects
 * instead. Most boolean flags go through invokeDmToolsCheck. It looks the service up again on
 * every call and yields false when the service is not registered, so each of those flags reads off
 * in builds without it. UI actions use safe calls on the same lookup and do nothing when the
 * service is absent. Creating an instance runs MutexFactory.init() before any method can be
 * called.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime

import android.content.Context

import androidx.fragment.app.FragmentManager

import app.ui.CallLogNavigator
import app.ChatDebugMessage
import app.ChatNoticeDebugListener
import app.ConfigValueHolder
import app.DebugConfig
import app.DebugItem
import app.ui.DebugServiceHolder
import app.DmResourceHolder
import app.DmResourceType
import app.ui.MutexFactory
import app.DebugModeCheck
import app.HostDebugCheck
import app.DebugPanelVisibleCheck
import app.ChannelDebugCheck
import app.MockDataCheck
import app.LogCheck
import app.TraceCheck
import app.NetworkMockCheck
import app.WebSocketDebugCheck
import app.ImageDebugCheck
import app.DevToolsCheck
import app.LeakCheckCheck
import app.PushDebugCheck
import app.MessageDebugCheck
import app.RetryDebugCheck
import app.HttpDebugCheck
import app.SchemaDebugCheck
import app.DebugSwitchCheck

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IDebugService
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.offline.dm.tools.debug.IDmToolsDebugService
import com.ss.android.ugc.aweme.offline.dm.tools.debug.WebSocketConnectionStateDebugHelper
import com.ss.android.ugc.aweme.service.INetworkDebugService

class DebugServiceImpl : IDebugService {
    companion object {
        /**
         * Nothing is cached, so a service registered later is seen by the next query. Returns null
         * when no service is registered.
         */
        @JvmStatic
        fun getDmToolsDebugService(): IDmToolsDebugService? =
            pluggableSpi(IDmToolsDebugService::class.java)

        @JvmStatic
        fun invokeDmToolsCheck(block: (IDmToolsDebugService) -> Boolean): Boolean {
            // When the service is absent, this returns false without running block, so a check
            // object never receives a null service.
            val service = getDmToolsDebugService() ?: return false
            return block(service)
        }
    }

    /**
     * Runs on each construction of this class, not once per process.
     */
    init { MutexFactory.init() }

    /**
     * Each check is a fresh object used as the (IDmToolsDebugService) -> Boolean block. The flag
     * is that block's result, or false when there is no service.
     */
    override fun isDebugMode(): Boolean = invokeDmToolsCheck(DebugModeCheck())
    override fun isHostDebugOn(): Boolean = invokeDmToolsCheck(HostDebugCheck())
    override fun isDebugPanelVisible(): Boolean = invokeDmToolsCheck(DebugPanelVisibleCheck())
    /**
     * True only when the lazy holder has a value and its isEnabled is true. A null value reads as
     * off.
     */
    override fun isConfigDebugOn(): Boolean = ConfigValueHolder.lazyValue.value?.isEnabled == true
    override fun isChannelDebugOn(): Boolean = invokeDmToolsCheck(ChannelDebugCheck())
    override fun isMockDataEnabled(): Boolean = invokeDmToolsCheck(MockDataCheck())
    override fun isLogEnabled(): Boolean = invokeDmToolsCheck(LogCheck())
    override fun isTraceEnabled(): Boolean = invokeDmToolsCheck(TraceCheck())
    override fun isNetworkMockEnabled(): Boolean = invokeDmToolsCheck(NetworkMockCheck())
    override fun isWebSocketDebugOn(): Boolean = invokeDmToolsCheck(WebSocketDebugCheck())
    override fun isImageDebugOn(): Boolean = invokeDmToolsCheck(ImageDebugCheck())
    override fun isDevToolsEnabled(): Boolean = invokeDmToolsCheck(DevToolsCheck())
    override fun isLeakCheckEnabled(): Boolean = invokeDmToolsCheck(LeakCheckCheck())
    override fun isPushDebugOn(): Boolean = invokeDmToolsCheck(PushDebugCheck())
    override fun isMessageDebugOn(): Boolean = invokeDmToolsCheck(MessageDebugCheck())
    override fun isRetryDebugOn(): Boolean = invokeDmToolsCheck(RetryDebugCheck())
    override fun isHttpDebugOn(): Boolean = invokeDmToolsCheck(HttpDebugCheck())
    override fun isSchemaDebugOn(): Boolean = invokeDmToolsCheck(SchemaDebugCheck())
    /**
     * Compares against UPLOAD only, so a null holder value or any other resource type gives false.
     */
    override fun isPerfDebugOn(): Boolean = DmResourceHolder.lazyValue.value?.resourceType == DmResourceType.UPLOAD
    override fun isDebugSwitchOn(): Boolean = invokeDmToolsCheck(DebugSwitchCheck())

    override fun isDebugToolReady(): Boolean {
        getDmToolsDebugService()?.checkReady()
        return false
    }

    override fun isDebugPageOpen(): Boolean {
        getDmToolsDebugService()?.checkReady()
        return false
    }

    override fun isDebugPanelReady(): Boolean {
        getDmToolsDebugService()?.checkReady()
        return false
    }

    override fun getDebugConfig(): DebugConfig? {
        getDmToolsDebugService()?.refreshConfig()
        return null
    }

    override fun getDebugState(): Pair<Boolean, Int> {
        // Falls back to (false, 0) when no service is registered, so callers always get a pair.
        return getDmToolsDebugService()?.state ?: (false to 0)
    }

    override fun resetDebugState() { getDmToolsDebugService()?.reset() }

    override fun toggleWebSocketDebug(): Boolean {
        // Uses the WebSocketConnectionStateDebugHelper SPI rather than the dm-tools service.
        // Nothing is toggled if that helper is not registered.
        pluggableSpi(WebSocketConnectionStateDebugHelper::class.java)?.toggle()
        return false
    }

    override fun refreshDebugSwitch() {
        // Toggles the network debug SPI. enableBoe and isPPEEnable make the same call.
        pluggableSpi(INetworkDebugService::class.java)?.toggle()
    }

    override fun clearDebugCache() { DebugServiceHolder.service?.debugSession }

    override fun resetDebugPanel() { DebugServiceHolder.service?.debugSession }

    override fun enableBoe() { pluggableSpi(INetworkDebugService::class.java)?.toggle() }

    override fun isPPEEnable() { pluggableSpi(INetworkDebugService::class.java)?.toggle() }

    override fun showDebugPanel(fragmentManager: FragmentManager) {
        getDmToolsDebugService()?.showPanel()
    }

    override fun getDebugItems(section: String, items: Collection<DebugItem>): List<ChatDebugMessage>? {
        getDmToolsDebugService()?.refreshSwitch()
        return null
    }

    override fun openDebugPage(context: Context, sub: String) {
        getDmToolsDebugService()?.openPage()
    }

    override fun launchDebugPage(context: Context, sub: String) {
        getDmToolsDebugService()?.launchPage()
    }

    override fun showDebugDialog(key: String, fragmentManager: FragmentManager, item: ChatDebugMessage) {
        getDmToolsDebugService()?.showDialog()
    }

    override fun showDebugFragment(fragmentManager: FragmentManager, data: Any?, type: String, source: String) {
        // The listener is built before the LocalTestApi lookup. If that API is missing, the
        // listener is discarded and no bottom sheet opens.
        val listener = ChatNoticeDebugListener()
        val localTestApi = pluggableSpi(LocalTestApi::class.java) ?: return
        localTestApi.openChatNoticeDebugBottomSheet(fragmentManager, data, listener)
    }

    override fun openDebugUrl(context: Context, url: String, method: String, protocol: String, params: UrlModel) {
        // All arguments are passed unchanged to the shared navigator, and no dm-tools service is
        // involved.
        CallLogNavigator.instance.openUrl(context, url, method, protocol, params)
    }
}
