/*
 * Brings a photo or video picked from the album into the editor as a cutout sticker, then reports
 * and tags the result. handleBackFromAlbum parses the picked result, takes the first media and
 * sends videos to an IO-dispatched import and images to a callback-driven load that resumes a
 * suspended coroutine. The import functions build an asset item from the file path, show it
 * through a sticker panel holder and fill a params map with album-source fields. reportAlbumAdd
 * closes the shared request record and sends the add event, and applyCutoutResult marks a
 * successful effect as coming from the cutout tab.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.Pair

suspend fun importImageFromAlbum(af: Fragment, sticker: StickerConfig, src: String, path: String, fromCamera: Boolean): Result3 {
    val panel01 = StickerPanelHolder2(af.requireActivity(), sticker)
    val fileName01 = File(path).name
    // The display name is the file name without its last extension: photo.1.png gives photo.1, and
    // a name without a dot such as IMG stays whole.
    val item01 = AssetsLibData.AssetsItemData(
        "", "", "", fileName01.substringBeforeLast(".", fileName01), "", null, path, false,
        "", null, ""
    )
    // fromCamera is passed on as the cutout flag; the returned result is what the caller gets,
    // unchanged by the params set below.
    val res01 = panel01.showSticker(true, item01, null, "", src, enterFrom = "album", isCutout = fromCamera)
    // Params are built for the same path after the sticker is shown, with empty asset and album
    // ids and image as texture type.
    val params01 = StickerParamsFactory.create(path)
    val filters01 = params01.params
    filters01.put("asset_id", "")
    filters01.put("sticker_album_id", "")
    filters01.put("texture_type", "image")
    filters01.put("sticker_add_from", "album")
    return res01
}

/**
 * Same flow as the image import, but the item also carries width, height, mime type, duration and
 * the composite flag.
 */
suspend fun importVideoFromAlbum(af: Fragment, sticker: StickerConfig, src: String, path: String, width: Int, height: Int, mime: String, duration: Long, isComposite: Boolean, fromCamera: Boolean): Result3 {
    val panel02 = StickerPanelHolder2(af.requireActivity(), sticker)
    val fileName02 = File(path).name
    val item02 = AssetsLibData.AssetsItemData(
        "", "", "", fileName02.substringBeforeLast(".", fileName02), "", null, path, false,
        "", null, "", width, height, mime, duration, isComposite
    )
    // Here fromCamera is passed positionally as the sixth argument, not by the isCutout name used
    // for images.
    val res02 = panel02.showSticker(true, item02, null, "", src, fromCamera)
    val params02 = StickerParamsFactory.create(path)
    val map02 = params02.params
    map02.put("asset_id", "")
    map02.put("sticker_album_id", "")
    map02.put("texture_type", "video")
    map02.put("sticker_add_from", "album")
    return res02
}

/**
 * Completes the shared request record and sends one analytics event describing the album add.
 */
fun reportAlbumAdd(sticker: StickerConfig, src: String, path: String, start: Long, composite: Boolean) {
    val rec = RequestHolderProvider.get()
    rec.setFlag(true)
    // Duration is the time in ms since start, the value captured just before the import began.
    rec.setDuration(System.currentTimeMillis() - start)
    rec.commit()
    // Chosen by suffix and case-sensitive: clip.gif gives gif, clip.mp4 gives video, and clip.MP4
    // or clip.png give image.
    val textureType = when {
        path.endsWith("gif") || path.endsWith("Gif") -> "gif"
        path.endsWith(".mp4") -> "video"
        else -> "image"
    }
    val defaultTrackingType = AppConfigHolder3.get().trackingType()
    val entrance01 = sticker.stickerEntrance
    // A null entrance is parsed as an empty string.
    val stickerSource = EntranceSourceParser.parse(entrance01 ?: "")
    val stickerTypeValue = ChangeStyleReporter.stickerType(stickerSource)
    val addMethod = ChangeStyleReporter.addMethod(src)
    val isImageCutoutValue = if (composite) "1" else "0"
    val stickerAddFrom = "album"
    val stickerAlbumId = ""
    // The LinkedHashMap keeps the pairs in the order listed; bottomtab_from is always cutout.
    CKEffectEditorContext.sendEvent(
        EventPayload15(
            LinkedHashMap<String, String?>().apply {
                putAll(MapUtils2.ofPairs(
                    Pair(
                        "sticker_add_from",
                        stickerAddFrom
                    ),
                    Pair(
                        "texture_type",
                        textureType
                    ),
                    Pair(
                        "ame_sticker_type",
                        stickerTypeValue
                    ),
                    Pair(
                        "sticker_album_id",
                        stickerAlbumId
                    ),
                    Pair(
                        "ame_asset_id",
                        ""
                    ),
                    Pair(
                        "add_method",
                        addMethod
                    ),
                    Pair(
                        "default_tracking_type",
                        defaultTrackingType
                    ),
                    Pair(
                        "is_image_cutout",
                        isImageCutoutValue
                    ),
                    Pair("bottomtab_from", "cutout")))
            }
        )
    )
}

/**
 * Each failure path resets the album state with the second flag true and returns null, while the
 * first call here sets it with that flag false. Null is also returned when no result can be
 * parsed, the fragment is no longer added or the list is empty.
 */
suspend fun handleBackFromAlbum(af: Fragment, sticker: StickerConfig, data: Intent): Any? {
    Logger15.i("AMEStickerCutoutFuc", "handleBackFromAlbum")
    ActiveEditorHolder.get()?.updateAlbumState(false, false)
    val service = MediaChooserProvider.get()
        ?: run {
            ActiveEditorHolder.get()?.updateAlbumState(false, true)
            Logger15.w("AMEStickerCutoutFuc", "handleBackFromAlbum, albumService null")
            return null
        }
    val result = service.parseResult(data)
    if (result != null) {
        if (!af.isAdded) {
            Logger15.w("AMEStickerCutoutFuc", "handleBackFromAlbum, !isAdded")
            ActiveEditorHolder.get()?.updateAlbumState(false, true)
            return null
        }
        // Only the first selected media item is used; any others are ignored.
        val media = ListUtils2.firstOrNull(result) as EditMedia? ?: run {
            Logger15.w("AMEStickerCutoutFuc", "handleBackFromAlbum, result empty")
            ActiveEditorHolder.get()?.updateAlbumState(false, true)
            return null
        }
        val start = System.currentTimeMillis()
        val rec = RequestHolderProvider.get()
        // The record is reset before the source is set, so earlier import data does not carry
        // over.
        rec.reset()
        rec.recordInfo.source = "album"
        if (media.isVideo) {
            // Videos are imported directly on the IO dispatcher, and the import result is returned
            // as this function's result.
            return withContext(Dispatchers.IO) {
                importVideo(
                    stickerStartTime = start,
                    af = af,
                    media = media,
                    sticker = sticker,
                    stickerSource = "enter_from_home",
                )
            }
        }
        // Images are decoded first; the callback resumes the continuation with the cutout result
        return suspendCancellableCoroutine<Any?> { cont ->
            Logger15.i("AMEStickerCutoutFuc", "handleSelectImage")
            DefinitionHandler.load(media.path, true, null, CutoutImageLoadCallback(cont, af, sticker, start, media))
        }
    }
    return null
}

/**
 * Acts only on a successful result: the effect whose id is the result value is tagged with the
 * cutout tab source and then tracked; without an editor state or a matching effect nothing
 * happens.
 */
fun applyCutoutResult(rn: Result3) {
    if (rn.status == ResultStatus.SUCCESS) {
        val editorState = CKEffectEditorContext.currentEditorState()
        editorState?.findEffect(rn.value)?.run {
            putString("cke_cutout_sticker_tab_from", "cutout")
            AnalyticsTracker8.track(
                this,
                true
            )
        }
    }
}
