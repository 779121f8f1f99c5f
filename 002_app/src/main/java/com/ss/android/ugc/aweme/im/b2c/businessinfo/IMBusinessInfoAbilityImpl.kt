package com.ss.android.ugc.aweme.im.b2c.businessinfo

import app.Ability
import app.ui.AbilityProvider
import app.AvgRespCache
import app.AvgRespKey
import app.AvgRespRepository
import app.ui.ContactApiProvider
import app.InitModeConfig
import app.LazyFactory
import app.LazyValue
import app.MutableObservableState
import app.ObservableState
import app.PendingRequest
import app.SettingsManager
import app.StateFlowFactory
import app.UserValidator
import com.ss.android.ugc.aweme.im.b2c.api.ability.IMBusinessInfoAbility
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMB2CBusinessInfoAvgResp
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AwS133S1100000_37_I1

class IMBusinessInfoAbilityImpl : IMBusinessInfoAbility, AbilityProvider {

    @JvmField
    var cachedConfig: MutableObservableState? = null
    @JvmField
    var pendingRequest: PendingRequest? = null
    @JvmField
    var cacheValue: Boolean = false
    // A negative init mode selects the lazily created values below
    @JvmField
    val initMode: Int = InitModeConfig.mode
    @JvmField
    val lazyFirstValue: LazyValue<*>? =
        if (initMode < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(185)) else null
    @JvmField
    val lazyConfig: LazyValue<ObservableState>? =
        if (initMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(103)) else null

    override fun getConfig(): ObservableState {
        return if (initMode < 0) {
            lazyConfig!!.value
        } else {
            cachedConfig
                ?: StateFlowFactory.create("").also { cachedConfig = it }
        }
    }

    override fun provideAbility(name: String): Ability? {
        // The ability name is matched by its hash code only
        if (name.hashCode() != 1452669823) {
            return null
        }
        return this
    }

    override fun fetchAvgRespTime(userId: String) {
        if (userId.isEmpty()) return

        val api: IMContactApi? = ContactApiProvider.get()
        val user: IMUser? = api?.getContactRepository()?.getUser(userId, null)

        if (!UserValidator.isValid(user)) return

        val switch = SettingsManager.getInstance().getIntValue(31744, 0, "dm_b2C_business_indicator_add_resp_time", false)
        if (switch > 0) {
            val callback = AwS133S1100000_37_I1(this, userId, 5)
            val remoteCallback = AFwS163S0000000_37_I1.`get$arr$`(186)
            val cache = AvgRespRepository.cacheLazy.value as AvgRespCache?
            if (cache != null) {
                val key = AvgRespKey.B2C_USER_AVG_RESP_TIME
                val localValue = cache.query(key, userId, null, key.allowUsingLocalStaleValue, true) as IMB2CBusinessInfoAvgResp?
                if (localValue != null) {
                    callback.invoke(localValue)
                    if (System.currentTimeMillis() - (localValue.updateTime
                            ?: 0L) > (AvgRespRepository.ttlLazy.value as Number).toLong()
                    ) {
                        AvgRespRepository.fetch(userId, remoteCallback, callback)
                    }
                    return
                }
            }
            AvgRespRepository.fetch(userId, remoteCallback, callback)
        }
    }

}
