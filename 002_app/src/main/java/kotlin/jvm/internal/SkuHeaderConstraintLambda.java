/*
 * Eleven one-argument callbacks act on their argument rather than on stored state, and invoke
 * chooses one by type. Types 0 to 3 forward to bind, unbind, start or stop methods on the
 * argument. Types 4 to 10 change the constraint fields of a ConstraintLayoutParams in place, tying
 * the view to one of the header's ids. They return Unit, so the caller sees the change through its
 * own reference. Every constructor keeps only type and stores none of its other parameters.
 */
package kotlin.jvm.internal;

import app.ui.ConstraintLayoutParams;
import app.ui.LambdaBase;
import app.ui.LifecycleAware;
import app.ui.SkuHeaderActions;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class SkuHeaderConstraintLambda extends LambdaBase implements Function1 {
   /**
    * The only stored state, so any two instances with the same type behave the same.
    */
   public final int type;

   public SkuHeaderConstraintLambda(int type) {
      super(1);
      this.type = type;
   }

   /**
    * The view and int arguments are not stored; only type is kept.
    */
   public SkuHeaderConstraintLambda(RecyclerView view, int value, int type) {
      super(1);
      this.type = type;
   }

   public SkuHeaderConstraintLambda(RecyclerView view, int value, int extra, int type) {
      super(1);
      this.type = type;
   }

   public SkuHeaderConstraintLambda(boolean flag, int type) {
      super(1);
      this.type = type;
   }

   /**
    * arg must be a SkuHeaderActions; null throws NullPointerException before onBind can run.
    */
   public static final Object bindHeader(SkuHeaderConstraintLambda lambda, Object arg) {
      ((SkuHeaderActions)arg).onBind();
      return Unit.INSTANCE;
   }

   public static final Object unbindHeader(SkuHeaderConstraintLambda lambda, Object arg) {
      ((SkuHeaderActions)arg).onUnbind();
      return Unit.INSTANCE;
   }

   /**
    * arg must be a LifecycleAware; types 2 and 3 call onStart and onStop on it.
    */
   public static final Object startLifecycle(SkuHeaderConstraintLambda lambda, Object arg) {
      ((LifecycleAware)arg).onStart();
      return Unit.INSTANCE;
   }

   public static final Object stopLifecycle(SkuHeaderConstraintLambda lambda, Object arg) {
      ((LifecycleAware)arg).onStop();
      return Unit.INSTANCE;
   }

   public static final Object centerInAnchor(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      // All four edges point at R.id.blf. Fields such as startToEnd and topToBottom keep whatever
      // values they had before.
      params.topToTop = R.id.blf;
      params.bottomToBottom = R.id.blf;
      params.startToStart = R.id.blf;
      params.endToEnd = R.id.blf;
      return Unit.INSTANCE;
   }

   public static final Object placeAfterDiscount(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      // topToTop becomes 0 while bottomToBottom, topToBottom and startToStart become -1; endToEnd
      // is left as it was.
      params.topToTop = 0;
      params.startToEnd = R.id.ttv_sku_header_discount;
      params.bottomToBottom = -1;
      params.topToBottom = -1;
      params.startToStart = -1;
      // This is the only variant that resets goneStartMargin; the others never write it.
      params.goneStartMargin = 0;
      return Unit.INSTANCE;
   }

   public static final Object alignToRealPrice(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      // Start and bottom follow the real price view, top-to-top and top-to-bottom are set to -1,
      // and endToEnd is not touched.
      params.topToTop = -1;
      params.startToEnd = R.id.ttv_sku_header_real_price;
      params.bottomToBottom = R.id.ttv_sku_header_real_price;
      params.topToBottom = -1;
      params.startToStart = -1;
      return Unit.INSTANCE;
   }

   public static final Object alignToOriginalPrice(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      // Follows the same pattern as alignToRealPrice, using the original price view as the anchor.
      params.topToTop = -1;
      params.startToEnd = R.id.ttv_sku_header_original_price;
      params.bottomToBottom = R.id.ttv_sku_header_original_price;
      params.topToBottom = -1;
      params.startToStart = -1;
      return Unit.INSTANCE;
   }

   /**
    * Writes exactly the same five values as alignToRealPrice.
    */
   public static final Object alignToRealPriceAlt(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      params.topToTop = -1;
      params.startToEnd = R.id.ttv_sku_header_real_price;
      params.bottomToBottom = R.id.ttv_sku_header_real_price;
      params.topToBottom = -1;
      params.startToStart = -1;
      return Unit.INSTANCE;
   }

   public static final Object anchorToOriginalPrice(SkuHeaderConstraintLambda lambda, Object arg) {
      ConstraintLayoutParams params = (ConstraintLayoutParams)arg;
      // Unlike alignToOriginalPrice, top-to-top also points at the original price, so the top,
      // start and bottom edges all use it.
      params.topToTop = R.id.ttv_sku_header_original_price;
      params.startToEnd = R.id.ttv_sku_header_original_price;
      params.bottomToBottom = R.id.ttv_sku_header_original_price;
      params.topToBottom = -1;
      params.startToStart = -1;
      return Unit.INSTANCE;
   }

   /**
    * Only topToBottom changes, so any other constraint set earlier stays in place.
    */
   public static final Object placeBelowAnchor(SkuHeaderConstraintLambda lambda, Object arg) {
      ((ConstraintLayoutParams)arg).topToBottom = R.id.doz;
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      // A value below 0 or above 10 returns null and leaves the argument unchanged.
      switch(this.type) {
      case 0:
         return bindHeader(this, arg);
      case 1:
         return unbindHeader(this, arg);
      case 2:
         return startLifecycle(this, arg);
      case 3:
         return stopLifecycle(this, arg);
      case 4:
         return centerInAnchor(this, arg);
      case 5:
         return placeAfterDiscount(this, arg);
      case 6:
         return alignToRealPrice(this, arg);
      case 7:
         return alignToOriginalPrice(this, arg);
      case 8:
         return alignToRealPriceAlt(this, arg);
      case 9:
         return anchorToOriginalPrice(this, arg);
      case 10:
         return placeBelowAnchor(this, arg);
      default:
         return null;
      }
   }
}
