/*
 * Shows a bottom sheet for picking at most one operation tag for the playbook being edited, with a
 * fixed "None" row shown ahead of the tags that the service supplies. The chosen id is held in the
 * view model's selectedOperationTagId LiveData. The sheet seeds that id from the saved playbook
 * when its view is created, and the tag callbacks write to it. Observers on that LiveData and on
 * the service's tag list rebuild every row through refreshTags.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.DebugLogger
import ui.HeaderBinder
import ui.HeaderItem
import app.ui.MultiTypeAdapter
import ui.OperationTagAction1
import ui.OperationTagAction2
import app.ui.PlaybookButtonHolder
import ui.ResourceUtils
import ui.SheetConfig
import app.ui.SheetConfig4
import ui.TagItem
import ui.TagItemBinder
import ui.TagSection
import ui.TagSheetCallback
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import online.lihon.tiktok.R

class PlaybookEditorAddOperationTagDialog(
    val service: BasePlaybookService<*>,
    val viewModel: PGCPlaybookEditorViewModel,
    val listener: (Int) -> Unit
) : BasePlaybookSheetFragment(), TagSheetCallback {
    var recyclerView: RecyclerView? = null

    /**
     * Two row kinds are registered, and TagSection rows get this dialog as their TagSheetCallback,
     * so checks and clicks on tags come back here.
     */
    val adapter = MultiTypeAdapter().apply {
        register(HeaderItem::class.java, HeaderBinder())
        register(TagSection::class.java, TagItemBinder(this@PlaybookEditorAddOperationTagDialog))
    }

    /**
     * Builds a sheet with two buttons whose labels come from string resources and whose actions
     * each hold this dialog.
     */
    override fun getSheetConfig(): SheetConfig {
        val sheetConfig = SheetConfig()
        sheetConfig.initialPosition = 0
        sheetConfig.setButtons(
            arrayListOf(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131845141),
                    R.style.a88,
                    OperationTagAction1(this)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131853734),
                    R.style.a7h,
                    OperationTagAction2(this)
                )
            )
        )
        return sheetConfig
    }

    override fun onTagChecked(tag: Int, checked: Boolean) {
        // Stores the value widened to Long to match the Long operationTagId values compared in
        // refreshTags, where each row's value was built with operationTagId.toInt().
        viewModel.state.selectedOperationTagId.postValue(tag.toLong())
    }

    override fun onTagUnchecked(tag: Int, checked: Boolean) {
        // Any uncheck sets the id to 0, which is the value that marks the "None" row as selected.
        viewModel.state.selectedOperationTagId.postValue(0)
    }

    override fun getTitleConfig(): SheetConfig4 {
        val titleConfig = SheetConfig4()
        titleConfig.setTitle("Operation tag")
        titleConfig.showCloseButton = false
        return titleConfig
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val sheetOptions = super.getSheetOptions(context)
        sheetOptions.canceledOnTouchOutside = true
        sheetOptions.setStyle(1, null)
        return sheetOptions
    }

    override fun getLayoutId(): Int {
        return R.layout.hjd
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLogger.log(12, TAG, "onViewCreated", null, null)
        recyclerView = view.findViewById(R.id.v0o)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = this.adapter

        val picState = viewModel.state
        // Uses the first operation tag saved in the playbook, or 0 when any link in the chain is
        // null or the list is empty. For saved tags 7 and 9, the seed is 7.
        picState.selectedOperationTagId.postValue(picState.playbookState.value?.playbook?.content?.contentExtra?.operationTag?.firstOrNull()?.operationTagId ?: 0)

        service.getOperationTags()?.observe(this, Observer { refreshTags() })
        picState.selectedOperationTagId.observe(this, Observer { refreshTags() })

        // postValue delivers on a later main-thread pass, so this call draws the rows with the
        // current value, and the observer above redraws once the seeded id arrives.
        refreshTags()
    }

    override fun onTagClick(tag: Int) {
        // The reset is posted before the listener runs, but observers see the 0 only after that
        // later delivery.
        if (tag == 2) {
            viewModel.state.selectedOperationTagId.postValue(0)
        }
        listener.invoke(tag)
    }

    /**
     * Rebuilds every row: a section holding only "None", then a "Tags" header and a section of
     * service tags only when that list is non-empty. With selection 8 and tags 5 and 8, "None" is
     * unselected and tag 8 is selected. With a null tag list, only the "None" section appears.
     */
    fun refreshTags() {
        val selectedOperationTagId = viewModel.state.selectedOperationTagId.value ?: 0
        val operationTags = service.getOperationTags()?.value ?: emptyList()
        val newItems = mutableListOf<Any>(
            TagSection(
                tags = listOf(
                    TagItem(
                        tagWrapperType = 0,
                        tagTranslatedName = "None",
                        isSecondLevel = false,
                        isSelected = selectedOperationTagId == 0L,
                        canSelect = true
                    )
                )
            )
        )

        if (operationTags.isNotEmpty()) {
            newItems.add(HeaderItem("Tags"))
            newItems.add(
                TagSection(
                    tags = operationTags.map { t ->
                        TagItem(
                            tagWrapperType = t.operationTagId.toInt(),
                            tagTranslatedName = t.tagTranslatedName,
                            isSecondLevel = false,
                            isSelected = selectedOperationTagId == t.operationTagId,
                            canSelect = true
                        )
                    }
                )

            )
        }

        this.adapter.items = newItems
        // The whole list is replaced, so every row is rebound instead of being diffed.
        adapter.notifyDataSetChanged()
    }


    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTxiHELIOSOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms4KCh9GCktMC08Jy4JLSYnJzcNLSscOCA+KDs6JysYKCgXISQgJig="
        private const val TAG = "Editor_PlaybookEditorOperationTagDialog"
    }
}
