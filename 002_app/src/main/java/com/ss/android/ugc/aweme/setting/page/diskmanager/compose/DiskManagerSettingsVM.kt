/*
 * Holds the disk-manager screen's state and runs its clean actions. Cache and resource cleans
 * delete nothing at once: they put a confirmation title and an onConfirm callback into the
 * DiskSettingsUpdater state. Only that callback starts loadDiskInfo, which maps through
 * DiskInfoObserver on the IO scheduler. It then returns to the main thread to zero the matching
 * size or show a failure toast. Draft cleaning is handed to the external service, and held
 * subscriptions are disposed in onCleared.
 */
package com.ss.android.ugc.aweme.setting.page.diskmanager.compose

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.ui.CleanType
import app.ui.CoroutineLauncher
import app.ui.CoverInfo4
import app.ui.CoverSource
import app.ui.DiskInfoObserver
import app.ui.DiskSettingsUpdater
import app.ui.Dispatchers2
import app.ui.Disposable3
import app.ui.DraftCleanCallback
import app.ui.EventTracker
import app.ui.IoScheduler
import app.ui.SchedulerProvider
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.model.DiskManagerPageParam
import org.json.JSONObject

class DiskManagerSettingsVM : AssemViewModel<DiskSettingsUpdater>() {
    override fun defaultState() = DiskSettingsUpdater(0)

    var diskInfo: CoverInfo4? = null
    var pageParam: DiskManagerPageParam? = null
    /**
     * These values are reported in the clean events and reset to 0 after a successful clean of the
     * matching type.
     */
    var cacheSize = 0L
    var resourceSize = 0L
    var loadingFlag = false
    var cleanInProgress = false
    var tempDisposable: Disposable3? = null
    var resourceDisposable: Disposable3? = null
    var diskInfoDisposable: Disposable3? = null
    /**
     * The two title ids go into state as confirmTitle. The two failed ids pick the toast text in
     * loadDiskInfo by clean type.
     */
    val cacheCleanTitle: Int = 2131849280
    val resourceCleanTitle: Int = 2131849261
    val cacheClean: Int = 2131849262
    val cacheCleanFailed: Int = 2131849259
    val resourceCleanFailed: Int = 2131849258

    fun refresh(context: Context, callback: ((Boolean) -> Unit)?) {
        // The callback, when given, is invoked with true from the block launched on the background
        // dispatcher.
        CoroutineLauncher.launch(viewModelScope, Dispatchers2.background) {
            callback?.invoke(true)
        }
    }


    fun cleanCache(context: Context) {
        // The lambda captures context and runs only when the confirmation fires.
        val onConfirm = { loadDiskInfo(context, CleanType.CACHE) }
        setState {
            copy(confirmTitle = cacheCleanTitle, onConfirm = onConfirm)
        }
        // The event carries cacheSize as it is when the request is made, before any confirmation.
        // For example, it is 0 after an earlier successful cache clean.
        val params = JSONObject().apply {
            put("module", CleanType.CACHE.getModule())
            put("size", cacheSize)
        }
        EventTracker.logEvent("clean_temp_file", params)
    }

    fun cleanResource(context: Context) {
        // Same flow as cleanCache, with the resource title, type and size.
        val onConfirm = { loadDiskInfo(context, CleanType.RESOURCE) }
        setState {
            copy(confirmTitle = resourceCleanTitle, onConfirm = onConfirm)
        }
        val params = JSONObject().apply {
            put("module", CleanType.RESOURCE.getModule())
            put("size", resourceSize)
        }
        EventTracker.logEvent("clean_resource_file", params)
    }

    fun cleanDraft(context: Context) {
        val iExternalService = ServiceManager.get().getService(IExternalService::class.java)
        val bundle = Bundle().apply {
            putBoolean("is_disk_manage_mode", true)
            // Only this exact enter method turns publishing from drafts off. A null pageParam or
            // any other value leaves the key out of the bundle.
            if (pageParam?.enterMethod == "click_goto_clean_in_disk_check_dialog") {
                putBoolean("enable_publish_from_draft", false)
            }
        }
        iExternalService.asyncService(
            "CleanDraft",
            DraftCleanCallback(iExternalService, context, bundle)
        )
    }

    fun loadDiskInfo(context: Context, type: CleanType) {
        // Read once when the clean starts, and null when no disk info is set. The observer gets
        // this value, not later updates.
        val totalSize = diskInfo?.totalSize
        diskInfoDisposable = CoverSource.of("")
            .subscribeOn(IoScheduler.get())
            .map(DiskInfoObserver(this, type, context, totalSize))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    // On success, only the size of the cleaned type becomes 0.
                    if (type == CleanType.CACHE) cacheSize = 0L else resourceSize = 0L
                },
                {
                    // On error, both sizes stay unchanged and a short toast shows the failed
                    // message for the type.
                    Toast.makeText(
                        context,
                        if (type == CleanType.CACHE) cacheCleanFailed else resourceCleanFailed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // The safe calls skip any field still null, so clearing works whether or not a clean ever
        // ran.
        diskInfoDisposable?.dispose()
        tempDisposable?.dispose()
        resourceDisposable?.dispose()
    }
}
