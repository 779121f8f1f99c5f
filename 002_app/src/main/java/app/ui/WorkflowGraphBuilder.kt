/*
 * Runs a DSL block on a fresh WorkflowGraphScope and assembles a WorkflowGraph from its nodes,
 * links and overrides. If no links were declared, it chains the nodes in order. When a setting and
 * the build channel allow verification, it checks links, cycles, artifact annotations and failable
 * data flow as the scope's runtime flags ask. It then wraps node configs for artifact transfer.
 * Every failed check throws WorkflowGraphException.
 */
package app.ui

object WorkflowGraphBuilder {

    /** Constructs a link from this node to [to]. */
    infix fun NodeRef.link(to: NodeRef): WorkflowLink =
        WorkflowLink(fromNode = nodeName, toNode = to.nodeName)

    /** Builds and validates a [WorkflowGraph] from [block]. Throws [WorkflowGraphException] on an invalid graph. */
    fun build(
        block: WorkflowGraphScope.() -> Unit,
    ): WorkflowGraph {
        // The block fills the scope; everything below reads the scope only after the block has
        // finished.
        val scope = WorkflowGraphScope().apply(block)
        val nodes = scope.nodes
        val runtimeFlags = scope.runtimeFlags
        val debugFlags = scope.debugFlags
        // Default sequential chain when no explicit links are declared
        val links = scope.links.ifEmpty {
            // Example: nodes A, B, C with no links give A→B and B→C, following the key order of
            // scope.nodes.
            scope.nodes.keys.zipWithNext { from, to -> WorkflowLink(from, to) }
        }
        // Verification can be switched off by a setting; otherwise the debug flags decide, per build channel
        val verificationDisabled = SettingsManager.getInstance()
            .getBooleanValue(31744, "aigc_arch_disable_workflow_verification", true, false)
        // With the setting on, no check runs and nodes pass through unchanged; otherwise the
        // local_test channel uses verifyInLocalTest and every other channel uses verifyInRelease.
        val verificationEnabled = !verificationDisabled &&
            if (AppBuildInfo.channel == "local_test") debugFlags.verifyInLocalTest else debugFlags.verifyInRelease
        val resolvedNodes = if (verificationEnabled) {
            if (runtimeFlags.verifyTopology) {
                val names = nodes.keys
                // Each link must join two declared nodes; i in the message is the link's position
                // in the list.
                links.forEachIndexed { i, link ->
                    if (link.fromNode !in names || link.toNode !in names) {
                        throw WorkflowGraphException(
                            "Invalid link[$i]: ${link.fromNode} -> ${link.toNode}, nodes=${names.size}",
                        )
                    }
                    if (link.fromNode == link.toNode) {
                        throw WorkflowGraphException(
                            "Invalid self-loop link[$i]: ${link.fromNode} -> ${link.toNode}",
                        )
                    }
                }
            }
            if (runtimeFlags.verifyDag) {
                val names = nodes.keys
                // Adjacency list with an entry for every node, including those with no outgoing
                // links; repeated links add repeated targets.
                val dependents = buildMap<String, List<String>> {
                    for (name in names) put(name, emptyList())
                    for (link in links) put(link.fromNode, (get(link.fromNode) ?: emptyList()) + link.toNode)
                }
                // 0 marks a node that has not been visited yet
                val visitState = names.associateWith { 0 }.toMutableMap()
                val parents = LinkedHashMap<String, String>()
                for (name in names) {
                    if (visitState[name] == 0) {
                        // visitState and parents are shared across all walks.
                        CycleDetector.visit(name, visitState, dependents, parents)
                    }
                }
            }
            // nodeName → declared artifact inputs/outputs, read from the annotations on each node's config class.
            val uploadOutputIndex = nodes.mapValues { (_, spec) ->
                val configClass = spec.config.javaClass
                val annotation = configClass.getAnnotation(UploadArtifacts::class.java)
                val provider = configClass.getAnnotation(UploadArtifactsProvider::class.java)
                // Both annotations are required as soon as any artifact flag is on; with all three
                // off, a missing annotation just yields empty key sets.
                if ((runtimeFlags.enableArtifactUpload || runtimeFlags.verifyArtifactAnnotations || runtimeFlags.enableArtifactDownload) &&
                    (annotation == null || provider == null)
                ) {
                    throw WorkflowGraphException(
                        "Missing @Input/@Output on node=${spec.config.nodeName} (${configClass.name})",
                    )
                }
                // UploadArtifacts gives the inputs and UploadArtifactsProvider gives the outputs;
                // for a key declared in both, associate keeps the output's paramType.
                val inputs = annotation?.artifacts?.toList() ?: emptyList()
                val outputs = provider?.artifacts?.toList() ?: emptyList()
                WorkflowNodeIOInfo(
                    name = spec.config.nodeName,
                    artifactTypes = (inputs + outputs).associate { ref ->
                        val nodeArtifact = ref.toNodeArtifact()
                        nodeArtifact.key to nodeArtifact.paramType
                    },
                    inputKeys = inputs.map { it.toNodeArtifact().key }.toSet(),
                    outputKeys = outputs.map { it.toNodeArtifact().key }.toSet(),
                )
            }
            if (runtimeFlags.verifyFailable) {
                // Example: failable Q outputs key k and non-failable S inputs k, so the build
                // throws, naming Q and k.
                val failableNodes = nodes.filter { (_, spec) -> spec.validation.isFailable }
                val failableOutputKeys = failableNodes.flatMap { (name, _) ->
                    uploadOutputIndex[name]?.outputKeys ?: emptySet()
                }.toSet()
                if (failableOutputKeys.isNotEmpty()) {
                    nodes.filter { (_, spec) -> !spec.validation.isFailable }
                        .forEach { (name, spec) ->
                            val info = uploadOutputIndex[name] ?: return@forEach
                            val violations = info.inputKeys intersect failableOutputKeys
                            if (violations.isNotEmpty()) {
                                // Names only the failable nodes whose outputs overlap the
                                // offending keys, not every failable node.
                                val failableDeclarers = failableNodes
                                    .filter { (n, _) -> uploadOutputIndex[n]?.outputKeys?.let { it intersect violations }?.isNotEmpty() == true }
                                    .values.map { it.config.nodeName }
                                throw WorkflowGraphException(
                                    "Node='${spec.config.nodeName}' is not failable but has a data-flow dependency " +
                                        "on failable node(s) $failableDeclarers via artifact(s) $violations. " +
                                        "Either mark '${spec.config.nodeName}' as failable() in the DSL, " +
                                        "or remove the artifact dependency.",
                                )
                            }
                        }
                }
            }
            // Wrap every node config so that its artifacts are uploaded and/or downloaded when enabled.
            val finalNodes = if (runtimeFlags.enableArtifactUpload || runtimeFlags.enableArtifactDownload) {
                // getValue cannot miss, because uploadOutputIndex was mapped from this same node
                // map.
                nodes.mapValues { (name, spec) ->
                    val io = uploadOutputIndex.getValue(name)
                    val wrapper = ArtifactNodeWrapper(
                        delegate = spec.config,
                        ioInfo = io,
                        enableUpload = runtimeFlags.enableArtifactUpload,
                        enableDownload = runtimeFlags.enableArtifactDownload,
                    )
                    // Only the config is replaced by the wrapper; id, params and validation are
                    // kept.
                    WorkflowNodeEntry(spec.id, spec.params, spec.validation, wrapper)
                }
            } else {
                nodes
            }
            finalNodes
        } else {
            nodes
        }
        // The graph always holds the resolved links, including a defaulted chain, whether or not
        // verification ran.
        return WorkflowGraph(
            packageName = scope.packageNameOverride,
            vendor = scope.vendorOverride,
            configDir = scope.config,
            nodes = resolvedNodes,
            links = links,
        )
    }
}
