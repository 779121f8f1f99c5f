package com.bytedance.android.livesdk.comp.api.subscription.setting

import app.ui.LazyFactory
import com.bytedance.android.live.annotation.SettingsKey
import kotlin.jvm.internal.AFwS138S0000000_17_I1

@SettingsKey(preciseExperiment = false, value = "subscriptions_photo_text_consumption_killswitch")
object SubscriptionPhotoTextConsumptionKillswitch {
  val DEFAULT = false

  val isEnabled: Boolean by LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(128))

  val isDisabled = !isEnabled
}
