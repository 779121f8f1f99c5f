package app.ui

import com.ss.android.ugc.profile.business.ur.experiment.SearchInRelationExpValue
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object SearchInRelationHolder {
    @JvmField
    val searchInRelationExpValue =
        SearchInRelationExpValue(2, 5000, 5000, 50)

    @JvmField val settingLazyA: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(403))
    @JvmField val settingLazyB: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(402))
    @JvmStatic
    val settingLazyBAsInt: Int
        get() = (settingLazyB.value as Number).toInt()
    @JvmField val settingLazyC: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(401))
    @JvmField val settingLazyD: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(400))

    @JvmStatic
    fun matchesSettingD(enabled: Boolean, value: Int?): Boolean {
        return (value ?: 0) <= (settingLazyD.value as Number).toInt() &&
            ((enabled && settingLazyBAsInt == 1) || settingLazyBAsInt == 2)
    }

    @JvmStatic
    fun matchesSettingC(enabled: Boolean, value: Int?): Boolean {
        return (value ?: 0) <= (settingLazyC.value as Number).toInt() &&
            ((enabled && settingLazyBAsInt == 1) || settingLazyBAsInt == 2)
    }
}
