/*
 * Applies a new width to the user row's view. A null width is ignored. Otherwise the width goes
 * into the existing layout params, which are set back through ViewLayoutHelper, and then all
 * padding is cleared.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.feed.ui.userrow.NowPostUserRowAssem

/**
 * view width更新
 */
class UserRowWidthUpdater : Function2<NowPostUserRowAssem, Int?, Unit> {

    override fun invoke(
        assem: NowPostUserRowAssem,
        width: Int?,
    ) {
        if (width != null) {
            val view = assem.getView4()
            // A view without layout params throws NullPointerException instead of getting new
            // ones.
            val layoutParams = view.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.width = width
            ViewLayoutHelper.setLayoutParams(view, layoutParams)
            assem.getView4().setPadding(0, 0, 0, 0)
        }
    }

}
