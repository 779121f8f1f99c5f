package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object ResourceResolver {

    /** Hook that supplies the raw config JSON for a name and channel. */
    var resourceProvider: ((name: String, channel: String) -> String?)? = null

    /**
     * Shared node registry.
     * Keyed by "name&channel".
     * When non-null, [resolveResource] stores and reuses nodes here.
     */
    var resourceCache: ConcurrentHashMap<String, ResourceNode>? = null

    val _forestLogger = ForestLogger("Forest")

    /** Group consulted by [findResource]. */
    val rootGroup = ResourceGroup()

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /**
     * Ensure [node] has been parsed into a [ResourceGroup].
     * Parses lazily, at most once per node.
     */
    fun ensureGroup(node: ResourceNode) {
        // Unlocked fast path; the re-check under the node's monitor makes concurrent callers parse
        // only once.
        if (node.group != null) return
        synchronized(node) {
            if (node.group == null) {
                // A failed parse stores an empty group, so the parse is never retried for this
                // node.
                node.group = parseGroup(node.name, node.channel) ?: ResourceGroup()
            }
        }
    }

    /**
     * Parse the raw config for [name]+[channel] into a [ResourceGroup].
     * Uses [resourceProvider] to obtain the JSON text; returns null if unavailable.
     */
    fun parseGroup(name: String, channel: String): ResourceGroup? {
        // No provider, or no text for this name and channel, yields null.
        val provider = resourceProvider ?: return null
        val raw = provider(name, channel) ?: return null
        // Malformed JSON yields an empty group rather than null.
        val obj = runCatching { JSONObject(raw) }.getOrNull() ?: return ResourceGroup()

        val group = ResourceGroup()
        val resourceDict = LinkedHashMap<String, ResourceInfo>()

        // Parse "resources" section
        val resources = getJSONObjectSafely("resources", obj)
        if (resources != null) {
            for (key in resources.keys()) {
                val item = getJSONObjectSafely(key, resources) ?: continue
                // Entries without a string "bundle" are skipped.
                val bundle = JSONObjectProtectorUtils.getString(item, "bundle") ?: continue
                resourceDict[key] = ResourceInfo(name, channel, bundle)
                    .also { it.source = ResourceSource2.SPARK_MANIFEST }
            }
        }
        // The resource map is set only when at least one entry parsed.
        if (resourceDict.isNotEmpty()) {
            group.setResources(resourceDict)
        }

        // Without a "channel_segment", the group is returned as parsed so far, without build().
        val segment = getJSONObjectSafely("channel_segment", obj) ?: return group
        // Only this schema is read; any other leaves the trie untouched.
        if (segment.optString("schema") == "channel-segment.trie.v1") {
            val tree = group.tree
            if (tree != null) {
                val walker = TrieWalker(tree, tree.root)
                val fileGroups = segment.optJSONArray("fileGroup")
                if (fileGroups != null) {
                    for (i in 0 until fileGroups.length()) {
                        val entry = fileGroups.optJSONObject(i) ?: continue
                        val n = entry.optString("n")
                        // Entries with a blank "n" are skipped; "n" becomes the channel of every
                        // info parsed from its tree.
                        if (n.isBlank()) continue
                        val tObj = entry.optJSONObject("tree") ?: continue
                        parseTree(tObj, "", name, n, walker)
                    }
                }
            }
        }
        group.build()
        return group
    }

    // ------------------------------------------------------------------
    // Internals
    // ------------------------------------------------------------------

    fun cacheKey(name: String, channel: String): String =
        name + '&' + channel

    /** Returns the child at [key] as a JSONObject, parsing its text if needed; logs and returns null when that fails. */
    fun getJSONObjectSafely(key: String, obj: JSONObject): JSONObject? {
        val raw = obj.opt(key) ?: return null
        return (raw as? JSONObject) ?: kotlin.runCatching {
            JSONObject(raw.toString())
        }.onFailure { e ->
            _forestLogger.logError(
                "GeckoUrlResolver", e, "getJSONObjectSafely",
                "could not parse $key: ${e.message}"
            )
        }.getOrNull()
    }

    /**
     * Look up [name] in [rootGroup].
     * When [root] is true, the group's own lookup is used; otherwise its resource map
     * answers when present, else its prefix tree is searched for an exact match.
     */
    fun findResource(name: String, root: Boolean): ResourceInfo? {
        if (root) {
            return rootGroup.lookup(name)
        }
        val r = rootGroup
        // A resource map, when present, answers on its own
        val resources = r.manifest.resources
        // When a map exists, the tree is never searched; a name absent from the map gives null.
        if (resources != null) return resources[name]
        val tree = r.tree ?: return null
        return kotlin.runCatching {
            val parts = PrefixMatchTree.splitPath(name)
            var node = tree.root
            for (j in parts.indices) {
                val part = parts[j]
                // A "." segment stays on the current node.
                if (part == ".") continue
                val children = node.children ?: return@runCatching null
                node = children[part] ?: return@runCatching null
            }
            // The value of the node reached, which may be null.
            node.value
        }.onFailure { e ->
            PrefixMatchTree.Companion.logger.logError("PrefixMatchTree", e, "getExactValue", "failed exact lookup")
        }.getOrNull()
    }

    /**
     * Look up [name] in [node]'s group. Ensures the group is populated first.
     */
    fun findInNode(name: String, node: ResourceNode): ResourceInfo? {
        if (node.group == null) ensureGroup(node)
        // A group that is not a ResourceGroup gives null.
        val grp = node.group as? ResourceGroup ?: return null
        return grp.lookup(name)
    }

    /**
     * Resolve [name] starting from [node].
     * If [node.group] is null, looks up the global [resourceCache] by name+channel:
     *  - Tracked nodes (matching [ResourceFilter]) are stored and reused; the first
     *    entry for a given key wins.
     *  - Untracked nodes search the global cache only, without inserting.
     * After group resolution, optionally searches [node.children] when [recursive] is true.
     *
     * @param name       Resource path to find.
     * @param node       Starting node.
     * @param recursive  Whether to also search the child nodes.
     */
    fun resolveResource(name: String, node: ResourceNode?, recursive: Boolean): ResourceInfo? {
        var current = node ?: return null
        // A node with its own group never consults the cache or its children.
        if (current.group != null) {
            val grp = current.group as? ResourceGroup ?: return null
            return grp.lookup(name)
        }

        // No local group — consult cached global registry
        val cached: ResourceNode? = if (ResourceFilter.isTracked(current.name, current.channel)) {
            // putIfAbsent returns the earlier node, or null after inserting; either way, or with
            // no cache, a tracked node always resolves.
            resourceCache?.putIfAbsent(cacheKey(current.name, current.channel), current) ?: current
        } else {
            // An untracked node absent from the cache, or with no cache, resolves to null.
            resourceCache?.get(cacheKey(current.name, current.channel))
        }

        if (cached != null) {
            // Search the resolved node, then its children if recursive
            return findInNode(name, cached)
                ?: if (recursive) {
                    // Searches one level only: ResourceInfo children, in order; the first hit
                    // wins, and each child's group is parsed on demand.
                    cached.children?.firstNotNullOfOrNull { child ->
                        when (child) {
                            is ResourceInfo -> findInNode(name, child)
                            else -> null
                        }
                    }
                } else null
        }
        return null
    }

    /**
     * Recursively parse a JSON tree node into Trie nodes.
     *
     * @param obj         Subtree JSON object.
     * @param currentPath Accumulated "prefix/" path so far.
     * @param name        Resource name (for ResourceInfo).
     * @param channel     Channel name (for ResourceInfo).
     * @param tree        Current Trie write position.
     */
    fun parseTree(obj: JSONObject, currentPath: String, name: String, channel: String, tree: TrieWalker) {
        for (key in obj.keys()) {
            val raw = obj.get(key)
            // An empty key marks a leaf array stored at the current node.
            val values = key == ""
            if (values) {
                // Leaf array: "": ["path1", "path2"]
                val array = raw as? JSONArray ?: continue
                for (i in 0 until array.length()) {
                    val wire = JSONArrayProtectorUtils.getString(array, i)
                    // With path "img/" and wire "a.png", bundle is "img/a.png"; the trie key is
                    // still "a.png".
                    val fullPath = currentPath + wire
                    val info = ResourceInfo(name, channel, fullPath)
                        .also { it.source = ResourceSource2.SPARK_MANIFEST_SUB }
                    tree.insert(info, wire)
                }
            } else {
                // Branch key: step to the child node, reusing the walker when it stays put
                val childNode = TrieWalker.childNode(tree.node, key)
                // childNode may return the current node, in which case the walker is reused.
                val childPos = if (childNode === tree.node) tree else TrieWalker(tree.tree, childNode)
                // E.g. path "" and key "img" give "img/".
                val childPrefix = currentPath + key + '/'
                when {
                    // Values that are neither arrays nor objects are ignored.
                    raw is JSONArray -> {
                        for (i in 0 until raw.length()) {
                            val wire = JSONArrayProtectorUtils.getString(raw, i)
                            val fullPath = childPrefix + wire
                            val info = ResourceInfo(name, channel, fullPath)
                                .also { it.source = ResourceSource2.SPARK_MANIFEST_SUB }
                            childPos.insert(info, wire)
                        }
                    }
                    raw is JSONObject -> {
                        parseTree(raw, childPrefix, name, channel, childPos)
                    }
                }
            }
        }
    }
}
