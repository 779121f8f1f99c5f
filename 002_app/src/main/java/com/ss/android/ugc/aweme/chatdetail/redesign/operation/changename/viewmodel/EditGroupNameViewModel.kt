package com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.viewmodel

import common.EditGroupNameConfig
import common.EditGroupNameEvent
import common.EditGroupNameState
import common.EventChannel
import common.EventChannelSource
import common.EventWrapper
import common.LazyFactory
import common.LazyFieldSwitch
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

class EditGroupNameViewModel : AssemViewModel<EditGroupNameState>() {

    private var cachedConfig: EditGroupNameConfig? = null
    private val mode: Int = LazyFieldSwitch.value

    /**
     * 事件流
     */
    val events = EventChannel(true, EventChannelSource(this, EditGroupNameEvent::class.java, null))

    private val configLazy = lazy(AwS524S0100000_21_I1(this, 92))
    private val defaultLazy = lazy(AwS524S0100000_21_I1(this, 90))
    private val stateLazy = lazy(AwS524S0100000_21_I1(this, 91))

    private val fallbackConfigLazy =
        if (mode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(71)) else null

    private val scopeLazy = lazy(AFwS142S0000000_21_I1.`get$arr$`(70))

    override fun defaultState(): EditGroupNameState =
        EditGroupNameState(false, true, EventWrapper(false), null)

    // Taken from the lazy holder when the switch is negative, otherwise created once and cached.
    val config: EditGroupNameConfig
        get() {
            if (mode < 0) return fallbackConfigLazy!!.value as EditGroupNameConfig
            return cachedConfig ?: EditGroupNameConfig().also { cachedConfig = it }
        }
}
