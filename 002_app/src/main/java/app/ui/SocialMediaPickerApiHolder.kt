package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.ISocialMediaPickerAPI
import kotlin.jvm.internal.AFwS139S0000000_18_I1

object SocialMediaPickerApiHolder {
    @JvmField
    val instance: LazyValue<ISocialMediaPickerAPI> = ApiHolderFactory.create(AFwS139S0000000_18_I1.`get$arr$`(171))
}
