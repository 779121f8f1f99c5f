/*
 * Immutable state for the delivery instruction screen, replaced through copy;
 * DeliveryInstructionItemViewHolder writes scrollerPos this way.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import app.ui.DeliveryInstructionSelection
import app.ui.JediState
import app.ui.ValueHolder9

/**
 * The defaults describe a screen before loading: pageStatus -1, no items, pageLoaded false and
 * every event field null.
 */
data class DeliveryInstructionState(
    val pageStatus: Int = -1,
    val saveLoadingStatus: Int? = null,
    val itemList: List<Any> = emptyList(),
    val pageLoaded: Boolean = false,
    val editDeliveryInstruction: Any? = null,
    val curSelectItem: DeliveryInstructionSelection? = null,
    val scrollerPos: ValueHolder9<Int>? = null,
    val backEvent: ValueHolder9<DeliveryInstructionInfo>? = null,
    val netEvent: LaneParams? = null,
    val toast: ValueHolder9<Int>? = null,
    val logDuration: LaneParams? = null,
) : JediState
