/*
 * A reusable UI slot that renders a reference card: onViewCreated looks up the title and icon
 * views, and onBind stores the TakoReferenceModel, may ask TakoNimbleVM to load that model's
 * videos, then restyles the title and icon. lastVideoIds persists across binds and gates repeat
 * requests. onViewCreated must run before onBind for the views to be styled; otherwise the
 * null-safe calls skip them.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.source

import app.ui.AssemBindable
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import app.ui.LazyFactory
import app.ui.MapUtils
import app.ui.PowerListView
import app.ui.TakoDefaults
import app.ui.TakoFeatureGate
import app.ui.TakoLoadMode
import app.ui.TakoReferenceModel
import app.ui.TakoRequest
import app.ui.TakoVMScope
import app.ui.VideoIdJoiner
import app.ui.ViewHolder
import app.ui.ViewModelHookFactory
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import app.ui.click.ClickHandler

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM

import online.lihon.tiktok.R

class TakoAwemeReferenceAssem : ReusedUISlotAssem<TakoAwemeReferenceAssem>(),
    AssemBindable {

    val slotType: Int = TakoDefaults.SLOT_TYPE

    // View model resolved lazily through the assem view model store.
    private val takoNimbleVM: TakoNimbleVM by run {
        val vmClass = TakoNimbleVM::class
        val keyFactory = { vmClass.java.name }
        val scope = TakoVMScope.DEFAULT
        val storeProducer = AssemVMFactory.storeProducer(this, vmClass)
        val vmLazy = AssemVMLazy(
            storeProducer, keyFactory, AssemArgsProvider(), AssemVMFactory.ownerProducer(this),
            AssemVMFactory.hostProducer(this), { this }, scope,
            ViewModelOwnerFactory(this), ViewModelStoreFactory(this), ViewModelHookFactory(this)
        )
        // The view model is keyed by the class name and attached to this assem before the lazy is
        // returned as the delegate, so the first read of takoNimbleVM resolves from that store.
        AssemVMFactory.attach(this, storeProducer, vmLazy)
        vmLazy
    }

    val optionalLazy = if (slotType < 0) LazyFactory.create { this } else null
    val requiredLazy = LazyFactory.create { this }

    var model: TakoReferenceModel? = null
    var ability: TakoCardAbility? = null

    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var listView: PowerListView? = null
    var lastVideoIds: List<String>? = null
    var awemes: List<Aweme>? = null
    var params: TakoRequest? = null

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?): Boolean = true

    /**
     * Payloads are ignored, so every partial update does a full bind.
     */
    override fun dh(vh: ViewHolder, payloads: List<Any>) {
        onBind(vh)
    }

    override fun dr(): Int = R.layout.fsv

    override fun onBind(item: Any?) {
        // The cast throws ClassCastException for any other type, and for a null item because the
        // target type is non-null.
        val data = item as TakoReferenceModel
        model = data

        // Load the referenced videos once per distinct id list.
        val videoIds = data.videoIds
        // List equality is structural: after binding ids [a, b], a later bind with a new list [a,
        // b] sends no request, while [a, c] sends another. With the gate off nothing loads and
        // lastVideoIds stays unchanged.
        if (!videoIds.isNullOrEmpty() && data.videoIds != lastVideoIds && awemes == null && TakoFeatureGate.isEnabled()) {
            params = TakoRequest(
                "",
                MapUtils.of(
                    "count" to "5",
                    "video_ids" to VideoIdJoiner.join(data.videoIds),
                    "scene" to "24"
                )
            )
            val vm = takoNimbleVM
            val request = params ?: return
            // The callback does nothing, so the result is not handled in this class.
            TakoNimbleVM.load(vm, request, TakoLoadMode.LOAD_MORE, 0) { Unit }
            lastVideoIds = data.videoIds
        }

        // The title and icon are refreshed on every bind, whether or not a load was sent.
        titleView?.run {
            text = context.getString(R.string.pav)
            ViewUtils.updateTextView(this, 0)
        }
        iconView?.run { ViewUtils.updateIconView(this, 0) }
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.yjf)
        titleView?.run {
            // The bound handler ignores both arguments and does nothing.
            ViewUtils.bindClickListener(ClickHandler { _, _ -> }, this)
        }
        iconView = view.findViewById(R.id.yjg)
    }

    override fun unBind() {}

}
