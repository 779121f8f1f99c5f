/*
 * Shows a music sticker with a cover image, song title and artist name in one of two layouts.
 * bindStruct picks the layout from the struct's sticker style, then fills the cover and text from
 * the struct. observe instead follows title, artist, cover and enabled state from modelHolder,
 * which must be assigned from outside, together with lifecycleOwner, before it is called. Covers
 * are resolved to one URI string and handed to the image loader with a CoverLoadCallback for this
 * view. The click listener comes from the container parameter's listener map and is looked up only
 * when first needed.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

import clickwrap.WrappedClickListener

import clickproxy.ProxyClickListener

import online.lihon.tiktok.R

class MusicSticker : BaseStickerView<MusicStickerModel> {

    /**
     * Not assigned in this class; observe reads both this and lifecycleOwner, so both must be set
     * before observe is called.
     */
    lateinit var modelHolder: StickerActionQueue<MusicStickerModel>
    lateinit var lifecycleOwner: LifecycleOwner
    var onCoverLoaded: (() -> Unit)? = null

    lateinit var cover: ImageView
    lateinit var songName: TuxTextView
    lateinit var artistName: TuxTextView

    /**
     * The getter gets a distinct JVM name so it does not clash with View.getAnimation().
     */
    @get:JvmName("getAnimation_2")
    var animation: StickerAnimationView? = null
    var wrapper: View? = null

    private val clickListenerLazy: LazyValue<StickerListener?>

    constructor(
        defaultMask: Int,
        context: Context,
        containerParam: InteractStickerContainerCommonParam?,
    ) : super(0, context, null, if ((defaultMask and 8) != 0) null else containerParam) {
        // Recomputes the value passed to super so the lambda below can capture it; with bit value
        // 8 set, the map is never consulted and the listener is null.
        val param = if ((defaultMask and 8) != 0) null else containerParam
        clickListenerLazy = LazyFactory.create {
            val set = param?.listenerProvider?.listenerMapProvider?.invoke()
            set?.get(102)
        }
    }

    override fun bindStruct(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        adapter = interactStickerStruct
        val musicStruct = interactStickerStruct.musicStickerStruct
        // A missing music struct falls back to style 1, which selects the default layout.
        setupLayout(musicStruct?.stickerStyle ?: 1)

        interactStickerStruct.musicStickerStruct?.let { struct ->
            struct.cover?.let { loadCover(it) }
            struct.title?.let {
                songName.text = it
                // Setting the text view as selected lets a marquee-ellipsized TextView scroll; the
                // artist name below is handled the same way.
                songName.isSelected = true
            }
            struct.artistName?.let {
                artistName.text = it
                artistName.isSelected = true
            }
        }
    }

    fun observe() {
        modelHolder.stateOf(MusicTitleKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, title -> songName.text = title })
        modelHolder.stateOf(MusicArtistKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, name -> artistName.text = name })
        modelHolder.stateOf(MusicCoverKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, model ->
            loadCover(model)
        })
        modelHolder.stateOf(MusicStatusKey.INSTANCE).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, { _, enabled ->
            isEnabled = enabled
        })
    }

    fun setupLayout(style: Int) {
        // Old children are removed first so rebinding replaces the layout instead of adding a
        // second one.
        ViewHelper.clearChildren(this)

        // Only style 2 gets the alternate layout with animation, wrapper and a rounded cover. Any
        // other value, such as 1 or 3, gets the default layout and clears those two views.
        val layoutId = if (style == 2) R.layout.dx9 else R.layout.dx8
        ViewHelper.inflateInto(layoutId, ViewHelper.inflaterFrom(context), this)

        if (style == 2) {
            animation = findViewById(R.id.pn7)
            wrapper = findViewById(R.id.pn_)
        } else {
            animation = null
            wrapper = null
        }

        // clipToOutline is always on, but only style 2 sets a RoundOutlineProvider.
        cover = findViewById<ImageView>(R.id.pn6).apply {
            clipToOutline = true
            if (style == 2) {
                outlineProvider = RoundOutlineProvider()
            }
        }

        songName = findViewById(R.id.pn8)
        artistName = findViewById(R.id.pn4)
    }

    fun loadCover(model: UrlModel?) {
        val uri = if (model != null) {
            // Prefers an entry picked from urlList, then uri, then an empty string; for example, a
            // null urlList with uri set loads that uri. A null model also loads the empty string.
            model.urlList?.let { CollectionHelper.pickOrNull(it) } ?: model.uri ?: ""
        } else {
            ""
        }
        ImageLoader.load(uri).into(CoverLoadCallback(this, 12))
    }

    override fun initClickListener() {
        // The listener is resolved at click time, so a missing map entry makes the click do
        // nothing.
        val listener = View.OnClickListener { getStickerClickListener()?.onStickerClick(this) }
        val wrapped: View.OnClickListener = if (ClickWrapperConfig.enabled) WrappedClickListener(listener) else listener
        val proxy = ProxyClickListener(wrapped)
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(proxy)
    }

    fun getStickerClickListener(): StickerListener? {
        return clickListenerLazy.value
    }
}
