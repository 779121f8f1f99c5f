/*
 * Rewrites page states for a music collection screen before they are shown. transformPage takes
 * one of two paths. For a page that fails RavenPageUtils.isValidPage and has response type 1, it
 * rebuilds the layout around a music list. Otherwise it puts a banner card at the head of the
 * header and adds a banner node whose visibility depends on ability data and a privacy setting. On
 * both paths, spark_card nodes have their data run through prepareCardData, which copies can_read
 * and has_edited from a nested extra object onto the card. processedKeys persists across calls, so
 * a node key is handled only in the first response that contains it.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.Node
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenDataScope
import com.google.gson.n_2
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.favorites.business.music.raven.exp.RavenMusicCollectionEmbeddedExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class MusicCollectionPlugin(
    val ability: IRavenDataAbility?,
    val schema: String
) : RavenPluginBase(), LoadListener, ScopeProvider {
    /**
     * This set grows for the plugin's lifetime and is never cleared here, so a key seen in an
     * earlier response is left out of the nodes of every later one.
     */
    val processedKeys = mutableSetOf<String>()

    // Copies the "can_read" and "has_edited" flags from the card's extra data onto the card data
    fun prepareCardData(state: PageState, node: Node): n_2? {
        // On a valid page the card data holds extra directly. Otherwise the flags sit one level
        // deeper, inside init_data, which is parsed from its string form and written back as a
        // string.
        if (RavenPageUtils.isValidPage(state.page)) {
            val cardData = node.data as? n_2
            if (cardData != null) {
                try {
                    val nestedNode = JsonConverter.fromJson(
                        cardData.LJJIIJZLJL("extra").LJIJJLI(),
                        n_2::class.java
                    ) as n_2
                    // A missing key or any failure while reading a flag counts as false.
                    val canRead = runCatching {
                        nestedNode.LJJIIJZLJL("can_read")?.LJ() == true
                    }.getOrDefault(false)
                    val hasEdited = runCatching {
                        // The flag is true only when the stored number equals 1; for example, 0, 2
                        // or a missing value all give false.
                        nestedNode.LJJIIJZLJL("has_edited")?.LJIIJJI() == 1
                    }.getOrDefault(false)
                    cardData.LJJIFFI(canRead, "can_read")
                    cardData.LJJIFFI(hasEdited, "has_edited")
                    return cardData
                } catch (e: Throwable) {
                    return cardData
                }
            }
        } else {
            val cardData = node.data as? n_2
            if (cardData != null) {
                try {
                    val dataNode = JsonConverter.fromJson(
                        cardData.LJJIIJZLJL("init_data").LJIJJLI(),
                        n_2::class.java
                    ) as n_2
                    val extraNode = JsonConverter.fromJson(
                        dataNode.LJJIIJZLJL("extra").LJIJJLI(),
                        n_2::class.java
                    ) as n_2
                    val canRead = runCatching {
                        extraNode.LJJIIJZLJL("can_read")?.LJ() == true
                    }.getOrDefault(false)
                    val hasEdited = runCatching {
                        extraNode.LJJIIJZLJL("has_edited")?.LJIIJJI() == 1
                    }.getOrDefault(false)
                    dataNode.LJJIFFI(canRead, "can_read")
                    dataNode.LJJIFFI(hasEdited, "has_edited")
                    // The updated init_data is stored back in its string form, the same form it
                    // was parsed from.
                    cardData.LJJIII("init_data", dataNode.toString())
                    // The constructor's schema is added only while the embedded experiment is
                    // enabled.
                    if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                        cardData.LJJIII("schema", schema)
                        RavenLogger().info("MusicRavenPreTransform") { "schema: $schema" }
                    }
                    return cardData
                } catch (e: Throwable) {
                    return cardData
                }
            }
        }
        // Returns null when node.data is not an n_2; the caller then copies the node with null
        // data.
        return null
    }

    override fun transformPage(state: PageState?): PageState? {
        // isNgPage is true only when the page is non-null and fails isValidPage.
        val isNgPage = state != null && state.page != null && !RavenPageUtils.isValidPage(state.page)
        // A music list response: the page is rebuilt with an empty header and the music list as body
        if (isNgPage && state.page.pageInfo?.responseType == 1) {
            // A missing layout or a missing music_list entry gives an empty list, so the rebuilt
            // page has no nodes.
            val musicKeys = state.page.layout?.get("music_list") ?: emptyList()
            // The layout is copied into a new LinkedHashMap, so the incoming page's map is not
            // modified. With no layout, this stays null.
            val layout = state.page.layout?.let { LinkedHashMap(it) }
            layout?.let {
                // Example: {page:[a,b], music_list:[m1,m2]} becomes page→[header, body],
                // header→[], body→[music_list], music_list→[m1,m2]; any other entries are kept.
                it["page"] = listOf("header", "body")
                it["header"] = emptyList()
                it["body"] = listOf("music_list")
                it["music_list"] = musicKeys
            }
            val nodes = mutableMapOf<String, Node>()
            for (key in musicKeys) {
                if (key !in processedKeys) {
                    processedKeys.add(key)
                    // The key is marked as processed before the lookup, so a key with no node or
                    // no resolvable name is skipped now and on later calls.
                    val node = state.page.nodes?.get(key) ?: continue
                    val resolvedName = resolveNodeName(state, node) ?: continue
                    if (resolvedName == "spark_card") {
                        nodes[key] = node.copy(data = prepareCardData(state, node))
                    } else {
                        // Non-card nodes are stored under their resolved name, not their key,
                        // unlike card nodes here and all nodes on the other path.
                        nodes[resolvedName] = node
                    }
                }
            }
            // The returned page holds only the nodes added in this call, not the page's full node
            // map.
            return PageState.withPage(
                state,
                state.page.copy(
                    layout = layout,
                    nodes = nodes
                )
            )
        }

        // This path is reached for valid pages, for other response types, and for a null state or
        // page. With a null state the nodes are still built, but null is returned.
        val layout = state?.page?.layout?.let { LinkedHashMap(it) }
        layout?.let {
            val header = it["header"]?.toMutableList()
            if (header != null) {
                // The banner goes first in the header. When the layout has no header entry, no
                // banner position is added, though the banner node is still created below.
                ListProtector.add(header, 0, "music_collection_banner_card")
                it["header"] = header
            }
        }

        val nodes = mutableMapOf<String, Node>()
        state?.page?.nodes?.let { pageNodes ->
            for ((key, node) in pageNodes) {
                if (key !in processedKeys) {
                    processedKeys.add(key)
                    // On this path nodes keep their own keys. On valid pages, spark_card is
                    // resolved through the page's containers.
                    if (resolveNodeName(state, node) == "spark_card") {
                        nodes[key] = node.copy(data = prepareCardData(state, node))
                    } else {
                        nodes[key] = node
                    }
                }
            }
        }

        // A missing ability, or anything other than a Boolean true, counts as not mine.
        val isMine = ability?.getRavenData("isMine")?.data as? Boolean ?: false
        val privacyLevel = pluggableSpi(IPrivacyService::class.java)
            ?.getPrivacyUserSettings()
            ?.getSettingValue("favorite_music")
        // The banner is visible only when isMine holds and the favorite_music value is 1; a
        // missing privacy service gives null and hides it.
        val isFavoriteVisible = privacyLevel == 1
        val bannerData = n_2().apply {
            LJJIFFI(isMine && isFavoriteVisible, "visible")
            LJJII(0, "height")
        }
        // Added on every call, because this key is not tracked in processedKeys. It replaces any
        // page node that has the same key.
        nodes["music_collection_banner_card"] = Node(
            "music_collection_banner_card",
            bannerData,
            null,
            "component",
            null,
            null,
            1,
            0,
            null,
            null,
            null,
            null,
            null
        )

        if (state != null) {
            return PageState.withPage(
                state,
                state.page.copy(
                    layout = layout,
                    nodes = nodes
                )
            )
        }
        return null
    }

    override fun onStateChanged(response: ComponentsResponse, flag: Boolean) {
    }

    override fun onKeyChanged(request: LoadRequest, key: String?) {
    }

    override fun onPageLoaded(state: PageState) {
    }

    override fun onStateReady(response: ComponentsResponse) {
    }

    override fun onPageResponse(state: PageState?) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSuccess() {
    }

    /**
     * Both scope methods report RavenDataScope as the only parent scope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(RavenDataScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> =
        listOf(RavenDataScope::class.java)

    companion object {
        // On a valid page the name comes from the container referenced by the node's
        // features.containerKey, and is null if either is missing. Otherwise the node's own name
        // is used.
        @JvmStatic
        fun resolveNodeName(state: PageState, node: Node): String? =
            if (RavenPageUtils.isValidPage(state.page)) {
                state.page.containers?.get(node.features?.containerKey)?.name
            } else {
                node.name
            }
    }
}
