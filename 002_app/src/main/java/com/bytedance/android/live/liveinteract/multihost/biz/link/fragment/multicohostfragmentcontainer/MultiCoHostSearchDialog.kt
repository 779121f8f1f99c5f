/*
 * Shows MultiCoHostSearchFragment, initialised with uiVM, in a sheet with no toolbar override and
 * fix mode 1. createContentView creates a full-size container with a generated id and saves the
 * id. onViewCreated places the fragment into it through a synchronous parentFragmentManager
 * transaction.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer

import app.ui.SearchStateHolder
import app.ui.SheetContentView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions

class MultiCoHostSearchDialog(uiVM: SearchStateHolder) : LiveSheetFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9JCwiImE1HELIOSOiQrJCo9PGshPCMnISYjISAgPCM+KCg+LSs4KiA9PCQlJyohZgg5JTs6CyoEJjwnGyAtOyw7DCwtJSA0"
    }

    @JvmField
    val contentFragment = lazy {
        val fragment = MultiCoHostSearchFragment()
        fragment.initViewModel(uiVM)
        fragment
    }

    @JvmField
    var containerId: Int? = null

    /**
     * The same panel height mode value as MultiCoHostBeInvitedDialog.
     */
    override fun getPanelHeightMode(): Int = 2
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 定义一个容器，用于承载fragment
        val contentView = SheetContentView(inflater.context)
        contentView.id = View.generateViewId()
        contentView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        // onViewCreated depends on this id; a null id leaves the sheet empty.
        containerId = contentView.id
        return contentView
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            // The same fix mode, 1, as MultiCoHostHistoryDialog.
            setFixMode(
                1,
                null
            )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commitNow makes the fragment attached as soon as this callback finishes.
        val container = containerId ?: return
        parentFragmentManager.beginTransaction().run {
            replace(container, contentFragment.value)
            commitNow()
        }
    }

}
