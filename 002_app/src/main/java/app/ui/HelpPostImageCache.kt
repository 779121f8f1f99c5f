/*
 * Tracks help-post card image pre-generation per fragment and starts it through a text-to-image
 * service. Keys come from the fragment's identity plus the card's question and style. generate
 * checks the cached entry first: SUCCESS with a file path replays the result to the listener,
 * GENERATING only attaches the listener, and any other case marks the key GENERATING, builds the
 * request and starts pre-generation. clearFragment cancels and removes every entry under one
 * fragment's root key. Entries are whole ModelCache2 values that are replaced, never changed in
 * place.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.core.ui.activity.SearchResultActivity
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.model.SearchHelpPostCard
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.texttoimage.SearchHelpPostColorExtractionConfig
import java.util.concurrent.ConcurrentHashMap

internal object HelpPostImageCache {
    val cache = ConcurrentHashMap<String, ModelCache2>()

    // One root key per fragment; card keys extend it with the question and the card style.
    @JvmStatic
    fun buildCacheKey(fragment: Fragment?, card: SearchHelpPostCard?): String {
        // A null fragment yields the empty key, which both generate and clearFragment treat as
        // having no cache.
        if (fragment == null) {
            return ""
        }
        // identityHashCode ties the key to this fragment instance; with hash 1234, a card with
        // question "q" and style s gives "help_post_root_1234::q::s". A null question becomes
        // empty, so it shares a key with an empty question of the same style.
        val fragmentKey = "help_post_root_${System.identityHashCode(fragment)}"
        return if (card == null) fragmentKey else "$fragmentKey::${card.question.orEmpty()}::${card.cardUIStyle}"
    }

    @JvmStatic
    fun clearFragment(fragment: Fragment) {
        val root = buildCacheKey(fragment, null)
        if (root.isEmpty()) {
            return
        }
        val textToImageService = ITextToImageService::class.java.pluggableSpi()
        // Matching on "root::" instead of the bare root stops help_post_root_12 from removing
        // entries of help_post_root_123.
        val prefix = "$root::"
        // Loops over a copy of the keys so entries can be removed during the loop.
        for (key in cache.keys.toList()) {
            if (key == root || key.startsWith(prefix)) {
                // Running jobs are cancelled before their entry goes; without a service the entry
                // is still removed.
                textToImageService?.cancelPreGeneration(key)
                cache.remove(key)
            }
        }
    }

    @JvmStatic
    fun generate(context: Context, cacheKey: String, card: SearchHelpPostCard, details: Map<String, String>, extras: Map<String, String>, listener: PreGenerationListener?) {
        // Without a fragment key or a preview style, nothing starts and the listener is never
        // called.
        if (cacheKey.isEmpty() || !URLSpan2.isPreviewStyle(card.cardUIStyle)) {
            return
        }
        cache[cacheKey]?.let { cached ->
            when (cached.state) {
                // A SUCCESS entry with no file path falls through and generates again.
                PreGenState.SUCCESS -> {
                    cached.filePath?.let {
                        listener?.onReady(cacheKey, it, cached.dominantColor)
                        return
                    }
                }
                // Joins the job already running for this key instead of sending a second request;
                // if the service is missing, it returns without notifying the listener.
                PreGenState.GENERATING -> {
                    ITextToImageService::class.java.pluggableSpi()?.let { service ->
                        listener?.let { service.addPreGenerationListener(cacheKey, it) }
                    }
                    return
                }
                else -> Unit
            }
        }
        // Marked GENERATING before the request is built, so repeat calls for this key attach to
        // it; FAILED or IDLE entries reach here and retry.
        cache[cacheKey] = ModelCache2(state = PreGenState.GENERATING, startTime = SystemClock.elapsedRealtime())
        val question = card.question ?: ""
        val style = card.editPageStyle
        val searchKeyword = details["search_keyword"] ?: ""
        val argsBundle = Bundle().apply {
            ViewUtils.putString("post_question", question, this)
            ViewUtils.putString("demand_type", card.demandType.orEmpty(), this)
            // One group id fills the from, last and current group id keys.
            val groupId = GroupConstants.groupId
            ViewUtils.putString("from_group_id", groupId, this)
            ViewUtils.putString("last_group_id", groupId, this)
            ViewUtils.putString("group_id", groupId, this)
            ViewUtils.putString("end_to_end_search_session_id", SearchSessionHolder.getEndToEndSearchSessionId().orEmpty(), this)
            ViewUtils.putString("shoot_enter_method", "click_help_post", this)
            ViewUtils.putString("enter_method", "click_help_post", this)
            ViewUtils.putString("search_type", "general", this)
            // The caller's details are put after the fixed entries.
            details.forEach { (key, value) -> ViewUtils.putString(key, value, this) }
        }
        val extraActivityParams = Bundle().apply {
            ViewUtils.putString("card_id", "", this)
            putInt("HELP_POST_EDIT_STYLE", style)
            extras.forEach { (key, value) -> ViewUtils.putString(key, value, this) }
        }
        val request = ForwardRequest(
            sessionId = "search",
            question = question,
            enterPageType = "mt_help_post_card_search",
            enterFrom = "general_search",
            argsBundle = argsBundle,
            extraActivityParams = extraActivityParams,
            enablePostVideo = IntSettingEqualsOneA.isEnabled(),
            enablePostPhoto = false,
            enableSearchPostVideo = true,
            recordEntrySource = context.getString(2131836369),
            enableLocalFile = true,
            enablePostLongPhoto = true,
            extraBundle = Bundle().apply {
                ViewUtils.putString("is_landing_search_before", "1", this)
                // Publish and single-stack flags are added only when the host activity is not the
                // search result activity.
                if (ContextUtils.getActivity(context) !is SearchResultActivity) {
                    ViewUtils.putString("is_from_publish", "1", this)
                    ViewUtils.putString("in_single_stack", "1", this)
                }
            },
            schemaData = "aweme://search",
            queryKey = searchKeyword
        )
        // Shares the request's creationId so both objects describe one creation.
        val forwardMedia = ForwardMedia(
            enterFrom = "general_search",
            enterPageType = "mt_help_post_card_search",
            creationId = request.creationId
        )
        val service = ITextToImageService::class.java.pluggableSpi()
        // A missing service ends as FAILED and reports an error; because FAILED hits the else
        // branch, a later call retries.
        if (service == null) {
            cache[cacheKey] = ModelCache2(state = PreGenState.FAILED)
            listener?.onError(cacheKey)
            return
        }
        // The internal listener, holding this key and request, is registered before the caller's
        // listener.
        service.addPreGenerationListener(cacheKey, PreGenListener(cacheKey, request))
        listener?.let { service.addPreGenerationListener(cacheKey, it) }
        // Falls back to the experiment's color extraction settings when the card has none.
        val colorConfig = card.colorExtractionConfig ?: ColorExtractionConfigHolder.abConfig.getValue()?.let {
            SearchHelpPostColorExtractionConfig(
                it.regionX,
                it.regionY,
                it.regionWidth,
                it.regionHeight,
                it.removeAlphaPremultiply,
                it.colorMergingTolerance,
                it.lightnessAddition,
                it.chromaFrom,
                it.chromaTo,
                it.lightnessFrom,
                it.lightnessTo,
                it.strategyThreshold
            )
        }
        // colorConfig may be null when neither the card nor the experiment supplies one.
        service.preGenerate(context, cacheKey, forwardMedia, request, colorConfig)
    }
}
