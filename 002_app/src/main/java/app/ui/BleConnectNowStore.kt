package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class BleConnectNowStore {
    val userRepo = Keva.getRepo(
        StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append("ble_connect_now_").append(ServiceLocator3.accountUserService()?.curUserId),
        ),
    )
    val didRepo = Keva.getRepo("ble_connect_now_did_keva")

    companion object {
        val instance: LazyValue<BleConnectNowStore> = LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(1020))
    }
}
