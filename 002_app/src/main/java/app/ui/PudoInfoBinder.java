/*
 * Fills a Pudo info item's views from the first rich info entry of its address. The entry's title
 * goes to the title view, its first description goes to the subtitle view with item click
 * handling, and the following descriptions become extra TuxTextView lines appended to the
 * container. How many extra lines appear depends on the holder's current sureButton flag, and the
 * icon is hidden when there are two or fewer descriptions. invoke returns Unit once the rich info
 * list is reached, and null when any link of the address chain is null.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PudoInfoItemViewHolder;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.List;

import X._02pH;
import X._02r0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PudoInfoBinder extends _02pH implements Function0 {
   /**
    * Receives one TuxTextView per description after the first; it is passed to
    * ViewUtils.clearViews at the start of each invoke.
    */
   public final LinearLayout container;
   public final PudoInfoModel pudoInfo;
   public final SmartImageView icon;
   public final TuxTextView titleView;
   public final TuxTextView subtitleView;
   /**
    * Supplies the context for new line views, the source of the subtitle's click transformer and
    * the sureButton flag.
    */
   public final PudoInfoItemViewHolder holder;

   public PudoInfoBinder(LinearLayout container, PudoInfoModel pudoInfo, SmartImageView icon, TuxTextView titleView, TuxTextView subtitleView, PudoInfoItemViewHolder holder) {
      super(0);
      this.container = container;
      this.pudoInfo = pudoInfo;
      this.icon = icon;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      ViewUtils.clearViews(this.container);
      PudoAddressModule addressModule = this.pudoInfo.addressModule;
      Unit unit = null;
      if (addressModule != null) {
         PudoAddress pudoAddress = addressModule.pudoAddress;
         if (pudoAddress != null) {
            Address address = pudoAddress.address;
            if (address != null) {
               List<ShippingAddressRichInfo> richInfoList = address.richInfoList;
               if (richInfoList != null) {
                  SmartImageView iconView = this.icon;
                  TextView titleTextView = this.titleView;
                  TextView subtitleTextView = this.subtitleView;
                  PudoInfoItemViewHolder itemHolder = this.holder;
                  ViewGroup containerView = this.container;
                  // An empty list still yields Unit below but binds nothing; only entry 0 is ever
                  // read, each time through ListProtector.get.
                  if (!richInfoList.isEmpty()) {
                     ECRichText title = ListProtector.get(richInfoList, 0).title;
                     // A null title leaves the title view's current text as it was.
                     if (title != null) {
                        RichTextBuilder titleBuilder = new RichTextBuilder(titleTextView, "address_pudo_info");
                        RichTextBuilder.build(titleBuilder, title, null, null, false, null, null, 126);
                        titleTextView.setText(titleBuilder.result);
                     }

                     List<ECRichText> descriptionList = ListProtector.get(richInfoList, 0).descriptionList;
                     // e.g. 2 descriptions hide the icon while 3 leave it as it was; nothing in
                     // this method makes the icon visible again.
                     if (descriptionList == null || descriptionList.size() <= 2) {
                        ViewUtils.changeVisibility(8, iconView);
                     }

                     List<ECRichText> descriptions = ListProtector.get(richInfoList, 0).descriptionList;
                     if (descriptions != null) {
                        int index = 0;

                        for (Object o : descriptions) {
                           int nextIndex = index + 1;
                           // The counter can go negative only on int overflow; in that case
                           // _02r0.LJIJI() is called and, if it returns, throw null raises a
                           // NullPointerException.
                           if (index < 0) {
                              _02r0.LJIJI();
                              throw null;
                           }

                           ECRichText description = (ECRichText) o;
                           if (index == 0) {
                              // This first description alone receives a PudoItemClickTransformer
                              // built from the holder; the appended lines are built without one.
                              RichTextBuilder rb = new RichTextBuilder(subtitleTextView, "address_pudo_info");
                              RichTextBuilder.build(
                                      rb,
                                      description,
                                      new PudoItemClickTransformer(itemHolder),
                                      null,
                                      false,
                                      null,
                                      null,
                                      124
                              );
                              subtitleTextView.setText(rb.result);
                           } else if (itemHolder.getItemData().sureButton) {
                              TuxTextView lineTextView = new TuxTextView(itemHolder.itemView.getContext(), null, 6, 0);
                              RtlUtils.setPaddingCompat(lineTextView, 0, DimenUtils.round(DpConverter.dpToPx(1)), 0, DimenUtils.round(DpConverter.dpToPx(1)), 16);
                              RichTextBuilder builder = new RichTextBuilder(lineTextView, "address_pudo_info");
                              RichTextBuilder.build(
                                      builder,
                                      description,
                                      null,
                                      null,
                                      false,
                                      null,
                                      null,
                                      126
                              );
                              lineTextView.setText(builder.result);
                              containerView.addView(lineTextView);
                           } else {
                              // Without the flag only one extra description line is shown
                              TuxTextView lineTextView = new TuxTextView(itemHolder.itemView.getContext(), null, 6, 0);
                              RtlUtils.setPaddingCompat(lineTextView, 0, DimenUtils.round(DpConverter.dpToPx(1)), 0, DimenUtils.round(DpConverter.dpToPx(1)), 16);
                              RichTextBuilder builder = new RichTextBuilder(lineTextView, "address_pudo_info");
                              RichTextBuilder.build(
                                      builder,
                                      description,
                                      null,
                                      null,
                                      false,
                                      null,
                                      null,
                                      126
                              );
                              lineTextView.setText(builder.result);
                              containerView.addView(lineTextView);
                              // The break ends the loop after one appended line, so with 4
                              // descriptions and sureButton false only the second appears under
                              // the subtitle and the third and fourth are dropped.
                              break;
                           }

                           index = nextIndex;
                        }
                     }
                  }

                  // Reached whenever richInfoList is non-null, even when it is empty.
                  unit = Unit.INSTANCE;
               }
            }
         }
      }

      return unit;
   }
}
