/*
 * Shows a bottom sheet for choosing one primary tag type and any number of secondary tags under
 * it, all held in LiveData on the view model's state. Observers on the tag aggregations, the
 * primary selection and the secondary id list each call refreshTags, which rebuilds every row. The
 * checked flag passed to onTagChecked and onTagUnchecked picks the level: true edits the primary
 * type and clears the secondary list, and false edits the secondary list. A click with value 2
 * calls the view model's clearLiveData before onTagSelected runs.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.AddTagAction1
import ui.AddTagAction2
import ui.DebugLogger
import ui.HeaderBinder
import ui.HeaderItem
import app.ui.MultiTypeAdapter
import app.ui.PlaybookButtonHolder
import ui.ResourceUtils
import ui.SheetConfig
import app.ui.SheetConfig4
import ui.TagItem
import ui.TagItemBinder
import ui.TagSection
import ui.TagSheetCallback
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import online.lihon.tiktok.R

class PlaybookEditorAddTagDialog(
    val viewModel: PGCPlaybookEditorViewModel,
    val onTagSelected: (Int) -> Unit
) : BasePlaybookSheetFragment(), TagSheetCallback {
    var recyclerView: RecyclerView? = null

    val adapter = MultiTypeAdapter().apply {
        register(HeaderItem::class.java, HeaderBinder())
        register(TagSection::class.java, TagItemBinder(this@PlaybookEditorAddTagDialog))
    }

    override fun getSheetConfig(): SheetConfig {
        val sheetConfig = SheetConfig()
        sheetConfig.initialPosition = 0
        sheetConfig.setButtons(
            arrayListOf(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131845141),
                    R.style.a88,
                    AddTagAction1(this)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131853734),
                    R.style.a7h,
                    AddTagAction2(this)
                )
            )
        )
        return sheetConfig
    }

    override fun getTitleConfig(): SheetConfig4 {
        val titleConfig = SheetConfig4()
        titleConfig.setTitle("Add tag")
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

    /**
     * Choosing a primary type sets the secondary list to null. Otherwise the id is appended to the
     * existing list in place, or to a new list when none exists, and checking the same id twice
     * adds it twice.
     */
    override fun onTagChecked(tag: Int, checked: Boolean) {
        if (checked) {
            viewModel.state.selectedFirstLevelTagType.postValue(tag)
            viewModel.state.selectedTagIds.postValue(null)
        } else {
            val selectedTagIds = viewModel.state.selectedTagIds
            val tagIds = selectedTagIds.value ?: ArrayList()
            tagIds.add(tag)
            selectedTagIds.postValue(tagIds)
        }
    }

    /**
     * A primary uncheck resets the type to 0 and nulls the secondary list. A secondary uncheck
     * removes one occurrence of the id from the list in place.
     */
    override fun onTagUnchecked(tag: Int, checked: Boolean) {
        if (checked) {
            viewModel.state.selectedFirstLevelTagType.postValue(0)
            viewModel.state.selectedTagIds.postValue(null)
        } else {
            val selectedTagIds = viewModel.state.selectedTagIds
            val tagIds = selectedTagIds.value ?: ArrayList()
            tagIds.remove(tag)
            selectedTagIds.postValue(tagIds)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLogger.log(12, TAG, "onDestroy", null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLogger.log(12, TAG, "onViewCreated", null, null)
        recyclerView = view.findViewById(R.id.v0o)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = this.adapter

        // LiveData hands an already-set value to a newly active observer, so the list fills once
        // any of these three values is set. Until then, it stays empty because onViewCreated makes
        // no direct refresh.
        viewModel.state.tagAggregations.observe(this, Observer { tags ->
            refreshTags()
        })
        viewModel.state.selectedFirstLevelTagType.observe(this, Observer { raw ->
            refreshTags()
        })
        viewModel.state.selectedTagIds.observe(this, Observer { raw ->
            refreshTags()
        })
    }

    override fun onTagClick(tag: Int) {
        if (tag == 2) {
            viewModel.clearLiveData()
        }
        onTagSelected.invoke(tag)
    }

    /**
     * Produces no rows while the aggregations are null. Otherwise a "Primary" header and a section
     * list every aggregation with isSecondLevel set to true. The "Secondary" header is always
     * added after them, but its section appears only when an aggregation's type equals the
     * selected type.
     */
    fun refreshTags() {
        val newItems = mutableListOf<Any>()

        val tagAggregations = viewModel.state.tagAggregations.value
        if (tagAggregations != null) {
            newItems.add(HeaderItem("Primary"))
            newItems.add(
                TagSection(
                    tags = tagAggregations.map { t ->
                        TagItem(
                            tagWrapperType = t.playbookFirstLevelTagType,
                            tagTranslatedName = t.firstLevelTagTranslatedName,
                            isSecondLevel = true,
                            isSelected = viewModel.state.selectedFirstLevelTagType.value?.let { it == t.playbookFirstLevelTagType } ?: false,
                            canSelect = true
                        )
                    }
                )

            )

            newItems.add(HeaderItem("Secondary"))
            val selectedFirstTagType = viewModel.state.selectedFirstLevelTagType.value
            // A null selected type matches nothing. With type 3 selected and aggregations typed 1
            // and 3, the tags of the second aggregation become the secondary section.
            val targetFirstTag = tagAggregations.firstOrNull { selectedFirstTagType != null && it.playbookFirstLevelTagType == selectedFirstTagType }
            // A secondary tag stays selectable unless disabledTagIds maps the primary type to a
            // collection that contains its tagType. A missing map or entry leaves it selectable.
            if (targetFirstTag != null) {
                newItems.add(
                    TagSection(
                        tags = targetFirstTag.tags.map { t ->
                            TagItem(
                                tagWrapperType = t.tagType,
                                tagTranslatedName = t.tagTranslatedName,
                                isSecondLevel = false,
                                isSelected = viewModel.state.selectedTagIds.value?.contains(t.tagType) ?: false,
                                canSelect = viewModel.state.disabledTagIds.value?.get(targetFirstTag.playbookFirstLevelTagType)?.contains(t.tagType) != true,
                            )
                        }
                    )
                )
            }
        }

        this.adapter.items = newItems
        adapter.notifyDataSetChanged()
    }


    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms4KCh9GCktMC08Jy4JLSsHKSIIIC4/JyI="
        private const val TAG = "Editor_PlaybookEditorDialog"
    }
}
