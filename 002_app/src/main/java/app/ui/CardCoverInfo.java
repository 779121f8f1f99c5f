/*
 * Immutable cover data for a card: text, subtitle, timestamp and image.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class CardCoverInfo {

 public final String text;

 public final String subtitle;

 public final Long timestamp;

 public final UrlModel image;

 /**
  * Arguments run text, image, timestamp, subtitle, which differs from the field order.
  */
 public CardCoverInfo(String text, UrlModel image, Long timestamp, String subtitle) {
  this.text = text;
  this.subtitle = subtitle;
  this.timestamp = timestamp;
  this.image = image;
 }
}
