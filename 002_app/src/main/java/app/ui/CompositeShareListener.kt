/*
 * Fans one share panel's lifecycle and selection events out to a fixed list of child components: a
 * header, a friends panel that alone receives the two string maps, a search input and a click
 * callback. Every forwarded call goes through dispatch, which visits the children in list order.
 * Page changes and onDestroyView stop here and reach no child. After the children handle
 * onViewCreated, the title view, when present, gets its text from a string resource.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ss.android.ugc.aweme.sharer.model.SharePackage

import online.lihon.tiktok.R

class CompositeShareListener(
    params: ChatParams,
    container: Map<String, String>,
    connected: Map<String, String>,
) : ViewCreatedListener {
    /**
     * Built once at construction, and the order here is the order in which the children see every
     * event.
     */
    val listeners =
        ListUtils.toList(
            PanelHeaderFragment(params),
            FriendsPanelFragment(params, container, connected),
            SearchInputComponent(params),
            ClickCallback4(params),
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

    override fun onDestroyView() {}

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
        // Runs after dispatch, so this text is the one left in the view even if a child also set
        // it.
        view.findViewById<TextView>(R.id.title)?.apply {
            text = view.context.getString(2131832126)
        }
    }

    override fun onPanelToggled(isExpanded: Boolean) {
        dispatch { it.onPanelToggled(isExpanded) }
    }

    fun dispatch(block: (ViewCreatedListener) -> Unit) {
        for (listener in listeners) {
            block(listener)
        }
    }
}
