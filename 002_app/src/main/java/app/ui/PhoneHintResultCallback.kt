package app.ui

import androidx.activity.result.ActivityResult

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberFragment
import com.ss.android.ugc.aweme.component.phone.PhoneNumberVM

import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

class PhoneHintResultCallback<O>(val fragment: PhoneNumberFragment) : ResultCallback {
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = fragment.getContext() ?: return
        val activity1 = ViewUtils.getActivityContext(activity) ?: return
        if (activityResult.getResultCode() != -1) {
            Analytics3.logEvent(
                "rd_pipo_phone_hint_response",
                MapUtils.mapOf(
                    kotlin.Pair("result", "cancel")
                )
            )
        } else {
            var parse: String? = null
            try {
                PhoneHintClientFactory.create(activity1)
                parse =
                    PhoneHintResults.getPhoneNumber(activityResult.getData())
            } catch (e: Exception) {
            }
            if (parse == null) {
                Analytics3.logEvent(
                    "rd_pipo_phone_hint_response",
                    MapUtils.mapOf(
                        kotlin.Pair("result", "number_null")
                    )
                )
                return
            }
            var parseNumber1: PhoneNumber? = null
            try {
                parseNumber1 = PhoneNumberParser.getInstance().parse(parse, null)
            } catch (e: PhoneNumberParseException) {
            }
            if (parseNumber1 == null) {
                Analytics3.logEvent(
                    "rd_pipo_phone_hint_response",
                    MapUtils.mapOf(
                        kotlin.Pair("result", "parse_null")
                    )
                )
                return
            }
            val viewModel = fragment.vmLazy.getValue() as PhoneNumberVM
            var matched: Any? = null
            for (entry in viewModel.currentState().regionCodes) {
                if ((entry as RegionMobileCodeItem).mobileCode == parseNumber1.getCountryCode().toString()) {
                    matched = entry
                    break
                }
            }
            val item = matched as RegionMobileCodeItem?
            if (item == null) {
                Analytics3.logEvent(
                    "rd_pipo_phone_hint_response", MapUtils.mapOf(
                        kotlin.Pair("result", "not_match")
                    )
                )
                viewModel.setState(AFwS205S0000000_32_I1.`get$arr$`(429))
                return
            }
            Analytics3.logEvent(
                "rd_pipo_phone_hint_response", MapUtils.mapOf(
                    kotlin.Pair("result", "success")
                )
            )
            viewModel.fromPhoneHint = true
            viewModel.hintNationalNumber = parseNumber1.getNationalNumber().toString()
            viewModel.selectRegion(item.mobileCode, item.alpha2, false)
            viewModel.setState(AwS566S0100000_32_I1(parseNumber1, 419))
            return
        }
    }
}
