/*
 * Predicate that decides whether an Aweme qualifies for comment detail: it needs a non-blank aid,
 * must be playable and must not be restricted by CommentDetailFilter.isRestricted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CommentDetailAvailableRef extends FunctionReferenceBase implements Function1<Aweme, Boolean> {
   public CommentDetailAvailableRef(Object filter) {
      super(1, filter, CommentDetailFilter.class, "isAvailableForCommentDetail", "isAvailableForCommentDetail$df_search_top1_release(Lcom/ss/android/ugc/aweme/feed/model/Aweme;)Z", 0);
   }

   @Override
   public final Object invoke(Object o) {
      Aweme aweme = (Aweme)o;
      String aid = aweme.getAid();
      // The checks short-circuit left to right, so an aid of null or "  " returns false before
      // isCanPlay or the restriction check runs.
      return aid != null && !StringsKt.isBlank(aid) && aweme.isCanPlay() && !CommentDetailFilter.isRestricted(aweme);
   }
}
