/*
 * A bottom dialog offers two grids, template images and device pictures, and reports the chosen
 * picture's path through onResult. onCreate builds one MultiTypeAdapter per grid and fills both
 * from MultiCanvasUtils.requestImages. It shows the picture grid or a permission hint depending on
 * image read access, and registers dataObserver with the creative tool. Taps in either grid go
 * through onItemClicked to refreshSelectedStatus, which keeps a single selectedItem across both
 * grids. It redraws only the affected rows when it can find them. onCreate registers the observer
 * and dismiss unregisters it, so both must run on the same instance.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.tux.input.TuxTextView
import kotlin.Unit
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/**
 * onResult receives a path and a flag. The template request's result callback passes true, and the
 * confirm button passes the selected item's picturePath with false.
 */
class NoticeBoardPicturePickerDialog(
    context: Context,
    val onResult: Function2<String, Boolean, Unit>
) : Dialog(context) {

    /**
     * A negative value makes getCreativeTool use creativeToolLazy. Any other value resolves the
     * tool on the first call and caches it in creativeTool.
     */
    val buildFlag = ServiceLookupConfig.mode

    /**
     * Built only when buildFlag is negative and null otherwise, so getCreativeTool reads it only
     * in that case.
     */
    val creativeToolLazy: LazyValue<IHostCreativeTool>? =
        if (buildFlag < 0) LazyFactory.create {
            ServiceLocator7.resolve(IHostCreativeTool::class.java)
        } else null

    @JvmField
    var creativeTool: IHostCreativeTool? = null

    var pickButton: TuxTextView? = null
    var templateList: GiftRecyclerView? = null
    var pictureList: GiftRecyclerView? = null
    var templateAdapter: MultiTypeAdapter? = null
    var pictureAdapter: MultiTypeAdapter? = null
    /**
     * The one item currently marked selected across both grids; it stays null until the first tap.
     */
    var selectedItem: PickerItem? = null
    /**
     * The selection that was replaced by the latest refresh. The confirm button also sets it to
     * the current selection before reporting.
     */
    var previousItem: PickerItem? = null
    /**
     * Incremented once for each onCreate that finds image read permission missing.
     */
    var deniedCount = 0
    var dataObserver: PickerDataObserver? = null
    /**
     * -1 means no pending insertion. Otherwise, when a newly selected picture is not yet in
     * pictureAdapter's items, refreshSelectedStatus announces an insertion at this position and
     * resets it to -1.
     */
    var pendingInsertPosition = -1

    /**
     * On the cached path the !! throws if the lookup yields null, and the next call retries the
     * lookup.
     */
    fun getCreativeTool(): IHostCreativeTool {
        if (buildFlag < 0) return creativeToolLazy!!.value
        var tool = creativeTool
        if (tool == null) {
            tool = ServiceLocator7.resolve(IHostCreativeTool::class.java)
            creativeTool = tool
        }
        return tool!!
    }

    override fun getLayoutId(): Int = R.layout.ghf

    override fun dismiss() {
        // Unregisters the same observer instance that onCreate registered, before the dialog
        // itself closes.
        getCreativeTool().unregisterObserver(dataObserver)
        super.dismiss()
    }

    /**
     * Tapping an item that is already selected does nothing, so a tap never clears a selection.
     */
    fun onItemClicked(item: PickerItem) {
        Logger13.d("NoticeBoardPicturePickerDialog", "handleClickBaseItem: $item")
        if (!item.selected) {
            refreshSelectedStatus(item)
        }
    }

    /**
     * Always updates previousItem and selectedItem, but redraws only when the new item differs
     * from the old by equals. Example: template A is selected and the user taps picture B. A is
     * unmarked and templateAdapter row A is redrawn with SELECTION. B is marked and pictureAdapter
     * row B is redrawn the same way. Image items are looked up in the template list by imageId.
     * All other items are looked up in the picture list by key. A missing row falls back to a full
     * refresh.
     */
    fun refreshSelectedStatus(item: PickerItem) {
        val prev = selectedItem
        previousItem = prev
        selectedItem = item
        if (prev != item) {
            Logger13.d("NoticeBoardPicturePickerDialog", "start refreshSelectedStatus")

            if (prev != null) {
                prev.selected = false
                if (prev is PickerImageItem) {
                    var found = false
                    val items = templateAdapter?.items
                    if (items != null) {
                        val idx = items.indexOfFirst {
                            it is PickerImageItem && it.imageId == prev.imageId
                        }
                        if (idx != -1) {
                            // The SELECTION payload lets NoticeboardItemDelegate toggle only the
                            // selection marker instead of rebinding the whole cell.
                            templateAdapter?.notifyItemChanged(idx, PayloadTypes.SELECTION)
                            found = true
                        }
                    }
                    if (!found) {
                        templateAdapter?.notifyDataSetChanged()
                    }
                } else {
                    var found = false
                    val items = pictureAdapter?.items
                    if (items != null) {
                        val idx = items.indexOfFirst {
                            it is PickerItem && it.key == prev.key
                        }
                        if (idx != -1) {
                            pictureAdapter?.notifyItemChanged(idx, PayloadTypes.SELECTION)
                            found = true
                        }
                    }
                    if (!found) {
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
            }

            if (selectedItem != null) {
                selectedItem!!.selected = true
                if (selectedItem is PickerImageItem) {
                    var found = false
                    val items = templateAdapter?.items
                    if (items != null) {
                        val idx = items.indexOfFirst {
                            it is PickerImageItem && it.imageId == (selectedItem as PickerImageItem).imageId
                        }
                        if (idx != -1) {
                            templateAdapter?.notifyItemChanged(idx, PayloadTypes.SELECTION)
                            found = true
                        }
                    }
                    if (!found) {
                        templateAdapter?.notifyDataSetChanged()
                    }
                } else {
                    var found = false
                    val curr = selectedItem!!

                    // check if picture id exists in list
                    val items = pictureAdapter?.items
                    if (items != null) {
                        val idx = items.indexOfFirst {
                            it is PickerItem && it.key == curr.key
                        }
                        if (idx != -1) {
                            pictureAdapter?.notifyItemChanged(idx, PayloadTypes.SELECTION)
                            found = true
                        }
                    }

                    // if not found, check for a pending insertion
                    if (!found) {
                        // Covers a picture that was selected before it reached the adapter's list:
                        // an insertion at the saved position replaces the full refresh.
                        if (pendingInsertPosition != -1) {
                            pictureAdapter?.notifyItemInserted(pendingInsertPosition)
                            pendingInsertPosition = -1
                            found = true
                        }
                    }

                    // otherwise refresh the whole list
                    if (!found) {
                        pictureAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBar = findViewById<TitleBarView>(R.id.uvj)
        // 12 dp horizontal padding on each side of the title bar, with no vertical padding.
        titleBar.setPaddings(
            DimenUtils.toPixels(DpConverter.toDp(12)), 0,
            DimenUtils.toPixels(DpConverter.toDp(12)), 0
        )

        findViewById<TuxTextView>(R.id.dix)?.let { btn ->
            ViewUtils.setOnClickListener(btn) { dismiss() }
            btn.setText(2131856015)
        }

        findViewById<TextView>(R.id.title)?.setText(2131856010)

        findViewById<TuxTextView>(R.id.gep)?.let { btn ->
            ViewUtils.setOnClickListener(btn) { dismiss() }
            btn.setText(2131856008)
        }

        pickButton = findViewById(R.id.tvs)
        // The pick button gets a 16 dp chevron at its end with 4 dp spacing. Clicks are debounced
        // over 2000 ms. Its clickability is set later by the permission check.
        pickButton?.let { btn ->
            btn.setText(2131856009)

            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_chevron_down
            iconParams.width = DimenUtils.toPixels(DpConverter.toDp(16))
            iconParams.height = DimenUtils.toPixels(DpConverter.toDp(16))
            iconParams.tintAttr = R.attr.f1p

            btn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconParams.build(context),
                null
            )
            btn.setCompoundDrawablePadding(DimenUtils.toPixels(DpConverter.toDp(4)))

            ViewUtils4.clickDebounced(2000L, btn, {
            })
        }

        templateList = findViewById(R.id.thy)
        templateList?.let { list ->
            val adapter = MultiTypeAdapter()
            adapter.register(PickerImageItem::class.java,
                NoticeboardItemDelegate({ // item click
                    onItemClicked(it)
                })
            )
            templateAdapter = adapter
            // Five spans.
            list.setLayoutManager(StaggeredGridLayoutManager(5, 1))
            list.setAdapter(adapter)
            val urls = ArrayList<String>()
            // The first callback collects template URLs into a local list. The second callback
            // reports a path straight to onResult with the template flag true.
            MultiCanvasUtils.requestImages(
                { templateUrls ->
                    urls.addAll(templateUrls as List<String>)
                }, {
                    onResult(it, true)
                }
            )
        }


        pictureList = findViewById(R.id.j6w)
        pictureList?.let { list ->
            ViewUtils4.hide(list)
            val adapter = MultiTypeAdapter()
            adapter.register(PickerItem::class.java,
                PickerItemDelegate({ item: PickerItem? ->
                    onItemClicked(item!!)
                })
            )
            pictureAdapter = adapter
            // A three-column grid with a 2 dp gap decoration.
            list.setLayoutManager(GridLayoutManager(context, 3))
            list.setAdapter(adapter)
            list.addItemDecoration(ReversibleThreeColumnDecoration(DimenUtils.toPixels(DpConverter.toDp(2))))
        }

        findViewById<ActionButton3>(R.id.qfc)?.let { btn ->
            ViewUtils.setButtonClickListener(btn) {
                // Confirming with no selection still closes the dialog but reports nothing.
                previousItem = selectedItem
                selectedItem?.let { onResult(it.picturePath, false) }
                dismiss()
            }
            btn.setTextColor(ResourceUtils.getThemeColor(R.attr.f4u, context))
            btn.setBackgroundColor(ResourceUtils.getThemeColor(R.attr.ezq, context))
        }

        // From API 33 the media-images permission is checked, and below that external storage read
        // access.
        val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
        // Any non-zero result from hasPermission counts as denied.
        val isDenied = PermissionUtils.hasPermission(context, permission) != 0

        if (!isDenied) {
            pictureList?.let { ViewUtils4.show(it) }
            // hint shown while the permission is missing
            findViewById<View>(R.id.r25)?.let { ViewUtils4.hide(it) }

            // true until the first result has been delivered
            var didCheckPerms = true
            // Each delivery replaces the adapter's items. An empty list swaps the grid for the
            // hint.
            MultiCanvasUtils.requestImages({
                val items = it as List<PickerItem>
                pictureAdapter!!.items = items
                if (items.isEmpty()) {
                    pictureList?.let { list -> ViewUtils4.hide(list) }
                    findViewById<View>(R.id.r25)?.let { hint -> ViewUtils4.show(hint) }
                }
                // Non-empty lists always trigger a full refresh. An empty list triggers one only
                // on the first delivery. Example: deliveries [], [], [a, b] refresh on the first
                // and third only.
                if (items.isNotEmpty() || didCheckPerms) {
                    pictureAdapter!!.notifyDataSetChanged()
                }
                didCheckPerms = false
            }, null)
            pickButton?.isClickable = true
        } else {
            // Without permission the hint replaces the grid and the pick button stops taking
            // clicks.
            pictureList?.let { ViewUtils4.hide(it) }
            findViewById<View>(R.id.r25)?.let { ViewUtils4.show(it) } // show permission required hint
            pickButton?.isClickable = false
            deniedCount++
        }

        // The observer is registered against the activity behind this dialog's context.
        val window = ContextUtils.resolveActivity(context)
        dataObserver = PickerDataObserver(this)
        getCreativeTool().registerObserver(window, dataObserver)
    }

    companion object {
        var instance: NoticeBoardPicturePickerDialog? = null
    }
}
