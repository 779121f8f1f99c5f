/*
 * Binds a wallet balance card by parsing the card's JSON into a BalanceDO wrapped in a
 * BalanceCardEntry, then filling a fixed layout. The layout shows a title, coin image, currency
 * and amount styling, a verified badge, an unavailable notice, an extra horizontal area, and
 * either a grid of buttons or one or two action buttons. createCardEntry builds the entry first;
 * bindBackground, bindMargin and bindContent each cast it back to BalanceCardEntry and read its
 * fields. onContentViewCreated adds the two tagged badge views that bindContent later finds by
 * tag, so it must run on the view before binding. Most optional parts are shown or hidden
 * explicitly on each bind, so a reused view does not keep a previous entry's state.
 */
package com.bytedance.pipo.ttpay.portal.wallet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel
import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import app.ui.ActionButton2
import app.ui.ActualReceiver
import common.BalanceCardEntry
import common.BalanceStateProperty
import app.ui.BindContext
import app.ui.CardEntry2
import app.ui.CardStyleUtils
import app.ui.CardVisibilityUtils
import common.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HorizonCardHolder
import common.HostVMScope
import app.ui.IconResolver
import app.ui.JsonParser2
import common.LayoutRefresher
import app.ui.LifecycleOwnerHolder
import common.NoopClickListener
import common.ReceiverHolder
import app.ui.RtlUtils
import common.SharedVMScope
import app.ui.TuxIconParams
import common.VMArgsAcceptor
import common.ViewHolderReceiver
import common.ViewUtils
import app.ui.VisibilityAnimator
import common.hasText
import common.trackImpression
import listeners.ActionClickListener
import online.lihon.tiktok.R
import kotlin.math.ceil

/**
 * Acts as its own lifecycle owner and view-model receiver, which lets the view model below be
 * scoped to this card holder.
 */
class BalanceCardAdapter : StellarCardAdapter(), ViewHolderReceiver {
    /**
     * Creates the view model lazily on first access through AssemVMLazy. With DefaultVMScope the
     * holder itself supplies the owner and receiver lambdas. The key is the view model class name,
     * so lookups with the same owner share one instance.
     */
    private val vm: StellarViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = StellarViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { _: Any? -> }
        when (scope) {
            DefaultVMScope -> AssemVMLazy<StellarViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this },
            )
            is CustomVMScope -> {
                // For a custom scope, the owner is looked up once through a lazy value, and every
                // owner-related lambda reads that same cached result.
                val ownerProducer = { this }
                val scopedOwner = lazy { scope.findOwner(ownerProducer) }
                AssemVMLazy<StellarViewModel>(
                    { viewModelClass },
                    keyFactory,
                    VMArgsAcceptor(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { this },
                    argumentsAcceptor,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value },
                )
            }
            SharedVMScope -> AssemVMLazy<StellarViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this },
            )
            HostVMScope -> AssemVMLazy<StellarViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Tag keys that join the badge views created in onContentViewCreated to the findViewWithTag
     * lookups in bindContent; both sides must use the same strings.
     */
    private val verifiedTagKey = "verifiedTag"

    private val verifiedImgTagKey = "verifiedImgTag"

    /**
     * Every lifecycle and receiver accessor returns this holder, and the host-facing ones return
     * null, so no host-level owner is supplied.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    /**
     * The same "balance" string is the fallback type that createCardEntry puts into the entry.
     */
    override fun getCardType(): String {
        return "balance"
    }

    /**
     * Deserializes cardData into BalanceDO and copies the shared CardDO fields into the entry. A
     * missing id becomes "", a missing type becomes "balance", and a missing height or width
     * becomes the string "-2". The theme string is parsed into a BindContext, and visibility rules
     * come from CardVisibilityUtils.
     */
    override fun createCardEntry(cdo: CardDO): CardEntry2 {
        val bdo = JsonParser2.fromJson(cdo.cardData, BalanceDO::class.java)
        return BalanceCardEntry(
            cdo.id ?: "",
            cdo.sectionId,
            cdo.sectionTrackingParams,
            cdo.type ?: "balance",
            cdo.height ?: "-2",
            cdo.width ?: "-2",
            cdo.margin,
            cdo.cardPadding,
            cdo.action,
            cdo.background,
            BindContext.parse(cdo.theme),
            CardVisibilityUtils.build(cdo, null),
            cdo.layoutGravity,
            bdo
        )
    }

    /**
     * Reports a fixed dark theme for this card type.
     */
    override fun getCardTheme(): BindContext {
        return BindContext.DARK
    }

    /**
     * The cast throws if the adapter is handed an entry type other than BalanceCardEntry; the same
     * holds for bindMargin and bindContent.
     */
    override fun bindBackground(n: CardEntry2) {
        val l = n as BalanceCardEntry
        val bg = itemView.findViewById<View>(R.id.bvy)
        CardStyleUtils.applyBackground(bg, l.background, null)
    }

    /**
     * Applies the outer margin and size to itemView, then sets bvy padding from the entry padding
     * strings. A missing or non-numeric side becomes 0, so for example top "abc" gives 0 px.
     */
    override fun bindMargin(n: CardEntry2) {
        val l = n as BalanceCardEntry
        CardStyleUtils.applyMargin(itemView, l.margin, null, l.width, l.height)
        val content = itemView.findViewById<View>(R.id.bvy)
        l.padding?.let {
            RtlUtils.setPadding(
                content,
                DimenUtils.toPx(DpConverter.toDp(it.start?.toIntOrNull() ?: 0)),
                DimenUtils.toPx(DpConverter.toDp(it.top?.toIntOrNull() ?: 0)),
                DimenUtils.toPx(DpConverter.toDp(it.end?.toIntOrNull() ?: 0)),
                DimenUtils.toPx(DpConverter.toDp(it.bottom?.toIntOrNull() ?: 0)),
            )
        }
    }

    /**
     * Fills every content region of the card in a fixed sequence from the entry's BalanceDO. Each
     * optional part is shown when its data is present and hidden otherwise. currentValue is true
     * only when the balance amount has text, and it decides the currency view height through
     * applyTextHeight.
     */
    override fun bindContent(itemView: View, n: CardEntry2) {
        val l = n as BalanceCardEntry
        val currentValue = l.bdo?.balance?.amount.hasText()
        applyTextHeight(itemView, currentValue)

        // Reapplies the height whenever BalanceStateProperty changes in the view model, using the
        // currentValue captured during this bind.
        selectSubscribe(vm, BalanceStateProperty.INSTANCE) { _ ->
            applyTextHeight(itemView, currentValue)
        }

        l.bdo?.title?.let { title ->
            CardStyleUtils.bindText(cardHost, title, itemView.findViewById<TuxTextView>(R.id.title))
        }

        // A coin image pushes the bvy content down by a 34 dp top margin; without one the margin
        // is reset to 0 so a reused view does not keep the offset.
        val coinImg = l.bdo?.coinImage
        val imageView = itemView.findViewById<ImageView>(R.id.ebb)
        if (coinImg != null) {
            CardStyleUtils.bindImage(imageView, coinImg, cardHost, true)
            ViewUtils.setImageVisibility(View.VISIBLE, imageView)
            RtlUtils.setMargins(itemView.findViewById(R.id.bvy), top = DimenUtils.toPx(DpConverter.toDp(34)))
        } else {
            ViewUtils.setImageVisibility(View.GONE, imageView)
            RtlUtils.setMargins(itemView.findViewById(R.id.bvy), top = 0)
        }

        l.bdo?.balance?.let { balance ->
            val symbolPosition = balance.symbolPosition
            // Picks one of two currency views and hides the other. A null position, or one
            // starting with "start" in any case, uses fmr. Any other value, such as "end" or
            // "bottom", uses fmp.
            val textView = if (symbolPosition == null || symbolPosition.startsWith("start", true)) {
                ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.fmp), View.GONE)
                ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.fmr), View.VISIBLE)
                itemView.findViewById<TuxTextView>(R.id.fmr)
            } else {
                ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.fmr), View.GONE)
                ViewUtils.setTextVisibility(itemView.findViewById<TuxTextView>(R.id.fmp), View.VISIBLE)
                itemView.findViewById<TuxTextView>(R.id.fmp)
            }
            textView.text = balance.currency
            // A font token takes priority over the font name. The colour is applied only when it
            // resolves to a value.
            textView.setTuxFont(balance.currencyFontToken?.let { IconResolver.resolve(it) } ?: CardStyleUtils.fontFromName(balance.currencyFont))
            balance.currencyColor?.let { color -> CardStyleUtils.resolveColor(color, itemView.context, false)?.let { textView.setTextColor(it) } }
            // Only the exact strings "bottom" and "center" change gravity. For example, "end" or
            // "startCenter" both fall through to TOP.
            textView.gravity = when (balance.symbolPosition) {
                "bottom" -> Gravity.BOTTOM
                "center" -> Gravity.CENTER
                else -> Gravity.TOP
            }

            // Positions beginning with "end" get a start margin before the symbol, 3 dp when
            // spacing is absent. A "bottom" position uses fmp but gets no spacing margin.
            if (balance.symbolPosition?.startsWith("end", true) == true) {
                ViewUtils.setTextLayoutParams(
                    textView,
                    textView.layoutParams.let {
                        (it as? ViewGroup.MarginLayoutParams)
                            ?.apply {
                                marginStart = DimenUtils.toPx(DpConverter.toDp((balance.spacing ?: 3)))
                            }
                    }
                )
            }

            applyTextHeight(itemView, currentValue)

            // Styles the amount view with the same token-then-name font rule and optional colour
            // as the currency view.
            val amountText = itemView.findViewById<TuxTextView>(R.id.b1n)
            amountText.setTuxFont(balance.amountFontToken?.let { IconResolver.resolve(it) } ?: CardStyleUtils.fontFromName(balance.amountFont))
            balance.amountColor?.let { color -> CardStyleUtils.resolveColor(color, itemView.context, false)?.let { itemView.findViewById<TextView>(R.id.b1n).setTextColor(it) } }
        }

        val arrowView = itemView.findViewById<TuxIconView>(R.id.zkf)
        // The arrow icon is bound and shown only when arrowIcon is present, otherwise it is
        // hidden.
        l.bdo?.arrowIcon?.let { arrowIcon ->
            CardStyleUtils.bindImage(arrowView, arrowIcon, cardHost, true)
            ViewUtils.setIconVisibility(arrowView, View.VISIBLE)
        } ?: run {
            ViewUtils.setIconVisibility(arrowView, View.GONE)
        }

        // An image badge takes precedence over the text pill. The pill is hidden, and the image
        // container's children are replaced by a single new image view. The `is LinearLayout`
        // check skips all of this if onContentViewCreated has not added the container.
        val verifiedImg = l.bdo?.verifiedImg
        if (verifiedImg != null) {
            ViewUtils.setViewVisibility(View.GONE, itemView.findViewWithTag<View>(verifiedTagKey))
            val verifiedImgContainer = itemView.findViewWithTag<View>(verifiedImgTagKey)
            if (verifiedImgContainer is LinearLayout) {
                ViewUtils.removeLinearChildren(verifiedImgContainer)
                val imgView = AppCompatImageView(this.itemView.context)
                CardStyleUtils.bindImage(imgView, verifiedImg, cardHost, true)
                verifiedImgContainer.addView(imgView)
                // Impression parameters merge the card's tracking params with the badge's own. On
                // a key clash the badge value wins, because Map.plus keeps right-hand entries.
                vm.trackImpression(verifiedImg.objId, l.sectionId, (l.trackingInfo.params ?: emptyMap()).plus(verifiedImg.trackingParams ?: emptyMap()))
            }
        } else {
            // With no image badge, the image row is hidden and the text pill is shown only when
            // verifiedTag exists. Its padding, leading icon, 2 dp icon gap, corner and background
            // colour all come from the tag.
            ViewUtils.setViewVisibility(View.GONE, itemView.findViewWithTag<View>(verifiedImgTagKey))
            val verifiedPill = itemView.findViewWithTag<View>(verifiedTagKey)
            if (verifiedPill is TuxTextView) {
                val tag = l.bdo?.verifiedTag
                if (tag == null) {
                    ViewUtils.setTextVisibility(verifiedPill, View.GONE)
                } else {
                    ViewUtils.setTextVisibility(verifiedPill, View.VISIBLE)
                    tag.text?.let { CardStyleUtils.bindText(null, it, verifiedPill) }
                    RtlUtils.setPadding(
                        verifiedPill,
                        CardStyleUtils.horizontalPx(verifiedPill.context, tag.padding?.start),
                        CardStyleUtils.verticalPx(verifiedPill.context, tag.padding?.top),
                        CardStyleUtils.horizontalPx(verifiedPill.context, tag.padding?.end),
                        CardStyleUtils.verticalPx(verifiedPill.context, tag.padding?.bottom)
                    )
                    val iconParams = TuxIconParams().apply {
                        name = CardStyleUtils.parseIconName(tag.icon?.name)
                        width = CardStyleUtils.horizontalPx(verifiedPill.context, tag.icon?.width)
                        height = CardStyleUtils.verticalPx(verifiedPill.context, tag.icon?.height)
                        color = tag.icon?.color?.let { CardStyleUtils.resolveColor(it, verifiedPill.context, null) }
                    }
                    val icon = iconParams.build(verifiedPill.context)
                    verifiedPill.compoundDrawablePadding = DimenUtils.toPx(DpConverter.toDp(2))
                    verifiedPill.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    CardStyleUtils.applyBackground(
                        verifiedPill,
                        BackgroundDO(tag.corner, null, tag.backgroundColor, null, null, null),
                        null
                    )
                }
            }
        }

        // The unavailable block is shown only when unavailableDO exists, and its title, subtitle,
        // background and height come from that object. The width argument is passed as the string
        // "-1".
        val unavailableDO = l.bdo?.unavailableDO
        val unavailableLayout = itemView.findViewById<ViewGroup>(R.id.unavailable_container)
        if (unavailableDO != null) {
            val title = itemView.findViewById<TuxTextView>(R.id.unavailable_title)
            val subtitle = itemView.findViewById<TuxTextView>(R.id.unavailable_subtitle)
            unavailableDO.title?.let { CardStyleUtils.bindText(cardHost, it, title) }
            unavailableDO.subtitle?.let { CardStyleUtils.bindText(cardHost, it, subtitle) }
            CardStyleUtils.applyBackground(unavailableLayout, unavailableDO.background, null)
            CardStyleUtils.applyMargin(unavailableLayout, null, null, "-1", unavailableDO.height)
            ViewUtils.setGroupVisibility(View.VISIBLE, unavailableLayout)
        } else {
            ViewUtils.setGroupVisibility(View.GONE, unavailableLayout)
        }

        // The extra area is always cleared and hidden first, so a rebind never stacks views from
        // an earlier entry. It becomes visible again only after a horizontal view is built and
        // added.
        val extraAreaDOList = l.bdo?.extraAreaDO
        val extraAreaContainer = itemView.findViewById<FrameLayout>(R.id.bvz)
        ViewUtils.removeFrameChildren(extraAreaContainer)
        ViewUtils.setFrameVisibility(View.GONE, extraAreaContainer)
        if (extraAreaDOList != null && extraAreaDOList.isNotEmpty()) {
            // Any exception while building or adding the horizontal view is caught. The container
            // is then cleared and hidden again, so a partly added view is not left on screen.
            runCatching {
                HorizonCardHolder().apply {
                    trackingId = cardHost?.getTrackingId()
                }.createView(
                    extraAreaContainer.context, HorizonLeftRightDO(extraAreaDOList), null
                ).also { extraAreaList ->
                    extraAreaContainer.addView(
                        extraAreaList,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    ViewUtils.setFrameVisibility(View.VISIBLE, extraAreaContainer)
                }
            }.onFailure {
                ViewUtils.removeFrameChildren(extraAreaContainer)
                ViewUtils.setFrameVisibility(View.GONE, extraAreaContainer)
            }
        }

        val buttonList = l.bdo?.buttonListDO
        val container = getButtonGrid()
        // A non-empty buttonList switches to grid mode and hides the left and right buttons.
        // Otherwise the grid is hidden and the left and right buttons are used.
        if (buttonList != null && buttonList.buttonList != null && buttonList.buttonList.isNotEmpty()) {
            ViewUtils.setButtonVisibility(leftButton, View.GONE)
            ViewUtils.setButtonVisibility(rightButton, View.GONE)
            // The previous visibility is captured before the change so VisibilityAnimator can
            // animate from the old state to the new one.
            val visible = container.visibility
            container.visibility = View.VISIBLE
            VisibilityAnimator.animateVisibility(visible, View.VISIBLE, container)
            ViewUtils.removeGridChildren(container)
            val ctx = container.context
            val padding = buttonList.layoutParam?.padding
            // The column count defaults to 3 when layoutParam or columnCount is absent.
            val column = buttonList.layoutParam?.columnCount ?: 3
            container.columnCount = column
            val gridLayoutParams = container.layoutParams
            // Only padding sides present in the data are converted. Absent sides pass null to
            // RtlUtils.setPadding.
            RtlUtils.setPadding(
                container,
                padding?.start?.let { CardStyleUtils.horizontalPx(ctx, it) },
                padding?.top?.let { CardStyleUtils.verticalPx(ctx, it) },
                padding?.end?.let { CardStyleUtils.horizontalPx(ctx, it) },
                padding?.bottom?.let { CardStyleUtils.verticalPx(ctx, it) }
            )
            // The layout params captured before the padding change and refresh are assigned back
            // to the grid afterwards. Child clipping is turned off so button content may draw
            // outside the cells.
            LayoutRefresher.refresh(container)
            container.layoutParams = gridLayoutParams
            container.clipChildren = false
            container.clipToPadding = false

            // The vertical gap between rows is parsed from itemSpaceVertical. A missing value or a
            // parse failure gives 0.
            val height = runCatching { buttonList.layoutParam?.itemSpaceVertical?.let { CastIntegerProtector.parseInt(it) } ?: 0 }.getOrNull() ?: 0
            // Rows are counted by rounding up buttons divided by columns. For example, 5 buttons
            // in 3 columns gives ceil(1.67) = 2 rows, so hasNextRow is true.
            val rows = runCatching { ceil((buttonList.buttonList?.size ?: 0).toFloat() / column).toInt() }.getOrNull()
            val rowCount = rows ?: 1
            val hasNextRow = rows != null && rows > 1
            buttonList.buttonList?.forEachIndexed { index, bbdo ->
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each button cell is a vertical, horizontally centred stack with a 30 dp
                    // bottom margin: optional icon, a 4 dp spacer, optional text, and sometimes a
                    // row spacer.
                    bottomMargin = DimenUtils.toPx(DpConverter.toDp(30))
                }
                val textContainer = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    ViewUtils.setLinearLayoutParams(this, layoutParams)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                // The icon view is sized from the icon's width and height before the image is
                // bound.
                bbdo.icon?.let { icon ->
                    val imageView = ImageView(ctx)
                    val width = CardStyleUtils.horizontalPx(ctx, icon.width)
                    val height = CardStyleUtils.verticalPx(ctx, icon.height)
                    val imageParams = LinearLayout.LayoutParams(width, height).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    ViewUtils.setImageLayoutParams(imageView, imageParams)
                    textContainer.addView(imageView)
                    CardStyleUtils.bindImage(imageView, icon, cardHost, true)
                }

                val space = View(ctx)
                val spaceParams = LinearLayout.LayoutParams(DimenUtils.toPx(DpConverter.toDp(4)), DimenUtils.toPx(DpConverter.toDp(4)))
                ViewUtils.setViewLayoutParams(space, spaceParams)
                textContainer.addView(space)

                bbdo.text?.let { text ->
                    val mTextView = TuxTextView(ctx)
                    CardStyleUtils.bindText(cardHost, text, mTextView)
                    textContainer.addView(mTextView)
                }
                // With 5 buttons in 3 columns, indexes 0 to 2 give row 1, which is less than 2, so
                // they get a spacer of the parsed gap height. Indexes 3 and 4 give row 2 and get
                // none.
                if (hasNextRow  // 多行才分隔
                    && (index / column + 1) < rowCount) { // 是否是最后一行，最后一行无需分隔
                    val rowSpacing = View(ctx)
                    val spaceH = LinearLayout.LayoutParams(DimenUtils.toPx(DpConverter.toDp(4)), DimenUtils.toPx(DpConverter.toDp(height)))
                    ViewUtils.setViewLayoutParams(rowSpacing, spaceH)
                    textContainer.addView(rowSpacing)
                }

                // Only disabled == 1 marks a button disabled, and its cell gets a no-op listener.
                // Other cells are clickable, but a listener is attached only when action is
                // non-null.
                if (bbdo.disabled == 1) {
                    textContainer.isClickable = false
                    ViewUtils.setClickListener(NoopClickListener(), textContainer)
                } else {
                    textContainer.isClickable = true
                    bbdo.action?.let {
                        val clickListener = ActionClickListener(bbdo, this, it)
                        ViewUtils.setClickListener(clickListener, textContainer)
                    }
                }

                // Every cell gets weight 1 in both row and column specs, so GridLayout shares
                // spare space evenly among cells.
                val itemParams = GridLayout.LayoutParams().apply {
                    this.width = GridLayout.LayoutParams.WRAP_CONTENT
                    this.height = GridLayout.LayoutParams.WRAP_CONTENT
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                }
                getButtonGrid().addView(textContainer, itemParams)
                // A tracking report is sent for each button added to the grid.
                cardHost?.reportTracking(bbdo.objId, l.sectionId, bbdo.trackingParams)
            }
        } else {
            val visible = container.visibility
            container.visibility = View.GONE
            VisibilityAnimator.animateVisibility(visible, View.GONE, container)
            // When only one of the two buttons exists, it is always bound into the left slot and
            // the right slot is hidden. For example, right-only data renders in leftButton. With
            // neither, both are hidden.
            var left = l.bdo?.leftButton
            val right = l.bdo?.rightButton
            ViewUtils.setButtonVisibility(leftButton, View.VISIBLE)
            ViewUtils.setButtonVisibility(rightButton, View.VISIBLE)
            if (left != null && right != null) {
                CardStyleUtils.bindButton(leftButton, left, cardHost)
                CardStyleUtils.bindButton(rightButton, right, cardHost)
                // The section id for tracking comes from the holder's current item via getItem(),
                // not from the entry passed to this bind.
                cardHost?.reportTracking(left.objId, (getItem() as BalanceCardEntry?)?.sectionId, left.trackingParams)
                cardHost?.reportTracking(right.objId, (getItem() as BalanceCardEntry?)?.sectionId, right.trackingParams)
            } else {
                left = left ?: right
                if (left == null) {
                    ViewUtils.setButtonVisibility(leftButton, View.GONE)
                    ViewUtils.setButtonVisibility(rightButton, View.GONE)
                } else {
                    CardStyleUtils.bindButton(leftButton, left, cardHost)
                    ViewUtils.setButtonVisibility(rightButton, View.GONE)
                    cardHost?.reportTracking(left.objId, (getItem() as BalanceCardEntry?)?.sectionId, left.trackingParams)
                }
            }
        }

        // Sets bvy padding from the BalanceDO padding, with 0 for absent sides. bindMargin also
        // sets bvy padding from the entry padding, so whichever of the two runs later decides the
        // final value.
        val margin = l.bdo?.padding
        RtlUtils.setPadding(
            itemView.findViewById(R.id.bvy),
            margin?.start?.let { CardStyleUtils.horizontalPx(itemView.context, it) } ?: 0,
            margin?.top?.let { CardStyleUtils.verticalPx(itemView.context, it) } ?: 0,
            margin?.end?.let { CardStyleUtils.horizontalPx(itemView.context, it) } ?: 0,
            margin?.bottom?.let { CardStyleUtils.verticalPx(itemView.context, it) } ?: 0,
        )
    }

    override fun onRecycle() {
    }

    /**
     * The layout supplies every view id looked up in this adapter: bvy, ebb, fmr, fmp, b1n, zkf,
     * bvz, the buttons, the grid and the verified_pill container.
     */
    override fun getLayoutId(): Int {
        return R.layout.ic8
    }

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Builds the badge views in code and adds them to verified_pill. The first is a text pill
     * tagged verifiedTagKey, and the second is a horizontal image row tagged verifiedImgTagKey,
     * each with a 12 dp bottom margin. bindContent finds them later by these tags.
     */
    override fun onContentViewCreated(view: View, group: ViewGroup) {
        TuxTextView(group.context).apply {
            ViewUtils.setTextLayoutParams(
                this,
                (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            tag = verifiedTagKey
            RtlUtils.setMargins(
                this,
                bottom = DimenUtils.toPx(DpConverter.toDp(12)),
            )
        }.also {
            (view.findViewById<ViewGroup>(R.id.verified_pill)).addView(it)
        }

        LinearLayout(group.context).apply {
            orientation = LinearLayout.HORIZONTAL
            ViewUtils.setLinearLayoutParams(
                this,
                (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            tag = verifiedImgTagKey
            RtlUtils.setMargins(
                this,
                bottom = DimenUtils.toPx(DpConverter.toDp(12))
            )
        }.also {
            (view.findViewById<ViewGroup>(R.id.verified_pill)).addView(it)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
    }

    /**
     * Returns the button grid, looked up in itemView once and then cached.
     */
    fun getButtonGrid(): GridLayout = buttonGridLazy.value

    /**
     * Each view lookup runs on first access and is cached. itemView must already be available by
     * then, and later changes to itemView are not seen.
     */
    private val leftButtonLazy = lazy {
        itemView.findViewById<ActionButton2>(R.id.bvx)
    }

    private val rightButtonLazy = lazy {
        itemView.findViewById<ActionButton2>(R.id.bvw)
    }

    private val buttonGridLazy = lazy {
        itemView.findViewById<GridLayout>(R.id.buttonGrid)
    }

    private val leftButton: ActionButton2 get() = leftButtonLazy.value

    private val rightButton: ActionButton2 get() = rightButtonLazy.value

    companion object {
        // Currency symbol views fill the row height when an amount is shown, otherwise wrap their content.
        @JvmStatic
        fun applyTextHeight(itemView: View, currentValue: Boolean) {
            // When an amount is shown, both currency views fill the row's height. Otherwise they
            // wrap their content.
            val h = if (currentValue) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val ids = listOf(R.id.fmr, R.id.fmp)
            ids.forEach { id ->
                val view = itemView.findViewById<TuxTextView>(id)
                // The view's existing layout params object is changed in place and then set back,
                // so the new height takes effect.
                val lp = itemView.findViewById<View>(id).layoutParams
                lp.height = h
                ViewUtils.setTextLayoutParams(view, lp)
            }
        }
    }
}
