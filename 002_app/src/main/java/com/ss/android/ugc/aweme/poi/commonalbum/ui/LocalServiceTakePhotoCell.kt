/*
 * A list cell for the take-photo item that shows selected items at full opacity and others at
 * half, and holds the same album view model type. Its vm delegate builds an AssemVMLazy whose
 * provider lambdas are wired according to a scope value. Here the scope is DefaultVMScope, which
 * selects the third branch of the when. In the host branch most providers point at a lazily found
 * host instead of the cell, and a scope that matches no branch throws.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import online.lihon.tiktok.R
import app.ui.DefaultVMScope
import shared.HostArgumentsProvider
import shared.HostVMScope
import shared.IsolatedVMScope
import shared.SharedVMScope
import shared.TakePhotoItem
import shared.ViewUtils

class LocalServiceTakePhotoCell : PowerCell<TakePhotoItem>() {
    // The view model lazy is built according to the scope it is resolved in.
    val vm: LocalServiceAlbumVM by run {
        // Fixed to DefaultVMScope, which selects the DefaultVMScope branch below.
        val scope: Any = DefaultVMScope
        val viewModelClass = LocalServiceAlbumVM::class
        val owner = this@LocalServiceTakePhotoCell
        // Every branch shares this class-name key factory and the identity arguments lambda.
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcc = { state: Any? -> state }
        when {
            // The shared and default branches pass identical arguments: every provider returns
            // this cell, with null in the ninth position.
            scope == SharedVMScope -> AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { },
                    { owner },
                    { owner },
                    { owner },
                    argumentsAcc,
                    { owner },
                    null,
                    { owner }
            )
            scope is HostVMScope -> {
                val ownerProducer = { owner }
                // findHost runs at most once, and only when a provider first reads host.value. The
                // sixth provider still returns the cell itself.
                val host = lazy { scope.findHost(ownerProducer) }
                AssemVMLazy(
                        { viewModelClass.java },
                        keyFactory,
                        HostArgumentsProvider(),
                        { host.value },
                        { host.value },
                        { owner },
                        argumentsAcc,
                        { host.value },
                        { host.value },
                        { host.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { },
                    { owner },
                    { owner },
                    { owner },
                    argumentsAcc,
                    { owner },
                    null,
                    { owner }
            )
            else -> {
                // Any scope that is not shared, host, default or isolated ends here with
                // IllegalArgumentException.
                if (scope != IsolatedVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // Differs from the default branch only by also passing null in the eighth
                // position.
                AssemVMLazy(
                        { viewModelClass.java },
                        keyFactory,
                        { },
                        { owner },
                        { owner },
                        { owner },
                        argumentsAcc,
                        null,
                        null,
                        { owner }
                )
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.ef7

    override

    fun onBindItemView(item: TakePhotoItem) {
        super.onBindItemView(item)
        // Both branches set the alpha, so each bind overwrites the previous value, for example
        // 0.5f after an item becomes unselected.
        if (item.selected) {
            ViewUtils.setAlpha(itemView, 1f)
        } else {
            ViewUtils.setAlpha(itemView, 0.5f)
        }
    }

    override

    fun onItemViewCreated() {
        super.onItemViewCreated()
        // The listener is attached only when itemView is non-null.
        itemView?.let {
            ViewUtils.setClickListener({

            }, it)
        }
    }
}
