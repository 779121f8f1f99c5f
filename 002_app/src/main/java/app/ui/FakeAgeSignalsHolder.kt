package app.ui

import com.ss.android.ugc.aweme.compliance.business.utils.FakeAgeSignalsResult
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object FakeAgeSignalsHolder {
    @JvmField
    val fakeAgeSignalsResult = FakeAgeSignalsResult(
        0,
        0,
        15,
        18
    )

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(398))

    @JvmStatic
    fun getFakeAgeSignalsResult(): FakeAgeSignalsResult = settingLazy.value as FakeAgeSignalsResult
}
