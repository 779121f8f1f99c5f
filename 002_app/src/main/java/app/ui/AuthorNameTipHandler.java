/*
 * Callback that takes the relation assem and a Pair of two strings. When the Pair is present, it
 * hands the assem's context, both strings in order and the title view to VerifyBadgeBinder.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorNameTipHandler extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assemObj, Object authorNameTipObj) {
      VideoAuthorInfoRelationAssem assem = (VideoAuthorInfoRelationAssem) assemObj;
      Pair tip = (Pair) authorNameTipObj;

      // A null Pair is a no-op; the casts require each Pair component to be a String or null.
      if (tip != null) {
         Context context = assem.getContext();

         String first = (String) tip.getFirst();

         String second = (String) tip.getSecond();

         TuxTextView v = assem.titleView;
         if (v == null) v = (TuxTextView)assem.titleView;

         VerifyBadgeBinder.bind(context, first, second, v);
      }

      return Unit.INSTANCE;
   }

   public AuthorNameTipHandler() {
      super(2);
   }
}
