/*
 * Describes the replay page's product card: a product list, a promotion style string and buy
 * button settings, each final, nullable and bound to its @JsonField key.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data;

import app.ui.JsonField;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BuyButtonConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

import java.util.List;

public final class ECLivePlaybackProductCardInfo {
  /**
   * The field is named product, but it holds the whole list read from the products key.
   */
  @JsonField("products")
  public final List<Product> product;
  @JsonField("promotion_style")
  public final String promotionStyleConfig;
  @JsonField("buy_button_config")
  public final BuyButtonConfig buyButtonConfig;

  public ECLivePlaybackProductCardInfo() {
    this(null, null, null);
  }

  /**
   * The list is stored by reference, so later changes the caller makes to it show through this
   * field.
   */
  public ECLivePlaybackProductCardInfo(
    List<Product> productList,
    String promotionStyleConfig,
    BuyButtonConfig buyButtonConfig
  ) {
    this.product = productList;
    this.promotionStyleConfig = promotionStyleConfig;
    this.buyButtonConfig = buyButtonConfig;
  }
}
