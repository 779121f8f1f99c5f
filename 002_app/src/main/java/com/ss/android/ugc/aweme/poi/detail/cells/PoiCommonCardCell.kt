/*
 * Binds a place card that can also show one product: onViewCreated looks up the child views once
 * and sets the text direction of the name and product name, and bindData fills those views from
 * cardData on each bind. bindData runs bindSubtitle before it consults hasSubtitle(), because
 * hasSubtitle() reads the subtitle view's visibility and text to choose the category prefix and
 * the tag separator. The product name and price appear only when the data carries productInfo;
 * they then get exposure tracking and, when a click config exists, click listeners.
 * trackProductClick builds and reports the product click event from the "product_click" track
 * config.
 */
package com.ss.android.ugc.aweme.poi.detail.cells

import app.ui.ViewUtils
import app.ui.ViewListenerUtils
import app.ui.StringBuilderUtils
import app.ui.MapUtils2
import app.ui.RtlUtils
import app.ui.ViewVisibility2
import app.ui.ActivityContextProvider
import app.ui.CharSequenceUtils2
import app.ui.PriceTextBuilder
import app.ui.PostableView
import app.ui.ScoreResolver
import app.ui.ScoreStateEmpty
import app.ui.click.CardClickListener
import runnable.PoiPostRunnable
import runnable.ViewPostRunnable

import android.view.View
import android.view.ViewParent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig
import com.ss.android.ugc.aweme.slash.cell.arc.SlashTrackConfig

import kotlin.Pair
import kotlin.jvm.internal.AwS216S0300000_25_I1

import online.lihon.tiktok.R

/**
 * Card cell whose views come from the layout returned by getLayoutId and whose data is read from
 * the inherited cardData.
 */
public class PoiCommonCardCell() : PoiBaseCardCell() {
   /**
    * Each view reference stays null until onViewCreated assigns it, and every use in bindData
    * checks for null, so a missing view only skips its part of the binding.
    */
   var coverImage: SmartImageView? = null
   var poiNameText: TuxTextView? = null
   var subtitleText: TuxTextView? = null
   var ratingText: TuxTextView? = null
   var distanceText: TuxTextView? = null
   var tagView: ActivityContextProvider? = null
   var exposureView: PostableView? = null
   var productNameText: TuxTextView? = null
   var originalPriceText: TuxTextView? = null
   var categoryText: TuxTextView? = null
   var defunctText: TuxTextView? = null
   var defunctBgText: TuxTextView? = null
   var bottomDivider: View? = null

   /**
    * Layout that holds every id looked up in onViewCreated.
    */
   override fun getLayoutId(): Int {
      return R.layout.e52;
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
      this.productNameText = view.findViewById(R.id.s5k);
      this.originalPriceText = view.findViewById(R.id.s5j);
      this.categoryText = view.findViewById(R.id.rti);
      // Text direction 4 is View.TEXT_DIRECTION_RTL and 3 is View.TEXT_DIRECTION_LTR, so the place
      // name and product name follow the layout direction of the context; the other text views
      // keep their layout defaults.
      if (RtlUtils.isRtl(view.context)) {
         val nameView: View? = this.poiNameText;
         if (nameView != null) {
            nameView.setTextDirection(4);
         }

         val productNameView: View? = this.productNameText;
         if (productNameView != null) {
            productNameView.setTextDirection(4);
         }
      } else {
         val nameView: View? = this.poiNameText;
         if (nameView != null) {
            nameView.setTextDirection(3);
         }

         val productNameView: View? = this.productNameText;
         if (productNameView != null) {
            productNameView.setTextDirection(3);
         }
      }

      // The defunct labels and the divider are passed together to bindDefunct as the last step of
      // bindData.
      this.defunctText = view.findViewById(R.id.tv_defunct);
      this.defunctBgText = view.findViewById(R.id.tv_defunct_bg);
      this.bottomDivider = view.findViewById(R.id.fwf);
   }

   public override fun bindData(model: SlashCellModel?) {
      // cardData may be null, and the safe calls then pass null on, so for example the name view
      // gets null text.
      val data: PoiCardCellData? = this.cardData;
      bindCover(data, this.coverImage);
      val nameView: TextView? = this.poiNameText;
      if (nameView != null) {
         nameView.setText(data?.poiName);
      }

      // These base helpers run before any subtitle check, because hasSubtitle() reads the state
      // that bindSubtitle leaves on subtitleText.
      PoiBaseCardCell.bindRatingAndDistance(data, this.ratingText, this.distanceText);
      bindSubtitle(data, this.subtitleText);
      var categoryName: String? = null;
      if (data != null) {
         categoryName = data.categoryName;
      }

      // A null or zero-length category hides the category view; for example categoryName "" takes
      // the hide branch.
      val categoryEmpty: Boolean = categoryName == null || categoryName.length == 0;
      // Default separator for the tag; the block below can reset it to null.
      var separator: String? = " \u00b7 ";
      if (categoryEmpty) {
         val categoryView: TuxTextView? = this.categoryText;
         if (categoryView != null) {
            ViewVisibility2.hide(categoryView);
         }
      } else {
         val categoryView: TuxTextView? = this.categoryText;
         if (categoryView != null) {
            ViewVisibility2.show(categoryView);
         }

         // With a subtitle the category is prefixed with the separator, so "Cafe" is shown as " ·
         // Cafe"; without one it is shown as "Cafe".
         if (this.hasSubtitle()) {
            val categoryTextView: TextView? = this.categoryText;
            if (categoryTextView != null) {
               categoryTextView.setText(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(" \u00b7 ").append(data?.categoryName)));
            }
         } else {
            val categoryTextView: TextView? = this.categoryText;
            if (categoryTextView != null) {
               categoryTextView.setText(data?.categoryName);
            }
         }
      }

      // Without a subtitle the tag only gets a separator when the category is shown before it
      if (!this.hasSubtitle()) {
         val categoryView: View? = this.categoryText;
         // Visibility 0 is View.VISIBLE, so a category view that is gone or invisible takes the
         // else branch.
         if (categoryView != null && categoryView.visibility == 0) {
            val categoryTextView: AppCompatTextView? = this.categoryText;
            if (!CharSequenceUtils2.isEmpty(categoryTextView?.text)) {
               separator = null;
            }
         } else {
            separator = null;
         }
      }

      // The tag gets no extra text (null third argument); the separator reaches it as " · " only
      // when hasSubtitle() returned true, since both paths of the block above set it to null
      // otherwise.
      PoiBaseCardCell.bindTag(data, this.tagView, null, separator);
      val exposure: PostableView? = this.exposureView;
      if (exposure != null) {
         // Runs on every bind and hands this cell and the current data to PoiPostRunnable through
         // HandlerHook.viewPost on the exposure view.
         HandlerHook.viewPost(exposure, PoiPostRunnable(this, data, 12));
      }

      // Product views are shown only when productInfo is non-null and hidden otherwise, so a
      // product from an earlier bind does not stay visible.
      val productInfo: FeedProductInfo? = data?.productInfo;
      if (productInfo != null) {
         val productNameView: TuxTextView? = this.productNameText;
         if (productNameView != null) {
            ViewVisibility2.show(productNameView);
         }

         val priceView: TuxTextView? = this.originalPriceText;
         if (priceView != null) {
            ViewVisibility2.show(priceView);
         }

         val productNameTextView: TextView? = this.productNameText;
         if (productNameTextView != null) {
            productNameTextView.setText(productInfo.productName);
         }

         val priceTextView: TextView? = this.originalPriceText;
         if (priceTextView != null) {
            val priceBuilder: PriceTextBuilder = PriceTextBuilder();
            val productPriceInfo: ProductPriceInfo? = productInfo.productPriceInfo;
            var offerPrice: String? = null;
            if (productPriceInfo != null) {
               offerPrice = productPriceInfo.offerPrice;
            }

            // A missing price or currency symbol becomes "", so PriceTextBuilder always receives
            // non-null strings; with neither present it is given two empty strings.
            if (offerPrice == null) {
               offerPrice = "";
            }

            var currencySymbol: String? = productPriceInfo?.currencySymbol;
            if (currencySymbol == null) {
               currencySymbol = "";
            }

            priceBuilder.setPrice(0, offerPrice, currencySymbol, "");
            // Primary and secondary parts of the price share one size, and the color comes from a
            // theme attribute resolved against the content view's context.
            priceBuilder.primarySize = 72;
            priceBuilder.secondarySize = 72;
            priceBuilder.colorRes = R.attr.a2a;
            priceTextView.setText(priceBuilder.build(this.contentView.context));
         }

         // Exposure tracking is attached to the product name view only when a "product_show"
         // config exists.
         val showConfig: SlashTrackConfig? = findTrackConfig("product_show");
         if (showConfig != null) {
            val exposureTarget: TuxTextView? = this.productNameText;
            if (exposureTarget != null) {
               ViewListenerUtils.bindExposure(exposureTarget, AwS216S0300000_25_I1(this, showConfig, data, 47));
            }
         }

         // Click handling needs both a cell model and its click config; without either, the
         // product views carry no click listener from this method.
         val cellModel: SlashCellModel? = getCellModel();
         if (cellModel != null) {
            val clickConfig: SlashClickConfig? = cellModel.clickConfig;
            if (clickConfig != null) {
               val nameTarget: TuxTextView? = this.productNameText;
               if (nameTarget != null) {
                  val parent: ViewParent? = nameTarget.parent;
                  if (parent is View) {
                     // A ViewPostRunnable is posted on the name view's parent with the parent and
                     // the name view, only when that parent is a View.
                     HandlerHook.viewPost(parent, ViewPostRunnable(parent, nameTarget, 10));
                  }
               }

               val nameClickTarget: TuxTextView? = this.productNameText;
               if (nameClickTarget != null) {
                  // Name and price each get their own CardClickListener built from the same data
                  // and click config.
                  ViewUtils.bindClickListener(CardClickListener(data, clickConfig, this, 5), nameClickTarget);
               }

               val priceTarget: TuxTextView? = this.originalPriceText;
               if (priceTarget != null) {
                  val parent: ViewParent? = priceTarget.parent;
                  if (parent is View) {
                     HandlerHook.viewPost(parent, ViewPostRunnable(parent, priceTarget, 10));
                  }
               }

               val priceClickTarget: TuxTextView? = this.originalPriceText;
               if (priceClickTarget != null) {
                  ViewUtils.bindClickListener(CardClickListener(data, clickConfig, this, 6), priceClickTarget);
               }
            }
         }
      } else {
         val productNameView: TuxTextView? = this.productNameText;
         if (productNameView != null) {
            ViewVisibility2.hide(productNameView);
         }

         val priceView: TuxTextView? = this.originalPriceText;
         if (priceView != null) {
            ViewVisibility2.hide(priceView);
         }
      }

      // Runs on every path, including when cardData is null.
      bindDefunct(data, this.defunctText, this.defunctBgText, this.bottomDivider);
   }

   /**
    * Returns false when ScoreResolver resolves emptyCallbacks to ScoreStateEmpty; otherwise true
    * only when the subtitle view exists, is visible, and CharSequenceUtils2.isEmpty reports its
    * text as empty, so a null view gives false.
    */
   fun hasSubtitle(): Boolean {
      if (ScoreResolver.resolve(this.emptyCallbacks) is ScoreStateEmpty) {
         return false;
      }

      var result: Boolean = false;
      val subtitleView: View? = this.subtitleText;
      if (subtitleView != null && subtitleView.visibility == 0) {
         val subtitleTextView: AppCompatTextView? = this.subtitleText;
         if (CharSequenceUtils2.isEmpty(subtitleTextView?.text)) {
            result = true;
         }
      }

      return result;
   }

   fun trackProductClick(data: PoiCardCellData?) {
      // Does nothing when no "product_click" config is found.
      val config: SlashTrackConfig? = findTrackConfig("product_click");
      if (config != null) {
         val eventName: String? = config.eventName;
         val component: String? = getPoiComponent();
         // A null data or key category becomes "", as does a null component below.
         var keyCategory: String = "";
         if (data != null) {
            val dataKeyCategory: String? = data.keyCategory;
            if (dataKeyCategory != null) {
               keyCategory = dataKeyCategory;
            }
         }

         val map = MapUtils2.mapOfPairs(Pair("ttls_poi_component", component ?: ""), Pair("target_local_service_key_category", keyCategory));
         val params: Map<String, String>? = config.params;
         if (params != null) {
            // Config params are added after the two fixed keys, so a config param with the same
            // key replaces the fixed value.
            map.putAll(params);
         }

         // Reports a new config carrying the original event name, the merged map and null as the
         // third argument.
         reportTrack(SlashTrackConfig(eventName, map, null));
      }
   }
}
