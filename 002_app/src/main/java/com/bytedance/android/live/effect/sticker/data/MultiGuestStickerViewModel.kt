package com.bytedance.android.live.effect.sticker.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AppConfig3
import app.ui.ChannelKeys
import app.ui.ContentModel2
import app.ui.EffectDataSource
import app.ui.EffectRepository
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.Logger13
import app.ui.LocalEffectDataSource
import app.ui.RemoteEffectDataSource
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectCheckUpdateInterval
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.internal.AFwS138S0000000_17_I1

class MultiGuestStickerViewModel : ViewModel() {

    var dataSource: EffectDataSource? = null

    var currentEffect: LiveEffect? = null

    val FO_operator = FeatureFlags52.value

    // A negative mode uses the lazily created shared repository instead of a local data source
    val fallbackSource = if (FO_operator < 0) LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(28)) else null

    val effectsLiveData = MutableLiveData<List<LiveEffect>>(arrayListOf())

    val recentEffectsLiveData = MutableLiveData<List<LiveEffect>>(arrayListOf())

    val stickerItemsLiveData = MutableLiveData<List<ContentModel2>>(arrayListOf())

    fun obtainDataSource(): EffectRepository {
        if (FO_operator < 0) return fallbackSource!!.value as EffectRepository
        return dataSource ?: run {
            val ds: EffectDataSource = if (LiveStickerDataSourceOptSetting.enable()) {
                RemoteEffectDataSource(ChannelKeys.key)
            } else {
                LocalEffectDataSource(ChannelKeys.key)
            }
            ds.also { dataSource = it }
        }
    }

    companion object {

        @JvmStatic
        fun shouldCheckUpdate(): Boolean {
            val lastCheckTime = AppConfig3.tc.value()
            return ((System.currentTimeMillis() - lastCheckTime) / 1000 > LiveEffectCheckUpdateInterval.interval).let {
                if (it) {
                    AppConfig3.tc.set(System.currentTimeMillis())
                    Logger13.info("EffectMemoryOpt", "shouldCheckUpdate is true.")
                }
                it
            }
        }

    }

}
