/*
 * Loads the package for the given id and applies it to the view model state as the selected
 * package, all inside one trace section.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun packageSelectedCoroutine(model: WalletBottomFixedBodyViewModel, packageId: Int) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.onPackageSelected\$1")
    val pkgData = model.useCases.mapper.loadPackage(packageId).getOrNull()
    // Each early exit ends the trace section itself; a missing or non-Show result leaves the state
    // unchanged.
    if (pkgData == null) {
      TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.onPackageSelected\$1")
      return
    }
    if (pkgData !is ColorState.Show) {
      TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.onPackageSelected\$1")
      return
    }
    model.setState {
        model.applySelectedPackage(this, pkgData)
    }
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.onPackageSelected\$1")
}
