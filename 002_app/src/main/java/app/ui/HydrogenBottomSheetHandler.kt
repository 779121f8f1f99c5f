/*
 * Turns a URI into a bottom-sheet menu on the current activity. The optional title parameter sets
 * the menu title. The optional options parameter, a JSON array, becomes menu items whose actions
 * call onOptionClicked. The sheet is shown through the host's fragment manager, tagged with the
 * activity's short component name.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.compliance.common.hydrogen.handlers.BottomSheetOption

/**
 * 底部弹出操作菜单
 * 参数：title（标题文字）, options（选项 JSON 数组）
 */
class HydrogenBottomSheetHandler : HydrogenHandler() {
    override fun handleUri(uri: Uri) {
        val activity = ActivityProvider.currentActivity() ?: return
        val builder = MenuPanelBuilder()

        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "title")
            ?.let { builder.menu.title = it }

        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "options")
            ?.let { optionsJson ->
                val options = try {
                    Gson().fromJson(optionsJson, Array<BottomSheetOption>::class.java)
                } catch (e: Exception) {
                    return
                } ?: return

                builder.setItems(options.map { opt ->
                    MenuItem().also { item ->
                        item.label = opt.optionContent
                        item.style = opt.optionStyle.value
                        item.action = { onOptionClicked(opt, activity) }
                    }
                })
            }

        // With no host or fragment manager the built menu is never shown.
        activity.hostOf()?.supportFragmentManager?.let { fm ->
            val tag = "${activity.componentName.flattenToShortString()}_hydrogen_bottom_sheet"
            builder.build().show(fm, tag)
        }
    }
}
