/*
 * Binds VideoItemParams into an AreaModel for the story's bottom area. It shows or hides the whole
 * cell view on request from CleanModeProtocol. Like the interact area, it forwards lifecycle and
 * paging events to child assems that implement AreaListener. The source of the model is fixed at
 * construction by FeatureFlags.priority: a negative value uses the LazyValue from LazyFactory, and
 * any other value creates one AreaModel on the first bind and reuses it afterwards.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import app.ui.AreaBinder
import app.ui.AreaListener
import app.ui.AreaListeners
import app.ui.AreaModel
import app.ui.AssemDispatcher
import app.ui.AssemUtils
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.hide
import app.ui.show
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryImmersiveLeftAreaComponent : BaseCellContentComponent(), CleanModeProtocol {

        /**
         * This is used only when priority is not negative; it is created on the first onBind, and
         * later binds update the same instance.
         */
        var areaModel: AreaModel? = null

        /**
         * The flag is read once per instance, so a later change to the flag does not affect a
         * component that already exists.
         */
        val priority = FeatureFlags.priority
        // A negative flag shares one lazily created model, otherwise each component keeps its own
        val priorityLazy: LazyValue<AreaModel>? = if (priority < 0) LazyFactory.create(::AreaModel) else null

        override fun getComponentTag() = "bottom_area_tag"

        private val gradualLazy = lazy { GradualAbility() }

        override fun onViewCreated(view: View) {
                // This binds the assem tree with no extra argument and an empty callback, the same
                // as the interact area does.
                AssemUtils.bind(this, null) { }
        }

        override fun onBind(data: Any?) {
                // Data must be VideoItemParams; null or any other type makes this cast throw.
                val params = data as VideoItemParams
                val model = if(priority < 0) {
                    // priorityLazy is non-null exactly when priority < 0, and both come from the
                    // same stored value, so this !! does not throw.
                    priorityLazy!!.value
                } else {
                    // For example, with priority 0 the first bind creates the model, and every
                    // later bind reuses it.
                    areaModel ?: AreaModel().also { areaModel = it }
                }
                AreaBinder.bind(this, model, params)
        }

        override fun onHide() {
                // Clean mode hides the entire cell view, not individual child views.
                getCellView().hide()
        }

        override fun onShow() {
                // This makes the same cell view visible again when the clean mode ends.
                getCellView().show()
        }

        override fun onStart4() {
                // The forwarders below match the interact area's: supervisor lookup, an
                // AreaListener filter, and then the per-event call.
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        it.onStart4()
                }
        }

        override fun onShowTopArea() {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        AreaListeners.onShowTopArea(it)
                }
        }

        override fun onStop5() {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        it.onStop5()
                }
        }

        override fun onPageScrollStart(globalItemIndex: Int) {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        it.onPageScrollStart(globalItemIndex)
                }
        }

        override fun onPageScrollEnd(globalItemIndex: Int) {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        it.onPageScrollEnd(globalItemIndex)
                }
        }

        override fun onItemChanged(globalItemIndex: Int, aweme: Aweme?) {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        // The item-changed event goes through the AreaListeners helper, as
                        // onShowTopArea does above.
                        AreaListeners.onItemChanged(it, globalItemIndex, aweme)
                }
        }

        override fun onItemBound(globalItemIndex: Int, aweme: Aweme?) {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        it.onItemBound(globalItemIndex, aweme)
                }
        }

        override fun onPageSelected(globalItemIndex: Int) {
                AssemDispatcher.getSupervisor(this)?.assems?.filterIsInstance<AreaListener>()?.forEach {
                        // The selected page index is forwarded unchanged to each listener.
                        it.onPageSelected(globalItemIndex)
                }
        }
}
