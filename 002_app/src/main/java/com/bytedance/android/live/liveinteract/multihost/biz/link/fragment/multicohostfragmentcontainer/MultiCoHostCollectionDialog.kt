/*
 * Shows MultiCoHostCollectionFragment in a sheet with a titled toolbar whose only button closes
 * it. The fragment is created lazily and bound to collectionVM inside that lazy block, so it never
 * reaches a transaction unbound. createContentView records a generated container id. onViewCreated
 * commits the fragment into that container at once through parentFragmentManager. Sheet options
 * are left at LiveSheetFragment's defaults.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer

import app.ui.ButtonConfigBuilder
import app.ui.ButtonType
import app.ui.CollectionStateHolder
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetContentView
import app.ui.SheetTab
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdkapi.host.IHostAppContext
import online.lihon.tiktok.R

class MultiCoHostCollectionDialog(
    collectionVM: CollectionStateHolder,
) : LiveSheetFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9JCwiImE1OiQrHELIOSJCo9PGshPCMnISYjISAgPCM+KCg+LSs4KiA9PCQlJyohZgg5JTs6CyoEJjwnCyogJSowPCwjJws6KSkjLg=="
    }

    @JvmField
    val contentFragment = lazy {
        val fragment = MultiCoHostCollectionFragment()
        fragment.bindCollectionViewModel(collectionVM)
        fragment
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
        contentView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        // onViewCreated reads this value; if it is null, the fragment is not added.
        containerId = contentView.id
        return contentView
    }

    override fun createToolbarConfig(): SheetConfig? {
        val config = SheetConfig()
        config.setTitle(ResourceUtils.getString(R.string.bhi))
        // No divider under the title, unlike MultiCoHostSettingDialog.
        config.showDivider = false

        val tabs = mutableListOf<SheetTab>().apply {
            val builder = ButtonConfigBuilder()
            // The button label comes from the host app context obtained through ServiceLocator,
            // while the title comes from ResourceUtils.
            builder.text = ServiceLocator.getService(IHostAppContext::class.java).context().getString(R.string.bkn)
            builder.type = ButtonType.BUTTON
            builder.icon = null
            val buttonConfig = builder.build()

            // This is the only tab. Its click ignores toolbar and sheet and just dismisses this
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = containerId ?: return
        // apply is used here where the sibling dialogs use run; the result is the same because the
        // transaction's return value is unused. commitNow attaches the fragment synchronously.
        parentFragmentManager.beginTransaction().apply {
            replace(container, contentFragment.value)
            commitNow()
        }
    }


}
