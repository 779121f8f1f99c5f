/*
 * Applies a chosen tracking effect to the element being edited and reports the outcome to
 * observers. changeStickerTracking picks a path by the element's feature kind. Matting and
 * background elements go through the effect manager, and hand features go through video matting.
 * Stickers and text get their asset replaced inside the editor session while opacity, flip, video
 * type and transform carry over, and effect features go to the sticker tracking handler.
 * startTrackingJob runs the change on an IO coroutine and then posts the tracking type, and
 * cancelTracking waits for that job before dropping it.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking

import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.utils.StateViewModel
import com.bytedance.ies.effectcreator.swig.EEError
import com.bytedance.ies.effectcreator.swig.EEPropertyAsset
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams
import com.bytedance.ies.effectcreator.swig.EffectCreatorJni
import com.bytedance.ies.effectcreator.swig.ElementId
import com.bytedance.ies.effectcreator.swig.LoadFeatureSettings
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.ActiveEditorHolder
import app.ui.AdjustEffectHandle
import app.ui.AssetAnnotationParser
import app.ui.BooleanPropertyParser
import app.ui.ChangeTrackingRequest
import shared.ContextUtils
import app.ui.DelayedMessage
import app.ui.EffectEditorSession
import app.ui.EffectErrorInfo
import app.ui.EffectExtras
import app.ui.EffectManagerHolder
import shared.EffectManagerProvider
import app.ui.EntranceSourceParser
import app.ui.FeatureUtils
import app.ui.FloatPropertyCast
import app.ui.HintListHolder
import shared.Logger
import app.ui.RealTimeTrackingType
import app.ui.StickerCallbackHolder
import app.ui.StickerTrackingHandlerProvider
import app.ui.StringPropertyCast
import app.ui.TrackingChangeReason
import app.ui.TrackingHandlerProviderRegistry
import app.ui.TrackingType
import app.ui.TransformPropertyParser
import shared.TransformUtils
import app.ui.VideoMattingHandlerProvider

/**
 * Holds the element under edit and the job state shared by startTrackingJob and cancelTracking,
 * and exposes two holders that UI code observes for results.
 */
class TTTrackingPanelViewModel : StateViewModel() {
    /**
     * Element that startTrackingJob and cancelTracking act on; while it is null, both return
     * without doing anything.
     */
    @JvmField
    var element: AdjustEffectHandle? = null

    @JvmField
    var entranceFrom: String? = null

    /**
     * Set by startTrackingJob and reset to null by cancelTracking. Starting a second job
     * overwrites the reference without touching the first one.
     */
    @JvmField
    var trackingJob: Job? = null

    /**
     * Receives the tracking type passed to startTrackingJob once changeStickerTracking has
     * returned, whatever its result was.
     */
    @JvmField
    val intLiveData = HintListHolder<Int>()

    @JvmField
    val successLiveData = HintListHolder<Boolean>()

    /**
     * Object id that every branch of changeStickerTracking hands to the editor services. It stays
     * -1 until a caller assigns it.
     */
    @JvmField
    var elementObjectId: Long = -1

    /**
     * cancelTracking passes the negation of this flag to setEnabled, so it holds the state to
     * leave once tracking is cancelled.
     */
    @JvmField
    var videoMattingEnabled = true

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Returns the editor's result for the branch taken, or null when no branch matches, the
     * sticker target is missing, or the replaced asset cannot be read back. Only the sticker and
     * text branch writes storage keys and posts to successLiveData.
     */
    suspend fun changeStickerTracking(
        element: AdjustEffectHandle,
        effect: Effect
    ): EEError? {
        if (FeatureUtils.isMattingFeature(element) || FeatureUtils.isBackgroundFeature(
                element
            )
        ) {
            val typeName = EffectExtras.getEffectType(effect)
            val context = ActiveEditorHolder.get()?.getHostFragment()?.context?.let {
                ContextUtils.wrapContext(it)
            }
            // With no effect manager available, output is null, so the hint below is skipped and
            // null is returned.
            val output = EffectManagerProvider.getEffectManager()?.applyEffect(elementObjectId, effect)
            // Two enums can name the hand type, so the hint is shown for either one, but only
            // after a successful apply while a host context exists.
            val isHandTracking = typeName == RealTimeTrackingType.REAL_TIME_TRACKING_TYPE_HAND.typeName ||
                typeName == TrackingType.TRACKING_TYPE_HAND.typeName
            if (output?.isSuccess == true && isHandTracking && context != null) {
                EffectManagerHolder.get()?.send(
                    DelayedMessage(
                        context.getString(2131821083),
                        "",
                        3000L
                    )
                )
            }
            return output
        } else if (FeatureUtils.isHandFeature(element)) {
            val output = VideoMattingHandlerProvider.get()?.applyVideoMatting(
                effect,
                elementObjectId,
                true
            )
            // The tracking-changed notice is sent whether or not applyVideoMatting succeeded.
            TrackingHandlerProviderRegistry.get()?.get()?.notifyTrackingChanged(elementObjectId)
            return output
        } else if (FeatureUtils.isStickerFeature(element) || FeatureUtils.isTextFeature(element)) {
            val typeName = EffectExtras.getEffectType(effect)
            val entrance = EffectExtras.getExtra(effect, "loki_entrance_from")
            // A missing "loki_entrance_from" extra is parsed as an empty string rather than being
            // skipped.
            val from = EntranceSourceParser.parse(entrance ?: "")
            val objectId = elementObjectId
            var output: EEError? = null
            // The session is looked up only while an editor exists. Without one, target stays null
            // and the asset update is skipped, but the storage writes below still run.
            val session = if (CKEffectEditorContext.editor != null) {
                CKEffectEditorContext.getEditorSession()
            } else {
                null
            }
            val target = session?.findElement(objectId)
            if (target != null) {
                if (FeatureUtils.isStickerFeature(target)) {
                    target.getEEProperty(UIAnnotationUIType.UIAnnotationUIType_Transform2D)?.let {
                        TransformPropertyParser.parse(it)?.let { transformProperty ->
                            val transform = FeatureUtils.getTransformData(transformProperty)
                            FeatureUtils.setWidth(target, transform.size.width)
                            FeatureUtils.setHeight(target, transform.size.height)
                        }
                    }
                }
                // The values read here are captured before the asset is swapped so they can be
                // written back afterwards. Opacity falls back to 1f and flipX to false when the
                // property is missing.
                val prevOpacity = FloatPropertyCast.parse(target.getPropertyByName("opacity"))?.value ?: 1f
                val asset = FeatureUtils.getAsset(target)
                if (asset == null) {
                    Logger.w("ObjectEffectHandler", "changeStickerTracking asset null return false")
                } else {
                    val preloadId = ElementId(asset.assetInfo.idAsset)
                    val prevVideoMattingState = target.getPropertyByName("video_type")?.let {
                        StringPropertyCast.parse(it)?.value
                    }
                    val prevFlipX = target.getPropertyByName("flipX")?.let {
                        BooleanPropertyParser.parse(it)?.value
                    } ?: false
                    val loadFeatureSettings = LoadFeatureSettings()
                    loadFeatureSettings.setBAllowToReorder(true)
                    // Related ids must be read before updateFeatureAsset, because notifyChange
                    // below compares them with the ids set from the new asset.
                    val prevRelatedIds = FeatureUtils.getRelatedIds(target)
                    // A second session check, made right before the update. If the session is
                    // gone, output stays null and none of the restoration runs.
                    output = if (CKEffectEditorContext.getEditorSession() != null) {
                        EffectEditorSession.updateFeatureAsset(
                            ChangeTrackingRequest(
                                target,
                                effect,
                                FeatureUtils.isStickerFeature(target),
                                FeatureUtils.isStickerFeature(target),
                                loadFeatureSettings,
                                EffectErrorInfo(from)
                            )
                        )
                    } else {
                        null
                    }
                    Logger.d("ObjectEffectHandler", "changeStickerTracking isSuccess:${output?.isSuccess == true}")
                    if (output?.isSuccess == true) {
                        // video_type is written back only when the earlier value was non-empty, so
                        // an empty or absent type is left as the update set it.
                        if (!prevVideoMattingState.isNullOrEmpty()) {
                            Logger.d("ObjectEffectHandler", "changeStickerTracking prevVideoMattingState: $prevVideoMattingState")
                            StringPropertyCast.parse(target.getPropertyByName("video_type"))?.value =
                                prevVideoMattingState
                        }

                        target.getEEProperty(UIAnnotationUIType.UIAnnotationUIType_AssetTexture)?.let {
                            AssetAnnotationParser.parse(it)?.run {
                                val eeAsset = EEPropertyAsset().apply {
                                    setEType(EffectCreatorJni.fromAssetType(this@run.assetInfo.getEAssetType()))
                                    setOMeta(this@run.assetInfo.getOMeta())
                                    setIdPreload(preloadId)
                                    // When the asset's preload id is not valid, the property is
                                    // marked as a null asset instead of pointing at an id.
                                    setBAsNullAsset(!preloadId.isValid)
                                }
                                target.featureEditor.getFeatureInterface()
                                    .setPropertyAsAsset(target.handle, eeAsset, EESetPropertyParams())
                            }
                        }

                        // Puts back the opacity and flip values read before the update onto the
                        // element with its new asset.
                        FloatPropertyCast.parse(target.getPropertyByName("opacity"))?.value = prevOpacity
                        BooleanPropertyParser.parse(target.getPropertyByName("flipX"))?.value = prevFlipX

                        val currentAsset = FeatureUtils.getAsset(target)
                        if (currentAsset != null) {
                            // Re-apply the first 2D transform property to the replaced asset.
                            val transformProperty = FeatureUtils.getProperties(target)
                                ?.filter {
                                    FeatureUtils.getUIType(it) == UIAnnotationUIType.UIAnnotationUIType_Transform2D
                                }
                                ?.firstOrNull()
                            // If the element has no 2D transform property, parse gets null and the
                            // transform step is skipped.
                            TransformPropertyParser.parse(transformProperty)?.let {
                                TransformUtils.applyTransform(target, currentAsset, it, true)
                            }

                            FeatureUtils.setRelatedIds(target, FeatureUtils.getId(currentAsset))
                            // Text elements take the effect's name, while stickers keep their
                            // current name.
                            if (!FeatureUtils.isStickerFeature(target)) {
                                FeatureUtils.setName(target, effect.name)
                            }
                            FeatureUtils.notifyChange(
                                target,
                                prevRelatedIds,
                                TrackingChangeReason.RECOVER
                            )
                            // The session is saved, listeners are told, and the transaction for
                            // this object id is committed, but only after every property has been
                            // restored.
                            CKEffectEditorContext.getEditorSession()?.save()
                            StickerCallbackHolder.get()?.onChanged(objectId, null)
                            CKEffectEditorContext.commitTransaction(objectId)
                        } else {
                            Logger.w("ObjectEffectHandler", "changeStickerTracking asset null return false")
                            // When the new asset cannot be read back, the result is cleared, so
                            // callers treat the change as failed and the hand hint is not shown.
                            output = null
                        }
                    }
                }
            }
            // These identity keys and the entrance are stored on the passed element on every pass
            // through this branch, even when no target was found or the update failed.
            element.putStorage("cke_effect_identity", effect.effectId)
            element.putStorage("cke_effect_resource_identity", effect.resourceId)
            FeatureUtils.setEffectId(element, effect.effectId)
            element.putStorage("cke_effect_asset_identity", effect.effectId)
            element.putStorage("cke_tracking_effect_name_storage_key", effect.name)
            FeatureUtils.setEntrance(from, element)
            // successLiveData gets true on each pass through this branch, regardless of output.
            viewModelScope.launch {
                successLiveData.postValue(true)
            }
            val context = ActiveEditorHolder.get()?.getHostFragment()?.context?.let {
                ContextUtils.wrapContext(it)
            }
            // Unlike the matting branch, only TrackingType's hand name triggers this hint.
            if (output?.isSuccess == true &&
                typeName == TrackingType.TRACKING_TYPE_HAND.typeName &&
                context != null
            ) {
                EffectManagerHolder.get()?.send(
                    DelayedMessage(
                        context.getString(2131820901),
                        "",
                        3000L
                    )
                )
            }
            return output
        } else if (FeatureUtils.isEffectFeature(element)) {
            val service = StickerTrackingHandlerProvider.get()
            // This branch returns the handler's result directly, with no storage writes or hints.
            return service.applyEffect(elementObjectId, effect)
        } else {
            return null
        }
    }

    /**
     * The job runs on its own IO scope rather than viewModelScope, so clearing the view model does
     * not cancel it. The trackingType is posted only after changeStickerTracking returns.
     */
    fun startTrackingJob(trackingType: Int, effect: Effect) {
        val element = element ?: return
        trackingJob = CoroutineScope(Dispatchers.IO).launch {
            changeStickerTracking(element, effect)
            intLiveData.postValue(trackingType)
        }
    }

    suspend fun cancelTracking() {
        val element = element ?: return
        // The video matting toggle applies only to elements whose feature type equals 37.
        if (FeatureUtils.getFeatureType(element) == 37) {
            val service = VideoMattingHandlerProvider.get()
            service?.setEnabled(
                element.handle.objectId(),
                !videoMattingEnabled
            )
        }
        // Suspends until the running tracking job has finished, and only then cancels it and
        // clears the reference. With no job, both calls are skipped through the null check.
        trackingJob?.join()
        trackingJob?.cancel()
        trackingJob = null
    }
}
