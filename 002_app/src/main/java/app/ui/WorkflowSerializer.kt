/*
 * Converts workflow graphs, central registries and node states to and from the JSON-string forms
 * of the persistence models, and keeps no state of its own. toPersistence flattens a WorkflowGraph
 * into an AigcWorkflowEntity and writes every node state as default. fromEntity rebuilds the graph
 * in two stages. It first refuses entities whose node names the arch registry does not know, then
 * turns each stored node back into a spec through the NodeSpecRegistry providers. encodeRegistry
 * and decodeRegistry carry registry artifacts, and decodeRegistry rebuilds the excluded set from
 * two encoded lists.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.AIGCWorkflowNodeConfig
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig
import com.ss.android.ugc.aweme.aigc.graph.spi.IAIGCArchRegistry
import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.persistence.model.AIGCWorkflowCentralRegistryPersistenceItem
import com.ss.android.ugc.aweme.persistence.model.AIGCWorkflowLinkPersistence
import com.ss.android.ugc.aweme.persistence.model.AIGCWorkflowNodeStatesPersistence
import com.ss.android.ugc.aweme.persistence.model.AIGCWorkflowPersistenceNode
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

object WorkflowSerializer {

    /**
     * Each nested model is stored as its own JSON string field of the entity, and fromEntity
     * parses these fields back one at a time.
     */
    suspend fun toPersistence(l: WorkflowGraph, model: OldFrameworkInputModel): AigcWorkflowEntity {
        // Each node's config and nodeConfig are stored as JSON text under the graph's node id, and
        // the node name is what fromEntity later uses to find the spec provider.
        val persistenceNodes = l.nodes.map { (id, spec) ->
            AIGCWorkflowPersistenceNode(
                id,
                spec.node.nodeName,
                JsonUtils.toJson(spec.config),
                JsonUtils.toJson(spec.nodeConfig)
            )
        }

        return AigcWorkflowEntity(
            id = l.id,
            creationId = CreationIdResolver.resolveFromOutputs(l.outputs) ?: "",
            inputJson = JsonUtils.toJson(model),
            nodesJson = JsonUtils.toJson(persistenceNodes),
            configJson = JsonUtils.toJson(l.config),
            outputsJson = JsonUtils.toJson(l.outputs?.mapNotNull { (key, value) ->
                (value as? ArtifactValue)?.let {
                    // Prefers the artifact's stored json text and only serializes the raw value
                    // when that is null; outputs that are not an ArtifactValue are dropped by
                    // mapNotNull.
                    AIGCWorkflowCentralRegistryPersistenceItem(key, it.json ?: JsonUtils.toJson(it.value))
                }
            } ?: emptyList()),
            nodeStatesJson = serializeNodeStates(CreationTaskResult(l.nodes.keys.associateWith { DefaultState })),
            linksJson = JsonUtils.toJson(l.links.map { persistenceLink ->
                AIGCWorkflowLinkPersistence(persistenceLink.from, persistenceLink.to)
            }),
            archSource = l.config?.archConfig?.source ?: "",
            startTimeMillis = l.startTimeMillis
        )
    }

    suspend fun resolveCreationId(registry: CentralRegistry?): String {
        // A null registry and a null resolved id both give an empty string.
        if (registry == null) return ""
        return CreationIdResolver.resolve(registry).orEmpty()
    }

    fun encodeRegistry(registry: CentralRegistry?): String {
        val finalItems = registry?.let {
            // Excluded keys are left out, so the encoded list holds only the non-excluded
            // artifacts; a null registry or a null artifact map gives an empty list.
            val excludedSet = it.excluded ?: emptySet()
            it.artifacts?.filterKeys { key -> key !in excludedSet }?.map { (key, value) ->
                AIGCWorkflowCentralRegistryPersistenceItem(
                    key, value.json ?: JsonUtils.toJson(value.value)
                )
            }
        } ?: emptyList()
        return JsonUtils.toJson(finalItems)
    }

    /**
     * Fills the positional fields of the persistence record according to the state kind. Running
     * and paused carry progress and start time, failure and skip-failed carry code and message,
     * and every kind except default and success carries an encoded output. Success carries a JSON
     * map of its outputs in the last field. A null result gives an empty list.
     */
    fun serializeNodeStates(m: CreationTaskResult?): String {
        val finalStates = m?.states?.map { (nodeId, state) ->
            val persistence = when (state) {
                is DefaultState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.DEFAULT,
                    null, null, null, null, null, null, null
                )

                is RunningState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.RUNNING,
                    null,
                    state.progress,
                    null,
                    null,
                    state.startTime,
                    state.output?.let(ArtifactValueCodec::encode),
                    null
                )

                is SuccessState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.SUCCESS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    JsonUtils.toJson(
                        state.outputs.mapValues { (_, v) ->
                            val artifact = v as? ArtifactValue
                            // Uses the artifact's own json when present; otherwise the value is
                            // serialized, and for an output that is not an ArtifactValue that
                            // value is null.
                            artifact?.json ?: JsonUtils.toJson(artifact?.value)
                        })
                )

                is PausedState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.PAUSED,
                    null,
                    state.progress,
                    null,
                    null,
                    state.startTime,
                    state.output?.let(ArtifactValueCodec::encode),
                    null
                )

                is FailureState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.FAILED,
                    null,
                    null,
                    state.code,
                    state.message,
                    null,
                    state.output?.let(ArtifactValueCodec::encode),
                    null
                )

                is SkipFailedState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.SKIP_FAILED,
                    null,
                    null,
                    state.code,
                    state.message,
                    null,
                    state.output?.let(ArtifactValueCodec::encode),
                    null
                )

                is CancelledState -> AIGCWorkflowNodeStatesPersistence(
                    AIGCWorkflowNodeStatesPersistence.State.CANCELLED,
                    null,
                    null,
                    null,
                    null,
                    null,
                    state.output?.let(ArtifactValueCodec::encode),
                    null
                )
            }
            // None of the constructor arguments is the node id, so mapKey is set afterwards to tie
            // each record to its node.
            persistence.mapKey = nodeId
            persistence
        } ?: emptyList()
        return JsonUtils.toJson(finalStates)
    }

    /**
     * Returns Error with code 508 when any stored node name is unregistered in the arch registry,
     * unless the kill switch is on. Otherwise it returns Success, even when some nodes cannot be
     * rebuilt, because those nodes are dropped without an error.
     */
    fun fromEntity(u: AigcWorkflowEntity): ApiResponse<WorkflowGraph> {
        // Collects non-empty node names, not ids, from a separate parse of nodesJson; they feed
        // nodeNames, so the set includes names of nodes that are later dropped from the spec map.
        val nodeIds: List<String> = JsonUtils.fromJson<List<AIGCWorkflowPersistenceNode>>(
            u.nodesJson, object : TypeToken<List<AIGCWorkflowPersistenceNode>>() {}.type
        )?.mapNotNull { it.nodeName?.takeIf(String::isNotEmpty) } ?: emptyList<String>()

        val nodes: ApiResponse<Map<String, WorkflowNodeSpec<Any?, Any?, Any?, Any?>>> =
            run {
                val persistenceNodes: List<AIGCWorkflowPersistenceNode> =
                    JsonUtils.fromJson<List<AIGCWorkflowPersistenceNode>>(
                        u.nodesJson, object : TypeToken<List<AIGCWorkflowPersistenceNode>>() {}.type
                    ).orEmpty()

                // A missing or empty node list skips the registry check entirely and yields a
                // graph with no nodes.
                if (persistenceNodes.isEmpty()) return@run ApiResponse.Success(emptyMap())

                // Pre-start check: validate node names against the arch registry
                val names: Set<String> = persistenceNodes.mapNotNull { node ->
                    node.nodeName?.takeIf {
                        it.isNotEmpty()
                    }
                }.toSet()
                // When this setting is true, both the barrier check and BootstrapInit.ensureLoaded
                // are skipped.
                val killSwitch = SettingsManager.getInstance()
                    .getBooleanValue("studio_aigc_arch_node_barrier_killswitch", false)
                if (!killSwitch) {
                    // If the SPI is not available, reg is null and the unregistered set is empty,
                    // so loading goes on as if every name were registered; initialize runs before
                    // the query.
                    val reg = pluggableSpi(IAIGCArchRegistry::class.java)?.also { it.initialize() }
                    // Returns computed unregistered nodes.
                    val unregistered = reg?.findUnregisteredNodes(names).orEmpty()
                    if (unregistered.isNotEmpty()) {
                        // Create a node-missing report when enabled
                        if (UnregisteredNodeReporter.isEnabled) {
                            // The report is launched on the reporter's own scope and not awaited,
                            // and runCatching swallows any failure to launch, so reporting does
                            // not affect the error returned below.
                            runCatching {
                                UnregisteredNodeReporter.scope.launch {
                                    UnregisteredNodeReporter.report(unregistered, emptySet(), unregistered)
                                }
                            }
                        }
                        // A single unregistered name fails the whole load instead of dropping that
                        // node, and the message lists the offending names.
                        return@run ApiResponse.Error(
                            id = u.id,
                            code = 508,
                            message = "Workflow ${u.id} requires unregistered nodes: $unregistered"
                        )

                    }
                    // Reached only when the kill switch is off and every name passed the check.
                    BootstrapInit.ensureLoaded()
                }

                // Each stored node becomes an id-to-spec pair. A node is dropped without error if
                // it lacks an id, has empty config or no provider for its name, if its config
                // fails to parse or does not match cfgClass, or if createSpec returns null. With
                // duplicate ids, toMap keeps the last pair.
                ApiResponse.Success(persistenceNodes.mapNotNull { data ->
                    val key = data.id ?: return@mapNotNull null
                    val nodeName = data.nodeName.orEmpty()
                    val configJson = data.config.orEmpty()

                    // Called before the lookup so that the specs map is populated before it is
                    // first read.
                    NodeSpecRegistry.ensureInitialized()
                    val provider: SpecProvider? = NodeSpecRegistry.specs[nodeName]
                    if (configJson.isEmpty() || provider == null) return@mapNotNull null

                    // The provider's cfgClass is the decoding target, so the stored config must
                    // fit the class registered for that node name.
                    val config = JsonUtils.fromJson<Any>(configJson, provider.cfgClass) ?: return@mapNotNull null
                    // A missing or unparseable nodeConfig falls back to
                    // AIGCWorkflowNodeConfig(false).
                    val nodeConfig = JsonUtils.fromJson<AIGCWorkflowNodeConfig>(
                        data.nodeConfig,
                        object : TypeToken<AIGCWorkflowNodeConfig>() {}.type
                    ) ?: AIGCWorkflowNodeConfig(false)

                    val spec: WorkflowNodeSpec<*, *, *, *> = run {
                        val safeNodeName = data.nodeName.orEmpty()
                        NodeSpecRegistry.ensureInitialized()
                        val specProvider = NodeSpecRegistry.specs[safeNodeName]
                        // The provider is looked up again by name, and the decoded config must be
                        // an instance of its cfgClass before the cast to Serializable below.
                        if (specProvider == null || !specProvider.cfgClass.isInstance(config)) {
                            return@mapNotNull null
                        }
                        specProvider.createSpec(key, config as Serializable, nodeConfig)
                    } ?: return@mapNotNull null
                    // The cast only widens the type parameters to Any?, and nothing is checked at
                    // runtime.
                    @Suppress("UNCHECKED_CAST") return@mapNotNull key to spec as WorkflowNodeSpec<Any?, Any?, Any?, Any?>
                }.toMap())
            }

        // The Error is rebuilt with the same id, code and message because its type parameter
        // changes from the node map to WorkflowGraph.
        return when (nodes) {
            is ApiResponse.Error -> ApiResponse.Error(nodes.id, nodes.code, nodes.message)
            is ApiResponse.Success -> {
                ApiResponse.Success(
                    WorkflowGraph(
                        id = u.id,
                        config = JsonUtils.fromJson<AIGCWorkflowConfig>(
                            u.configJson, object : TypeToken<AIGCWorkflowConfig>() {}.type
                        ),
                        nodes = nodes.value,
                        links = JsonUtils.fromJson<List<AIGCWorkflowLinkPersistence>>(
                            u.linksJson, object : TypeToken<List<AIGCWorkflowLinkPersistence>>() {}.type
                        )?.mapNotNull { link ->
                            val from = link.from ?: return@mapNotNull null
                            // Links missing either endpoint are dropped, and endpoints are not
                            // checked against the rebuilt nodes.
                            val to = link.to ?: return@mapNotNull null
                            AIGCWorkflowLink(from, to)
                        } ?: emptyList(),
                        startTimeMillis = u.startTimeMillis,
                        nodeNames = nodeIds.toSet()
                    )
                )
            }
        }
    }

    /**
     * Rebuilds a registry from two encoded lists. previousJson entries are restored as excluded
     * and liveJson entries as active, and liveJson wins on shared keys. For example, previous {a,
     * b} and live {b, c} give artifacts a, b (with the live value) and c, with excluded {a}.
     */
    suspend fun decodeRegistry(liveJson: String, previousJson: String): CentralRegistry {
        val currentExcludedItems: List<AIGCWorkflowCentralRegistryPersistenceItem> =
            JsonUtils.fromJson<List<AIGCWorkflowCentralRegistryPersistenceItem>>(
                liveJson, object : TypeToken<List<AIGCWorkflowCentralRegistryPersistenceItem>>() {}.type
            ).orEmpty()

        val resetExcludedItems: List<AIGCWorkflowCentralRegistryPersistenceItem> =
            JsonUtils.fromJson<List<AIGCWorkflowCentralRegistryPersistenceItem>>(
                previousJson, object : TypeToken<List<AIGCWorkflowCentralRegistryPersistenceItem>>() {}.type
            ).orEmpty()

        val newRegistryArtifacts = mutableMapOf<String, ArtifactValue>()
        val newRegistryExcluded = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        // Items only present in previousJson stay excluded; items in liveJson override them
        resetExcludedItems.forEach {
            // Previous items go in first so that the live pass below can overwrite their values
            // and clear their exclusion.
            newRegistryArtifacts[it.key] = ArtifactValueCodec.decode(it.value)
            newRegistryExcluded.add(it.key)
        }

        currentExcludedItems.forEach {
            newRegistryArtifacts[it.key] = ArtifactValueCodec.decode(it.value)
            // Removing a key that was never excluded does nothing.
            newRegistryExcluded.remove(it.key)
        }

        // excluded is filled after construction, because the constructor takes only the artifacts.
        return CentralRegistry(newRegistryArtifacts).also {
            it.excluded.addAll(newRegistryExcluded)
            // Resolved last, once both artifacts and exclusions are in place on the registry.
            it.creationId = CreationIdResolver.resolve(it)
        }

    }
}
