/*
 * Binds a hotel place card the same way as the common card: onViewCreated looks up the views once
 * and sets the name's text direction, and bindData fills cover, name, rating, distance, subtitle,
 * tag and defunct state from cardData. The subtitle is bound before the separator is chosen,
 * because that choice reads the subtitle view's state. The price area has an offer price, a
 * struck-through original price and a discount label with an arrow icon, each shown only when its
 * text field has text and all hidden when there is no price info. The first visible price view
 * gets the exposure tracking and the click listener.
 */
package com.ss.android.ugc.aweme.poi.detail.cells

import app.ui.ViewUtils
import app.ui.ViewListenerUtils
import app.ui.ListUtils
import app.ui.DpConverter
import app.ui.TuxIconParams
import app.ui.RtlUtils
import app.ui.DimenUtils
import app.ui.StringUtils6
import app.ui.ViewVisibility2
import app.ui.ActivityContextProvider
import app.ui.CharSequenceUtils2
import app.ui.PriceTextBuilder
import app.ui.PostableView
import app.ui.ScoreResolver
import app.ui.ScoreStateEmpty
import app.ui.click.HotelCardClickListener
import runnable.PoiPostRunnable

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig

import kotlin.jvm.internal.AwS104S0400000_25_I1

import online.lihon.tiktok.R

/**
 * Card cell whose views come from the layout returned by getLayoutId and whose data is read from
 * the inherited cardData.
 */
public class PoiHotelCardCell() : PoiBaseCardCell() {
   var coverImage: SmartImageView? = null
   var poiNameText: TuxTextView? = null
   var subtitleText: TuxTextView? = null
   var ratingText: TuxTextView? = null
   var distanceText: TuxTextView? = null
   var tagView: ActivityContextProvider? = null
   var exposureView: PostableView? = null
   /**
    * These three price views make up the price area, and their order in bindData decides which one
    * gets the click and exposure handlers.
    */
   var offerPriceText: TuxTextView? = null
   var originalPriceText: TuxTextView? = null
   var discountText: ActivityContextProvider? = null
   var defunctText: TuxTextView? = null
   var defunctBgText: TuxTextView? = null
   var bottomDivider: View? = null

   /**
    * Layout that holds every id looked up in onViewCreated.
    */
   override fun getLayoutId(): Int {
      return R.layout.e7t;
   }

   public override fun onViewCreated(view: View) {
      super.onViewCreated(view);
      this.coverImage = view.findViewById(R.id.fes);
      this.poiNameText = view.findViewById(R.id.s17);
      this.subtitleText = view.findViewById(R.id.s95);
      this.ratingText = view.findViewById(R.id.rqw);
      this.distanceText = view.findViewById(R.id.rx_);
      this.tagView = view.findViewById(R.id.sdd);
      this.exposureView = view.findViewById(R.id.y8q);
      this.offerPriceText = view.findViewById(R.id.s4q);
      this.originalPriceText = view.findViewById(R.id.rx7);
      this.discountText = view.findViewById(R.id.rx6);
      this.defunctText = view.findViewById(R.id.tv_defunct);
      this.defunctBgText = view.findViewById(R.id.tv_defunct_bg);
      this.bottomDivider = view.findViewById(R.id.fwf);
      // Only the place name follows the layout direction: 4 is View.TEXT_DIRECTION_RTL and 3 is
      // View.TEXT_DIRECTION_LTR.
      if (RtlUtils.isRtl(view.context)) {
         val nameView: View? = this.poiNameText;
         if (nameView != null) {
            nameView.setTextDirection(4);
         }
      } else {
         val nameView: View? = this.poiNameText;
         if (nameView != null) {
            nameView.setTextDirection(3);
         }
      }
   }

   public override fun bindData(model: SlashCellModel?) {
      // cardData may be null, and the safe calls then pass null on to each binder.
      val data: PoiCardCellData? = this.cardData;
      bindCover(data, this.coverImage);
      val nameView: TextView? = this.poiNameText;
      if (nameView != null) {
         nameView.setText(data?.poiName);
      }

      PoiBaseCardCell.bindRatingAndDistance(data, this.ratingText, this.distanceText);
      bindSubtitle(data, this.subtitleText);
      // Same test as hasSubtitle() in the common card: the separator is " · " only when the score
      // state is not ScoreStateEmpty and the subtitle view is visible (visibility 0) with empty
      // text; every other case gives null.
      val separator: String?;
      if (!(ScoreResolver.resolve(this.emptyCallbacks) is ScoreStateEmpty)) {
         val subtitleView: View? = this.subtitleText;
         if (subtitleView != null && subtitleView.visibility == 0) {
            val subtitleTextView: AppCompatTextView? = this.subtitleText;
            if (CharSequenceUtils2.isEmpty(subtitleTextView?.text)) {
               separator = " \u00b7 ";
            } else {
               separator = null;
            }
         } else {
            separator = null;
         }
      } else {
         separator = null;
      }

      // Unlike the common card, the category name goes to the tag as its extra text, next to the
      // chosen separator.
      PoiBaseCardCell.bindTag(data, this.tagView, data?.categoryName, separator);
      val exposure: PostableView? = this.exposureView;
      if (exposure != null) {
         // Runs on every bind and hands this cell and the current data to PoiPostRunnable through
         // HandlerHook.viewPost on the exposure view.
         HandlerHook.viewPost(exposure, PoiPostRunnable(this, data, 13));
      }

      val productInfo: FeedProductInfo? = data?.productInfo;
      val productPriceInfo: ProductPriceInfo? = productInfo?.productPriceInfo;
      // Without price info, the else branch hides all three price views, so no price stays from an
      // earlier bind.
      if (productPriceInfo != null) {
         // The offer view is shown only when StringUtils6.hasText accepts the offer price; its
         // text is the description followed by the formatted price.
         if (StringUtils6.hasText(productPriceInfo.offerPrice)) {
            val offerView: TuxTextView? = this.offerPriceText;
            if (offerView != null) {
               ViewVisibility2.show(offerView);
            }

            val description: String? = productPriceInfo.description;
            val builder: SpannableStringBuilder = SpannableStringBuilder(description ?: "");
            // With a null or empty description, one space is put in front of the price, carrying a
            // span object made from 2 dp converted to pixels; anything setSpan throws is caught
            // and ignored, and the space is appended either way.
            if (CharSequenceUtils2.isEmpty(builder)) {
               val spacer: SpannableStringBuilder = SpannableStringBuilder(" ");
               val spacerSize = DimenUtils.toPixelSize(DpConverter.toPx(2));
               val length: Int = spacer.length;
               try {
                  spacer.setSpan(spacerSize, 0, length, 33);
               } catch (e: Throwable) {
               }

               builder.append(spacer);
            }

            val priceBuilder: PriceTextBuilder = PriceTextBuilder();
            val offerPrice: String? = productPriceInfo.offerPrice;
            val price: String = offerPrice ?: "";
            val currencySymbol: String? = productPriceInfo.currencySymbol;
            // A missing price or currency symbol becomes "" before formatting.
            priceBuilder.setPrice(0, price, currencySymbol ?: "", "");
            priceBuilder.primarySize = 72;
            // The offer price uses different primary and secondary sizes, while the original price
            // below uses one size for both, a different color attribute and strike-through.
            priceBuilder.secondarySize = 42;
            priceBuilder.colorRes = R.attr.a2a;
            builder.append(priceBuilder.build(this.contentView.context));
            val offerTextView: TextView? = this.offerPriceText;
            if (offerTextView != null) {
               offerTextView.setText(builder);
            }
         } else {
            val offerView: TuxTextView? = this.offerPriceText;
            if (offerView != null) {
               ViewVisibility2.hide(offerView);
            }
         }

         // The original price is shown only when it has text and is then drawn struck through.
         if (StringUtils6.hasText(productPriceInfo.originalPrice)) {
            val originalView: TuxTextView? = this.originalPriceText;
            if (originalView != null) {
               ViewVisibility2.show(originalView);
            }

            val originalTextView: TextView? = this.originalPriceText;
            if (originalTextView != null) {
               val priceBuilder: PriceTextBuilder = PriceTextBuilder();
               val originalPrice: String? = productPriceInfo.originalPrice;
               val price: String = originalPrice ?: "";
               val currencySymbol: String? = productPriceInfo.currencySymbol;
               priceBuilder.setPrice(0, price, currencySymbol ?: "", "");
               priceBuilder.primarySize = 71;
               priceBuilder.secondarySize = 71;
               priceBuilder.colorRes = R.attr.a2d;
               priceBuilder.strikeThrough = true;
               originalTextView.setText(priceBuilder.build(this.contentView.context));
            }
         } else {
            val originalView: TuxTextView? = this.originalPriceText;
            if (originalView != null) {
               ViewVisibility2.hide(originalView);
            }
         }

         // The discount view shows the discount text and gets an 11 dp square arrow-down icon as
         // its start icon, tinted from a theme attribute.
         if (StringUtils6.hasText(productPriceInfo.discountPercent)) {
            val discountView: ActivityContextProvider? = this.discountText;
            if (discountView != null) {
               ViewVisibility2.show(discountView);
            }

            val discountTextView: TextView? = this.discountText;
            if (discountTextView != null) {
               discountTextView.setText(productPriceInfo.discountPercent);
            }

            val discountIconView: ActivityContextProvider? = this.discountText;
            if (discountIconView != null) {
               val iconParams: TuxIconParams = TuxIconParams();
               iconParams.iconRes = R.raw.icon_arrow_down_line_fill;
               iconParams.tintAttr = R.attr.a2j;
               iconParams.width = DimenUtils.toPixelSize(DpConverter.toPx(11));
               iconParams.height = DimenUtils.toPixelSize(DpConverter.toPx(11));
               discountIconView.setStartIcon(iconParams);
            }
         } else {
            val discountView: ActivityContextProvider? = this.discountText;
            if (discountView != null) {
               ViewVisibility2.hide(discountView);
            }
         }

         // Read again from the cardData property and passed to the exposure and click handlers
         // below.
         val currentData: PoiCardCellData? = this.cardData;
         // The first visible price view carries the exposure and click handling
         var visibleView: Any? = null;
         // Views are checked in the order offer, original, discount; for example, with the offer
         // hidden and the original shown, the original price view gets the handlers.
         for (candidate in ListUtils.listOf(this.offerPriceText, this.originalPriceText, this.discountText)) {
            val candidateView: View? = candidate;
            if (candidateView != null && candidateView.visibility == 0) {
               visibleView = candidate;
               break;
            }
         }

         // When none of the three views is visible, no exposure or click handler is attached.
         val priceView: TuxTextView? = visibleView as TuxTextView?;
         if (priceView != null) {
            val showConfig: SlashTrackConfig? = findTrackConfig("product_show");
            if (showConfig != null) {
               // Exposure tracking is attached only when a "product_show" config exists, while the
               // click listener is attached whenever a visible price view was found.
               ViewListenerUtils.bindExposure(priceView, AwS104S0400000_25_I1(priceView, this, showConfig, currentData, 19));
            }

            ViewUtils.bindClickListener(HotelCardClickListener(this, currentData, 21, 42), priceView);
         }
      } else {
         val offerView: TuxTextView? = this.offerPriceText;
         if (offerView != null) {
            ViewVisibility2.hide(offerView);
         }

         val originalView: TuxTextView? = this.originalPriceText;
         if (originalView != null) {
            ViewVisibility2.hide(originalView);
         }

         val discountView: ActivityContextProvider? = this.discountText;
         if (discountView != null) {
            ViewVisibility2.hide(discountView);
         }
      }

      // Runs on every path, including when cardData or its price info is null.
      bindDefunct(data, this.defunctText, this.defunctBgText, this.bottomDivider);
   }
}
