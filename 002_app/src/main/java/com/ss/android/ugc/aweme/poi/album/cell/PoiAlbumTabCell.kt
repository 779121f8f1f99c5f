/*
 * Renders one album tab as a capsule-style selectable chip in a list and forwards user taps and
 * exposure to PoiAlbumViewModel. onItemViewCreated styles the view once per created view and
 * registers exposure logging. onBindItemView then sets each item's title and selection and
 * installs its click handler. The view model is resolved lazily through AssemVMLazy, with the cell
 * itself as owner.
 */
package com.ss.android.ugc.aweme.poi.album.cell

import shared.ActivityVMScope
import shared.AttrResolver
import shared.CellBindingDelegate
import shared.DefaultArgumentsAcceptor
import shared.FragmentVMScope
import shared.ParentVMScope
import shared.PoiAlbumTabItem
import app.ui.SelectVariant
import app.ui.SelectionStyle
import shared.SelfVMScope
import app.ui.WidthRule
import shared.doOnClick
import shared.doOnExposed

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import com.ss.android.ugc.tiktok.poi.databinding.PoiAlbumTabCellLayoutBinding

import online.lihon.tiktok.R

class PoiAlbumTabCell : PowerCell<PoiAlbumTabItem>() {

    /**
     * Wraps this cell's itemView in the generated layout binding, so binding.view is the tab view
     * that is styled and bound below.
     */
    val binding: PoiAlbumTabCellLayoutBinding by CellBindingDelegate { PoiAlbumTabCellLayoutBinding.bind(itemView) }

    // Builds the view-model lazy for the requested scope; this cell always asks for its own scope.
    private val vm: PoiAlbumViewModel by run {
        // Typed as Any so the when below can test it against every scope; with SelfVMScope, only
        // the SelfVMScope branch runs.
        val scope: Any = SelfVMScope
        val vmClass = PoiAlbumViewModel::class
        // The store key is the fully qualified class name of PoiAlbumViewModel.
        val keyFactory = { vmClass.java.name }
        val factoryProducer = { null }
        // Any scope other than the four listed throws IllegalArgumentException when the delegate
        // is built.
        when (scope) {
            ActivityVMScope -> AssemVMLazy(
                { vmClass.java }, keyFactory, { it },
                { this@PoiAlbumTabCell }, { this@PoiAlbumTabCell },
                { this@PoiAlbumTabCell }, factoryProducer, { this@PoiAlbumTabCell }, null,
                { this@PoiAlbumTabCell }
            )
            is ParentVMScope -> {
                val ownerProducer = { this@PoiAlbumTabCell }
                val dependencyProducer = { this@PoiAlbumTabCell }
                val classProducer = { vmClass.java }
                // The parent lookup is deferred, and each producer reuses that one result.
                val parent = lazy { scope.findParent(ownerProducer) }
                AssemVMLazy(
                    classProducer, keyFactory, DefaultArgumentsAcceptor(),
                    { parent.value }, { parent.value },
                    dependencyProducer, factoryProducer, { parent.value }, { parent.value },
                    { parent.value }
                )
            }
            SelfVMScope -> AssemVMLazy(
                { vmClass.java }, keyFactory, { it },
                { this@PoiAlbumTabCell }, { this@PoiAlbumTabCell },
                { this@PoiAlbumTabCell }, factoryProducer, { this@PoiAlbumTabCell }, null,
                { this@PoiAlbumTabCell }
            )
            FragmentVMScope -> AssemVMLazy(
                { vmClass.java }, keyFactory, { it },
                { this@PoiAlbumTabCell }, { this@PoiAlbumTabCell },
                { this@PoiAlbumTabCell }, factoryProducer, null, null,
                { this@PoiAlbumTabCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e4j
    }

    override fun onBindItemView(item: PoiAlbumTabItem) {
        super.onBindItemView(item)
        with(binding.view) {
            // A null tabInfo or a null name gives an empty title rather than failing.
            setTitle(item.tabInfo?.name ?: "", null, null)
            setSelected(item.selected)
        }
        // Registered again on every bind, so a tap sends SwitchTab with the tabInfo of the latest
        // bound item, which may be null.
        binding.view.doOnClick { vm.sendIntent(PoiAlbumViewModel.Intent.SwitchTab(item.tabInfo)) }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        with(binding.view) {
            setVariant(SelectVariant.CAPSULE)
            setWidthRule(WidthRule(0, 0, 7))
            setSelectionStyle(
                SelectionStyle(
                    AttrResolver.resolveColor(R.attr.a0n, context),
                    AttrResolver.resolveColor(R.attr.a1b, context),
                    AttrResolver.resolveColor(R.attr.a0q, context),
                    AttrResolver.resolveColor(R.attr.a2d, context)
                )
            )
            setFont(52)
        }
        // The lambda reads item when exposure fires, not when it is registered, so it logs the
        // item bound at that moment.
        itemView.doOnExposed { vm.logExposed(item.tabInfo) }
    }
}
