/*
 * Shows a background-setting menu with two choices, pick from gallery or pick a recommended
 * background, plus a cancel label, and reports a show event once it is displayed.
 */
package app.ui

import online.lihon.tiktok.R

object BackgroundSettingDialog {
    
    const val ZERO = 0
    
    // 背景设置对话框
    fun showBackgroundSettingDialog(
        activity: HostActivity,
        dialogTitle: CharSequence,
        onCustomBackgroundClick: () -> Unit,
        onRecommendedBackgroundClick: () -> Unit,
        enterFrom: String,
        enterMethod: String
    ) {
        // Item order here is the order shown; each click only forwards to the matching caller
        // callback.
        val listItemList = buildList {
            add(MenuItem().apply {
                title = activity.getString(R.string.profile_background_select_from_gallery)
                setOnClick { 
                    onCustomBackgroundClick()
                }
            })
            add(MenuItem().apply {
                title = activity.getString(R.string.profile_background_select_recommended)
                setOnClick { 
                    onRecommendedBackgroundClick()
                }
            })
        }.toTypedArray()
        
        val builder = MenuPanelBuilder().apply {
            params.title = dialogTitle.toString()
            addItems(*listItemList)
            params.cancelText = activity.getString(R.string.bd_im_cancel)
        }
        val listItemListDialog = builder.build()
        // enterMethod is used as the fragment tag.
        listItemListDialog.show(activity.supportFragmentManager, enterMethod)
        val eventParams = EventParamsBuilder()
        // The event carries only enter_from; enterMethod is not reported.
        eventParams.appendParam("enter_from", enterFrom)
        EventReporter.onEvent("ttinfra_profile_background_setting_show", eventParams.paramMap)
    }
}
