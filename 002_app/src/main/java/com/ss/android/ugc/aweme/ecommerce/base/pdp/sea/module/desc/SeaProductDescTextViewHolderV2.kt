/*
 * Binds one text brick of a product description page into a full-span row, setting its font,
 * colour, spacing, list markers, text and a view-more control according to the brick's type.
 * onBind looks up the items on either side of this row through itemProvider, so the spacing
 * depends on which bricks come before and after it. The shared SeaPdpViewModel must resolve first.
 * Its adapterHelper is prepared on bind, bound when the row is shown and unbound when it is
 * hidden, each time keyed by the same absolute adapter position.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import common.AnimationConfig
import app.ui.BrickImageVo
import app.ui.BrickItemBase
import app.ui.BrickTextVo
import app.ui.BrickVideoVo
import common.CoroutineLauncher
import common.DarkModeBridge
import common.DimenEntity
import common.DpEntity
import common.ErrorCode
import common.ErrorReporter
import common.FeatureMatrix
import app.ui.ItemBinding
import common.ItemBindingHelper
import app.ui.PdpViewInflater
import app.ui.RichTextBuilder
import common.RtlSupportHelper
import app.ui.SeaItemAction
import app.ui.SheetStateCallback
import app.ui.ThemeAttrs
import app.ui.ViewHider3
import common.ViewUtils
import common.bindView
import common.onItemViewClick
import online.lihon.tiktok.R

/**
 * itemProvider maps an adapter position to that position's item, or null, and is the only way this
 * holder sees its neighbours.
 */
class SeaProductDescTextViewHolderV2(
    containerView: ViewGroup,
    val itemProvider: (Int) -> Any?
) : AbsBrickFullSpanVH<BrickTextVo>(
    PdpViewInflater.inflate(R.layout.ay7, containerView.context, containerView, false, true)
), SheetStateCallback {

    /**
     * Re-read on every bind, so it holds the binding from the latest onBind, or null if that
     * lookup failed.
     */
    var itemBinding: ItemBinding? = null
    /**
     * Created lazily on the first bind and reused afterwards, so every later bind reads the same
     * spacing and view-more resources.
     */
    var themeAttrs: ThemeAttrs? = null
    /**
     * Resolution is delegated and can throw, which is why onBind touches it inside a try before
     * any other use.
     */
    val viewModel by appViewModels<SeaPdpViewModel>()

    override fun onBind(y: BrickTextVo) {
        super.onBind(y)
        // Reading the property forces resolution here, so a failure stops the bind before any view
        // is changed.
        try {
            // Resolving the view model can fail when the holder has no owner yet
            viewModel
        } catch (e: Exception) {
            // The row keeps whatever it showed before, because the method returns without laying
            // anything out.
            ErrorReporter.report(ErrorCode.ERR10013, e, null)
            return
        }
        // prepareItem runs even when the lookup returns null, and the null check comes afterwards.
        itemBinding = ItemBindingHelper.bind(this, R.id.g05) as ItemBinding?
        viewModel.adapterHelper.prepareItem(absoluteAdapterPosition)

        val attrs = themeAttrs ?: ThemeAttrs().also { themeAttrs = it }
        val binding = itemBinding

        // With no binding there are no views to style, so the bind ends here.
        if (binding == null) {
            return
        } else {
            val index = absoluteAdapterPosition
            val sections = itemProvider
            val root = binding.root

            root.onItemViewClick = false
            DarkModeBridge.install(binding.root.context, null)
            // The inner tv_root container loses all its padding, so the spacing below comes only
            // from the padding on the root.
            binding.root.findViewById<View>(R.id.tv_root).setPadding(0, 0, 0, 0)

            val textView = binding.root.findViewById<TuxTextView>(R.id.text).also {
                it.textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
            }

            // Vertical spacing depends on the type of the neighbouring bricks
            when (y.type) {
                "title" -> {
                    // FeatureMatrix decides which of two font values the title uses.
                    textView.setTuxFont(if (FeatureMatrix.get().isEnabled()) 102 else 42)
                    textView.setTextColorRes(R.attr.a2a)

                    // This reads the item after the title (index + 1), despite the variable name.
                    val prevView = sections.invoke(index + 1)
                    val prevModel = prevView as? BrickTextVo
                    // If the next item is a "text" brick, the bottom padding is 0 so the body sits
                    // directly under the title. Otherwise the bottom padding is 11, converted
                    // through the same two calls. The top padding is always 20.
                    if (prevModel?.type == "text") {
                        binding.root.setPadding(
                            binding.root.paddingLeft,
                            DimenEntity.convert(DpEntity.convert(20)),
                            binding.root.paddingRight,
                            0
                        )
                    } else {
                        binding.root.setPadding(
                            binding.root.paddingLeft,
                            DimenEntity.convert(DpEntity.convert(20)),
                            binding.root.paddingRight,
                            DimenEntity.convert(DpEntity.convert(11))
                        )
                    }

                    binding.root.bindView(AnimationConfig(), { y }, { y })
                    // A title never shows the list marker frame.
                    ViewUtils.setFrameVisibility(View.GONE, binding.root.findViewById(R.id.gex))
                }

                "sub_title" -> {
                    textView.setTuxFont(62)
                    textView.setTextColorRes(R.attr.a2b)
                    ViewUtils.setFrameVisibility(View.GONE, binding.root.findViewById(R.id.gex))
                    val prevModel = sections.invoke(index - 1)
                    // The top gap depends on the previous item. After a title it is 0. After a
                    // BrickImageVo whose type is "image" it is 32, and after any other
                    // BrickImageVo it is 16. For anything else, including no item, it is 16.
                    val topSpace = when {
                        prevModel is BrickTextVo && prevModel.type == "title" -> 0
                        prevModel is BrickImageVo -> DimenEntity.convert(
                            DpEntity.convert(if (prevModel.type == "image") 32 else 16)
                        )
                        else -> DimenEntity.convert(DpEntity.convert(16))
                    }
                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        topSpace,
                        binding.root.paddingRight,
                        DimenEntity.convert(DpEntity.convert(8))
                    )
                    // The bindView call runs only when ipVisible is set.
                    if (y.ipVisible) {
                        binding.root.bindView(AnimationConfig(), {}, {})
                    }
                }

                "text" -> {
                    textView.setTuxFont(61)
                    textView.setTextColorRes(R.attr.a2a)
                    val nextModel = sections.invoke(index + 1)
                    val prevModel = sections.invoke(index - 1)
                    // Both gaps start at the themed spacing, and the rules below only override
                    // them.
                    var topSpace = attrs.spacing
                    var bottomSpace = attrs.spacing

                    // Rich descriptions only drop the bottom gap before a title. Plain text also
                    // joins a following text brick and drops the top gap after a text or sub_title
                    // brick.
                    when {
                        y.descriptionRich != null -> {
                            if (nextModel is BrickTextVo && nextModel.type == "title") {
                                bottomSpace = 0
                            }
                        }

                        else -> {
                            if (nextModel is BrickTextVo && (nextModel.type == "text" || nextModel.type == "title")) {
                                bottomSpace = 0
                            }
                            if (prevModel is BrickTextVo && prevModel.type == "text"
                                || prevModel is BrickTextVo && prevModel.type == "sub_title"
                            ) {
                                topSpace = 0
                            }
                        }
                    }

                    // Media neighbours take precedence over the rules above. For example, plain
                    // text after a sub_title and before an image ends up with a top gap of 0 and a
                    // bottom gap of 16.
                    if (prevModel is BrickImageVo || prevModel is BrickVideoVo) {
                        topSpace = DimenEntity.convert(DpEntity.convert(16))
                    }

                    // A null next item means this is the last row, so it gets the same 16 gap as a
                    // media neighbour.
                    if (nextModel is BrickImageVo || nextModel is BrickVideoVo || nextModel == null) {
                        bottomSpace = DimenEntity.convert(DpEntity.convert(16))
                    }

                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        topSpace,
                        binding.root.paddingRight,
                        bottomSpace
                    )
                    ViewUtils.setViewVisibility(View.GONE, binding.root.findViewById(R.id.gex))
                }

                "ul" -> {
                    textView.setTuxFont(61)
                    textView.setTextColorRes(R.attr.a2a)

                    // The bullet and number views are set to visible or gone on every bind, so no
                    // state from an earlier bind of these views is left behind.
                    ViewUtils.setFrameVisibility(View.VISIBLE, binding.root.findViewById(R.id.gex))
                    ViewUtils.setViewVisibility(View.VISIBLE, binding.root.findViewById(R.id.ulTag))
                    ViewUtils.setTextVisibility(binding.root.findViewById(R.id.qb6), View.GONE)

                    // Lists keep the themed spacing between entries and switch to 16 only next to
                    // media or at the end.
                    val defaultMargin = attrs.spacing
                    val prevModel = sections.invoke(index - 1)
                    val nextModel = sections.invoke(index + 1)

                    val topSpace =
                        if (prevModel is BrickImageVo || prevModel is BrickVideoVo) {
                            DimenEntity.convert(DpEntity.convert(16))
                        } else defaultMargin

                    val bottomSpace =
                        if (nextModel is BrickImageVo || nextModel is BrickVideoVo || nextModel == null) {
                            DimenEntity.convert(DpEntity.convert(16))
                        } else defaultMargin

                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        topSpace,
                        binding.root.paddingRight,
                        bottomSpace
                    )
                }

                "ol" -> {
                    textView.setTuxFont(61)
                    textView.setTextColorRes(R.attr.a2a)

                    ViewUtils.setFrameVisibility(View.VISIBLE, binding.root.findViewById(R.id.gex))
                    ViewUtils.setViewVisibility(View.GONE, binding.root.findViewById(R.id.ulTag))
                    ViewUtils.setTextVisibility(binding.root.findViewById(R.id.qb6), View.VISIBLE)

                    // For example, an index of 3 shows as "3.".
                    val indexText = "${y.index}."
                    val indexTv = binding.root.findViewById<TextView>(R.id.qb6)
                    indexTv.text = indexText

                    val defaultMargin = attrs.spacing
                    val prevModel = sections.invoke(index - 1)
                    val nextModel = sections.invoke(index + 1)

                    val topSpace =
                        if (prevModel is BrickImageVo || prevModel is BrickVideoVo) {
                            DimenEntity.convert(DpEntity.convert(16))
                        } else defaultMargin

                    val bottomSpace =
                        if (nextModel is BrickImageVo || nextModel is BrickVideoVo || nextModel == null) {
                            DimenEntity.convert(DpEntity.convert(16))
                        } else defaultMargin

                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        topSpace,
                        binding.root.paddingRight,
                        bottomSpace
                    )
                }
            }

            when {
                // Only one text source is used, in this order of precedence: descriptionRich, then
                // logisticLinkRichText, then plain text.
                y.descriptionRich != null -> {
                    val descView = binding.root.findViewById<TextView>(R.id.text)
                    val builder = RichTextBuilder(binding.root.findViewById(R.id.text), "description")
                    builder.append(y.descriptionRich)
                    descView.text = builder.spannable
                }
                y.logisticLinkRichText != null -> {
                    binding.root.findViewById<TextView>(R.id.text).text =
                        RichTextUtil.toSpannable(y.logisticLinkRichText, binding.root.context)
                }
                else ->
                    binding.root.findViewById<TextView>(R.id.text).text = y.text ?: y.textRes?.let {
                        // If both text and textRes are null, the view's text is set to null.
                        textView.context.getString(it)
                    }
            }

            // This check runs after the type-specific padding, so its bottom value of 24 is
            // applied last.
            val nextData = sections.invoke(index + 1)

            // The extra bottom space applies when the next item is missing or is not a brick, for
            // example at the end of the list.
            if (nextData == null || nextData !is BrickItemBase) {
                RtlSupportHelper.applyPadding(binding.root, bottom = DimenEntity.convert(DpEntity.convert(24)))
            }

            // Both branches set visibility explicitly, so a row that showed the control on an
            // earlier bind hides it when showViewMore is false.
            if (y.showViewMore) {
                ViewHider3.show(binding.root.findViewById(R.id.view_more))
                ViewHider3.show(binding.root.findViewById(R.id.view_more_background))
                binding.root.findViewById<TextView>(R.id.view_more_text).text =
                    binding.root.context.getString(attrs.viewMoreTextRes)
                binding.root.findViewById<TuxTextView>(R.id.view_more_text).setTextColorRes(attrs.viewMoreTextColorRes)
                binding.root.findViewById<TuxIconView>(R.id.view_more_icon).setTintColorRes(attrs.viewMoreIconTintRes)

                // The label, colours and icon tint all come from the cached themeAttrs.
                binding.root.findViewById<View>(R.id.view_more).bindView(AnimationConfig(), {}, {})

                // The block handed to CoroutineLauncher passes this row's binding to
                // onViewMoreClicked.
                CoroutineLauncher.launch(binding.root.findViewById(R.id.view_more)) {
                    viewModel.onViewMoreClicked(binding)
                }
            } else {
                ViewHider3.hide(binding.root.findViewById(R.id.view_more))
                ViewHider3.hide(binding.root.findViewById(R.id.view_more_background))
            }
        }
    }

    override fun setShown(isShown: Boolean) {
        // no-op
    }

    /**
     * Called through SheetStateCallback when a sheet closes.
     */
    override fun onDismissed() {
        // The flag is set before setState, so the state change runs while the pending-update flag
        // is already true.
        viewModel.isPendingUpdate = true
        viewModel.setState { viewModel.onSheetDismissed(it) }
    }

    /**
     * Binding uses the current section data and item state, which are read at the moment the row
     * appears.
     */
    override fun onItemShown() {
        super.onItemShown()
        viewModel.adapterHelper.bindItem(
            absoluteAdapterPosition,
            itemProvider,
            viewModel.sectionData,
            viewModel.toItemState(viewModel.items)
        )
    }

    /**
     * Unbinds the same absolute position that onItemShown bound, so the two calls must stay
     * paired.
     */
    override fun onItemHidden() {
        super.onItemHidden()
        viewModel.adapterHelper.unbindItem(absoluteAdapterPosition)
    }

    /**
     * data is cast to BrickTextVo without a check, so any other data type throws here. Only
     * "title" bricks get a SeaItemAction, and every other type clears the event with null.
     */
    override fun onResume() {
        (data as BrickTextVo).let { title ->
            when (title.type) {
                "title" -> {
                    setEvent(SeaItemAction(title))
                }
                else -> {
                    setEvent(null)
                }
            }
        }
    }

    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
