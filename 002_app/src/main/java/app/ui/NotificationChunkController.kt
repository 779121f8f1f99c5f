package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AwS122S0101000_40_I1
import online.lihon.tiktok.R

class NotificationChunkController(
    @JvmField val owner: NotificationChunkComponent,
    @JvmField val viewModel: NotificationChunkVM,
) : ChunkActionListener, AssemMarker {

    @JvmField
    val featureFlag = ChunkListExperiment.mode
    @JvmField
    val collapsedKeysHolder: LazyValue<MutableList<String>>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(388)) else null
    @JvmField
    val expandedKeysHolder: LazyValue<MutableList<String>>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(387)) else null
    @JvmField
    var selectedIds: MutableList<String>? = null

    fun selectionList(): MutableList<String> {
        if (featureFlag < 0) {
            return collapsedKeysHolder!!.getValue()
        }
        var list = selectedIds
        if (list == null) {
            list = ArrayList<String>()
            selectedIds = list
        }
        return list
    }

    override fun onChunkRefresh(i: Int) {
        owner.getListAdapter().refresh()
    }

    fun deleteNotice(i: Int) {
        val vm = viewModel
        var items: MutableList<Any?>? = null
        val value = vm.getNoticeLiveData().getValue() as Collection<Any?>?
        if (value != null) {
            val list2 = ArrayList<Any?>(value)
            val i1 = i + 1
            items = list2
            if (list2 != null && !list2.isEmpty() && i1 >= 0 && i1 < list2.size &&
                ListProtector.get(items, i1) is ChunkNoticeItem
            ) {
                val noticeItem = ListProtector.get(items, i1) as ChunkNoticeItem
                val listener = vm.chunkState
                listener.items.remove(noticeItem)
                listener.selected.remove(noticeItem)
                val notice = noticeItem.notice
                if (notice != null) {
                    listener.notices.remove(notice)
                }
                var index = 0
                val iterator = listener.items.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ChunkItemBase).position = index
                    index++
                }
                ListProtector.remove(items, i1)
                vm.getNoticeLiveData().setValue(items)
                vm.getHasChangedLiveData().setValue(true)
                vm.removeNotice(noticeItem.notice)
                return
            }
        }
        DebugLog.log(
            "NotificationChunkVM",
            StringBuilderUtils.toStr(
                StringBuilderUtils.builder()
                    .append("delete invalid:")
                    .append(i)
                    .append(", ")
                    .append(if (items != null) items.size else null)
            ),
        )
    }

    fun updateSelection(s: String, z: Boolean) {
        if (z) {
            selectionList().add(s)
        } else {
            selectionList().remove(s)
        }
        val value = owner.getListAdapter().selectedCount().getValue()
        val size = selectionList().size
        if (value == null || (value as Int) != size) {
            owner.getListAdapter().selectedCount().setValue(selectionList().size)
        }
    }

    override fun onDeleteClicked(i: Int, holder: ChunkHolder) {
        if (viewModel.displayMode === ChunkDisplayMode.COLLAPSE) {
            val level = LogConfig.level
            DebugLog.log("NotificationChunk", "Do not support delete in collapse mode")
            return
        }
        ChunkUtils.markRead(holder.anchor)
        val sheet = SheetFactory()
        val configs = arrayOfNulls<SheetConfig>(1)
        val config = SheetConfig()
        config.setTitle(R.string.h02)
        config.style = 1
        config.setAction(AwS122S0101000_40_I1(this, i, 1))
        configs[0] = config
        sheet.setConfigs(configs)
        val fragment: DialogFragment = sheet.build()
        val host = owner.host
        val fragment1: Fragment? = host.fragment
        val fragmentManager: FragmentManager =
            fragment1?.getFragmentManager() ?: host.activity.getSupportFragmentManager()
        fragment.show(fragmentManager, "DELETE_NOTICE_ACTION_SHEET_TAG")
    }

    override fun onReleaseResources() {
    }
}
