/*
 * Runs the phone variant of the code-entry page, where one phone number feeds the verify request,
 * the page description and the resend call. With a negative mode the number is resolved through a
 * lazy holder. Otherwise it is read on first use and kept in a field. Resend failures and verify
 * successes go to numbered step callbacks.
 */
package com.ss.android.ugc.aweme.account.verify

import X.AccountRequestBuilder
import X.ArgsStore
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.RequestCallback
import X.VerifyPageModel
import X.VerifyRequest
import Y.AccountStepConsumer
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import java.util.Locale

class VerifyPhoneFragment : InputCodeFragmentV2() {
    @JvmField
    var cachedPhone: String? = null
    // A negative mode resolves the phone number through a lazy holder.
    @JvmField
    val lazyFlag: Int = LazyInitConfig.mode
    @JvmField
    val phoneLazy: LazyValue<String>? =
        if (lazyFlag < 0) LazyFactory.create { ArgsStore.getPhoneNumber(this) } else null

    /**
     * Only failures get a callback here, while submitCode attaches a success step instead.
     */
    override fun resendCode() {
        val phone = getPhone()
        val pageSource = getBindPageSource()
        val nextPageType = getNextPageType()
        AccountRequestBuilder.sendCode(
            this, this, phone, pageSource,
            nextPageType, "", "resend",
            null
        ).onError(RequestCallback(this, 9)).execute()
    }

    override fun createRequest(): VerifyRequest {
        return VerifyRequest().apply {
            isPhone = true
            account = getPhone()
            requestParams = ArgsStore.getRequestParams(this@VerifyPhoneFragment)
        }
    }

    override fun createPageModel(): VerifyPageModel {
        return VerifyPageModel().apply {
            title = getString(2131829712)
            // Locale.US keeps the formatting independent of the device locale.
            description = String.format(Locale.US, getString(2131829711), getPhone())
            displayText = " "
            showBottomButton = false
        }
    }

    override fun submitCode(code: String, enterCode: String) {
        AccountRequestBuilder.verifyPhoneCode(
            this, this, code, 22, null
        ).onSuccess(AccountStepConsumer(this, 79)).execute()
    }

    /**
     * A negative mode guarantees phoneLazy was created, so the !! holds; otherwise the first
     * lookup is stored in cachedPhone and reused.
     */
    fun getPhone(): String =
        if (lazyFlag < 0) phoneLazy!!.value
        else cachedPhone ?: ArgsStore.getPhoneNumber(this).also { cachedPhone = it }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmHELIOSJjFiPyohISM1Zxk2OiwqMB87JyspDz0yLygpJzs="
    }
}
