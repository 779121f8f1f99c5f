/*
 * Shows one color row in the picker list and sends taps to CountryListDialogAssemViewModel.
 * onItemViewCreated looks up the child views and the image size once and caches them in nullable
 * fields, so onBindItemView relies on it having run first. A full bind loads the color image, sets
 * the name and check state, and installs a click handler. A payload bind only refreshes the check
 * mark from a ColorSelectedPayload. The view model is read only inside the click listener.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.banner.switchcolor

import app.ui.AnimatedImageView
import app.ui.CheckableView3
import app.ui.ColorListItem
import app.ui.ColorSelectedPayload
import app.ui.DefaultVMScope
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.ImageLoader3
import app.ui.ListItem
import app.ui.NoArgumentsAcceptor
import app.ui.ParentVMScope
import app.ui.StyledTextView
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class CountryItemCell : PowerCell() {
    @JvmField
    var avatarView: AnimatedImageView? = null
    @JvmField
    var nameView: StyledTextView? = null
    @JvmField
    var checkBox: CheckableView3? = null

    /**
     * Width and height in pixels used when loading the color image; it stays 0 until
     * onItemViewCreated reads it from a dimension resource.
     */
    @JvmField
    var imageSize: Int = 0

    // The view model lazy is built for the configured VM scope.
    private val vm: CountryListDialogAssemViewModel by run {
        // The scope is fixed, so the branch that builds the AssemVMLazy is chosen once, when the
        // cell is constructed; every branch keys the view model by the class name.
        val scope: Any = DefaultVMScope.INSTANCE
        val vmClass = CountryListDialogAssemViewModel::class
        val keyFactory = { vmClass.java.name }
        val stateInitializer: (Any?) -> Any? = { it }
        if (scope == HostVMScope.INSTANCE) {
            AssemVMLazy(
                { vmClass.java }, keyFactory, { args: Any? -> args },
                { this@CountryItemCell }, { this@CountryItemCell },
                { this@CountryItemCell }, stateInitializer, { this@CountryItemCell }, null,
                { this@CountryItemCell }
            )
        } else if (scope is ParentVMScope) {
            val ownerProducer = { this@CountryItemCell }
            val hostProducer = { this@CountryItemCell }
            val parentScope: ParentVMScope = scope
            val classProducer = { vmClass.java }
            // Because parentOwner is lazy, findOwner runs at most once, on the first call to a
            // producer below, and every producer then returns that same owner.
            val parentOwner = lazy { parentScope.findOwner(ownerProducer()) }
            AssemVMLazy(
                classProducer, keyFactory, NoArgumentsAcceptor(),
                { parentOwner.value }, { parentOwner.value }, hostProducer, stateInitializer,
                { parentOwner.value }, { parentOwner.value }, { parentOwner.value }
            )
        } else if (scope == scope) {
            AssemVMLazy(
                { vmClass.java }, keyFactory, { args: Any? -> args },
                { this@CountryItemCell }, { this@CountryItemCell },
                { this@CountryItemCell }, stateInitializer, { this@CountryItemCell }, null,
                { this@CountryItemCell }
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { vmClass.java }, keyFactory, { args: Any? -> args },
                { this@CountryItemCell }, { this@CountryItemCell },
                { this@CountryItemCell }, stateInitializer, null, null,
                { this@CountryItemCell }
            )
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.fbd)
        nameView = itemView.findViewById(R.id.fbl)
        checkBox = itemView.findViewById(R.id.fbj)
        // getDimensionPixelSize rounds the dimension to whole pixels, which gives the integer
        // width and height the image request needs.
        imageSize = itemView.resources.getDimensionPixelSize(R.dimen.ap2)
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws ClassCastException for any other item type; group headers are bound by
        // CountryGroupHeaderCell.
        val mItem = item as ColorListItem
        avatarView?.let { imageView ->
            val request = ImageLoader3.get().load(mItem.data.colorImage)
            request.widthPx = imageSize
            request.heightPx = imageSize
            request.circleCrop = false
            request.into(imageView)
        }
        nameView?.text = mItem.data.colorName
        // The selected flag comes from the dialog's item list, where an item is true only if its
        // colorId matched the chosen id.
        checkBox?.isChecked = mItem.selected

        // The listener captures this bind's mItem, so it is set again on every full bind to keep
        // taps tied to the row that is shown now.
        ViewUtils.setOnClick(View.OnClickListener { vm.selectColor(mItem) }, itemView)
    }

    override fun onBindItemView(
        item: ListItem,
        payloads: MutableList<Any>
    ) {
        super.onBindItemView(item, payloads)
        // Only the first ColorSelectedPayload is applied, and other payload kinds are ignored
        // here; with an empty list the check mark is left as it was.
        payloads.filterIsInstance<ColorSelectedPayload>().firstOrNull()?.let {
            checkBox?.isChecked = it.selected
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.gai, parent, false)
    }

}
