package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

class CardHeightUpdater(val viewModel: StellarViewModel) : CardHeightListener {

    // Finds the card registered under this element id and pushes its new height.
    override fun onCardHeightChanged(eId: String, params: SetCardHeightParamsBase) {
        // The map is keyed by card key, so this scans for the value. The first match wins, and no
        // match does nothing.
        viewModel.cardKeyToId.entries.find { it.value == eId }?.key?.run {
            val key = CardKey3(this, params.cardHeight.toInt());
            viewModel.dispatch(key, null, false, null)
        }
    }
}
