/*
 * ColorState variant carrying data to display, as RechargeButtonMapper returns.
 */
package app.ui

data class Show<DATA : AssetData>(
    val data: DATA
) : ColorState<DATA>
