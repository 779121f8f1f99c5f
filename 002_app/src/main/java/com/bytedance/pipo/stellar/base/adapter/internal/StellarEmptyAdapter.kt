/*
 * Empty card registration: EmptyCardBinder for the empty type, with card JSON parsed into
 * StellarEmptyDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.EmptyCardBinder
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.StellarEmptyDO

class StellarEmptyAdapter : StellarBaseCardAdapter<StellarEmptyDO>(
    EmptyCardBinder(),
    CardType.CARD_EMPTY.value,
    dataParser = { JsonParser2.parseJson(it, StellarEmptyDO::class.java) },
)
