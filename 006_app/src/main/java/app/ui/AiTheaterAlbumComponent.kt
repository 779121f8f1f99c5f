/*
 * Shows an album thumbnail tool for the AI theater panel and exposes the currently chosen media.
 * bindHost must run before onCreateView, because the view observes the host's MediaSelectView live
 * data only when the host supplies a lifecycle owner. registerComponent registers that
 * MediaSelectView API, backed by MediaPickerPresenter, to load immediately. updateThumbnail is the
 * only writer of selectedMedia, which getValidMedia reads. setMedia routes media through the API
 * when one exists; otherwise it stores the media in state and redraws the thumbnail directly.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class AiTheaterAlbumComponent : AigcToolComponent<AlbumToolConfig, AiTheaterAlbumComponent>, ToolPlugin {

    private var context: Context? = null
    private var host: ToolHost? = null
    private var rootView: View? = null
    private var clearView: View? = null
    private var placeholderView: View? = null
    private var thumbnailView: AvatarImageView? = null
    private var overlayView: View? = null
    private val componentId: String = "ai_theater_album"
    /**
     * onCreateView reads initialVisible and initialMedia from here, and setMedia writes
     * initialMedia when no API is available yet.
     */
    var state: AlbumToolConfig = AlbumToolConfig()
    private val selectedMedia = MutableLiveData<MediaModel?>(null)

    /**
     * Copied from state.initialVisible when the view is created; while it is false, getValidMedia
     * returns null.
     */
    private var visible: Boolean = true

    override fun getId(): String {
        return componentId
    }

    override fun attachContext(context: Context): AigcToolComponent<AlbumToolConfig, AiTheaterAlbumComponent> {
        this.context = context
        return this
    }

    override fun onCreateView(group: ViewGroup) {
        // Falls back to the parent's context when attachContext was not called.
        val appContext = context ?: group.context
        val view = LayoutInflater.from(appContext)
            .inflate(2063925321, group, false)

        rootView = view
        clearView = view.findViewById(2063859847)
        placeholderView = view.findViewById(2131396192)
        thumbnailView = view.findViewById(2131377054)
        overlayView = view.findViewById(2063859954)

        // Thumbnail styling
        val cornerRadius = DpConverter.dp2px(8).toFloat()
        // Rounded 8dp corners rather than a circle, with a border of width 4 in the theme color.
        val thumbnailRoundingParams = CornerRounding.fromCornerRadius(cornerRadius)
        val colorId = 2131099781
        val borderColor = DarkModeChecker.getColor(colorId, appContext)
        thumbnailRoundingParams.setBorder(4f, borderColor)
        thumbnailRoundingParams.roundAsCircle = false
        thumbnailView?.getHierarchy()?.applyRounding(thumbnailRoundingParams)

        // Bind actions
        clearView?.setOnClickListener(ReloadClickListener(this))
        placeholderView?.setOnClickListener(RefreshClickListener2(this))
        overlayView?.setOnClickListener(MediaPickClickListener(this))

        // 先挂载 view 到布局
        group.addView(view)

        // Initialize visibility/state
        visible = state.initialVisible
        view.visibility = if (state.initialVisible) View.VISIBLE else View.GONE

        // Attach selection listener
        val lifecycleOwner = host?.lifecycleOwner
        // Without a lifecycle owner no observer is registered on the media live data.
        if (lifecycleOwner != null) {
            host?.getApi(MediaSelectView::class.java)?.getMediaLiveData()?.observe(lifecycleOwner, MediaChangedObserver(this))
        }

        // Apply initial media
        state.initialMedia?.let { updateThumbnail(it) }
    }

    override fun registerComponent(registry: ComponentRegistry3) {
        // 使用 LoadMode.IMMEDIATE 立即加载
        val loadMode = LoadMode.IMMEDIATE
        Logger2.log("register component ${MediaPickerPresenter::class.java.name} api ${MediaSelectView::class.java.name}")

        val binder = ComponentBinder<MediaSelectView, MediaPickerPresenter>()
        // The cast throws ClassCastException for any other ComponentRegistry3 implementation.
        val registryImpl = registry as ComponentRegistryImpl
        registryImpl.componentStore.register(
            registryImpl.scopeKey,
            loadMode,
            null,
            MediaSelectView::class.java,
            MediaPickerPresenter::class.java,
            ComponentRegistration(binder, registry, this)
        )
    }

    override fun bindHost(host: ToolHost): ToolPlugin {
        this.host = host
        return this
    }

    fun getValidMedia(): MediaModel? {
        if (!visible) return null
        val media = selectedMedia.value ?: return null
        // Example: a selection whose path is null or "" returns null, the same as no selection.
        return if (media.filePath.isNullOrEmpty()) null else media
    }

    fun openAlbum() {
        val api = host?.getApi(MediaSelectView::class.java)
        if (api != null) {
            api.reload()
            // The click event is posted whether or not the API exists; only the reload depends on
            // it.
            host?.postEvent(ToolClick(componentId))
        } else {
            host?.postEvent(ToolClick(componentId))
        }
    }

    fun updateThumbnail(media: MediaModel) {
        val hasFile = !media.filePath.isNullOrEmpty()

        // A file path hides clearView and shows placeholderView; a missing path does the opposite.
        clearView?.visibility = if (hasFile) View.GONE else View.VISIBLE
        placeholderView?.visibility = if (hasFile) View.VISIBLE else View.GONE

        if (hasFile) {
            thumbnailView?.let { thumbnail ->
                val corner = DpConverter.dp2px(6)
                ThumbnailStyler.applyCorner(thumbnail, corner)

                // The tag holds the last loaded path, so updating with the same file skips a
                // reload.
                if (media.filePath != thumbnail.getTag()) {
                    thumbnail.setTag(media.filePath)

                    if (TextUtils.isEmpty(media.filePath)) {
                        val colorId = 2131099674
                        val appContext = context ?: thumbnail.context
                        thumbnail.setBackgroundColor(DarkModeChecker.getColor(colorId, appContext))
                    } else {
                        // Requests a thumbnail of MAX_THUMB_SIZE, 50 by 50.
                        MediaThumbnailLoader.load(
                            target = thumbnail,
                            media = media,
                            width = MAX_THUMB_SIZE,
                            height = MAX_THUMB_SIZE
                        )
                    }
                }
            }
        }

        // A media with an empty path clears the selection to null, so getValidMedia then sees
        // nothing.
        selectedMedia.value = if (hasFile) media else null
    }

    fun setMedia(media: MediaModel?) {
        val hasFile = media != null && !media.filePath.isNullOrEmpty()
        val toUse = if (hasFile) media else null

        val api = host?.getApi(MediaSelectView::class.java)
        if (api != null) {
            if (toUse != null) {
                // With the API present, usable media is selected there and null opens the picker;
                // the thumbnail is not touched on this path.
                api.selectMedia(toUse)
            } else {
                api.showPicker()
            }
        } else {
            // Pending media to be applied when view is inflated
            state.initialMedia = toUse
            // Null is replaced by EMPTY_MEDIA, whose empty path resets the thumbnail to its
            // cleared state and the selection to null.
            updateThumbnail(toUse ?: EMPTY_MEDIA)
        }
    }

    companion object {
        /**
         * Id -1 with an empty path, so it is always treated as having no file.
         */
        private val EMPTY_MEDIA = MediaModel(-1L).apply { filePath = "" }
        private const val MAX_THUMB_SIZE = 50
    }
}
