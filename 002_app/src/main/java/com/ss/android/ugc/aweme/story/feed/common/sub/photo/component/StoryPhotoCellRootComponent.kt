/*
 * Root component of a story photo cell that keeps a list of photo area binders. It adds the two
 * photo areas when its view is created and binds every listed area to each item's params.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import android.view.View
import app.ui.AdBinder
import app.ui.AreaBinder
import app.ui.AreaModel2
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PhotoAreaPrimary
import app.ui.PhotoAreaSecondary
import com.ss.android.ugc.aweme.feed.collection.common.component.SimpleRootCellComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class StoryPhotoCellRootComponent(ad: AdBinder, callback: (Int) -> View?) :
    SimpleRootCellComponent(ad, callback) {

    var cachedBindingComponents: AreaModel2? = null
    val lazyInitMode = FeatureFlags.lazyInitMode
    val lazyBindingComponents: LazyValue? = if (lazyInitMode < 0) LazyFactory.create {
        AreaModel2()
    } else null
    /**
     * With a negative lazy init mode the list comes from the lazy value. Otherwise it is created
     * on first read and cached, so both paths return the same instance on every read.
     */
    val bindingComponents: AreaModel2
        get() {
            if (lazyInitMode < 0) {
                return lazyBindingComponents!!.value as AreaModel2
            }
            return cachedBindingComponents ?: AreaModel2().also { cachedBindingComponents = it }
        }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        with(bindingComponents) {
            add(PhotoAreaPrimary())
            add(PhotoAreaSecondary())
        }
    }

    override fun onBind(params: VideoItemParams) {
        super.onBind(params)
        AreaBinder.bind(this, bindingComponents, params)
    }
}
