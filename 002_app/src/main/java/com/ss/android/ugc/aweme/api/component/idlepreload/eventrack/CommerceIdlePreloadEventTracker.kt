/*
 * Lists, for the commerce logger base class, seven parameter keys, each paired with a default
 * supplier: zero for card type, order id, ad id and structure id, false for the preload-disabled
 * flag, and empty strings for preload data and mismatch reason.
 */
package com.ss.android.ugc.aweme.api.component.idlepreload.eventrack

import app.ui.BaseCommerceLogger
import app.ui.InternalLogic
import app.ui.ParamKeys3

class CommerceIdlePreloadEventTracker(vararg args: Any?) : BaseCommerceLogger(*args),
    ICommerceIdlePreloadEventTracker {

    constructor() : this(null)

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(ParamKeys3.CARD_TYPE, { 0 }),
        InternalLogic(ParamKeys3.ORDER_ID, { 0 }),
        InternalLogic(ParamKeys3.AD_ID, { 0 }),
        InternalLogic(ParamKeys3.STRUCTURE_ID, { 0 }),
        InternalLogic(ParamKeys3.PRE_LOAD_DISABLED, { false }),
        InternalLogic(ParamKeys3.PRE_LOAD_DATA, { "" }),
        InternalLogic(ParamKeys3.DIS_MATCH_REASON, { "" })
    )
}
