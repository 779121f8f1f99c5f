package com.ss.android.ugc.aweme.account.login.twostep

import android.view.View
import android.view.ViewGroup
import app.lambda.IndexedObjectFunction
import app.lambda.IndexedPairFunction
import app.ui.AccessoryStatusView
import app.ui.AppVMScope
import app.ui.CellActionListener
import app.ui.CheckBoxAccessory
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.ListItemView
import app.ui.MethodItemClickListener
import app.ui.MethodKey
import app.ui.PromptCellAccessory
import app.ui.SharedVMScope
import app.ui.TextUtil
import app.ui.TuxIconParams
import app.ui.TwoStepMethodListItem
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R

class TwoStepVerificationMethodItemCell : PowerCell<TwoStepMethodListItem>() {
    @JvmField
    val cellViewLazy: Lazy<*> = lazy(AwS543S0100000_40_I1(this, 95))

    // Builds the view-model lazy according to the configured VM scope.
    private val vm: TwoStepVerificationActivityViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = TwoStepVerificationActivityViewModel::class
        val classKeyFactory = AwS543S0100000_40_I1(viewModelClass, 97)
        val argumentsFactory = AFwS220S0000000_40_I1.`get$arr$`(43)
        if (scope == DefaultVMScope) {
            AssemVMLazy<TwoStepVerificationActivityViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 107), classKeyFactory, AFwS166S0000000_40_I1.`get$arr$`(62),
                AwS543S0100000_40_I1(this, 89), AwS543S0100000_40_I1(this, 91),
                IndexedObjectFunction(this, 18), argumentsFactory, AwS543S0100000_40_I1(this, 93), null,
                AwS543S0100000_40_I1(this, 94)
            )
        } else if (scope is CustomVMScope) {
            val ownerFactory = AwS543S0100000_40_I1(this, 90)
            val receiverFactory = IndexedObjectFunction(this, 17)
            val classFactory = AwS543S0100000_40_I1(viewModelClass, 92)
            val scopedLazy = lazy(IndexedPairFunction(scope, ownerFactory, 2))
            val storeFactory = IndexedObjectFunction(scopedLazy, 19)
            val storeOwnerFactory = IndexedObjectFunction(scopedLazy, 20)
            val hostFactory = IndexedObjectFunction(scopedLazy, 21)
            val parentFactory = IndexedObjectFunction(scopedLazy, 22)
            val lifecycleFactory = IndexedObjectFunction(scopedLazy, 23)
            AssemVMLazy<TwoStepVerificationActivityViewModel>(
                classFactory, classKeyFactory, DefaultViewModelFactory(), storeFactory, storeOwnerFactory,
                receiverFactory, argumentsFactory, hostFactory, parentFactory, lifecycleFactory
            )
        } else if (scope == SharedVMScope) {
            AssemVMLazy<TwoStepVerificationActivityViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 96), classKeyFactory, AFwS166S0000000_40_I1.`get$arr$`(63),
                AwS543S0100000_40_I1(this, 98), AwS543S0100000_40_I1(this, 99),
                IndexedObjectFunction(this, 24), argumentsFactory, AwS543S0100000_40_I1(this, 100), null,
                AwS543S0100000_40_I1(this, 101)
            )
        } else {
            if (scope != AppVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<TwoStepVerificationActivityViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 102), classKeyFactory, AFwS166S0000000_40_I1.`get$arr$`(64),
                AwS543S0100000_40_I1(this, 103), AwS543S0100000_40_I1(this, 104),
                AwS543S0100000_40_I1(this, 105), argumentsFactory, null, null,
                AwS543S0100000_40_I1(this, 106)
            )
        }
    }

    override fun onBindItemView(item: TwoStepMethodListItem) {
        val cellView = cellViewLazy.value as ListItemView
        val method = item.method
        cellView.setTitle(getContext()?.let { context ->
            when (method.type) {
                MethodKey.SMS -> context.getString(2131859795)
                MethodKey.EMAIL -> context.getString(2131859779)
                MethodKey.TOTP -> context.getString(2131859774)
                MethodKey.PASSWORD -> context.getString(2131859791)
            }
        } ?: "")
        (cellView.findViewById<View>(R.id.za1) as TuxTextView).setTuxFont(102)
        (cellView.findViewById<View>(R.id.xsm) as TuxTextView).setTuxFont(51)
        cellView.setSubtitle(getContext()?.let { context ->
            when (method.type) {
                MethodKey.SMS -> if (method.isLinked && TextUtil.isNotEmpty(method.contact)) context.getString(2131859796, method.contact) else context.getString(2131859794)
                MethodKey.EMAIL -> if (TextUtil.isNotEmpty(method.contact)) context.getString(2131859780, method.contact) else context.getString(2131859778)
                MethodKey.TOTP -> context.getString(if (method.isEnabled) 2131859775 else 2131859773)
                MethodKey.PASSWORD -> " "
            }
        } ?: "")
        cellView.setIcon(TuxIconParams().apply {
            iconRes = when (method.type) {
                MethodKey.SMS -> R.raw.icon_phone_fill
                MethodKey.EMAIL -> R.raw.icon_envelpoe_fill
                MethodKey.TOTP -> R.raw.icon_shield_fill
                MethodKey.PASSWORD -> R.raw.icon_lock_fill
            }
        })
        if (method.showStatus) {
            cellView.setAccessory(PromptCellAccessory(cellView.getContext(), null).apply {
                setStatusView(AccessoryStatusView(cellView.getContext()).apply { setStatus(method.isEnabled) })
                setOnAccessoryClickListener(MethodItemClickListener(this@TwoStepVerificationMethodItemCell, item))
            })
        } else {
            cellView.setAccessory(CheckBoxAccessory(cellView.getContext()).apply {
                setStyle(1)
                setChecked(method.isChecked)
                setOnCheckedChangeListener(CellActionListener(this@TwoStepVerificationMethodItemCell, item, 8))
            })
        }
    }

    override fun onCreateItemView(data: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.inflaterOf(data.getContext()), R.layout.wx, data, false)
    }
}
