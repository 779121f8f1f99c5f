/*
 * Renders one cart product row for a PowerList. onCreateItemView inflates the layout and resolves
 * every required child into a CartProductBinding, or throws if one is missing. onBindItemView
 * first resets every view's text, visibility, alpha, listeners and stepper callbacks to a
 * baseline, because cells are reused and state from a previous item would otherwise leak into this
 * one. It then fills the row from the product, and the product's cart status can override that
 * layout with the shared applyCartStateLayout and setNoticeText helpers. binding is lateinit, so
 * binding may only happen after creation has succeeded.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import X.ActionButton
import X.AttrResolver
import X.CartProductBinding
import X.CartProductItem
import X.CartStateAvailable
import X.CartStateLimited
import X.CartStateNotice
import X.CartStateSoldOut
import X.CartStateUnavailable
import X.DimenUtils
import X.DpConverter
import X.ImageViewStyler
import X.MaxQuantityProvider
import X.QuantityInputView
import X.QuantityStepper
import X.SellerLinkSpan
import X.UcpServiceRegistry
import X.ViewFinder
import X.ViewUtils
import X.ViewVisibility
import Y.ACListenerS142S0100000_15_I1
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

class CartProductCell : PowerCell<CartProductItem>() {
  /**
   * Assigned only inside onCreateItemView once every lookup has succeeded; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var binding: CartProductBinding

  override fun onCreateItemView(parent: ViewGroup): View {
    // Inflated with attachToRoot false, so the returned view is the layout root itself and is not
    // yet attached to parent.
    val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.ida, parent, false)
    // Id of the first required child view that is missing from the layout
    val missingId = run {
      // Each lookup short-circuits with its own id as the run block's value, so the first missing
      // view in this order is the one reported.
      val delete = ViewFinder.findChildViewById(R.id.ucp_cart_delete, view) as ActionButton?
        ?: return@run R.id.ucp_cart_delete
      val actions = ViewFinder.findChildViewById(R.id.ucp_cart_product_actions, view) as ConstraintLayout?
        ?: return@run R.id.ucp_cart_product_actions
      // This cast is unchecked: a layout whose root is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      val root = view as ConstraintLayout
      val discount = ViewFinder.findChildViewById(R.id.ucp_cart_product_discount, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_discount
      val image = ViewFinder.findChildViewById(R.id.ucp_cart_product_image, view) as SmartImageView?
        ?: return@run R.id.ucp_cart_product_image
      // The info view and the top-row-bottom view are required to exist but are not kept in the
      // binding.
      ViewFinder.findChildViewById(R.id.ucp_cart_product_info, view) as View?
        ?: return@run R.id.ucp_cart_product_info
      val originalPrice = ViewFinder.findChildViewById(R.id.ucp_cart_product_original_price, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_original_price
      val price = ViewFinder.findChildViewById(R.id.ucp_cart_product_price, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_price
      val sellerText = ViewFinder.findChildViewById(R.id.ucp_cart_product_seller_text, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_seller_text
      val sku = ViewFinder.findChildViewById(R.id.ucp_cart_product_sku, view) as ConstraintLayout?
        ?: return@run R.id.ucp_cart_product_sku
      val skuChevron = ViewFinder.findChildViewById(R.id.ucp_cart_product_sku_chevron, view) as TuxIconView?
        ?: return@run R.id.ucp_cart_product_sku_chevron
      val skuText = ViewFinder.findChildViewById(R.id.ucp_cart_product_sku_text, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_sku_text
      val tag = ViewFinder.findChildViewById(R.id.ucp_cart_product_tag, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_tag
      val title = ViewFinder.findChildViewById(R.id.ucp_cart_product_title, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_product_title
      ViewFinder.findChildViewById(R.id.ucp_cart_product_top_row_bottom, view) as View?
        ?: return@run R.id.ucp_cart_product_top_row_bottom
      val quantityLimit = ViewFinder.findChildViewById(R.id.ucp_cart_quantity_limit, view) as TuxTextView?
        ?: return@run R.id.ucp_cart_quantity_limit
      val quantityStepper = ViewFinder.findChildViewById(R.id.ucp_cart_quantity_stepper, view) as QuantityInputView?
        ?: return@run R.id.ucp_cart_quantity_stepper

      // root fills two slots, so cartProductRoot and the binding's root refer to the same view.
      binding = CartProductBinding(
        root,
        delete,
        actions,
        root,
        discount,
        image,
        originalPrice,
        price,
        sellerText,
        sku,
        skuChevron,
        skuText,
        tag,
        title,
        quantityLimit,
        quantityStepper,
      )
      // Needed for the SellerLinkSpan set during binding to receive clicks; without a movement
      // method the span would only be styled.
      sellerText.movementMethod = LinkMovementMethod.getInstance()
      binding.ucpCartProductSellerText.apply {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
      }
      // This return leaves onCreateItemView itself, not the run block, so the block yields a value
      // only when a lookup failed, and the throw below is reached only in that case.
      return binding.root
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the absent view.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onBindItemView(item: CartProductItem) {
    val product = item.product

    // The strike-through flag is OR'd into the existing flags, so repeated binds keep it set
    // without clearing other paint flags.
    binding.ucpCartProductOriginalPrice.paintFlags =
      binding.ucpCartProductOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    // Cleared here because the Notice branch gives the sku row a background, and a reused cell
    // must not keep it.
    binding.ucpCartProductSku.background = null
    binding.ucpCartProductSkuText.setTextColorRes(R.attr.a2a)

    // The tag, quantity limit and discount start hidden and empty; later steps show them only when
    // they have content.
    binding.ucpCartProductTag.run {
      text = null
      ViewUtils.setVisibility(View.GONE, this)
      setTextColorRes(R.attr.gg)
      setTuxFont(72)
    }

    binding.ucpCartQuantityLimit.run {
      text = null
      ViewUtils.setVisibility(View.GONE, this)
      setTextColorRes(R.attr.a2e)
      setTuxFont(71)
    }

    binding.ucpCartProductDiscount.run {
      text = null
      ViewUtils.setVisibility(View.GONE, this)
    }

    // Listeners are cleared before anything else so a reused cell never fires with a previous
    // item; they are attached again at the end of binding.
    ViewUtils.setLayoutClickListener(binding.cartProductRoot, null)
    ViewUtils.setLayoutClickListener(binding.ucpCartProductSku, null)
    ViewUtils.setTextClickListener(binding.ucpCartProductSellerText, null)

    binding.ucpCartQuantityStepper.run {
      onTapMinus = null
      onTapMinimum = null
      onTapPlus = null
      onQuantityChanged = null
      onBeginInput = null
      onCommitInput = null
      // Restored to the stepper's default handler rather than null, unlike the other callbacks.
      onInputQuantityAdjustedToMax = QuantityStepper.defaultOnInputQuantityAdjustedToMax
      onCancelInput = null
      inputEnabled = false
      isEnabled = true
      ViewVisibility.show(this)
      alpha = 1f
      setBackgroundResource(R.drawable.fn1)
    }

    binding.ucpCartDelete.run {
      ViewUtils.setButtonClickListener(this, null)
      isEnabled = true
      ViewUtils.setButtonAlpha(this, 1f)
    }

    // The title's baseline is a 4 dp top margin; applyCartStateLayout drops it to 0 for the
    // Limited and SoldOut states.
    setTopMargin(4, binding.ucpCartProductTitle)

    // Discount, original price, tag and quantity limit are left out here because their visibility
    // depends on content set below.
    setVisibilityForViews(
      true,
      binding.ucpCartProductImage,
      binding.ucpCartProductPrice,
      binding.ucpCartProductSellerText,
      binding.ucpCartProductTitle,
      binding.ucpCartProductSku,
      binding.ucpCartProductSkuText,
      binding.ucpCartProductSkuChevron,
      binding.ucpCartProductActions,
      binding.ucpCartQuantityStepper,
      binding.ucpCartDelete
    )

    setAlphaForViews(
      1f,
      binding.ucpCartProductImage,
      binding.ucpCartProductDiscount,
      binding.ucpCartProductPrice,
      binding.ucpCartProductOriginalPrice,
      binding.ucpCartProductSellerText,
      binding.ucpCartProductTitle,
      binding.ucpCartProductSku,
      binding.ucpCartProductSkuText,
      binding.ucpCartProductSkuChevron,
      binding.ucpCartProductTag,
      binding.ucpCartProductActions,
      binding.ucpCartQuantityStepper,
      binding.ucpCartQuantityLimit,
      binding.ucpCartDelete
    )

    // Built once and shared by both span branches so the seller link reports the same item and
    // product whichever template form is used.
    val sellerLinkListener = AwS380S0200000_15_I1(item, product, 132)

    binding.ucpCartProductPrice.text = product.price

    binding.ucpCartProductOriginalPrice.run {
      text = product.originalPrice ?: ""
      // Uses isNullOrBlank, so a whitespace-only original price is hidden even though it is still
      // set as the text.
      ViewUtils.setVisibility(if (!product.originalPrice.isNullOrBlank()) View.VISIBLE else View.GONE, this)
    }

    binding.ucpCartProductSellerText.run {
      val context = binding.root.context
      // Trimmed first, so a blank seller name yields null text and the view is hidden a few lines
      // below.
      val sellerName = product.sellerName?.trim()?.takeIf { it.isNotEmpty() }

      text = if (sellerName == null) {
        null
      } else {
        val sellerUrl = product.sellerUrl?.trim()?.takeIf { it.isNotEmpty() }
        // The seller name replaces the "{domain}" placeholder, or is appended when the template has none
        val template = context.getString(2131859964)
        val placeholder = "{domain}"
        val token = template.indexOf(placeholder)
        val accent = AttrResolver.resolveIntAttrOrNull(R.attr.a2h, context)

        // Without a placeholder the name is appended after a space, and the spans skip that space.
        // For a 7-character template, the space sits at 7 and a 4-character name at 8..12, so the
        // color and link spans cover 8 to 12.
        if (token < 0) {
          SpannableStringBuilder(template).apply {
            val prefixStart = length
            append(" ")
            append(sellerName)
            val linkStart = prefixStart + 1
            val linkEnd = length

            if (accent != null) {
              // If setSpan throws, the text is kept without the color span; the link span is
              // attempted independently.
              try {
                setSpan(ForegroundColorSpan(accent), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              } catch (e: Throwable) {
              }
            }

            if (sellerUrl != null) {
              try {
                setSpan(SellerLinkSpan(sellerUrl, sellerLinkListener), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              } catch (e: Throwable) {
              }
            }
          }
        } else {
          SpannableStringBuilder(template).apply {
            // Only the first "{domain}" is replaced. For "By {domain}", token is 3, and the
            // 4-character name "Shop" gives "By Shop" with spans from 3 to 7.
            replace(token, token + placeholder.length, sellerName)
            val linkEnd = token + sellerName.length

            if (accent != null) {
              try {
                setSpan(ForegroundColorSpan(accent), token, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              } catch (e: Throwable) {
              }
            }

            if (sellerUrl != null) {
              try {
                setSpan(SellerLinkSpan(sellerUrl, sellerLinkListener), token, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              } catch (e: Throwable) {
              }
            }
          }
        }
      }
    }

    binding.ucpCartProductSellerText.run {
      isSingleLine = true
      ellipsize = TextUtils.TruncateAt.END
      // Decided from the text just built rather than from the product, so a missing seller name
      // hides the row even after the baseline showed it.
      ViewUtils.setVisibility(if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE, this)
    }

    binding.ucpCartProductTitle.text = product.title

    binding.ucpCartProductSkuText.text = product.skuText ?: ""

    // The sku container and its chevron share one rule: both show only for a non-blank skuText.
    ViewUtils.setVisibility(
      if (!product.skuText.isNullOrBlank()) View.VISIBLE else View.GONE,
      binding.ucpCartProductSku
    )

    ViewUtils.setVisibility(
      if (!product.skuText.isNullOrBlank()) View.VISIBLE else View.GONE,
      binding.ucpCartProductSkuChevron
    )

    binding.ucpCartProductDiscount.run {
      text = product.discount ?: ""
      ViewUtils.setVisibility(if (!product.discount.isNullOrBlank()) View.VISIBLE else View.GONE, this)
    }

    val imageUrl = product.imageUrl
    // A null or blank URL clears the image so a reused cell does not keep the previous product's
    // picture.
    if (imageUrl != null && !imageUrl.isBlank()) {
      binding.ucpCartProductImage.scaleType = ImageView.ScaleType.CENTER_CROP
      val loader = UcpServiceRegistry.imageLoader()
      val resources = binding.root.resources
      // A missing dimension resource falls back to a 0 corner radius instead of failing the bind.
      val cornerRadius = try {
        resources.getDimension(R.dimen.b7)
      } catch (e: Resources.NotFoundException) {
        0f
      }
      loader.loadImage(
        imageUrl,
        binding.ucpCartProductImage,
        cornerRadius,
        false,
        false,
        false,
        null
      )
    } else {
      ImageViewStyler.clear(binding.ucpCartProductImage)
    }

    binding.ucpCartQuantityStepper.run {
      // The minimum, the maximum from MaxQuantityProvider and the current quantity are all set
      // before refreshState, which runs once afterwards.
      setMinQuantity(1)
      setMaxQuantity(MaxQuantityProvider.resolve())
      setQuantity(item.product.quantity)
      refreshState()
      setInputEnabled(true)
      // Each callback captures this item. onQuantityChanged, onBeginInput and onCancelInput stay
      // null from the reset above.
      onTapMinus = AwS518S0100000_15_I1(item, 1163)
      onTapMinimum = AwS518S0100000_15_I1(item, 1164)
      onTapPlus = AwS518S0100000_15_I1(item, 1165)
      onCommitInput = AwS549S0100000_15_I1(item, 579)
      onInputQuantityAdjustedToMax = AwS549S0100000_15_I1(item, 580)
    }

    val status = product.status
    // Every status except Available forces the action area and delete button visible, enabled and
    // fully opaque, which the Limited and SoldOut layouts rely on.
    if (status !is CartStateAvailable) {
      ViewUtils.setVisibility(View.VISIBLE, binding.ucpCartProductActions)
      ViewUtils.setVisibility(View.VISIBLE, binding.ucpCartDelete)
      binding.ucpCartDelete.isEnabled = true
      ViewUtils.setButtonAlpha(binding.ucpCartDelete, 1f)
    }

    when (status) {
      // Only the Available state shows the product's own tag text; the other states reuse the tag
      // view for their notice.
      CartStateAvailable -> {
        binding.ucpCartProductTag.run {
          text = product.tagText ?: ""
          ViewUtils.setVisibility(if (!product.tagText.isNullOrBlank()) View.VISIBLE else View.GONE, this)
        }
      }

      is CartStateNotice -> {
        // Notice keeps the full layout but dims the product details and stepper to 0.4, while the
        // sku row, tag and delete stay fully opaque and the sku row gets a background.
        binding.ucpCartProductSku.setBackgroundResource(R.drawable.fn0)
        setAlphaForViews(
          0.4f,
          binding.ucpCartProductImage,
          binding.ucpCartProductDiscount,
          binding.ucpCartProductPrice,
          binding.ucpCartProductOriginalPrice,
          binding.ucpCartProductSellerText,
          binding.ucpCartProductTitle,
          binding.ucpCartQuantityStepper
        )
        setAlphaForViews(
          1f,
          binding.ucpCartProductSku,
          binding.ucpCartProductSkuText,
          binding.ucpCartProductSkuChevron,
          binding.ucpCartProductTag,
          binding.ucpCartDelete
        )
        setNoticeText(status.text)
      }

      is CartStateLimited -> {
        // Limited and SoldOut share one layout: price, sku, stepper and limit are hidden, and only
        // the status text in the tag is shown.
        applyCartStateLayout(binding)
        setNoticeText(status.text)
      }

      is CartStateSoldOut -> {
        applyCartStateLayout(binding)
        setNoticeText(status.text)
      }

      is CartStateUnavailable -> {
        // Unavailable keeps the normal layout and shows its message under the stepper. The stepper
        // background switches to fn2 only when that message is non-blank, and the tag stays
        // hidden.
        val message = status.text
        val hasMessage = !message.isBlank()
        binding.ucpCartQuantityStepper.setBackgroundResource(
          if (hasMessage) R.drawable.fn2 else R.drawable.fn1
        )
        binding.ucpCartQuantityLimit.run {
          text = message
          ViewUtils.setVisibility(if (!message.isBlank()) View.VISIBLE else View.GONE, this)
          setTextColorRes(R.attr.a2e)
          setTuxFont(71)
        }
      }
    }

    // Attached last, after the reset above cleared them, so each listener captures the item
    // currently bound.
    ViewUtils.setLayoutClickListener(binding.cartProductRoot, ACListenerS142S0100000_15_I1(item, 144))
    ViewUtils.setLayoutClickListener(binding.ucpCartProductSku, ACListenerS142S0100000_15_I1(item, 145))
    ViewUtils.setButtonClickListener(binding.ucpCartDelete, ACListenerS142S0100000_15_I1(item, 146))
  }

  fun setTopMargin(dp: Int, view: View) {
    // The dp value is converted to pixels and rounded to a whole pixel count before it is
    // compared.
    val topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(dp))
    view.layoutParams.let { params ->
      if (params is ViewGroup.MarginLayoutParams && params.topMargin != topMargin) {
        params.topMargin = topMargin
        ViewUtils.setLayoutParams(view, params)
      }
    }
  }

  /**
   * Callers pass the cell's own binding. The quantity limit is hidden here, but the tag is not,
   * because setNoticeText fills the tag right after.
   */
  fun applyCartStateLayout(binding: CartProductBinding) {
    setTopMargin(0, binding.ucpCartProductTitle)
    setVisibilityForViews(
      false,
      binding.ucpCartProductDiscount,
      binding.ucpCartProductPrice,
      binding.ucpCartProductOriginalPrice,
      binding.ucpCartProductSellerText,
      binding.ucpCartProductSku,
      binding.ucpCartProductSkuText,
      binding.ucpCartProductSkuChevron,
      binding.ucpCartQuantityStepper,
      binding.ucpCartQuantityLimit
    )
    setVisibilityForViews(
      true,
      binding.ucpCartProductActions,
      binding.ucpCartDelete
    )
    setAlphaForViews(
      0.4f,
      binding.ucpCartProductImage,
      binding.ucpCartProductTitle
    )
  }

  fun setNoticeText(text: String) {
    binding.ucpCartProductTag.run {
      this.text = text
      // Blank text hides the tag. The color and font set after it override the baseline values
      // applied during the reset.
      ViewUtils.setVisibility(if (!text.isBlank()) View.VISIBLE else View.GONE, this)
      setTextColorRes(R.attr.a2e)
      setTuxFont(71)
    }
  }

  companion object {
    @JvmStatic
    fun setVisibilityForViews(visible: Boolean, vararg views: View) {
      views.forEach { view ->
        ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
      }
    }

    @JvmStatic
    fun setAlphaForViews(alpha: Float, vararg views: View) {
      // Sets the same alpha on each view in order; an empty list does nothing.
      views.forEach { view ->
        ViewUtils.setAlpha(view, alpha)
      }
    }
  }
}
