/*
 * Sets the text of the TextView passed in to a string resource looked up through the favorite
 * search result fragment.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.profile.business.profile.tab.FavoriteSearchResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteSearchEmptyTextSetter extends LambdaBase implements Function1 {
   public final FavoriteSearchResultFragment fragment;

   public FavoriteSearchEmptyTextSetter(FavoriteSearchResultFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * The fragment's getString needs the fragment attached to a context, and a non-TextView
    * argument fails the cast.
    */
   @Override
   public final Object invoke(Object value) {
      ((TextView)value).setText(fragment.getString(2131848638));
      return Unit.INSTANCE;
   }
}
