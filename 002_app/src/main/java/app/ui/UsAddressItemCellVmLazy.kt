/*
 * Supplies the AddressListAssemViewModel for a UsAddressItemCell. Each call chooses a scope from
 * the cell's current lifecycle owner, turns it into an AssemVMLazy wired with lambdas returning
 * the cell, its owner or the view model class, and returns the resolved value of that lazy.
 */
package app.ui

import android.app.Activity
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem.UsAddressItemCell

/**
 * Wraps one UsAddressItemCell as a Function0, so it can be passed where a no-argument view model
 * producer is needed.
 */
internal class UsAddressItemCellVmLazy(private val cell: UsAddressItemCell) : Function0<AddressListAssemViewModel> {
    override fun invoke(): AddressListAssemViewModel {
        // A cell hosted directly by an activity uses the activity scope, otherwise the fragment scope.
        val scope: Any = if (cell.currentLifecycleOwner is Activity) {
            ActivityVMScope
        } else {
            FragmentVMScope
        }
        val viewModelClass = AddressListAssemViewModel::class
        // The key is the view model class's Java name, shared by every branch, so the key does not
        // change with the scope chosen.
        val keyFactory = { viewModelClass.java.name }
        val defaultArguments = { null }
        val vmLazy: AssemVMLazy<AddressListAssemViewModel> = when {
            // In the activity branch the fourth argument reads cell.currentLifecycleOwner lazily,
            // and the ninth is null.
            scope == ActivityVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { null },
                { cell.currentLifecycleOwner },
                { cell },
                { cell },
                defaultArguments,
                { cell },
                null,
                { cell },
            )
            // For a custom scope, the only argument that returns the cell directly is the sixth
            // one; slots four, five and eight to ten return the shared scopedOwner.
            scope is CustomVMScope -> {
                val ownerProducer = { cell.currentLifecycleOwner }
                val cellProducer = { cell }
                val classProducer = { viewModelClass.java }
                // The custom scope resolves its owner once and shares it between the producers.
                val scopedOwner = lazy { scope.provide(ownerProducer) }
                AssemVMLazy(
                    classProducer,
                    keyFactory,
                    DefaultArgumentsProducer(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    cellProducer,
                    defaultArguments,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value },
                )
            }
            // The fragment branch passes exactly the same producers as the activity branch.
            scope == FragmentVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { null },
                { cell.currentLifecycleOwner },
                { cell },
                { cell },
                defaultArguments,
                { cell },
                null,
                { cell },
            )
            else -> {
                // Any unmatched scope except HostVMScope stops here with an
                // IllegalArgumentException naming it.
                if (scope != HostVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // The host branch passes the cell in the fourth slot where the other branches pass
                // its owner, and leaves slots eight and nine null.
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { null },
                    { cell },
                    { cell },
                    { cell },
                    defaultArguments,
                    null,
                    null,
                    { cell },
                )
            }
        }
        // A new AssemVMLazy is created on every invoke, and the view model is resolved when value
        // is read.
        return vmLazy.value
    }
}
