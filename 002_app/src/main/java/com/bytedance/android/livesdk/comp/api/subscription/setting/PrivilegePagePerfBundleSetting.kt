package com.bytedance.android.livesdk.comp.api.subscription.setting

import app.ui.LazyFactory
import com.bytedance.android.live.annotation.SettingsKey
import kotlin.jvm.internal.AFwS159S0000000_34_I1

@SettingsKey(preciseExperiment = false, value = "privilege_page_perf_bundle")
object PrivilegePagePerfBundleSetting {
    val DEFAULT = false

    val isEnabled: Boolean by LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(37))
}
