/*
 * Immutable holder of thirteen Kotlin function callbacks that a sticker panel can invoke for
 * input, navigation, data changes and loaded results.
 */
package app.ui;

import android.view.MotionEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerPanelCallbacks3 {
   public final Function2<Integer, Boolean, Unit> onIndexToggled;
   public final Function1<MotionEvent, Unit> onTouch;
   public final Function0<Unit> onDismiss;
   public final Function1<Boolean, Unit> onVisibilityChanged;
   public final Function1<Integer, Unit> onPageSelected;
   public final Function1<Integer, Unit> onTabSelected;
   public final Function2<Integer, Float, Unit> onProgressChanged;
   /**
    * Receives a list of integers plus a boolean flag, while onRangesChanged below takes a raw int
    * array with a flag.
    */
   public final Function2<List<Integer>, Boolean, Unit> onItemsChanged;
   public final Function2<int[], Boolean, Unit> onRangesChanged;
   public final Function0<Unit> onRetry;
   public final Function0<Unit> onRefresh;
   public final Function1<Integer, Unit> onIndexSelected;
   /**
    * Receives a string key together with the loaded cache entry.
    */
   public final Function2<String, CacheEntry3<ImageHierarchy>, Unit> onResultLoaded;

   /**
    * Parameters are raw Function types, so argument types are not checked at compile time. A
    * lambda with the wrong parameter types fails with ClassCastException only when invoked. The
    * order is positional: twelve callbacks, then the options argument in the thirteenth slot, then
    * onResultLoaded last, which differs from the field layout.
    */
   public StickerPanelCallbacks3(Function2 onIndexToggled, Function1 onTouch, Function0 onDismiss, Function1 onVisibilityChanged, Function1 onPageSelected, Function1 onTabSelected, Function2 onProgressChanged, Function2 onItemsChanged, Function2 onRangesChanged, Function0 onRetry, Function0 onRefresh, Function1 onIndexSelected, StickerPanelOptions options, Function2 onResultLoaded) {
      this.onIndexToggled = onIndexToggled;
      this.onTouch = onTouch;
      this.onDismiss = onDismiss;
      this.onVisibilityChanged = onVisibilityChanged;
      this.onPageSelected = onPageSelected;
      this.onTabSelected = onTabSelected;
      this.onProgressChanged = onProgressChanged;
      this.onItemsChanged = onItemsChanged;
      this.onRangesChanged = onRangesChanged;
      this.onRetry = onRetry;
      this.onRefresh = onRefresh;
      this.onIndexSelected = onIndexSelected;
      this.onResultLoaded = onResultLoaded;
   }
}
