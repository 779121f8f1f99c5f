package app.ui

import com.ss.android.ugc.aweme.compliance.sandbox.api.webview.WebViewHookSettingsBean
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object WebViewHookHolder {
    @JvmField
    val defaultSettings = WebViewHookSettingsBean()

    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(414))
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(410))
    @JvmField val settingLazyC: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(405))
    @JvmField val settingLazyD: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(413))
    @JvmField val settingLazyE: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(415))
    @JvmField val settingLazyF: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(407))
    @JvmField val settingLazyG: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(412))
    @JvmField val settingLazyH: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(406))
    @JvmField val settingLazyI: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(408))
    @JvmField val settingLazyJ: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(416))
    @JvmField val settingLazyK: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(409))
    @JvmField val settingLazyL: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(404))
    @JvmField val settingLazyM: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(411))
}
