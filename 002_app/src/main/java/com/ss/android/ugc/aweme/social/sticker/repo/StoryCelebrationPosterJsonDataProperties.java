/*
 * Serializable parameters for one celebration poster: an optional date, a target user id and an
 * extra string, all nullable and mapped from JSON fields of the same meaning.
 */
package com.ss.android.ugc.aweme.social.sticker.repo;

import app.ui.JsonFieldName;
import app.ui.StringBuilderUtils;

import java.io.Serializable;

public final class StoryCelebrationPosterJsonDataProperties implements Serializable {
   @JsonFieldName("extra")
   public final String extra;
   @JsonFieldName("date")
   public final Long date;
   @JsonFieldName("to_user_id")
   public final String toUserId;
   public static final int $stable = 0;

   public StoryCelebrationPosterJsonDataProperties() {
      this((String)null, (Long)null, (String)null);
   }

   /**
    * Joins date, toUserId and extra in that order with single spaces, so date 5, user "u" and
    * extra "x" give the key "5 u x"; equal field values always give equal keys.
    */
   public final String cacheKey() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.date).append(' ').append(this.toUserId).append(' ').append(this.extra));
   }

   public StoryCelebrationPosterJsonDataProperties(String extra, Long date, String toUserId) {
      this.extra = extra;
      this.date = date;
      this.toUserId = toUserId;
   }
}
