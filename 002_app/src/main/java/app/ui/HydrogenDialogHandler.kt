/*
 * Shows a dialog on the current activity, built from a URI's optional title, description and
 * options query parameters. A chosen option is passed to openOption, which may route to the
 * option's URL, post an OptionEvent, or do both.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.Gson
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.DialogOption

/**
 * 弹窗
 * 参数：title（标题）, description（描述）, options（选项 JSON 数组）
 * 选项：若有 optionUrl 则跳转，若有 optionId 则发送 OptionEvent
 */
class HydrogenDialogHandler : HydrogenHandler() {
    override fun handleUri(uri: Uri) {
        val activity = ActivityProvider.currentActivity() ?: return
        val builder = DialogBuilder3(activity)

        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title")
            ?.let { builder.setTitle(it) }
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "description")
            ?.let { builder.setDescription(it) }

        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "options")
            ?.let { optionsJson ->
                val options = try {
                    Gson().fromJson(optionsJson, Array<DialogOption>::class.java)
                } catch (e: Exception) {
                    return
                } ?: return

                builder.setOptions { _, option ->
                    openOption(option, activity)
                }
            }

        DialogShower(builder).show()
    }

    companion object {
        @JvmStatic
        fun openOption(option: DialogOption, activity: Activity) {
            val nonNullOptionUrl = option.optionUrl
            if (nonNullOptionUrl != null) {
                SmartRouter.buildRoute(activity, nonNullOptionUrl).open()
            }
            if (option.optionId != null) {
                // The caller is the activity's short component name, in the package/.Class form.
                val caller = activity.componentName.flattenToShortString()
                EventDispatcher.post(OptionEvent(caller, option.optionId))
            }
        }
    }
}
