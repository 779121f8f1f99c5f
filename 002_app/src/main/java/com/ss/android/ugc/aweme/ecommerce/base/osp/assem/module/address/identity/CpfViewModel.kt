/*
 * Validates a CPF identity value locally and then with the order-submit API, and reports the
 * outcome as a CpfValidateResult paired with the server response, if any. The view-model's
 * BooleanResult state is set to true while the remote check runs and back to false when it ends,
 * so observers can show a loading indicator. Format failures return at once without touching the
 * state or the network.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity

import android.text.TextUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckIdentityRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckIdentityResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import common.BooleanResult
import common.CpfValidateResult
import common.IdentityCheck
import app.ui.IdentityValueFormatter

/**
 * The state starts as BooleanResult(null), meaning no remote check has run yet.
 */
class CpfViewModel : AssemViewModel<BooleanResult> () {
    override fun defaultState(): BooleanResult {
        return BooleanResult(null)
    }

    suspend fun validateIdentity(identityInfo: IdentityInfoOption?): Pair<CpfValidateResult, CheckIdentityResponse?> {
        //1、校验格式
        val value = identityInfo?.value
        // Only an 11-character value goes on to the format check: "1234567890" (10 chars) or a
        // null option yields LENGTH_ERROR, while an 11-character value failing isValidCpf yields
        // FORM_ERROR.
        val identityCheckResult = if (!TextUtils.isEmpty(value) && value != null && value.length == 11) {
            if (!IdentityValueFormatter.isValidCpf(value)) IdentityCheck.FORM_ERROR else IdentityCheck.SUCCESS
        } else {
            IdentityCheck.LENGTH_ERROR
        }

        when (identityCheckResult) {
            IdentityCheck.LENGTH_ERROR -> return Pair(CpfValidateResult.CPF_LENGTH_ERROR, null)
            IdentityCheck.FORM_ERROR -> return Pair(CpfValidateResult.CPF_FORMAT_ERROR, null)
            IdentityCheck.SUCCESS -> {
                //2、发起校验接口请求
                setState { BooleanResult(true) }
                try {
                    val res = OrderSubmitApi.checkIdentity(
                        CheckIdentityRequest(
                            identityInfo = identityInfo,
                        )
                    )
                    setState { BooleanResult(false) }
                    // A response code of 0 is success; any other code is a vendor rejection, and
                    // the response is still returned so the caller can use its contents.
                    return if (res.code == 0) {
                        Pair(CpfValidateResult.SUCCESS, res)
                    } else {
                        Pair(CpfValidateResult.VENDOR_VALIDATE_FAIL, res)
                    }
                } catch (e: Exception) {
                    println("dev-test validateIdentity exception: " + e.message)
                    setState { BooleanResult(false) }
                    return Pair(CpfValidateResult.FAIL_OTHER, null)
                }
            }
        }
    }
}
