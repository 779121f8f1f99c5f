/*
 * Forwards share panel events to eight child components, each built from the same ChatParams:
 * header, contacts, search, copy link, panel content, report, a click callback and video saving.
 * Every override except onPageChanged calls dispatch, which runs the given block on each child in
 * list order. As a result each child sees onCreate, onViewCreated and onDestroyView in the same
 * sequence as its siblings. Unlike CompositeShareListener, this composite also forwards
 * onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.View

import com.ss.android.ugc.aweme.sharer.model.SharePackage

class CompositeSharePanelListener(
    params: ChatParams,
) : ViewCreatedListener {
    val listeners =
        ListUtils.toList(
            PanelHeaderFragment(params),
            ContactsPanelFragment(params),
            SearchInputComponent(params),
            CopyLinkComponent(params),
            SharePanelContentComponent(params),
            ReportComponent(params),
            ClickCallback4(params),
            SaveVideoComponent(params),
        )

    override fun onPageChanged(
        page: Int,
        isFromUser: Boolean,
    ) {}

    override fun onSharePackageSelected(sp: SharePackage) {
        dispatch { it.onSharePackageSelected(sp) }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        dispatch { it.onEnabledChanged(enabled) }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        dispatch { it.onVisibilityChanged(visible) }
    }

    override fun onKeyboardChanged(shown: Boolean) {
        dispatch { it.onKeyboardChanged(shown) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatch { it.onCreate(savedInstanceState) }
    }

    override fun onDestroy() {
        dispatch { it.onDestroy() }
    }

    override fun onDestroyView() {
        dispatch { it.onDestroyView() }
    }

    override fun onStart() {
        dispatch { it.onStart() }
    }

    override fun onStop() {
        dispatch { it.onStop() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        dispatch {
            it.onViewCreated(
                view,
                savedInstanceState,
            )
        }
    }

    override fun onPanelToggled(isExpanded: Boolean) {
        dispatch { it.onPanelToggled(isExpanded) }
    }

    /**
     * Runs the block synchronously for each listener, and an exception from one child stops
     * delivery to the children after it.
     */
    fun dispatch(block: (ViewCreatedListener) -> Unit) {
        for (listener in listeners) {
            block(listener)
        }
    }
}
