/*
 * Handles a timeout of the link check request: onError sets the given view model's link status to
 * invalid with the network-error text, the same text used when no network is available.
 */
package app.ui

import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel

class AddAnchorLinkErrorHandler<T>(val viewModel: AddAnchorViewModel) : ErrorConsumer<T> {
    override fun onError(observer: TimeoutObserver) {
        viewModel.setState {
            copy(
                linkCheckStatus = AddAnchorLinkInvalid(
                    AppContextManager.getContext().getString(app.R.string.network_error)
                )
            )
        }
    }
}
