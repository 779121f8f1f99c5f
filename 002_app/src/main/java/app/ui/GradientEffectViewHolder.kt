/*
 * Binds one sticker item in the panel. It shows the effect name, can paint a bottom-to-top
 * gradient background from a per-effect color cache, picks an icon URL (rewritten to a template
 * image when the effect's extra data names one) and loads it with or without timing listeners.
 * When no color is cached yet, loadEffectIcon is launched on the lifecycle scope of the view's
 * owner. Clicks go either to the base holder or to a dedicated click listener, depending on a
 * plugin check and the effect type.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.lifecycle.coroutineScope
import app.ui.click.EffectClickListener
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.text.b0
import kotlinx.coroutines.launch

class GradientEffectViewHolder(itemView: View, val ConversationTask2: ConversationTask2, panelPresenter: StickerPanelPresenter, tracker: ItemEventsHandler, clickProvider: StickerDataSource<Effect>, val videoContext: ShortVideoContext, val onEffectSelected: Function3<Effect, Int, Int, Unit>) : EffectBaseHolder(itemView, ConversationTask2, panelPresenter, tracker, clickProvider) {
    companion object {
        /**
         * Shared by all holders and safe for concurrent access, keyed by effect id. A present key
         * makes bind use the stored color instead of launching a load.
         */
        val dominantColorCache = ConcurrentHashMap<String, Int>()
    }

    var selectedEffectId: String? = null
    var itemListener: EffectItemListener? = null
    val displayMode = FeatureFlags52.mode

    /**
     * Created only when displayMode is negative; otherwise null.
     */
    val lazyHelper = if (displayMode < 0) lazy(AwS523S0100000_20_I1(this, 616)) else null
    /**
     * Both stops are transparent, so this drawable shows no visible gradient.
     */
    val gradientDrawable = GradientDrawable().apply { colors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT) }
    val clickListener = EffectClickListener(this, panelPresenter, 0)
    override fun onClick(v: View) {

        val effect = effect ?: return
        // NO_POSITION (-1) means the holder is not currently at an adapter position, so the click
        // is dropped.
        if (-1 == adapterPosition) {
            return
        }
        if (!EffectPluginChecker.isEnabled()) {
            super.onClick(v)
            return
        }
        // Interactive and composite effects go to the dedicated listener; every other type falls
        // back to the base click handling.
        if (EffectTypeChecker.isInteractiveEffect(effect) || EffectTypeChecker.isCompositeEffect(effect)) {
            return clickListener.onClick(v)
        } else {
            super.onClick(v)
        }
    }

    override fun bind(position: Int, effect: Effect) {
        super.bind(position, effect)
        val text = effect.name
        if (SdkFlags.isGradientEnabled()) {

            ConversationTask2.setGradientBgName(text)
        } else {
            ConversationTask2.setText(text)
        }
        if (SdkFlags.isGradientEnabled()) {
            selectedEffectId = effect.effectId

            // The transparent placeholder is applied first, so a reused view never keeps the
            // previous effect's gradient while the cache is checked.
            ConversationTask2.setGradientBgDrawable(gradientDrawable)
            val color = dominantColorCache[effect.effectId]
            // A cached color fades from the bottom to transparent at the top, and a null read
            // falls back to transparent.
            if (dominantColorCache.containsKey(effect.effectId)) {
                ConversationTask2.setGradientBgDrawable(GradientDrawable().apply {
                    colors = intArrayOf(color ?: Color.TRANSPARENT, Color.TRANSPARENT)
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                })
            } else {
                // If no lifecycle owner is found for the context, no load starts and the
                // placeholder stays.
                ContextOwners.findLifecycleOwner(ConversationTask2.context)?.let { owner ->
                    owner.lifecycle.coroutineScope.launch { loadEffectIcon(effect) }
                }
            }
        }
        // With a template rect uri, the icon URL keeps its base path and points at the template image
        val avatarList: List<String> = EffectExtraParser.parseExtra(effect)?.optString("template_rect_uri")?.takeIf { it.isNotEmpty() }?.let { templateUri ->
            ListUtils3.firstOrNull(effect.iconUrl.urlList)?.let { urlStr ->
                UriProtector.parse(urlStr)?.let { uri ->
                    uri.path?.let { path ->
                        val slashIndex = b0.LJJJJJL(path, "/", 0, 6)
                        // Every failed step falls back to the effect's own icon URL list: no
                        // extra, an empty template_rect_uri, no first URL, an unparsable URI, no
                        // path or a negative index. For example, with index 4 in the path
                        // "/obj/icon.png", basePath is "/obj" and the new path is "/obj/" followed
                        // by the template uri.
                        if (slashIndex < 0) {
                            effect.iconUrl.urlList
                        } else {
                            val basePath = path.substring(0, slashIndex)
                            // The rewritten URL keeps the scheme and authority, carries no query
                            // or fragment, and is the only entry in the list.
                            Collections.singletonList(Uri.Builder()
                                .scheme(uri.scheme)
                                .authority(uri.getAuthority())
                                .path("$basePath/$templateUri")
                                .build().toString())
                        }
                    } ?: effect.iconUrl.urlList
                } ?: effect.iconUrl.urlList
            } ?: effect.iconUrl.urlList
        } ?: effect.iconUrl.urlList

        // Multi-URL mode hands over the whole list. Otherwise only the first URL is bound, and
        // nothing is bound when the list is empty.
        if (AbTestFlags2.instance.isMultiUrlEnabled()) {
            // When both timing values are -1, the icon is bound without DownloadTimingListener or
            // DownloadTaskListener.
            if (panelPresenter.getMinDuration() == -1L && panelPresenter.getLastUpdateTime() == -1L) {
                EffectBinder.bindIconUrls(ConversationTask2, effect, avatarList, null, null)
            } else {
                EffectBinder.bindIconUrls(ConversationTask2, effect, avatarList, DownloadTimingListener(), DownloadTaskListener(panelPresenter, categoryDecor))
            }
        } else {
            val url = ListUtils3.firstOrNull(avatarList)
            if (url != null) {
                if (panelPresenter.getMinDuration() == -1L && panelPresenter.getLastUpdateTime() == -1L) {
                    EffectBinder.bindIconUrl(ConversationTask2, effect, url, null, null)
                } else {
                    EffectBinder.bindIconUrl(ConversationTask2, effect, url, DownloadTimingListener(), DownloadTaskListener(panelPresenter, categoryDecor))
                }
            }
        }
        itemView.contentDescription = effect.name
        // Tagged effects get 3dp padding on every side, and others are reset to 0 because holders
        // are reused.
        if (EffectTagChecker.needsIconPadding(effect)) {
            ConversationTask2.imageView.setPadding(DensityUtils3.dpToPx(3.0f).toInt(), DensityUtils3.dpToPx(3.0f).toInt(), DensityUtils3.dpToPx(3.0f).toInt(), DensityUtils3.dpToPx(3.0f).toInt())
        } else {
            ConversationTask2.imageView.setPadding(0, 0, 0, 0)
        }

        // Restores full scale in case an earlier use of this reused view left it changed.
        ViewUtils.setScale(itemView, 1.0f)
    }
}
