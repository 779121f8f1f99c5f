/*
 * Holds the state of the media menu window: the initial media permission, the selected count and
 * the loaded items, plus a cached maximum selection count. loadMedia starts a MediaLoadTask on the
 * IO dispatcher in the view model's scope. tryAddMedia checks the current total against the limit,
 * then either shows a toast or opens the media picker.
 */
package com.ss.android.ugc.aweme.tako.menuwindow

import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import common.AppDispatchers
import common.BaseActivity
import common.CoroutineLaunchHelper
import common.ExperimentSwitch
import common.MaxSelectCountSetting
import common.MediaLoadTask
import common.MediaPermission
import common.MediaPermissions
import common.MediaPickRequest
import common.MediaPickerConfig
import common.MediaPickerLauncher
import common.MediaPreviewResult
import common.MenuWindowState
import common.ToastBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class TakoMenuWindowViewModel : AssemViewModel<MenuWindowState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Memo for getMaxSelectCount when featureFlag is non-negative; it stays null until the first
     * call.
     */
    var cachedMaxCount: Int? = null
    var sheetBehavior: BottomSheetBehavior<View>? = null
    var peekBehavior: BottomSheetBehavior<View>? = null
    var pendingFlag: Boolean = false
    var selectedMedia: List<TikTokMediaModel>? = null
    var allMedia: List<TikTokMediaModel>? = null
    /**
     * Added to state.items.size in tryAddMedia when counting toward the selection limit.
     */
    var initialCount = 0
    var stateListener: (() -> Unit)? = null

    // A negative value switches the maximum selection count to the lazily computed one.
    val featureFlag = ExperimentSwitch.VALUE
    var lastSelectIndex: Int = -1
    var pendingIndex: Int = -1
    val resultCache = HashMap<String, MediaPreviewResult>()
    /**
     * Created on first access; SupervisorJob keeps one failing child coroutine from cancelling the
     * others, and the work runs on the IO dispatcher.
     */
    val vmScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * Non-null exactly when featureFlag is negative, which matches the !! in getMaxSelectCount.
     */
    val maxSelectCountLazy: Lazy<Int>? = if (featureFlag < 0) lazy { MaxSelectCountSetting.read() } else null

    /**
     * Full access wins over partial access; with neither, the window starts as DENIED.
     */
    override fun defaultState(): MenuWindowState {
        val fullAccess = MediaPermissions.hasFullAccess()
        val partialAccess = MediaPermissions.hasPartialAccess()
        return MenuWindowState(
            type = if (fullAccess) MediaPermission.FULL_GRANTED else if (partialAccess) MediaPermission.PARTIAL_GRANTED else MediaPermission.DENIED
        )
    }

    /**
     * On the lazy path the setting is returned as read, with no fallback. On the other path, for
     * example, a configured 0 gives 4 and a configured 9 gives 9, and the result is cached after
     * the first read.
     */
    fun getMaxSelectCount(): Int {
        if (featureFlag < 0) {
            return maxSelectCountLazy!!.value
        }
        var count = cachedMaxCount
        if (count == null) {
            val configured = MaxSelectCountSetting.read()
            // Falls back to 4 when no positive limit is configured.
            count = if (configured <= 0) 4 else configured
            cachedMaxCount = count
        }
        return count
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun loadMedia(context: Context) {
        CoroutineLaunchHelper.launch(assemVMScope, AppDispatchers.IO, null, MediaLoadTask(this, context, null), 2)
    }

    fun updateSelectedCount(index: Int) {
        // Stores the argument as selectedCount in a copied state instead of changing the state in
        // place.
        setState { copy(selectedCount = index) }
    }

    fun tryAddMedia(
        activity: BaseActivity?,
        pickerConfig: MediaPickerConfig,
        updateAdapter: (Int, List<Uri>) -> Unit
    ) {
        // Counts current items plus initialCount; for example, 3 items with initialCount 1 against
        // a limit of 4 gives 4, which blocks the add.
        val totalSelectSize = state.items.size + initialCount
        if (totalSelectSize >= getMaxSelectCount()) {
            if (activity != null) {
                val resources = activity.resources
                val msg: String? = if (resources != null) {
                    // The plural resource is picked and formatted with the limit as both the
                    // quantity and the argument; with no resources the toast gets null text.
                    resources.getQuantityString(2131755046, getMaxSelectCount(), getMaxSelectCount())
                } else {
                    null
                }
                val toast = ToastBuilder(activity)
                toast.setText(msg)
                toast.show()
            }
            return
        }
        if (activity != null) {
            // The current total is passed to the picker together with the config and the adapter
            // callback; with a null activity nothing is launched.
            MediaPickerLauncher.launch(MediaPickRequest(activity, totalSelectSize, false, pickerConfig, updateAdapter))
        }
    }
}
