/*
 * Keeps a name-keyed table of node config classes and factories, filled once on first use: the
 * built-in nodes first, then the definitions from every ExternalNodeProvider that ServiceManager
 * returns. ensureInitialized guards filling with a volatile flag plus a lock, and
 * registerSpecProvider keeps the first entry for each name. Every successful registration
 * republishes a copied name set into a MutableStateFlow, which getRegisteredNames reads.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowQuotaConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowServerConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.I2VOfflineProcessingPostProcessingConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.I2VOfflineProcessingTemplateDownloadConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Global registry of workflow node types. [ensureInitialized] registers the 9 built-in nodes and the nodes of every [ExternalNodeProvider] found through [ServiceManager]; it is idempotent.
 */
internal class NodeSpecRegistry {

    /**
     * Guarded by its own lock in registerSpecProvider, so the check for an existing name and the
     * insert cannot interleave between threads.
     */
    private val specProviders = ConcurrentHashMap<String, SpecProvider>()

    /** Lazy initialization: triggers built-in and external node registration. Idempotent, thread-safe. */
    fun ensureInitialized() {
        // Fast path: reads the volatile flag without locking once registration has finished.
        if (initialized) return
        synchronized(this) {
            // Second check inside the lock, so two threads that both passed the first check
            // register only once.
            if (initialized) return
            registerBuiltInNodes()
            discoverAndRegisterExternalNodes()
            // Set only after both registration steps, so a caller that sees true also sees every
            // registered node.
            initialized = true
        }
    }

    /** Returns all registered nodeNames. */
    fun getRegisteredNames(): Set<String> {
        // Initializing first means the snapshot is never read before built-in registration.
        ensureInitialized()
        return registeredNames.value
    }

    /** Snapshot of the registered node names, updated on every registration. */
    private val registeredNames = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Runs before external discovery, so an external definition that reuses one of these names is
     * dropped as a duplicate.
     */
    private fun registerBuiltInNodes() {
        registerSpecProvider("AIGCLegacyWorkflowServerNode", AIGCWorkflowServerConfig::class.java, ::AIGCLegacyWorkflowServerNode)
        registerSpecProvider("AIGCWorkflowServerNode", WorkflowSnapshot::class.java, ::AIGCWorkflowServerNode)
        registerSpecProvider("AIGCWorkflowDownloadNode", AIGCWorkflowDownloadConfig::class.java, ::AIGCWorkflowDownloadNode)
        registerSpecProvider("AIGCWorkflowPollingNode", AIGCWorkflowPollingConfig::class.java, ::AIGCWorkflowPollingNode)
        // I2V pipeline
        registerSpecProvider("I2VOfflineProcessingTemplateDownloadNode", I2VOfflineProcessingTemplateDownloadConfig::class.java, ::I2VOfflineProcessingTemplateDownloadNode)
        registerSpecProvider("I2VOfflineProcessingPostProcessingNode", I2VOfflineProcessingPostProcessingConfig::class.java, ::I2VOfflineProcessingPostProcessingNode)
        // Preprocessing
        registerSpecProvider("AIGCWorkflowQuotaNode", AIGCWorkflowQuotaConfig::class.java, ::AIGCWorkflowQuotaNode)
        registerSpecProvider("AIGCWorkflowUploadNode", AIGCWorkflowUploadConfig::class.java, ::AIGCWorkflowUploadNode)
        registerSpecProvider("AIGCWorkflowImagePreprocessNode", AIGCWorkflowImagePreprocessConfig::class.java, ::AIGCWorkflowImagePreprocessNode)
    }

    private fun discoverAndRegisterExternalNodes() {
        // A null service list is treated as no providers.
        val providers = ServiceManager.get()
            .getServices(ExternalNodeProvider::class.java, true)
            ?.toList() ?: emptyList()
        Logger.info(WorkflowLog.logger, "NodeSpecFactory", "Discovered ${providers.size} external node provider(s)")
        for (provider in providers) {
            // A provider that throws is reported and skipped, and later providers still run; nodes
            // it registered before throwing stay registered.
            runCatching {
                provider.getNodeDefinitions().forEach { def ->
                    registerSpecProvider(def.nodeName, def.configClass, def.specFactory)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // Cancellation was rethrown above, so only other failures are reported.
                ErrorReporter.report(e)
            }
        }
    }

    /** Registers [nodeName] with its config class and factory; a name that is already registered is ignored. */
    private fun registerSpecProvider(
        nodeName: String,
        configClass: Class<*>,
        factory: Function<*>,
    ) {
        synchronized(specProviders) {
            if (specProviders.containsKey(nodeName)) {
                Logger.d(WorkflowLog.logger, "NodeSpecFactory", "Duplicate nodeName ignored: $nodeName")
                return
            }
            specProviders[nodeName] = SpecProvider(configClass, factory)
            // Publishes a copy of the keys, so collectors never hold the live map.
            registeredNames.value = specProviders.keys.toSet()
            Logger.d(WorkflowLog.logger, "NodeSpecFactory", "Node registered: ${specProviders[nodeName]}")
        }
    }

    companion object {
        /**
         * Shared instance; the initialized flag also lives in this companion.
         */
        val instance = NodeSpecRegistry()

        /** Whether node registration has completed. */
        @Volatile
        var initialized = false
            private set
    }
}
