/*
 * Column container registration: VerticalContainerCard for the column type, parsing card JSON into
 * ContainerCardDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.JsonParser2
import app.ui.VerticalContainerCard
import com.bytedance.pipo.stellar.base.model.ContainerCardDO

class StellarColumnContainerAdapter : StellarBaseCardAdapter<ContainerCardDO>(
    VerticalContainerCard(),
    CardType.CONTAINER_COLUMN.value,
    dataParser = { JsonParser2.parseJson(it, ContainerCardDO::class.java) },
)
