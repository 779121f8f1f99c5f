/*
 * Panel state for the push setting. Both integers default to -1 and both cell events default to
 * null until a copy supplies values.
 */
package com.ss.android.ugc.aweme.live.notification

import common.CellState
import common.PanelState
import common.ViewModelState

data class ResponseState constructor(
    val pushState: Int = -1,
    val statusCode: Int = -1, //接口的statuscode
    val cacheEvent: CellState? = null,
    val networkEvent: CellState? = null,
) : PanelState, ViewModelState
