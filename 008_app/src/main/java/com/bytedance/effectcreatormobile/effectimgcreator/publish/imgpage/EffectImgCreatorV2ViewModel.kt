/*
 * Builds green-screen frames from picked images and hands them to a shared camera helper,
 * alongside LiveData fields for the screen's state. The helper is created once per view model,
 * either through a lazy delegate or a cached field depending on a flag read at construction, and
 * onCleared tears it down. commitGreenScreenSourceInner builds one key per slot and sorts images
 * by their mapped index. It sizes each image through getResizeWH, decodes it to a frame, pads the
 * list to the slot count and commits on the IO dispatcher.
 */
package com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage

import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.BitmapFrameDecoder
import app.CameraConfig
import app.CameraHelperLazySetting
import app.ui.ContentResolverUtils
import app.ui.EffectMode
import app.EffectModel
import app.EventState
import app.FloatUtils
import app.ImageItem
import app.ui.ImageOrientation
import app.LocalFile
import app.Logger
import app.ui.MediaPathResolver
import app.ProgressState
import app.ui.SourceState
import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ttve.model.VEFrame
import com.ss.android.ugc.aweme.data.IconSelectData
import com.ss.android.ugc.aweme.data.PlDataBean
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EffectImgCreatorV2ViewModel : ViewModel() {
    @JvmField
    var cameraHelper: EffectImgCreatorCameraHelper? = null

    /**
     * Read once when the view model is built, so the choice between the lazy helper and the cached
     * field holds for its whole life; a negative value selects the lazy path.
     */
    val featureFlag = CameraHelperLazySetting.value

    val sourceState = MutableLiveData<SourceState>()

    val progressState = MutableLiveData<ProgressState>()

    val imageState = MutableLiveData<EffectModel>()

    val iconSelectData = MutableLiveData<IconSelectData>()

    val eventState = MutableLiveData<EventState>()

    val imageCache = mutableMapOf<String, String>()

    val loading = MutableLiveData(false)

    /**
     * Only created when featureFlag is negative and null otherwise, which is why getCameraHelper
     * asserts non-null only in that branch.
     */
    val cameraHelperLazy =
        if (featureFlag < 0) lazy { EffectImgCreatorCameraHelper(CameraConfig()) } else null

    fun getCameraHelper(): EffectImgCreatorCameraHelper {
        // featureFlag < 0 时使用 lazy 创建，否则首次访问时创建并缓存到成员变量
        return if (featureFlag < 0) {
            cameraHelperLazy!!.value
        } else {
            // Builds the helper on the first call and stores it, so later calls and onCleared
            // reuse the same instance.
            cameraHelper ?: EffectImgCreatorCameraHelper(CameraConfig()).also {
                cameraHelper = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        val helper = getCameraHelper()
        // The recorder parameter is reset and the scene objects are handed null before their
        // fields are nulled below; in the reverse order the safe calls would skip them.
        helper.featureEnabledCache.recorder?.apply {
            LJIIJ()?.setParam("appViewMode", "canvas")
        }

        helper.editStickerScene?.apply {
            LIZ(null)
        }
        helper.changeAvatarApi?.apply {
            LIZ(null)
        }
        helper.aiLivePhotoApi?.apply {
            LIZ(null)
        }

        helper.featureEnabledCache.release()

        helper.aiLivePhotoApi = null
        helper.editStickerScene = null
        helper.changeAvatarApi = null

        Logger.i("EffectImgCreatorCameraHelper","effect img creator camera helper destroy")
    }

    suspend fun commitGreenScreenSourceInner(
        context: Context?,
        imagePathMap: Map<ImageItem, Int>,
        currentModel: PlDataBean
    ) {
        if (context == null) return
        val greenScreenKeyList = mutableListOf<String>()
        // With more than one slot each key is the base key plus a 1-based index, e.g. imgK "bg"
        // with realMaxCount 3 gives bg1, bg2, bg3; a single slot uses the base key alone.
        if (currentModel.realMaxCount > 1) {
            for (index in 1..currentModel.realMaxCount) {
                greenScreenKeyList.add("${currentModel.imgK}$index")
            }
        } else {
            greenScreenKeyList.add(currentModel.imgK ?: "")
        }

        val veFrameList: MutableList<VEFrame?> = mutableListOf()
        //sort
        val sortedPathList = imagePathMap.toList().sortedBy { it.second }
        for (item in sortedPathList) {
            val imgPath = item.first.path

            // Content URIs are checked through the resolver and plain paths through the file
            // system; a null or empty path counts as missing.
            val isImgExist = imgPath.let {
                if (it.isNullOrEmpty()) {
                    false
                } else if (MediaPathResolver.isContentUri(it)) {
                    MediaPathResolver.exists(null, it, false)
                } else {
                    LocalFile(it).exists()
                }
            }

            // Sizing does not depend on the existence check, so it also runs for missing images.
            val resizePair = getResizeWH(
                context, imgPath, currentModel.defaultWidth, currentModel.defaultHeight
            )

            Logger.i(
                GREEN_SCREEN_TAG,
                "genVeFrame resizePair: W = ${resizePair.first} H = ${resizePair.second}"
            )

            val bitmap = if (isImgExist) {
                BitmapFrameDecoder.decode(
                    imgPath,
                    resizePair.first,
                    resizePair.second,
                    ImageOrientation.getDegree(imgPath),
                    EffectMode.FREE_MODE
                )
            } else {
                null
            }
            // A missing or undecodable image still adds a null entry, which keeps later frames at
            // their sorted positions.
            val veFrame = if (bitmap != null) {
                VEFrame.createBitmapFrame(bitmap, System.currentTimeMillis())
            } else {
                Logger.e(GREEN_SCREEN_TAG, "genVeFrame failed")
                null
            }
            veFrameList.add(veFrame)
        }

        //补全
        for (i in 0 until (currentModel.realMaxCount - veFrameList.size)) {
            veFrameList.add(null)
        }

        Logger.i(TAG, "commitGreenScreenSourceInner use new ve createFrame Api")
        // Decoding above runs on the caller's dispatcher; only the commit itself moves to IO.
        withContext(Dispatchers.IO) {
            getCameraHelper().commitGreenScreen(greenScreenKeyList, veFrameList)
        }
    }

    // 超出默认宽高时按比例缩小，否则使用 720 x 1280
    private fun getResizeWH(
        context: Context,
        imgPath: String?,
        defaultWidth: Int,
        defaultHeight: Int
    ): Pair<Int, Int> {
        // If either default is -1, measuring is skipped and the fallback size is returned.
        if (defaultHeight != -1 && defaultWidth != -1) {
            val options = BitmapFactory.Options()
            // Reads only the image bounds into outWidth and outHeight, without decoding pixels.
            options.inJustDecodeBounds = true
            val wrapper = ContextWrapper(context)
            try {
                BitmapFactory.decodeStream(
                    ContentResolverUtils.openInputStream(wrapper.contentResolver, UriProtector.parse(imgPath)),
                    null,
                    options
                )
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > defaultWidth || outHeight > defaultHeight) {
                    val width = outWidth.toFloat()
                    // Fits the width first and switches to fitting the height if that overshoots,
                    // e.g. 2000x1000 into 720x1280 gives scale 0.36 and 720x360, while 1000x3000
                    // reaches 2160 high at 0.72 and so uses 1280/3000, about 427x1280.
                    var scale = defaultWidth / width
                    if (Math.round(scale * width) > defaultWidth || Math.round(outHeight * scale) > defaultHeight) {
                        scale = defaultHeight.toFloat() / outHeight
                    }
                    return Pair(FloatUtils.toInteger(width * scale), FloatUtils.toInteger(scale * outHeight))
                }
            } catch (e: FileNotFoundException) {
                Logger.e(GREEN_SCREEN_TAG, e.toString())
            }
        }
        // Also returned when the image already fits within both defaults, so a small image is
        // decoded at 720x1280 rather than at its own size.
        return Pair(720, 1280)
    }

    companion object {
        private const val TAG = "EffectImgCreatorV2ViewModel"
        private const val GREEN_SCREEN_TAG = "TTGreenScreenHelperV2"
    }
}
