package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import kotlin.jvm.internal.AFwS141S0000000_20_I1

class GreenScreenMaterialReporter(
    private val scene: GreenScreenScene,
) : GreenScreenEffectCallback {
    private val flag = FeatureFlags52.flag
    private val lazyReported: LazyValue<MutableSet<String>>? = if (flag < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(331)) else null
    private var reportedMaterials: MutableSet<String>? = null

    override fun onEffectSelected(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) return
        scene.getShortVideoContext().creativeModel
            .newGreenScreenEffectModel.setGreenScreenMaterialType(GreenScreenMaterial.DEFAULT)
    }

    override fun onEffectCleared(effect: Effect?) {
        val set = if (flag < 0) lazyReported!!.getValue() else (reportedMaterials ?: LinkedHashSet<String>().also { reportedMaterials = it })
        set.clear()
    }

    override fun onToolbarShown(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) return
        val ctx = scene.getShortVideoContext()
        if (!GreenScreenFlags.isEnabled()) return
        EventTracker2.track("green_screen_toolbar_show", GreenScreenReporter.buildParams(ctx).params)
    }

    override fun onMaterialClicked(effect: Effect?, index: Int, materialInfo: MaterialInfo?) {
        if (!isGreenScreenEffect(effect)) return
        materialInfo ?: return
        val ctx = scene.getShortVideoContext()
        val typeStr = when (materialInfo.materialType) {
            1 -> "photo"
            2 -> "video"
            4 -> "live"
            else -> ""
        }
        val rank = index + 1
        val duration = materialInfo.duration.toInt()
        if (!GreenScreenFlags.isEnabled()) return
        val rp = GreenScreenReporter.buildParams(ctx)
        rp.put("material_type", typeStr)
        rp.putInt(rank, "material_rank")
        if (typeStr == "video") {
            rp.putInt(duration, "video_duration")
        }
        EventTracker2.track("green_screen_material_click", rp.params)
    }

    override fun onAlbumEntryClicked(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) return
        val ctx = scene.getShortVideoContext()
        if (!GreenScreenFlags.isEnabled()) return
        EventTracker2.track("green_screen_album_entrance_click", GreenScreenReporter.buildParams(ctx).params)
    }

    override fun onMaterialShown(effect: Effect?, index: Int, materialInfo: MaterialInfo?) {
        if (!isGreenScreenEffect(effect)) return
        materialInfo ?: return
        val key = materialInfo.materialKey ?: return
        if (key.length <= 0) return
        val set = if (flag < 0) lazyReported!!.getValue() else (reportedMaterials ?: LinkedHashSet<String>().also { reportedMaterials = it })
        if (!set.add(key)) return
        val ctx = scene.getShortVideoContext()
        val typeStr = when (materialInfo.materialType) {
            1 -> "photo"
            2 -> "video"
            4 -> "live"
            else -> ""
        }
        val rank = index + 1
        if (!GreenScreenFlags.isEnabled()) return
        val rp = GreenScreenReporter.buildParams(ctx)
        rp.put("material_type", typeStr)
        rp.putInt(rank, "material_rank")
        EventTracker2.track("green_screen_material_show", rp.params)
    }

    override fun onLiveOrPhotoSelected(effect: Effect?, value: String?, isLive: Boolean) {
        if (!isGreenScreenEffect(effect)) return
        val materialType = if (isLive) GreenScreenMaterial.LIVE else GreenScreenMaterial.PHOTO
        scene.getShortVideoContext().creativeModel
            .newGreenScreenEffectModel.setGreenScreenMaterialType(materialType)
        GreenScreenReporter.reportMaterialSelect(scene.getShortVideoContext(), if (isLive) "live" else "photo", -1, value)
    }

    override fun onVideoSelected(effect: Effect?, path: String?, albumSource: String?) {
        if (!isGreenScreenEffect(effect)) return
        scene.getShortVideoContext().creativeModel
            .newGreenScreenEffectModel.setGreenScreenMaterialType(GreenScreenMaterial.VIDEO)
        CoroutineLauncher.launch(scene.lifecycleScope, Dispatchers2.IO, null, GreenScreenVideoCoroutine(path, scene, albumSource, null), 2)
    }

    companion object {
        fun isGreenScreenEffect(effect: Effect?): Boolean =
            effect?.let { EffectTagChecker.hasGreenScreenTag(it) } ?: false
    }
}
