/*
 * Cell component that keeps the bound Aweme and, when the created view is a LongPressView,
 * attaches a MutantCardLongPressListener built from this component. It applies to items whose card
 * insert info has card type 13 or whose raw ad passes AdUtils.isAdRaw.
 */
package com.ss.android.ugc.aweme.api.component.longpress

import android.view.View
import common.AdUtils
import common.LazyFactory
import common.LazyValue
import common.LongPressView
import common.MutantCardLongPressListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class ADMutantCardLongPressComponent : BaseCellContentComponent<VideoItemParams>() {

    @JvmField
    var aweme: Aweme? = null
    @JvmField
    val longPressHelper: LazyValue<*> = LazyFactory.create {
    }

    override fun onBind(params: VideoItemParams) {
        aweme = params.aweme
    }

    override fun onViewCreated(view: View) {
        if (view is LongPressView) {
            view.setListener(MutantCardLongPressListener(this))
        }
    }

    override fun isEligible(params: VideoItemParams): Boolean {
        // A null cardInsertInfo makes this comparison false, leaving only the raw-ad check.
        return (params.aweme.cardInsertInfo?.cardType == 13)
                || AdUtils.isAdRaw(params.aweme.awemeRawAd)
    }
}
