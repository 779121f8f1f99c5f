/*
 * Sends four flags from the header params to the title bar repository. The returned title type is
 * mapped to a string resource, and that text is stored in titleBarSlice together with the returned
 * switch and link flags.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.header.viewmodel.RechargePanelHeaderViewModel

// 解析标题栏数据
private suspend fun RechargePanelHeaderViewModel.resolveTitleBarSlice(data: RechargePanelHeaderParams) {
    val result = titleBarRepository.execute(
        TitleBarRequest(
            isFromSwitch = data.isFromSwitch,
            isPortrait = data.isPortrait,
            canRedirectV3 = data.canRedirectV3,
            isStrategyFirstRecharge = data.isStrategyFirstRecharge
        )
    )

    // This when covers all three title types.
    val titleText = when (result.titleType) {
        TitleType.FROM_SWITCH -> ResourceUtils.getString(R.string.c5c)
        TitleType.FIRST_RECHARGE -> ResourceUtils.getString(R.string.avx)
        TitleType.DEFAULT -> ResourceUtils.getString(R.string.j0x)
    }

    setState {
        copy(
            titleBarSlice = TitleBarSlice(
                title = titleText,
                isFromSwitch = result.isFromSwitch,
                onRechargeLinkShow = result.onRechargeLinkShow
            )
        )
    }
}
