/*
 * Builds a remote edge execution for owner. It needs owner.config.edge and its config to be
 * present and an ILangExecutionBuilderSpi to be registered; it then passes the configured model
 * name, authorisation and service host, plus owner.edgeOptions, to createEdgeExecution. Any
 * missing piece yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ugc.android.clientai.lang.ILangExecutionBuilderSpi

/**
 * edge service 的builder  地方
 */
class EdgeServiceBuilder(
    val owner: LanguageModelTask
) : ArityFunction(0), Function0<ExecutionHost?> {
    override fun invoke(): ExecutionHost? {
        val task = owner
        val edge = task.config.edge
        if (edge != null) {
            val authConfig = edge.config
            if (authConfig != null) {
                val spi = pluggableSpi(ILangExecutionBuilderSpi::class.java) as ILangExecutionBuilderSpi?
                if (spi != null) {
                    return spi.createEdgeExecution(
                        authConfig.modelName,
                        authConfig.authorisation,
                        authConfig.serviceHost,
                        task.edgeOptions
                    )
                }
            }
        }
        return null
    }
}
