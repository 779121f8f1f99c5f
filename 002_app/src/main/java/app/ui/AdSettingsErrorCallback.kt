package app.ui

import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class AdSettingsErrorCallback(val activity: AdSettingsActivity) : RetrofitCallback<String> {
    override fun onFailure(call: Cancelable<String>, error: Throwable) {
        val builder: ToastBuilder? = ToastBuilder(activity)
        builder?.setText("Request Failed")
        builder?.show()
    }

    override fun onResponse(call: Cancelable<String>, response: ResponseHolder<String>?) {
        if (response != null && response.isSuccessful()){
            response.body?.let {
                val valJSONObject = activity.parseJson(it)
                val valJsonErrorCode = (valJSONObject?.LJJIIJZLJL("status_code"))?.asInt
                when(
                    valJsonErrorCode
                ) {
                    4016 -> activity.showDialog(activity.resources.getString(R.string.h_d), activity.resources.getString(R.string.h7u), "", AFwS155S0000000_30_I1.`get$arr$`(1285), false)
                    4017 -> activity.showDialog(activity.resources.getString(2131846972), activity.resources.getString(R.string.h02), activity.resources.getString(R.string.h_6), AwS533S0100000_30_I1(activity, 1039), true)
                }
            }
        }
    }
}
