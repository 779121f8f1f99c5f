package com.ss.android.ugc.aweme.veritas.veritas.utils.idv

import android.os.Bundle

/** The ID verification's route arguments: its token, the session to go on with, and the privacy policy's link. */
data class VeritasIdvRouteArg(val token: String, val sessionId: String?, val privacyUrl: String?) {
    companion object {
        fun from(arguments: Bundle?) = VeritasIdvRouteArg(
            arguments?.getString("token").orEmpty(), arguments?.getString("session_id"), arguments?.getString("privacy_url"))
    }
}
