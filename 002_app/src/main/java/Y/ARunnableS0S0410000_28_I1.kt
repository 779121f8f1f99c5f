/*
 * Turns a fetched list of MediaModel objects into AlbumItem objects on the album view model, then
 * reports the load and calls back. Kind 0 rebuilds the album from scratch with every item
 * unselected. Kind 1 appends items whose selection state and position come from the view model's
 * selectedMedia. Both group items by non-empty albumClass in albumClassMap, report the load
 * duration only while hasReportedLoad is false, send a fetch_image_done event tagged with flag,
 * and then invoke the optional callback.
 */
package Y

import X.AlbumItem
import X.AlbumState
import X.CollectionUtils
import X.ContextUtils
import X.ExceptionFilter
import X.MapUtils
import X.ReportHelper4
import X.SelectedMedia
import X.SelectionLimitSetting
import X.TraceLogger
import android.content.Context
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS393S0200000_28_I1

/**
 * Runnable shared by the album fetch callbacks; [kind] selects the one that [run] performs.
 */
open class ARunnableS0S0410000_28_I1(
    vm: LocalServiceAlbumVM?,
    list: List<*>?,
    context: Context?,
    flag: Boolean,
    callback: Function1<*, *>?,
    kind: Int
) : Runnable {

    @JvmField
    val kind: Int = kind

    @JvmField
    var first: Any? = vm

    @JvmField
    var second: Any? = list

    @JvmField
    var third: Any? = context

    /**
     * Sent as "1" when true and as "0" when false in the fetch_image_done event.
     */
    @JvmField
    var flag: Boolean = flag

    @JvmField
    var fourth: Any? = callback

    /**
     * Clears both albumClassMap and albumItems first, so a repeat call replaces the album instead
     * of doubling it. Each item is created unselected, with position -1 and not disabled.
     */
    fun populateAlbum() {
        val vm = first as LocalServiceAlbumVM
        val models = second as List<*>
        vm.albumClassMap.clear()
        val items = ArrayList<AlbumItem>(CollectionUtils.collectionSizeOrDefault(models, 10))
        for (model in models as List<MediaModel>) {
            items.add(AlbumItem(model.getItemKey(), model, false, -1, false, AwS393S0200000_28_I1(115)))
        }
        vm.albumItems.clear()
        vm.albumItems.addAll(items)
        // Group the items by album class
        for (item in items) {
            val model = item.mediaModel
            if (model != null) {
                val albumClass = model.albumClass
                // Items with a null model or a null or empty albumClass stay in albumItems but
                // join no group. Once a group list exists, later items of the same class are added
                // to it.
                if (albumClass != null && albumClass.length > 0) {
                    val group = vm.albumClassMap[albumClass]
                    if (group != null) {
                        group.add(item)
                        continue
                    }
                    val newGroup = CopyOnWriteArrayList<AlbumItem>()
                    newGroup.add(item)
                    vm.albumClassMap[albumClass] = newGroup
                }
            }
        }
        val albumVM = first as LocalServiceAlbumVM
        val albumItems = albumVM.albumItems
        val context = third as Context?
        val fromCache = flag
        val callback = fourth as Function1<Any?, Any?>?
        if (!albumVM.hasReportedLoad) {
            val currentTimeMillis = System.currentTimeMillis()
            val duration = currentTimeMillis - (albumVM.albumConfig?.startTime ?: 0L)
            val size = albumItems.size
            // The duration report resolves the page from the Activity that ContextUtils finds for
            // context, while the event below passes context directly.
            val finder = PageFinder.via(if (context != null) ContextUtils.findActivity(context) else null)
            ReportHelper4.reportLoadDuration(duration, size, finder, albumVM.albumConfig?.trackParams?.generalMobParams)
            albumVM.hasReportedLoad = true
        }
        val finder = PageFinder.via(context)
        val flagValue = if (fromCache) "1" else "0"
        val mobParams = albumVM.albumConfig?.trackParams?.generalMobParams
        ReportHelper4.reportEvent(finder, "fetch_image_done", flagValue, mobParams)
        // The callback receives vm.albumItems itself, the full album list.
        callback?.invoke(albumItems)
    }

    /**
     * Unlike populateAlbum, this clears neither albumItems nor albumClassMap, so its items are
     * appended to what is already there.
     */
    fun populateAlbumWithSelection() {
        val vm = first as LocalServiceAlbumVM
        val models = second as List<*>
        var selected: List<SelectedMedia>? =
            (vm.getAlbumState() as AlbumState).selectedMedia.value as CopyOnWriteArrayList<SelectedMedia>?
        if (selected == null) {
            selected = emptyList()
        }
        val config = vm.albumConfig
        val maxSelectCount = config?.maxSelectCount ?: 0
        // For example, 9 selected with a maxSelectCount of 9 reaches the limit.
        val limitReached = selected.size >= maxSelectCount
        val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(selected, 10))
        // Sized from MapUtils.mapCapacity with a floor of 16, and it keeps the order of
        // selectedMedia.
        val positions = LinkedHashMap<MediaModel, Int?>(if (capacity < 16) 16 else capacity)
        for (entry in selected) {
            val pair = Pair(entry.media, entry.position)
            // If the same media appears twice, the later position overwrites the earlier one.
            positions.put(pair.first, pair.second)
        }
        val items = ArrayList<AlbumItem>(CollectionUtils.collectionSizeOrDefault(models, 10))
        for (model in models as List<MediaModel>) {
            val position = positions[model]
            val isSelected = position != null
            // Unselected items are disabled once the selection limit is reached
            val disabled = SelectionLimitSetting.isEnabled() && limitReached && !isSelected
            // An unselected item gets position -1; a selected one keeps its recorded position.
            items.add(AlbumItem(model.getItemKey(), model, isSelected, position ?: -1, disabled, null))
        }
        vm.albumItems.addAll(items)
        // Group the items by album class
        for (item in items) {
            val model = item.mediaModel
            if (model != null) {
                val albumClass = model.albumClass
                if (albumClass != null && albumClass.length > 0) {
                    val group = vm.albumClassMap[albumClass]
                    if (group != null) {
                        group.add(item)
                        continue
                    }
                    val newGroup = CopyOnWriteArrayList<AlbumItem>()
                    newGroup.add(item)
                    vm.albumClassMap[albumClass] = newGroup
                }
            }
        }
        // Works like the once-only report in populateAlbum, but the size counted is the whole
        // albumItems list, including earlier batches.
        if (!(first as LocalServiceAlbumVM).hasReportedLoad) {
            val currentTimeMillis = System.currentTimeMillis()
            val albumVM = first as LocalServiceAlbumVM
            val duration = currentTimeMillis - (albumVM.albumConfig?.startTime ?: 0L)
            val size = albumVM.albumItems.size
            val context = third as Context?
            val finder = PageFinder.via(if (context != null) ContextUtils.findActivity(context) else null)
            ReportHelper4.reportLoadDuration(
                duration,
                size,
                finder,
                (first as LocalServiceAlbumVM).albumConfig?.trackParams?.generalMobParams
            )
            (first as LocalServiceAlbumVM).hasReportedLoad = true
        }
        val finder = PageFinder.via(third as Context?)
        val flagValue = if (flag) "1" else "0"
        val mobParams = (first as LocalServiceAlbumVM).albumConfig?.trackParams?.generalMobParams
        ReportHelper4.reportEvent(finder, "fetch_image_done", flagValue, mobParams)
        // Receives items, which is only this batch and not the whole albumItems list.
        val callback = fourth as Function1<Any?, Any?>?
        callback?.invoke(items)
    }

    override fun run() {
        when (kind) {
            0 -> {
                runPopulateAlbum(this)
                return
            }
            1 -> {
                runPopulateAlbumWithSelection(this)
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    companion object {

        @JvmStatic
        fun runPopulateAlbum(task: ARunnableS0S0410000_28_I1) {
            TraceLogger.beginSection("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$1\$1")
            try {
                task.populateAlbum()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$1\$1")
        }

        @JvmStatic
        fun runPopulateAlbumWithSelection(task: ARunnableS0S0410000_28_I1) {
            TraceLogger.beginSection("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$2\$1")
            try {
                task.populateAlbumWithSelection()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isSuppressible(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$2\$1")
        }
    }
}
