package com.bytedance.android.livesdk.comp.api.subscription.setting

import app.ui.LazyFactory
import com.bytedance.android.live.annotation.SettingsKey
import kotlin.jvm.internal.AFwS143S0000000_22_I1

@SettingsKey(preciseExperiment = false, value = "sov_consumption_cover_list_picker_feature_toggle_enabled")
object PrivilegePageVideoListSetting {

  val DEFAULT = true

  val isEnabled: Boolean by LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(47))

  val isDisabled = !isEnabled
}
