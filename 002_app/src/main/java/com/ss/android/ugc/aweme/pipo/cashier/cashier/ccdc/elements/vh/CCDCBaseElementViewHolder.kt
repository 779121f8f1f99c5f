/*
 * Base holder for card-form cells in a PowerCell list. Each subclass builds its input view through
 * createElementView, and on bind it calls bindElementState and getDisplayValue, both of which go
 * through the shared CCDCAddCardViewModel. That view model comes from viewModelLazy, is keyed by
 * its class name, and holds the submitActions map and the payElements list that current values are
 * read back from. applyItemPadding gives subclasses one padding setup with end and bottom values
 * they can override.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.BaseElementView
import app.ui.CashierDiffItem
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.ElementType
import app.ui.HostVMScope
import app.ui.IsolatedVMScope
import app.ui.ScopeArgumentsFactory
import app.ui.ViewModelHost
import app.ui.ViewPaddingConfig
import app.ui.ViewPaddingHelper
import app.ui.dp

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

abstract class CCDCBaseElementViewHolder<T : CashierDiffItem, V : BaseElementView> :
    PowerCell<T>(), ViewModelHost {

    companion object {
        /**
         * Hands 24.dp, plus the given bottom and end paddings (16dp each unless overridden), to
         * ViewPaddingHelper for the holder's itemView; the date holder, for example, passes a
         * bottom of 0dp.
         */
        fun applyItemPadding(
            viewHolder: CCDCBaseElementViewHolder<*, *>,
            endPadding: Int = 16.dp,
            bottomPadding: Int = 16.dp,
        ) {
            viewHolder.itemView.apply {
                ViewPaddingHelper.applyPadding(
                    this,
                    ViewPaddingConfig(24.dp, bottomPadding, endPadding, 48, true),
                )
            }
        }
    }

    // 按 VMScope 创建 CCDCAddCardViewModel 的 lazy
    val viewModelLazy: AssemVMLazy<CCDCAddCardViewModel> = run {
        // vmScope is fixed to DefaultVMScope, so the when below takes its DefaultVMScope branch,
        // which draws lifecycle owners and receiver from this holder as a ViewModelHost.
        val vmScope: Any = DefaultVMScope
        val viewModelClass = CCDCAddCardViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateFactory = { }
        when {
            vmScope == HostVMScope -> AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it },
                { actualLifecycleOwner }, { ownLifecycleOwner },
                { actualReceiver }, stateFactory, { hostLifecycleOwner }, null,
                { uniqueOnlyDefault },
            )
            vmScope is CustomVMScope -> {
                val ownerProvider = { this }
                val receiverProvider = { actualReceiver }
                // The custom scope resolves its owner at most once, on first use, and every
                // provider in this branch reads that one result.
                val scopedOwner = lazy { vmScope.resolveOwner(ownerProvider) }
                AssemVMLazy(
                    { viewModelClass.java }, keyFactory, ScopeArgumentsFactory(),
                    { scopedOwner.value.actualLifecycleOwner }, { scopedOwner.value.ownLifecycleOwner },
                    receiverProvider, stateFactory, { scopedOwner.value.hostLifecycleOwner },
                    { scopedOwner.value.receiverForHostVM }, { scopedOwner.value.uniqueOnlyDefault },
                )
            }
            vmScope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it },
                { actualLifecycleOwner }, { ownLifecycleOwner },
                { actualReceiver }, stateFactory, { hostLifecycleOwner }, null,
                { uniqueOnlyDefault },
            )
            // Unlike the default branch, this one passes null where the host lifecycle owner
            // provider would go.
            vmScope == IsolatedVMScope -> AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it },
                { actualLifecycleOwner }, { ownLifecycleOwner },
                { actualReceiver }, stateFactory, null, null,
                { uniqueOnlyDefault },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }
    /**
     * Reads viewModelLazy.value on each access, and every method below reaches the view model only
     * through this getter.
     */
    val viewModel get() = viewModelLazy.value

    /**
     * Signals the view with onEventHappen, applies the element's enabled flag, then registers a
     * submit action under the element's type.
     */
    fun bindElementState(element: T, view: V) {
        view.onEventHappen()
        viewModel.apply {
            view.apply {
                setInputEnable(element.basicInfo.isEnabled)
            }

            // The action is stored under the element type, so rebinding an element of the same
            // type replaces the previously registered view.submit call.
            submitActions[element.elementType()] = {
                view.submit()
            }
        }
    }


    /**
     * 返回原生表单元素的展示值
     *
     * 原生表单元素的获取有三层，优先级依次递减
     *
     *  1. 通过 paramName 获取
     *  2. 通过 elementType 获取
     *  3. 通过 displayValue 获取
     */
    fun getDisplayValue(element: T): String? {
        val elementType = element.basicInfo.elementType
        val paramName = element.basicInfo.paramName
        val viewModel = viewModel

        // Dates are kept as separate month and year entries in payElements, so they are rebuilt
        // here into one month/year string.
        val value = if (elementType == ElementType.EXPIRATION_DATE ||
            elementType == ElementType.ISSUE_DATE
        ) {
            // 展示格式 月/年
            val monthType =
                if (elementType == ElementType.ISSUE_DATE) ElementType.ISSUE_DATE_MONTH else ElementType.EXPIRATION_DATE_MONTH
            val yearType =
                if (elementType == ElementType.ISSUE_DATE) ElementType.ISSUE_DATE_YEAR else ElementType.EXPIRATION_DATE_YEAR
            val month =
                viewModel.payElements.find { it.elementType() == monthType }?.paramValue
            val year =
                viewModel.payElements.find { it.elementType() == yearType }?.paramValue
            // With month "07" and year "27" the result is "07/27". With only a month it is "07".
            // With only a year the missing month becomes "", giving "/27". With neither it is
            // null, and the method falls back to displayValue.
            when {
                month.isNullOrEmpty() && year.isNullOrEmpty() -> null
                year.isNullOrEmpty() -> month
                else -> "${month ?: ""}/$year"
            }
        } else {
            // A blank paramName turns into null, so the first lookup finds nothing, and the search
            // falls through to a match by element type. A paramName match whose paramValue is null
            // also falls through.
            val filterParamName = paramName.takeIf { !it.isNullOrEmpty() }
            viewModel.payElements.find { filterParamName != null && it.paramName == filterParamName }?.paramValue
                ?: viewModel.payElements.find { it.elementType() == elementType }?.paramValue
        }
        // An empty string found in payElements is non-null, so it is returned rather than
        // displayValue.
        if (value != null) {
            return value
        }
        return element.basicInfo.displayValue
    }

    abstract fun createElementView(parent: ViewGroup): V

    /**
     * Final, so subclasses supply their view only through createElementView.
     */
    final override fun onCreateItemView(parent: ViewGroup): View = createElementView(parent)

}
