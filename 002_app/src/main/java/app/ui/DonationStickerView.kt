/*
 * Shows a donation sticker as a HuggedTitleView bound to a StateHolder of the donation model,
 * creating both only when first asked for. The mode read from FeatureFlags9 at construction
 * decides how they are kept: a negative mode uses lazy holders, any other value uses nullable
 * cache fields. getOrCreateView and getDonationState are the only ways in, so both paths behave
 * the same. Model changes from onModelUpdated, updateBaseModel, setAlpha and setVisible are all
 * written into that one state holder, which the view and the gesture handler also read.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import kotlin.jvm.internal.AwS19S0010000_21_I1
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS20S0202000_36_I1
import Y.ARunnableS132S0100000_36_I1

/**
 * Donation sticker view.
 *
 * @param model donation sticker data model.
 */
class DonationStickerView(
    context: Context,
    model: DonationStickerModel,
    // The layout that this view will be attached to.
    val layout: FrameLayout,
    val host: StickerCallbacks3,
    val lifecycleOwner12: LifecycleOwner,
    val resolver: StickerOwnerParams
) : BaseStickerView3(
    context,
    model.baseStickerModel,
    host,
    lifecycleOwner12,
    resolver,
) {

    val context8 = context

    /**
     * The donation sticker model.
     */
    val donationModel = model

    // A negative mode creates the state and the view through lazy holders instead of caching them on first use.
    val mode = FeatureFlags9.mode
    /**
     * Null unless mode is negative; the non-null assertions elsewhere hold only because mode is a
     * val that cannot change after construction.
     */
    val donationStateLazy = if(mode < 0){ LazyFactory.lazy { StickerActionQueueFactory.create(donationModel) } }else{ null }
    /**
     * Used only when mode is zero or positive; it stays null until getDonationState first runs on
     * that path.
     */
    var donationStateCache: StateHolder<DonationStickerModel>? = null

    /**
     * Building the view calls getDonationState, so creating the view also creates the state holder
     * if it does not exist yet.
     */
    val viewLazy = if(mode < 0){ LazyFactory.lazy { HuggedTitleView(context8).apply{
        this.bind(
            lifecycleOwner12,
            getDonationState()
        )
    } } }else{ null }
    var cachedView: HuggedTitleView? = null

    /**
     * This runs after every property above, so if attachView calls back into getStickerView, mode
     * and the holders are already set.
     */
    init {
        attachView(layout)
    }

    /**
     * With mode -1 the lazy holder builds the view once. With mode 0 the first call builds, binds
     * and stores the view, and later calls return the stored one.
     */
    fun getOrCreateView(): HuggedTitleView{
        if(mode < 0) return viewLazy!!.value
        else return cachedView ?: HuggedTitleView(context8).also{
            it.bind(
                lifecycleOwner12,
                getDonationState()
            )
            cachedView = it
        }
    }
    override fun getStickerView(): View{
        return getOrCreateView()
    }

    override fun getStickerModel12(): StickerModel {
        return getDonationState().value
    }

    override fun createEventDispatcher(): StickerGestureHandler2 {
        // The handler gets the same state holder as the view, so gesture updates and the displayed
        // sticker stay in step.
        return DonationGestureHandler(stickerStore, resolver, getDonationState())
    }

    override fun getConfigValue(): StickerCallbacks3 {
        return host
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner12
    }

    override fun onAfterCreate() {
        if (!DonationFeatureGate.isEnabled()) {
            return
        }
        // With no move helper, or with the gate off, nothing is posted.
        val moveHelper = resolver.resolve(
            StickerMoveHelper::class
        ) ?: return
        // Queued on controller with this view and the helper, so it runs after onAfterCreate
        // returns.
        controller.post(AwS20S0202000_36_I1(this, moveHelper, -1, 0, 1))
    }

    fun getDonationState(): StateHolder<DonationStickerModel> = if(mode < 0) donationStateLazy!!.value else donationStateCache ?: StickerActionQueueFactory.create(donationModel).also{
        donationStateCache = it
    }

    /**
     * Only DonationStickerModel instances reach the state holder; any other model stops after the
     * superclass handling.
     */
    override fun onModelUpdated(model: StickerModel) {
        super.onModelUpdated(model)
        (model as? DonationStickerModel)?.let { updateModel ->
            getDonationState().set(AwS570S0100000_36_I1(updateModel, 1181), true)
            notifyModelChanged(updateModel.baseStickerModel)
            // Posting to the view may create the view here if nothing has asked for it yet.
            HandlerHook.viewPost(getOrCreateView(), ARunnableS132S0100000_36_I1(this, 211))
        }
    }

    override fun updateBaseModel(model: BaseStickerModel) {
        val current = getDonationState().value
        var updated = current.copy(baseStickerModel = model)
        // Take the initial scale from the base model when none has been set yet.
        if (updated.initialTransformScale <= 0f && model.scale > 0f) {
            val scale = model.scale
            updated = updated.copy(initialTransformScale = scale)
        }
        getDonationState().set(AwS570S0100000_36_I1(updated, 1180), true)
    }

    override fun setAlpha(f: Float) {
        // The base part comes from stickerStore, not from the donation state's own base model, and
        // only its alpha is changed.
        val donationModel1 = getDonationState().value
        val model = stickerStore.value

        val donationModel = donationModel1.copy(
            baseStickerModel = model.copy(
                alpha = f
            )
        )
        // Going through onModelUpdated means an alpha change also notifies with the base model and
        // posts to the view.
        onModelUpdated(donationModel)
    }

    override fun setVisible(z: Boolean) {
        // Both stickerStore and the donation state receive z, so each holder reflects the change.
        stickerStore.set(AwS19S0010000_21_I1(z, 72), true)
        getDonationState().set(AwS34S0010000_36_I1(z, 77), true)
    }
}
