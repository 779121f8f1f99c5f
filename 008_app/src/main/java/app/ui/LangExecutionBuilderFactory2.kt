/*
 * Assembles a local language-model execution for owner. It takes the engine class from the
 * IByteNNSpi plugin and the model name from the engine load params, then asks the
 * ILangExecutionBuilderSpi plugin for a local builder. The builder receives load params, a cache
 * directory, owner's callback and monitor, any LoRA adapters whose files exist, and the engine
 * class, and then build is called. The result is null when the builder plugin or its builder is
 * missing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.android.bytenn.llm.IByteNNSpi
import com.ugc.android.clientai.lang.ILangExecutionBuilderSpi
import java.io.File

/**
 * Builds the on-device language execution from the engine settings of [owner].
 */
class LangExecutionBuilderFactory2(
    val owner: LanguageModelTask
) : ArityFunction(0), Function0<ExecutionHost?> {
    override fun invoke(): ExecutionHost? {
        val byteNNSpi = pluggableSpi(IByteNNSpi::class.java) as IByteNNSpi?
        var execution: ExecutionHost? = null
        // May be null when the ByteNN plugin is absent; it is still passed unchanged to
        // setExecutorClass below.
        val executorClass = byteNNSpi?.getEngineClass()
        val loadParams = owner.config.engine?.config?.loadParams
        var modelName = loadParams?.get("model_name") as String?
        if (modelName == null) {
            modelName = ""
        }
        val builderSpi = pluggableSpi(ILangExecutionBuilderSpi::class.java) as ILangExecutionBuilderSpi?
        if (builderSpi != null) {
            val builder = builderSpi.newLocalBuilder(AppContexts.get())
            if (builder != null) {
                val task = owner
                builder.setModelName(modelName)
                builder.setLoadParams(task.config.engine?.config?.loadParams ?: emptyMap())
                val cachePath = AppContexts.get().cacheDir.absolutePath
                // The cache directory is the app cache path with a trailing separator appended,
                // e.g. "/cache" becomes "/cache/".
                builder.setCacheDir(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(cachePath ?: "").append(File.separatorChar)
                    )
                )
                builder.setCallback(task.callback)
                builder.setMonitor(task.monitor)
                val loraParams = task.config.engine?.config?.loraParams
                if (loraParams != null) {
                    for (entry in loraParams) {
                        // Each LoRA entry is cast to LoraParameter, so an element of any other
                        // type throws ClassCastException.
                        val parameter = entry as TarsConfig.LoraParameter
                        val resourceConf = task.config.engine?.resourceConf
                        if (resourceConf != null) {
                            // Resource whose name matches the LoRA adapter
                            val resource = resourceConf.firstOrNull {
                                (it as TarsConfig.ResourceNewConfig).resourceName == parameter.loraResourceName
                            } as TarsConfig.ResourceNewConfig?
                            if (resource != null) {
                                val downloadSpi = TarsDownloadSpiHolder.spi
                                val path = downloadSpi?.getResourcePath(resource)
                                // An adapter is added only when resourceConf has a resource with
                                // the same name and SafeFile reports that its resolved path
                                // exists; otherwise the adapter is skipped silently.
                                if (SafeFile(path ?: "").exists()) {
                                    builder.addLora(parameter.loraResourceName, path ?: "")
                                }
                            }
                        }
                    }
                }
                builder.setExecutorClass(executorClass)
                execution = builder.build()
            }
        }
        return execution
    }
}
