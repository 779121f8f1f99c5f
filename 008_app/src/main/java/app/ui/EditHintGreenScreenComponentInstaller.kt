/*
 * Builds and attaches a photo panel component for an effect whose extra has a valid green screen
 * configuration. It needs the pl data, the holder's fragment and container, the effect creator
 * service's photo panel factory and a created panel; if any of these is null, nothing happens. The
 * panel is configured from the pl data, attached to the container and stored in components under
 * its component type.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.data.EffectSdkExtra
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal fun EditHintPanelHolder.installGreenScreenComponent(info: EffectSdkExtra) {
    TraceLogger.begin("TTEditHintPanelComponentManager@d39d.initComponent\$1\$1")
    if (info.hasValidGreenScreen()) {
        val plData = info.pl
        if (plData != null) {
            val fragment = fragment
            if (fragment != null) {
                val container = container
                if (container != null) {
                    val photoPanelMake = pluggableSpi(IEffectCreatorService::class.java)?.getPhotoPanelFactory()
                    if (photoPanelMake != null) {
                        val photoPanel = photoPanelMake.createPhotoPanel()
                        if (photoPanel != null) {
                            // Without forced done-upload mode the picker uses the prompt mode and
                            // the index preview strategy; with it, the lazy mode and the normal
                            // strategy.
                            val albumType = if (!plData.forceDoneUploadMode) {
                                AlbumPickerMode.ALBUM_PICKER_PROMPTLY
                            } else {
                                AlbumPickerMode.ALBUM_PICKER_LAZY
                            }
                            val request = LLAlbumService2(
                                albumType,
                                "preview",
                                plData.realMaxCount,
                                plData.minCount,
                                if (plData.isMultiSlot) {
                                    LLPhotoCallback2.MULTI
                                } else {
                                    LLPhotoCallback2.SINGLE
                                },
                                if (!plData.forceDoneUploadMode) {
                                    LLPreviewMode2.UI_STRATEGY_INDEX
                                } else {
                                    LLPreviewMode2.UI_STRATEGY_NORMAL
                                },
                                LLPictureSource2(0)
                            )
                            photoPanel.setup(request, fragment, EditHintPanelCallback(this, plData))
                            // Attached at full width (-1 is MATCH_PARENT) and wrapped height (-2
                            // is WRAP_CONTENT), with a bottom margin of 16dp converted to pixels.
                            photoPanel.attach(
                                container,
                                ViewGroup.MarginLayoutParams(
                                    -1,
                                    -2
                                ).apply {
                                    bottomMargin = DimensionUtils.dp2px(16.0f).toInt()
                                }
                            )
                            // Keyed by component type, so installing another panel of the same
                            // type replaces the earlier entry.
                            components[(photoPanel as ImageFile2).getComponentType()] = photoPanel
                        }
                    }
                }
            }
        }
    }
    TraceLogger.end("TTEditHintPanelComponentManager@d39d.initComponent\$1\$1")
}
