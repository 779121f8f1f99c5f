/*
 * Shows one bulletin resource-entry toggle as a list row with the entry's name, an optional icon
 * and a switch that reflects whether the entry's status is open. onCreateItemView inflates the row
 * and caches the accessory holder and, when it is a SwitchAccessory, its switch. onBindItemView
 * then fills these from the bound item. A bind with no payloads redraws title, icon and switch,
 * while a payload bind only refreshes the switch through updateAccessoryState.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import app.ui.AccessoryHolder
import app.ui.ActivityScope
import app.ui.BulletinResourceEntryStatus
import app.ui.DefaultDataScope
import app.ui.DefaultViewModelFactory
import app.ui.DefaultVMScope
import app.ui.FragmentScope
import app.ui.IconResolver2
import app.ui.SwitchAccessory
import app.ui.TuxIconParams
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntryToggle
import online.lihon.tiktok.R

class BulletinEditShowEntrypointCell : PowerCell<BulletinBizResourceEntryToggle>() {

    /**
     * The when is evaluated once, while the cell is constructed. With scope fixed to
     * DefaultVMScope, the matching branch supplies the lazy, and a scope that matches no branch
     * throws IllegalArgumentException.
     */
    private val editViewModel: BulletinBoardEditViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = BulletinBoardEditViewModel::class
        val viewModelKey = { viewModelClass.java.name }
        val argumentsAcceptor = { }
        // The owners handed to the lazy depend on the scope the view model lives in
        when (scope) {
            ActivityScope -> AssemVMLazy<BulletinBoardEditViewModel>(
                { viewModelClass }, viewModelKey, { }, { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this },
            )
            is FragmentScope -> {
                val ownerProducer = { this }
                val storeOwnerProducer = { this }
                val viewModelClassProducer = { viewModelClass }
                val hostLazy = lazy { ownerProducer() }
                AssemVMLazy<BulletinBoardEditViewModel>(
                    viewModelClassProducer, viewModelKey, DefaultViewModelFactory(),
                    { hostLazy.value }, { hostLazy.value }, storeOwnerProducer, argumentsAcceptor,
                    { hostLazy.value }, { hostLazy.value }, { hostLazy.value },
                )
            }
            DefaultVMScope -> AssemVMLazy<BulletinBoardEditViewModel>(
                { viewModelClass }, viewModelKey, { }, { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this },
            )
            DefaultDataScope -> AssemVMLazy<BulletinBoardEditViewModel>(
                { viewModelClass }, viewModelKey, { }, { this }, { this }, { this }, argumentsAcceptor, null, null, { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    private var accessoryHolder: AccessoryHolder? = null
    /**
     * Stays null when the holder's accessory is not a SwitchAccessory, and then every switch
     * update below is skipped by the safe calls.
     */
    var accessory: SwitchAccessory? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.a8s, parent, false).apply {
            accessoryHolder = findViewById(R.id.txCell)
            accessory = accessoryHolder?.accessory as? SwitchAccessory
        }
    }

    override fun onBindItemView(item: BulletinBizResourceEntryToggle, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        // Empty payloads mean a full bind; a non-empty list is a partial update that leaves the
        // title and icon as they are.
        if (payloads.isEmpty()) {
            accessoryHolder?.setTitle(item.name)
            item.iconUrlModel?.let { tuxImageModel ->
                IconResolver2.resolve(itemView.context, tuxImageModel)?.let { dti ->
                    accessoryHolder?.setIcon(TuxIconParams().apply {
                        drawable = dti.light
                        tint = dti.dark
                    })
                }
            }
            updateAccessoryState()
        } else {
            updateAccessoryState()
        }

        accessory?.onCheckedChangeListener = { _, isChecked ->
        }
    }

    /**
     * Checks the switch only when item.status equals the open status value, so a null item or any
     * other status leaves it unchecked. The switch is disabled on every call, so it shows state
     * without taking input.
     */
    fun updateAccessoryState() {
        accessory?.isChecked =
            item?.status == BulletinResourceEntryStatus.RESOURCE_ENTRY_STATUS_OPEN.status

        accessory?.isEnabled = false
    }
}
