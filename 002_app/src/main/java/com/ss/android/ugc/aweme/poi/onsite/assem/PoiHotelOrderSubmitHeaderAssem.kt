/*
 * Fills a hotel order header with the picture, hotel name, address and room name from the shared
 * order-submit view model. The header binding comes from one of two caches, chosen by the sign of
 * FeatureFlags.viewBindingMode read at construction. When the mode is negative a lazy delegate is
 * used; otherwise a nullable field is filled on first access. onViewCreated subscribes to
 * prepare-data responses and writes each one into that binding.
 */
package com.ss.android.ugc.aweme.poi.onsite.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitViewModel
import app.ui.AssemVMFactory
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import common.FeatureFlags
import common.HeaderBinding
import common.IdentityMapper
import app.ui.PrepareDataResponseAccessor
import common.ViewUtils

class PoiHotelOrderSubmitHeaderAssem : UIContentAssem() {

    /**
     * Read once per instance, so the same cache is used by headerBinding() for the object's whole
     * lifetime.
     */
    val changeAvatarApi = FeatureFlags.viewBindingMode
    /**
     * Built only when the mode is negative and null otherwise; headerBinding() dereferences it
     * only in that branch.
     */
    val cellDetector: Lazy<HeaderBinding>? =
        if (changeAvatarApi < 0) lazy { HeaderBinding.create(LJJIZ()) } else null
    /**
     * The delegate is created at construction by AssemVMFactory; the key lambda returns the view
     * model class's fully qualified name.
     */
    val vm: PoiHotelOrderSubmitViewModel by run {
        val viewModelClass = PoiHotelOrderSubmitViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DslBuilder,
            DslBuilderHolder.DEFAULT,
            { viewModelClass.java.name },
            IdentityMapper,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Every response overwrites all four header fields, so a later response replaces earlier
        // values instead of merging with them.
        vm.asyncSubscribe(PrepareDataResponseAccessor, this) { orderDetail ->
            headerBinding().apply {
                hotelPic.bindImage(orderDetail.hotelPicUrl)
                hotelName.text = orderDetail.hotelName
                hotelAddress.text = orderDetail.hotelAddress
                roomTypeNameV2.text = orderDetail.roomName
            }
        }
        // Both branches of headerBinding() return the same instance on repeat calls, so this
        // listener goes on the same avatar view that the subscription fills.
        ViewUtils.setClickListener({ }, headerBinding().avatarView)
    }

    // A negative mode resolves the binding lazily; otherwise it is created once from the root view.
    fun headerBinding(): HeaderBinding {
        return if (changeAvatarApi >= 0) {
            // With a mode of zero or above, the first call creates the binding and stores it here,
            // and later calls return the stored value.
            editStickerScene ?: HeaderBinding.create(LJJIZ()).also { editStickerScene = it }
        } else {
            cellDetector!!.value
        }
    }

    /**
     * Stays null while the lazy delegate is in use.
     */
    var editStickerScene: HeaderBinding? = null
}
