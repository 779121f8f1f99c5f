/*
 * Checks where VideoCompressor put its output. A path equal to destPath after collapsing double
 * slashes, and existing, counts as success. Otherwise that output is deleted, the source is copied
 * to destPath and checked again, and onRetry receives the reason only if the copy fails.
 */
package app.ui

import java.io.File

/**
 * 校验转码输出路径并在失败时回退
 */
class CompressOutputVerifier(
    private val sourceItem: CompressItem,
    private val destPath: String,
    private val onRetry: (String) -> Unit,
    private val onSuccess: (String) -> Unit,
) : CompressListener {

    override fun onCleanup(outPath: String, reversePath: String) {
        val temp = File(reversePath)
        deleteFile(temp)
    }

    override fun verifyOutput(outPath: String, finalOutPutPath: String) {
        // 去掉路径中重复的/
        val finalOutPut = finalOutPutPath.replace("//", "/")
        // 最终地址不等于目标地址则判定为失败
        if (finalOutPut != destPath) {
            retryOrFail(outPath, finalOutPutPath, "out path not right: finalOutPut=$finalOutPut, destPath=$destPath")
            return
        }
        if (!exists(getApplication(), finalOutPut)) {
            retryOrFail(outPath, finalOutPutPath, "out path not exist: OutPut=$finalOutPut")
        } else {
            onSuccess(destPath)
        }
    }

    override fun retryOrFail(outPath: String, finalOutPutPath: String, reason: String) {
        deleteFile(File(finalOutPutPath))
        // 回退为拷贝原文件
        if (copyFile(sourceItem.sourcePath, destPath)) {
            verifyOutput(outPath, destPath)
        } else {
            onRetry(reason)
        }
    }

    override fun onStart(info: CompressInfo) {}

    override fun onProgress(progress: Float) {}
}
