/*
 * Detail bottom-bar slot that, while alive, registers itself under IDetailBottomProtocol for its
 * ability context and supplies a plain hidden View as the bottom view. onCreate registers and
 * hides that view, onDestroy unregisters the same instance, and onBottomBarUpdate does nothing.
 */
package com.ss.android.ugc.aweme.detail.component.biz.friends

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.FeatureFlags52
import app.ui.ListUtils
import app.ui.ProtocolRegistry
import app.ui.ViewVisibility2
import app.ui.LifecycleBinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import online.lihon.tiktok.R

class FriendsDetailBottomBarAssem : UISlotAssem(), IDetailBottomProtocol {

    val featureFlag: Int = FeatureFlags52.flag

    @JvmField
    var bottomBarView: View? = null

    /**
     * Created only for a negative flag; otherwise getBottomBarView builds the view and caches it
     * on first use.
     */
    val lazyBottomBarView = if (featureFlag < 0) lazy {
        View(context)
    } else null

    override fun layoutResId(): Int {
        return R.layout.bm4
    }

    override fun provideBottomView(container: ViewGroup): View {
        return getBottomBarView()
    }

    override fun onBottomBarUpdate() {
    }

    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AbilityLocator.getAbilityContext(this),
            IDetailBottomProtocol::class.java,
            ListUtils.of(arrayOf<IDetailBottomProtocol>(this))
        )
        // Creates the view here if it does not exist yet, so provideBottomView later returns this
        // same gone view.
        ViewVisibility2.setGone(getBottomBarView())
    }

    override fun onDestroy() {
        // Unregisters with the same context, type and instance used in onCreate, before the
        // superclass teardown runs.
        ProtocolRegistry.unregister(
            AbilityLocator.getAbilityContext(this),
            IDetailBottomProtocol::class.java,
            this
        )
        super.onDestroy()
    }

    fun getBottomBarView(): View {
        return if (featureFlag < 0) {
            lazyBottomBarView!!.value
        } else {
            bottomBarView ?: View(context).also { bottomBarView = it }
        }
    }

    override fun onViewCreated(rootView: View) {
        LifecycleBinder.bind(this) {
        }
    }
}
