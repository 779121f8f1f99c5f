/*
 * Supplies the working directories and the exporter for editing output. The temp dir, the output
 * dir and the exporter are each created once per instance and then reused. lazyMode, read at
 * construction, chooses between Kotlin lazy delegates (negative) and manual null-check fields, and
 * only that set is used. The export and edit-output directories are resolved again on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.io.File

class OutputFileManager(
    private val editModel: VideoPublishEditModel
) : OutputFileApi {
    private var cachedTempDir: File? = null
    private var cachedOutputDir: File? = null
    private var cachedExporter: ExporterImpl? = null
    private val lazyMode = FeatureFlags52.enabled

    private val tempDirLazy: Lazy<File>? =
        if (lazyMode < 0) lazy { CutoutPaths.tempDir() } else null

    private val outputDirLazy: Lazy<File>? =
        if (lazyMode < 0) lazy { CutoutPaths.cutoutAlgModelDir() } else null

    private val exporterLazy: Lazy<Exporter>? =
        if (lazyMode < 0) lazy { ExporterImpl(editModel) } else null

    override fun getTempDir(): File {
        if (lazyMode < 0) return tempDirLazy!!.value
        var file = cachedTempDir
        if (file == null) {
            file = CutoutPaths.tempDir()
            cachedTempDir = file
        }
        return file
    }

    override fun getExportDir(): File = CutoutPaths.exportDir()

    /**
     * Uses the creative info of the global edit model, not the model passed to the constructor.
     * When that info is absent, it falls back to the path service's "output" path in REVERSE
     * scope.
     */
    override fun getEditOutputDir(): File {
        val editModel9 = EditModelHolder.instance().editModel
        val creativeInfo = editModel9?.creativeInfo
        return if (creativeInfo != null) {
            CutoutPaths.forCreative(creativeInfo)
        } else {
            ServiceLocator5.instance()
                .serviceRegistry()
                .pathService
                .getPath(PathScope.REVERSE, "output", true)
        }
    }

    override fun getOutputDir(): File {
        if (lazyMode < 0) return outputDirLazy!!.value
        var file = cachedOutputDir
        if (file == null) {
            file = CutoutPaths.cutoutAlgModelDir()
            cachedOutputDir = file
        }
        return file
    }

    override fun getExporter(): Exporter {
        if (lazyMode < 0) return exporterLazy!!.value
        var exporter = cachedExporter
        if (exporter == null) {
            exporter = ExporterImpl(editModel)
            cachedExporter = exporter
        }
        return exporter
    }

    /**
     * Creates the exporter if needed, so a reset before any getExporter call still works.
     */
    override fun resetExporter() {
        getExporter().reset()
    }
}
