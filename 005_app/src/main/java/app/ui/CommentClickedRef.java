/*
 * Forwards a clicked comment string to the comment ability that the host holds through a
 * java.lang.ref.Reference, calling its onCommentClicked.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentClickedRef extends FunctionReferenceBase implements Function1<String, Unit> {
   public CommentClickedRef(Object host) {
      super(1, host, UgcCommentHost.class, "onCommentClicked", "onCommentClicked(Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      String comment = (String)o;
      Reference abilityRef = ((UgcCommentHost)this.receiver).commentAbilityRef;
      // A missing reference or one whose referent is gone skips the call silently; Unit is
      // returned either way.
      if (abilityRef != null) {
         ITop1UgcCommentAbility ability = (ITop1UgcCommentAbility)abilityRef.get();
         if (ability != null) {
            ability.onCommentClicked(comment);
         }
      }

      return Unit.INSTANCE;
   }
}
