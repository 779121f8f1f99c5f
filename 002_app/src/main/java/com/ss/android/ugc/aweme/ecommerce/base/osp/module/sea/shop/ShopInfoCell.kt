/*
 * Binds one shop group of an order-submit list into a cell: the shop header (name, shop image or
 * label icon), an inner RecyclerView of the group's items, a promotion banner, a coupon or panel
 * area, and an order-note entry. Two view models are resolved lazily. OrderSubmitAssemViewModel
 * supplies readiness, the note map, note editing, timing reports and a shared recycled pool.
 * OspShopViewModel supplies the shop index counter and seller coupon binding. onBindItemView calls
 * setupRecyclerView before it submits items, and that call creates the shared adapter field the
 * first time. unBind and onDestroy then release the pool view and the adapter's keyboard helper.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R
import app.ui.BillGroup
import shared.ConstraintBuilder
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.EmptyArgumentsAcceptor
import shared.FlipAnimationConfig
import shared.GlobalVMScope
import shared.ImageLoader
import app.ui.ImageTarget
import shared.KeyedVMScope
import shared.ListItem
import shared.NoteEntryConfig
import app.ui.OfficialLabelType
import app.ui.PreloadHelper
import shared.RecyclerCleaner
import shared.RecyclerPoolFlag
import shared.SharedVMScope
import shared.ShopPromotionSelector
import shared.SpaceItemDecoration
import shared.StateSubscriber
import app.ui.SubmitContext
import shared.TextChecks
import shared.ViewBinder
import shared.ViewEnabler
import app.ui.ViewHider
import shared.ViewSizeUtils
import shared.ViewSpacing
import shared.ViewUtils

class ShopInfoCell : ECPowerCell() {
    // Resolves the view model for the configured scope
    val viewModel: OrderSubmitAssemViewModel by run {
        // The scope is fixed here, so the when below picks its branch from this value alone.
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        // The key is the view model's class name, so every lookup of this class in the same store
        // resolves to the same instance.
        val keyFactory = { viewModelClass.java.name }
        val defaultStateProducer = { null }
        when {
            // Default scope binds the view model to this cell's own fragment, activity and
            // lifecycle, and passes the state through unchanged.
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state, _ -> state },
                { fragment },
                { activity },
                { this@ShopInfoCell },
                defaultStateProducer,
                { lifecycle },
                null,
                { this@ShopInfoCell }
            )
            // A keyed scope works out its owner from this cell, and the other producers then read
            // fragment, activity, lifecycle and parent from that owner.
            scope is KeyedVMScope -> {
                val ownerProducer = { this@ShopInfoCell }
                val storeOwnerProducer = { this@ShopInfoCell }
                val classProducer = { viewModelClass.java }
                // The owner is resolved lazily and only once, so all the producers below see the
                // same resolved owner.
                val resolvedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    classProducer,
                    keyFactory,
                    EmptyArgumentsAcceptor(),
                    { resolvedOwner.value.fragment },
                    { resolvedOwner.value.activity },
                    storeOwnerProducer,
                    defaultStateProducer,
                    { resolvedOwner.value.lifecycle },
                    { resolvedOwner.value.parent },
                    { resolvedOwner.value }
                )
            }
            // The shared-scope branch passes the same arguments as the default branch.
            scope == SharedVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state, _ -> state },
                { fragment },
                { activity },
                { this@ShopInfoCell },
                defaultStateProducer,
                { lifecycle },
                null,
                { this@ShopInfoCell }
            )
            else -> {
                // A scope that matches none of the cases above and is not GlobalVMScope fails as
                // soon as the delegate is built.
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // The global scope passes null for the lifecycle producer as well as the parent,
                // unlike the default branch.
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { state, _ -> state },
                    { fragment },
                    { activity },
                    { this@ShopInfoCell },
                    defaultStateProducer,
                    null,
                    null,
                    { this@ShopInfoCell }
                )
            }
        }
    }

    /**
     * The same lookup pattern as viewModel, here for the shop view model. Its mode counter hands
     * out shop indexes, and it binds seller coupons.
     */
    private val shopVM: OspShopViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OspShopViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val defaultStateProducer = { null }
        when {
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state, _ -> state },
                { fragment },
                { activity },
                { this@ShopInfoCell },
                defaultStateProducer,
                { lifecycle },
                null,
                { this@ShopInfoCell }
            )
            scope is KeyedVMScope -> {
                val ownerProducer = { this@ShopInfoCell }
                val storeOwnerProducer = { this@ShopInfoCell }
                val classProducer = { viewModelClass.java }
                val resolvedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    classProducer,
                    keyFactory,
                    EmptyArgumentsAcceptor(),
                    { resolvedOwner.value.fragment },
                    { resolvedOwner.value.activity },
                    storeOwnerProducer,
                    defaultStateProducer,
                    { resolvedOwner.value.lifecycle },
                    { resolvedOwner.value.parent },
                    { resolvedOwner.value }
                )
            }
            scope == SharedVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { state, _ -> state },
                { fragment },
                { activity },
                { this@ShopInfoCell },
                defaultStateProducer,
                { lifecycle },
                null,
                { this@ShopInfoCell }
            )
            else -> {
                if (scope != GlobalVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { state, _ -> state },
                    { fragment },
                    { activity },
                    { this@ShopInfoCell },
                    defaultStateProducer,
                    null,
                    null,
                    { this@ShopInfoCell }
                )
            }
        }
    }

    /**
     * Stays null until setupRecyclerView first runs. After that the inner list and onDestroy use
     * this same instance.
     */
    @JvmField
    var adapter: SubmitContext? = null

    /**
     * Picks the note label: with a note, either the note itself (sku card style 2) or the edit label;
     * without a note, the placeholder text.
     */
    fun resolveOrderNote(group: BillGroup, note: String? = null, fallbackNote: String? = null): String? {
        // An explicit note wins over the fallback. For example, with note null, fallback "abc" and
        // skuCardStyle 2 the result is "abc"; with any other style it is the edit label. If
        // starling is null, the result is null.
        val text = note ?: fallbackNote
        if (TextChecks.hasText(text)) {
            if (group.setting?.skuCardStyle == 2) {
                return text
            }
            return group.starling?.orderNotesEdit?.text
        }
        return group.starling?.orderNotesText?.text
    }

    override fun onInit() {
        // Both calls are skipped when moduleManager is null. The init duration is createTime minus
        // lastBindTime.
        viewModel.moduleManager?.registerView("shop_orders_new", itemView)
        viewModel.moduleManager?.reportInitDuration(
                createTime - lastBindTime,
                "shop_orders_new")
    }

    fun setupRecyclerView() {
        // The adapter-null guard makes repeated binds reuse one adapter. It also keeps the spacing
        // decoration from being added again on each bind.
        if (itemView.findViewById<RecyclerView>(R.id.omk).adapter == null) {
            adapter = SubmitContext(viewModel, shopVM, fragment, activity, lifecycle)
            itemView.findViewById<RecyclerView>(R.id.omk).itemAnimator = null
            itemView.findViewById<RecyclerView>(R.id.omk).layoutManager = LinearLayoutManager(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.omk).addItemDecoration(SpaceItemDecoration(8))
            itemView.findViewById<RecyclerView>(R.id.omk).adapter = adapter

            // The recycled pool comes from the view model only while the flag is on. unBind
            // releases the view under the same flag.
            if (RecyclerPoolFlag.isEnabled()) {
                itemView.findViewById<RecyclerView>(R.id.omk).setRecycledViewPool(viewModel.recycledPool)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The view is inflated with attachToRoot false, so the host list attaches it itself.
        return PreloadHelper.inflate(
            parent.context, R.layout.b5_, parent, false)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(item: ListItem) {
        // Any item that is not a BillGroup makes this cast throw.
        val group = item as BillGroup
        // Stored so the bind duration reported at the end of this method covers the whole bind.
        bindStartTime = System.currentTimeMillis()

        // The hidden check applies only once the view model is ready. A hidden group stays
        // INVISIBLE, so it keeps its space, and still gets its items. The early return skips the
        // rest, including the duration report.
        if (viewModel.isReady) {
            if (group.isHidden == true) {
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
                setupRecyclerView()
                adapter?.submitItems(group.items)
                return
            }
            ViewUtils.setVisibility(View.VISIBLE, itemView)
        }

        // The shop index is taken from the shared counter only once per cell
        if (!indexAssigned) {
            indexAssigned = true
            // Post-increment: with mode at 0 this cell gets index 0 and mode becomes 1. That index
            // is later passed to bindSellerCoupon.
            group.index = shopVM.mode++
        }

        // Whenever the selected shop-promotion state changes, the group's items are submitted
        // again.
        StateSubscriber.subscribe(this, viewModel, ShopPromotionSelector.INSTANCE) { _ ->
            adapter?.submitItems(group.items)
        }

        // The view is hidden only when hasBadge is true. A null hasBadge leaves it visible.
        ViewUtils.setVisibility(
            if (group.hasBadge == true) View.GONE else View.VISIBLE,
            itemView.findViewById<View>(R.id.ozx)
        )

        ViewEnabler.setEnabled(itemView, true)
        setupRecyclerView()

        // Compact groups hide the header and skip the name, image and label setup entirely.
        if (group.isCompact) {
            ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.jow))
        } else {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.jow))

            val layout = itemView.findViewById<ConstraintLayout>(R.id.fvl)
            // A null setting counts as the non-inline style.
            val inlineStyle = group.setting?.shopInfoDisplayStyle == 1

            if (inlineStyle) {
                // The inline style hides the shop image and lays the label, name and note entry
                // out in one row.
                ViewHider.hide(itemView.findViewById<View>(R.id.w_7))
                if (layout != null) {
                    // Puts the label icon at the start and the shop name between it and the note entry
                    val constraints = ConstraintBuilder()
                    constraints.copyFrom(layout)
                    constraints.clear(R.id.q_8, 6)
                    constraints.clear(R.id.q_8, 7)
                    constraints.connect(R.id.q_8, 6, layout.id, 6)
                    constraints.clear(R.id.wad, 6)
                    constraints.clear(R.id.wad, 7)
                    constraints.connect(R.id.wad, 6, R.id.q_8, 7)
                    constraints.connect(R.id.wad, 7, R.id.fvo, 6)
                    constraints.applyTo(layout)
                }

                // After the constraint change, each view's padding or margins are set, and its
                // layout params are applied again.
                val layoutParams = layout.layoutParams
                ViewSpacing.setPadding(layout,
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)),
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)))
                ViewUtils.applyLayout(layout, layoutParams)
                val labelView = itemView.findViewById<SmartImageView>(R.id.q_8)
                val labelParams = labelView.layoutParams
                ViewSpacing.setPadding(labelView,
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)),
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)))
                ViewUtils.applyImageLayout(labelView, labelParams)
                val nameView = itemView.findViewById<TuxTextView>(R.id.wad)
                val nameParams = nameView.layoutParams
                // The shop name gets 4 dp in the first padding slot and 10 dp in the third, with 0
                // in the others.
                ViewSpacing.setPadding(nameView,
                    DimenUtils.roundPx(DpConverter.toPx(4)), DimenUtils.roundPx(DpConverter.toPx(0)),
                    DimenUtils.roundPx(DpConverter.toPx(10)), DimenUtils.roundPx(DpConverter.toPx(0)))
                ViewUtils.applyTextLayout(nameView, nameParams)
                val noteLayout = itemView.findViewById<LinearLayout>(R.id.fvo)
                val noteParams = noteLayout.layoutParams
                ViewSpacing.setMargins(noteLayout,
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)),
                    DimenUtils.roundPx(DpConverter.toPx(0)), DimenUtils.roundPx(DpConverter.toPx(0)))
                ViewUtils.applyLinearLayout(noteLayout, noteParams)
            } else {
                // The shop image is loaded only when both the image and its thumbnail URL model
                // exist. Otherwise the view keeps whatever it showed before.
                val image = group.image
                if (image != null) {
                    val urlModel = image.toThumbFirstImageUrlModel()
                    if (urlModel != null) {
                        val request = ImageLoader.load(urlModel)
                        request.into(itemView.findViewById<View>(R.id.w_7) as ImageTarget)
                        ViewUtils.display(request)
                        itemView.findViewById<ImageView>(R.id.w_7).setColorFilter(134217728)
                    }
                }
            }

            // The shop name is set in both the inline and the non-inline style.
            itemView.findViewById<TextView>(R.id.wad).text = group.shopName
            val label = group.officialLabel
            if (label != null) {
                val labelImage = label.resolveImage(itemView.context)
                if (labelImage != null) {
                    ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.q_8))
                    val labelType = group.officialLabel.labelType
                    // BLUE_V labels are drawn 12 dp high and every other type 15 dp. The width
                    // comes from the label image at that height.
                    val labelHeight = if (labelType == OfficialLabelType.BLUE_V.value) {
                        12f
                    } else {
                        15f
                    }

                    val width = labelImage.getWidth(labelHeight)
                    // The size is set only when a width is known. The height is the dp value
                    // converted to pixels and rounded, for example 12 dp for BLUE_V.
                    if (width != null) {
                        ViewSizeUtils.setSize(itemView.findViewById<View>(R.id.q_8), width,
                            DimenUtils.roundPx(DpConverter.toPx(labelHeight)))
                    }

                    // hideWith is called only outside the inline style.
                    if (group.setting?.shopInfoDisplayStyle != 1) {
                        ViewHider.hideWith(itemView.findViewById<TextView>(R.id.wad),
                            itemView.findViewById<View>(R.id.q_8))
                    }

                    val request = ImageLoader.load(labelImage.toImageUrlModel())
                    request.into(itemView.findViewById<View>(R.id.q_8) as ImageTarget)
                    ViewUtils.display(request)
                } else {
                    // Without a resolvable label image, or without any label, the label view is
                    // removed.
                    ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.q_8))
                }
            } else {
                ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.q_8))
            }
        }

        // Items are submitted on every non-hidden bind, whether or not the header was drawn.
        adapter?.submitItems(group.items)

        // Without a promotion, the description and icon keep their earlier content. With a
        // promotion but no left icon, a null model is passed to the loader.
        val promotion = group.promotion
        if (promotion != null) {
            itemView.findViewById<TextView>(R.id.t_c).text = promotion.desc
            val iconModel = promotion.leftIcon?.toThumbFirstImageUrlModel()
            val request = ImageLoader.load(iconModel)
            request.into(itemView.findViewById<View>(R.id.t_a) as ImageTarget)
            ViewUtils.display(request)
        }

        val promotionView = itemView.findViewById<View>(R.id.t_b)
        if (promotionView != null) {
            // The banner is shown only when positionType is 0. A null promotion gives GONE.
            val visibility =
                if (group.promotion?.positionType == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            ViewUtils.setVisibility(visibility, promotionView)
        }

        val promotionBannerView = itemView.findViewById<View>(R.id.t_b)
        if (promotionBannerView != null) {
            // The lambdas read group.promotion each time they are called, not when the binding is
            // made.
            ViewBinder.bind(
                promotionBannerView,
                FlipAnimationConfig(),
                { group.promotion?.desc },
                { _ -> group.promotion }
            )
        }

        // The panel is shown when panelStyle is 1, or when there is neither panelInfo nor
        // logisticPanel, or when the logistic area style is 1 and the note is not at the top. For
        // example, panelStyle 0 with panelInfo set, logistic style 1 and addNotePosition 1 gives
        // GONE.
        if (group.items.size == 1) {
            ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.cms))
            ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.cmt))
            val panelView = itemView.findViewById<View>(R.id.fvk)
            val panelVisibility =
                if (group.items.firstOrNull()?.panelStyle == 1) {
                    View.VISIBLE
                } else if (group.items.firstOrNull()?.panelInfo == null &&
                    group.items.firstOrNull()?.logisticPanel == null
                ) {
                    View.VISIBLE
                } else if (group.items.firstOrNull()?.logisticPanel?.logisticArea?.style == 1) {
                    if (group.setting?.addNotePosition == 1) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
            ViewUtils.setVisibility(panelVisibility, panelView)
        } else if (group.items.size > 1 && TextChecks.hasText(group.note)) {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.cms))
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.cmt))
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.fvk))
            shopVM.bindSellerCoupon(itemView.findViewById<View>(R.id.cms), viewModel, group, group.index)
        }

        // The whole inner list is refreshed after the current state is read.
        StateSubscriber.withState(viewModel) { _ ->
            adapter?.notifyDataSetChanged()
        }

        // addNotePosition 1 puts the note entry in the header row. Any other value, or a null
        // setting, uses the bottom entry.
        val noteAtTop = group.setting?.addNotePosition == 1

        if (noteAtTop) {
            ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.fvo))
            ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.ozh))
            // The stored note for this group's key goes through resolveOrderNote, with no fallback
            // note.
            itemView.findViewById<TextView>(R.id.fvm).text =
                resolveOrderNote(group, viewModel.noteMap[group.key])
            ViewUtils.bindClickListener({ viewModel.openNoteEditor(group) },
                itemView.findViewById<View>(R.id.fvo))
        } else {
            ViewUtils.setVisibility(View.GONE, itemView.findViewById<View>(R.id.fvo))
            // The bottom note entry is shown unless NoteEntryConfig says to hide it. A missing
            // stored note shows as empty text.
            ViewUtils.setVisibilityLayout(
                if (NoteEntryConfig.shouldHide()) {
                    View.GONE
                } else {
                    View.VISIBLE
                },
                itemView.findViewById<ConstraintLayout>(R.id.ozh)
            )
            itemView.findViewById<TextView>(R.id.ozm).text = viewModel.noteMap[group.key] ?: ""
            ViewUtils.bindClickListener({ viewModel.openNoteEditor(group) },
                itemView.findViewById<View>(R.id.ozh))
        }

        // Reported only for binds that reach this point, so hidden groups send no duration.
        viewModel.moduleManager?.reportBindDuration(
            System.currentTimeMillis() - bindStartTime,
            "shop_orders_new"
        )
    }

    /**
     * This mirrors setupRecyclerView: the pool view is released only when the flag that attached
     * the shared pool is on.
     */
    override fun unBind() {
        super.unBind()
        if (RecyclerPoolFlag.isEnabled()) {
            RecyclerCleaner.release(itemView.findViewById<RecyclerView>(R.id.omk))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing happens if the adapter was never created. Clearing keyboardUtil after release
        // means a later call finds nothing to release.
        adapter?.apply {
            keyboardUtil?.release()
            keyboardUtil = null
        }
    }
}
