/*
 * Two-argument callback that marks the holder's photo view model activated whenever the second
 * argument is non-null; the first argument is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SearchPhotoStateUpdater(val holder: SearchPhotoHolder) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        p2?.let {
            holder.photoViewModel().setState { copy(isActivated = true) }
        }
    }
}
