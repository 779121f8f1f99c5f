/*
 * Error card registration: ErrorCardBinder with ErrorStatusDO parsing and a cardPriority of "-1".
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.ErrorCardBinder
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.ErrorStatusDO

class StellarErrorStatusAdapter : StellarBaseCardAdapter<ErrorStatusDO>(
    ErrorCardBinder(),
    CardType.CARD_ERROR.value,
    dataParser = { JsonParser2.parseJson(it, ErrorStatusDO::class.java) },
    cardPriority = "-1",
)
