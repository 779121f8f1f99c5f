/*
 * Grid container registration: GridContainerCard for the grid type, parsing card JSON into
 * ContainerCardDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.GridContainerCard
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.ContainerCardDO

class StellarGridAdapter : StellarBaseCardAdapter<ContainerCardDO>(
    GridContainerCard(),
    CardType.CONTAINER_GRID.value,
    dataParser = { JsonParser2.parseJson(it, ContainerCardDO::class.java) },
)
