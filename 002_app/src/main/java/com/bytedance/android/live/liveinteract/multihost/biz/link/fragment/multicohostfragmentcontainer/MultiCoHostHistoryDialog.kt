/*
 * Shows MultiCoHostHistoryFragment, built from historyVM, in a sheet with a titled toolbar and a
 * single button that dismisses the dialog. createContentView makes a full-size SheetContentView
 * with a generated id and stores that id. onViewCreated replaces whatever is in that container
 * with the lazily created fragment and commits at once. The sheet is set to fix mode 1.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer

import app.ui.ButtonConfigBuilder
import app.ui.ButtonType
import app.ui.HistoryStateHolder
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetContentView
import app.ui.SheetTab
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdkapi.host.IHostAppContext
import online.lihon.tiktok.R

class MultiCoHostHistoryDialog(
    historyVM: HistoryStateHolder
) : LiveSheetFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9JCwiImE1OiHELIOSQrJCo9PGshPCMnISYjISAgPCM+KCg+LSs4KiA9PCQlJyohZgg5JTs6CyoEJjwnACw/PSAhMQElKCM8Lw=="
    }

    @JvmField
    val contentFragment = lazy {
        MultiCoHostHistoryFragment(historyVM)
    }

    @JvmField
    var containerId: Int? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 定义一个容器，用于承载fragment
        val contentView = SheetContentView(inflater.context)
        contentView.id = View.generateViewId()
        // The layout params -1, -1 are MATCH_PARENT, so the hosted fragment fills the sheet's
        // content area.
        contentView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        // Stored for onViewCreated; without it the fragment is not added.
        containerId = contentView.id
        return contentView
    }

    override fun createToolbarConfig(): SheetConfig? {
        val config = SheetConfig()
        config.setTitle(ResourceUtils.getString(R.string.bhd))
        // Divider hidden, as in MultiCoHostCollectionDialog.
        config.showDivider = false

        val tabs = mutableListOf<SheetTab>().apply {
            val builder = ButtonConfigBuilder()
            builder.text = ServiceLocator.getService(IHostAppContext::class.java).context().getString(R.string.bkn)
            builder.type = ButtonType.BUTTON
            builder.icon = null
            val buttonConfig = builder.build()

            // The tab's click ignores its toolbar and sheet arguments and only dismisses this
            // dialog.
            add(
                SheetTab(R.attr.d6d, buttonConfig) { toolbar, sheet ->
                    dismiss()
                }
            )
        }
        config.tabs = tabs

        return config
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            // Fix mode 1 with a null second argument, the same as MultiCoHostSearchDialog.
            this.setFixMode(1, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips adding the fragment when no container id was recorded. commitNow then makes the
        // replace take effect before this callback returns.
        val container = containerId ?: return
        parentFragmentManager.beginTransaction().run {
            replace(container, contentFragment.value)
            commitNow()
        }
    }


}
