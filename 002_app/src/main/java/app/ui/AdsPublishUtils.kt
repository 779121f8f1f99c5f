package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.video.ICreativePageService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Ad authorization and creative page checks for the publish flow.
 */
object AdsPublishUtils {

    /**
     * Whether the publisher has authorized ads on this post.
     */
    @JvmStatic
    fun hasAdsAuthorization(model: VideoPublishEditModel): Boolean =
        model.creativeModel.commerceModel.tcmModel.adsAuthorizationSwitch ||
        model.creativeModel.commerceModel.tcmModel.sparkAdsAuth != null &&
        model.creativeModel.commerceModel.tcmModel.sparkAdsAuth != "{}"

    /**
     * Whether the post's TCM "prevent self see" value is 2.
     */
    @JvmStatic
    fun isSelfSeeRestricted(model: VideoPublishEditModel): Boolean =
        model.creativeModel.commerceModel.tcmModel.tcmPreventSelfSee == 2

    /**
     * Whether the page behind [context] is the video edit page.
     */
    @JvmStatic
    fun isVideoEditPage(context: Context): Boolean =
        pluggableSpi(
            ICreativePageService::class.java
        )?.isVideoEditPage(ContextUtils.resolve(context)) == true
}
