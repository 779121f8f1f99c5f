/*
 * Turns an ImportItemModel into a MediaModel by first making sure the media exists as a file. A
 * local path is copied into the creation's directory, a path that is a URL is used as it is, and
 * download URLs are fetched by an image or player source chosen from the item type. The resulting
 * file is then probed for width, height and, for video, duration. The parser's own failures throw
 * AIGCWorkflowException with codes -90100 to -90103, or with a code supplied by the fetch.
 */
package app.ui

import android.graphics.BitmapFactory
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.aweme.creation.base.ImportItemModel
import java.io.File
import java.util.UUID

class ImportModelParser : ParseStep<ImportItemModel, ImportModelParseResult> {

    override val name: String = "import_item"

    /**
     * Receives the extras of each successful remote fetch, so its contents build up across parse
     * calls on the same instance.
     */
    override val options: MutableMap<String, Any> = mutableMapOf()

    override suspend fun parse(input: ImportItemModel, context: ParseContext): ImportModelParseResult {
        // Blank entries are dropped; the item counts as a URL import if any remain or if
        // downloadUrl is set, and then input.path is ignored.
        val sourceUrl = input.downloadUrlList.filter { it.isNotEmpty() }
        val isImportByUrl = sourceUrl.isNotEmpty() || input.downloadUrl.isNotNullOrEmpty()
        if (!isImportByUrl && input.path.isEmpty()) {
            throw AIGCWorkflowException(
                -90100,
                "[ImportModelParser] missing source, type=${input.type}",
                null
            )
        }

        val creativeInfo = context[CreativeInfo::class.java.name] as CreativeInfo?
        val creationId = creativeInfo?.creationId ?: UUID.randomUUID().toString()
        val isPicture = input.type == ImportItemType.ImportItemType_IMAGE

        // Naming prefers the URL list, then downloadUrl, then path. Example: downloadUrlList ["",
        // "a", "b"] joins to "a, b", and its MD5 plus .mp4 becomes the file name, so the same
        // source maps to the same name.
        val sourceRef = when {
            sourceUrl.isNotEmpty() -> sourceUrl.joinToString()
            input.downloadUrl.isNotNullOrEmpty() -> requireNotNull(input.downloadUrl)
            else -> input.path
        }
        val saveFileName = sourceRef.encryptMD5() + if (isPicture) ".jpg" else ".mp4"

        val saveDir = ServiceManager.get()
            .getService(IExternalService::class.java)
            .creativeStandardPath()
            .genCreativePath(creationId)

        var resultFilePath: String
        if (!isImportByUrl) {
            val path = input.path
            resultFilePath = "$saveDir${File.separator}$saveFileName"
            // A path that is itself a URL is passed on unchanged, and nothing is copied.
            if (path.isUrl()) {
                resultFilePath = path
            } else {
                val file = LocalFile(path)
                if (file.exists()) {
                    val targetFile = LocalFile(resultFilePath)
                    file.copyTo(targetFile)
                } else {
                    throw AIGCWorkflowException(
                        -90101,
                        "[ImportModelParser] local file not found, path=$path",
                        null
                    )
                }
            }
        } else {
            val fetchSource = if (isPicture) ImageFetchSource() else PlayerDownloadSource()
            val videoModel = context[VideoPublishEditModel::class.java.name] as VideoPublishEditModel?
            val shootWay = videoModel?.creativeModel?.tangramPersistenceModel?.trackModel?.shootWay
            val downloadRequest = DownloadRequest(input.downloadUrl, sourceUrl, saveDir, saveFileName, shootWay)
            val fetchResult = fetchSource.fetch(downloadRequest)
            when (fetchResult) {
                is FetchSuccess -> {
                    options.putAll(fetchResult.extras)
                    resultFilePath = fetchResult.path
                }
                is FetchFailure -> {
                    // The fetch's own error code wins; -90102 is used only when it has none, and
                    // the cause is kept on the exception.
                    val errorCode = fetchResult.errorCode ?: -90102
                    val detail = buildString {
                        append("[ImportModelParser] remote download failed, detail=")
                        append("[${fetchResult.policy}/${fetchResult.kind}] ${fetchResult.detail}")
                        fetchResult.errorCode?.let { append(", errorCode=$it") }
                        fetchResult.cause?.let { append(", cause=${it.javaClass.simpleName}:${it.message}") }
                    }
                    throw AIGCWorkflowException(errorCode, detail, fetchResult.cause)
                }
            }
        }

        val mediaModel = if (isPicture) {
            // This local options shadows the options field; inJustDecodeBounds reads only the
            // size, and runCatching lets a failed decode fall through to zero width and height.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            runCatching { FileNameResolver.decodeBounds(resultFilePath, options) }
            val model = MediaModel(UUID.randomUUID().toString()).apply {
                setFilePath(resultFilePath)
                width = if (options.outWidth > 0) options.outWidth else 0
                height = if (options.outHeight > 0) options.outHeight else 0
                type = 1
            }
            model
        } else {
            val params = IntArray(10)
            // A return of 0 means success, with slots 0, 1 and 3 of params holding width, height
            // and duration; any other return ends in -90103, with the file's existence and length
            // in the message.
            val ret = ImageSizeReader.readSize(resultFilePath, params)
            val model = if (ret == 0) {
                MediaModel(UUID.randomUUID().toString()).apply {
                    setFilePath(resultFilePath)
                    width = params[0]
                    height = params[1]
                    duration = params[3]
                    type = 4
                }
            } else {
                null
            }
            model ?: throw AIGCWorkflowException(
                -90103,
                "[ImportModelParser] convert video to MediaModel failed, path=$resultFilePath, " +
                    "exists=${LocalFile(resultFilePath).exists()}, length=${LocalFile(resultFilePath).length()}",
                null
            )
        }

        return ImportModelParseResult(input, mediaModel)
    }
}
