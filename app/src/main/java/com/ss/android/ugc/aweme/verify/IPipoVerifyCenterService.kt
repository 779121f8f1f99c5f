package com.ss.android.ugc.aweme.verify

import androidx.fragment.app.Fragment
import app.ui.BnplVerifyCallback
import app.ui.VerifyRequest

/** The verification center: verifies the user as [request] asks, on [fragment]'s page, and tells [callback]. */
interface IPipoVerifyCenterService {
    fun startVerify(fragment: Fragment, request: VerifyRequest, callback: BnplVerifyCallback): Boolean
}
