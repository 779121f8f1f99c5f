package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService

/**
 * 依赖集合
 * @param context 上下文
 * @param templateResourceService 模板资源服务
 * @param downloader NLE 下载器
 * @param reporterFactory 上报对象工厂（可选）
 * @param progressLogger 进度日志（可选）
 */
internal data class TemplateNleDownloadDeps(
    val context: Context,
    val templateResourceService: ITemplateResourceService,
    val downloader: NLEModelDownloader,
    val reporterFactory: ((TemplateNleDownloadRequest) -> TemplateNleReporter)?,
    val progressLogger: ((Int, String) -> Unit)?
)
