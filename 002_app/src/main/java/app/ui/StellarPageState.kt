/*
 * Holds immutable UI state for a page: loading status, error text and the StellarPageInfo content
 * fields. Every field has a default, so StellarPageState() is an empty starting state. Updates
 * replace it through copy, as setState does in fetchData.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.stellar.base.resourceloader.StellarStyle

data class StellarPageState(
    val loadingStatus: LoadingStatus? = null,
    val errorContent: String? = null,
    override val isPollingUpdate: Boolean = false,
    override val mainStyle: StellarStyle? = null,
    override val header: List<CardDO>? = null,
    override val body: List<CardDO>? = null,
    override val footer: List<CardDO>? = null,
    override val background: List<CardDO>? = null,
    override val floatCard: CardDO? = null,
    override val stellarAction: StellarActionDO? = null,
    override val stellarActionVersion: Long = 0,
) : StellarPageInfo
