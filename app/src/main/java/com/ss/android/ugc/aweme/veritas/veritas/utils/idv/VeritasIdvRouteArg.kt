package com.ss.android.ugc.aweme.veritas.veritas.utils.idv

import android.os.Bundle

/**
 * The ID verification's route arguments: its token, the session to go on with, the privacy policy's
 * link and the page to return to when done.
 */
data class VeritasIdvRouteArg(val token: String, val sessionId: String?, val privacyUrl: String?, val returnUrl: String?) {
    companion object {
        fun from(arguments: Bundle?) = VeritasIdvRouteArg(
            arguments?.getString("token").orEmpty(), arguments?.getString("session_id"), arguments?.getString("privacy_url"),
            arguments?.getString("return_url"))
    }
}
