package app.ui

import com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailFragmentV2
import kotlin.jvm.internal.AFwS215S0000000_37_I1

class SourceDefaultKeyTask(val fragment: PhotoDetailFragmentV2) :
    BackCallback(true) {

    override fun dispatchDefaultKey() {
        SourceRegistry.findHolder(
            FragmentUtils2.resolve(fragment, null),
            "source_default_key",
            ZoomViewModel::class.java,
            null,
        )?.dispatch(AFwS215S0000000_37_I1.`get$arr$`(102))
    }
}
