package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreSearchRealTimeSettingModel
import kotlin.jvm.internal.AFwS159S0000000_34_I1

//实时搜索--设置
object SearchRealTimeSettingHolder {
    @JvmField val setting = ExploreSearchRealTimeSettingModel(true)
    @JvmField val lazySetting = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(510))
}
