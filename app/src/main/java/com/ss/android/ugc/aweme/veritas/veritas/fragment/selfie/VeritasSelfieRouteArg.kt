package com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie

import android.os.Bundle

/** The selfie step's route arguments: its token, the session, and whether a live check is asked for ("1"). */
data class VeritasSelfieRouteArg(val token: String, val sessionId: String?, val needLiveCheck: String?) {
    companion object {
        fun from(arguments: Bundle?) = VeritasSelfieRouteArg(
            arguments?.getString("token").orEmpty(), arguments?.getString("session_id"), arguments?.getString("need_live_check"))
    }
}
