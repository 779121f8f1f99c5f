/*
 * Loading page state whose supplement data defaults to null; toString prints it as "Loading(...)".
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData

internal data class PdpLoadingState(
    val supplementData: PdpSupplementData? = null,
) : PdpPageState() {
    override fun toString(): String = "Loading(supplementData=$supplementData)"
}
