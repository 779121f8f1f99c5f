/*
 * Handles a router action that shows universal popups for a scene taken from the url's scene query
 * parameter, parsed as an integer. When that parameter is absent, the cold-launch scene is used.
 * Popups are requested only when a context is given and PopupSwitch is enabled, yet open returns
 * true either way.
 */
package com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction

import android.content.Context
import android.os.Bundle

import app.ui.PopupScene
import app.ui.PopupSwitch

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class UniversalPopupRouteAction : IRouteAction {
    override fun open(context: Context?, url: String?, params: Bundle?): Any {
        val queryParameter =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(url),
                "scene"
            )
        val sceneValue = queryParameter?.let(CastIntegerProtector::parseInt)
        if (context != null && PopupSwitch.isEnabled()) {
            val resolvedScene = sceneValue ?: PopupScene.SCENE_COLD_LAUNCH.value
            // The service lookup is nullable, so when no implementation is available the call is
            // skipped silently.
            pluggableSpi<TTKUserCommunicationService>(TTKUserCommunicationService::class.java)
                ?.showPopups(resolvedScene, null, null)
        }
        return true
    }
}
