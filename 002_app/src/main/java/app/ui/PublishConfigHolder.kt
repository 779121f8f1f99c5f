/*
 * Holds one photo publish config, created at load with all three flags false, and a lazy publish
 * gate result.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventPhotoPublishConfig

object PublishConfigHolder {
    val photoPublishConfig: StorySocialEventPhotoPublishConfig
    val publishFlag = lazy(PublishFlagGate::isEnabled)

    init {
        photoPublishConfig = StorySocialEventPhotoPublishConfig(false, false, false)
    }
}
