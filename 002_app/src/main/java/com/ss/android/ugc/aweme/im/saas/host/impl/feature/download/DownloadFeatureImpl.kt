/*
 * Connects the IM host to the download service manager: it creates a task for a URL, cancels a
 * task by its id, and reports the auto-remove listener setting.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.download

import app.AccountService
import app.DownloadTask
import com.ss.android.ugc.aweme.IDownloaderInitService
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.download.DownloadFeature

/**
 * 下载功能实现类，提供下载器功能。
 */
class DownloadFeatureImpl : DownloadFeature {

    /**
     * Read once from DownloadServiceManager when the instance is built, so isAutoRemoveListener
     * keeps that first value.
     */
    @JvmField
    val autoRemoveListener: Boolean = DownloadServiceManager.isAutoRemoveListener

    override val isAutoRemoveListener: Boolean
        get() = autoRemoveListener

    override fun createDownloadTask(url: String): DownloadTask {
        val singleDownloadTask = DownloadServiceManager.downloadService.with(url)
        // 初始化下载器
        pluggableSpi(IDownloaderInitService::class.java)?.initDownloader(AccountService.getAppContext().applicationContext)
        // The task is built before the downloader init call runs. If the init service is missing,
        // that call is skipped and the task is still returned.
        return singleDownloadTask
    }

    override fun cancelDownload(taskId: Int) {
        DownloadServiceManager.downloadService.cancel(taskId)
    }
}
