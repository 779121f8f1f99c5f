/*
 * Holds a layout and two lazily created values built from this holder. getViewModel returns the
 * second value cast to CountdownTask and creates it on the first call.
 */
package app.ui

import android.view.ViewGroup
import kotlin.jvm.internal.AwS521S0100000_18_I1
import online.lihon.tiktok.R

class ViewModelHolder3(viewGroup: ViewGroup) : LayoutHolderBase(R.layout.hm_, viewGroup) {

    val lazyStore = LazyFactory2.create(AwS521S0100000_18_I1(this, 1238))

    val viewModelLazy = LazyFactory2.create(AwS521S0100000_18_I1(this, 1237))

    fun getViewModel(): CountdownTask {
        return viewModelLazy.getValue() as CountdownTask
    }
}
