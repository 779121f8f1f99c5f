/*
 * Two-argument callback that forwards the holder, cast to ValueHolder, to the assem's
 * onFavoriteClick and returns Unit; a null holder is passed through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteStateBinder extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assem, Object holder) {
      VideoFavoriteAssem collect = (VideoFavoriteAssem) assem;
      collect.onFavoriteClick((ValueHolder) holder);
      return Unit.INSTANCE;
   }

   public FavoriteStateBinder() {
      super(2);
   }
}
