/*
 * Base PowerList cell for create-post items: subclasses supply a layout id, while the item view
 * setup is fixed here, running a view-ready callback and setting a click listener on the item
 * view.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.container

import X.ListItem
import X.ViewListenerUtils
import X.ViewUtils
import android.view.View
import com.bytedance.ies.powerlist.PowerCell

abstract class BaseCreatePostCell<T : ListItem> : PowerCell<T>() {

    abstract fun getCellLayoutId(): Int

    final override fun onItemViewCreated() {
        super.onItemViewCreated()

        ViewListenerUtils.doOnViewReady(itemView) { }

        ViewUtils.setClickListener(View.OnClickListener { }, itemView)
    }
}
