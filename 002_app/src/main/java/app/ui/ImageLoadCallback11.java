/*
 * Routes the success and failure events of one image load to one of ten handlers, chosen by the
 * kind fixed at construction. The target and holder fields are cast differently for each kind.
 * Kind 0 stores the bitmap in a view's cache and redraws the view. Kinds 1 to 9 put the bitmap on
 * an image view, set a loaded flag on a shared state object, and call its onLoadFinished callback
 * once every load that state waits for has finished. Callbacks that share one state object let the
 * last load to finish trigger that single notification.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind values 0 to 9 have their own handlers, and any other value falls through to the parent
 * class's behaviour.
 */
public class ImageLoadCallback11 extends BitmapLoadCallback2 {

  // Selects which handler the callbacks dispatch to.
  public final int kind;
  /**
   * The view the bitmap is applied to: an ImageCacheView for kind 0 and a SmartImageView for kinds
   * 1 to 9.
   */
  public Object target;
  /**
   * The state object that records progress, an ImageKey, ImageFlagState, DualLoadState,
   * MultiLoadState, ProductTemplateHolder or ShopBagTemplateHolder depending on kind; several
   * callbacks may hold the same instance.
   */
  public Object holder;

  public ImageLoadCallback11(Object target, Object holder, int kind) {
    this.kind = kind;
    this.target = target;
    this.holder = holder;
  }
  /**
   * Each case passes this callback to a static handler, which reads target and holder from it.
   */
  @Override
  public final void onLoaded(Bitmap bitmap) {
    switch (kind) {
      case 0:
        cacheBitmap((ImageLoadCallback11) this, bitmap);
        break;
      case 1:
        markFlagLoaded((ImageLoadCallback11) this, bitmap);
        break;
      case 2:
        markDualLoadedA((ImageLoadCallback11) this, bitmap);
        break;
      case 3:
        applyRoundedDualA((ImageLoadCallback11) this, bitmap);
        break;
      case 4:
        markMultiFlagA((ImageLoadCallback11) this, bitmap);
        break;
      case 5:
        markMultiFlagB((ImageLoadCallback11) this, bitmap);
        break;
      case 6:
        applyRoundedMultiFlag((ImageLoadCallback11) this, bitmap);
        break;
      case 7:
        markTripleFlagA((ImageLoadCallback11) this, bitmap);
        break;
      case 8:
        applyRoundedTripleFlag((ImageLoadCallback11) this, bitmap);
        break;
      case 9:
        markSingleLoaded((ImageLoadCallback11) this, bitmap);
        break;
      default:
        super.onLoaded(bitmap);
        break;
    }
  }

  /**
   * All ten failure handlers have empty bodies, so a failed load sets no loaded flag and never
   * triggers onLoadFinished through this path.
   */
  @Override
  public final void onFailed(Throwable t) {
    switch (kind) {
      case 0:
        onFailed0((ImageLoadCallback11) this, t);
        break;
      case 1:
        onFailed1((ImageLoadCallback11) this, t);
        break;
      case 2:
        onFailed2((ImageLoadCallback11) this, t);
        break;
      case 3:
        onFailed3((ImageLoadCallback11) this, t);
        break;
      case 4:
        onFailed4((ImageLoadCallback11) this, t);
        break;
      case 5:
        onFailed5((ImageLoadCallback11) this, t);
        break;
      case 6:
        onFailed6((ImageLoadCallback11) this, t);
        break;
      case 7:
        onFailed7((ImageLoadCallback11) this, t);
        break;
      case 8:
        onFailed8((ImageLoadCallback11) this, t);
        break;
      case 9:
        onFailed9((ImageLoadCallback11) this, t);
        break;
      default:
        super.onFailed(t);
        break;
    }
  }

  // Handlers for each kind:
  public static final void cacheBitmap(ImageLoadCallback11 callback, Bitmap bitmap) {
    // A null bitmap leaves the cache untouched and skips the redraw.
    if (bitmap == null) return;
    ImageCacheView imageCacheView = (ImageCacheView)callback.target;
    ImageKey imageKey = (ImageKey)callback.holder;
    // The bitmap is stored under the holder's key, and postInvalidate then asks the view to redraw
    // so its next draw can read the cached entry.
    imageCacheView.bitmapCache.put(imageKey.key, bitmap);
    imageCacheView.postInvalidate();
  }

  public static final void markFlagLoaded(ImageLoadCallback11 callback, Bitmap bitmap) {
    // The loaded flag and notification below still run when the bitmap is null, so an empty result
    // counts as finished.
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    ImageFlagState flagState = (ImageFlagState)callback.holder;
    // loadNotified makes sure onLoadFinished runs at most once, even if this callback fires again.
    if (!flagState.loadNotified) {
      flagState.loadNotified = true;
      Function0<Unit> thenCb = flagState.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  public static final void markDualLoadedA(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    DualLoadState state = (DualLoadState)callback.holder;
    state.imageLoaded = true;
    // Both halves of the pair must be done before notifying. Example: kind 2 finishes first with
    // roundedImageLoaded false, so nothing fires; kind 3 then sets roundedImageLoaded and fires
    // once. If prepared is still false when both have finished, neither handler fires the
    // callback.
    if (state.prepared && state.roundedImageLoaded && !state.loadNotified) {
      state.loadNotified = true;
      Function0<Unit> thenCb = state.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  /**
   * The partner of kind 2 on the same DualLoadState. It shows the bitmap through a corner-rounding
   * drawable instead of setting it directly.
   */
  public static final void applyRoundedDualA(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      Resources resources = ((SmartImageView)callback.target).getResources();
      CornerRadiusDrawable drawable = new BitmapRoundedDrawable(resources, bitmap);
      // The radius is whatever DisplayUtils.dpToPx returns for 6.0.
      drawable.setCornerRadius(DisplayUtils.dpToPx(6.0));
      ((SmartImageView)callback.target).setImageDrawable(drawable);
    }
    DualLoadState state = (DualLoadState)callback.holder;
    state.roundedImageLoaded = true;
    if (state.prepared && state.imageLoaded && !state.loadNotified) {
      state.loadNotified = true;
      Function0<Unit> thenCb = state.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  /**
   * Kinds 4, 5 and 6 share one MultiLoadState, and each sets only its own flag.
   */
  public static final void markMultiFlagA(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    MultiLoadState multiLoadState = (MultiLoadState)callback.holder;
    multiLoadState.firstImageLoaded = true;
    // The readiness check, including any loadNotified test, lives in
    // MultiLoadState.isReadyToNotify; this handler only sets loadNotified after a positive answer.
    if (multiLoadState.isReadyToNotify()) {
      multiLoadState.loadNotified = true;
      Function0<Unit> thenCb = multiLoadState.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  public static final void markMultiFlagB(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    MultiLoadState multiLoadState = (MultiLoadState)callback.holder;
    multiLoadState.secondImageLoaded = true;
    if (multiLoadState.isReadyToNotify()) {
      multiLoadState.loadNotified = true;
      Function0<Unit> thenCb = multiLoadState.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  public static final void applyRoundedMultiFlag(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      Resources resources = ((SmartImageView)callback.target).getResources();
      CornerRadiusDrawable drawable = new BitmapRoundedDrawable(resources, bitmap);
      drawable.setCornerRadius(DisplayUtils.dpToPx(6.0));
      ((SmartImageView)callback.target).setImageDrawable(drawable);
    }
    MultiLoadState multiLoadState = (MultiLoadState)callback.holder;
    multiLoadState.roundedImageLoaded = true;
    if (multiLoadState.isReadyToNotify()) {
      multiLoadState.loadNotified = true;
      Function0<Unit> thenCb = multiLoadState.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  /**
   * Kinds 7 and 8 follow the same two-flag handshake as kinds 2 and 3, but on a
   * ProductTemplateHolder.
   */
  public static final void markTripleFlagA(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    ProductTemplateHolder productTemplateHolder = (ProductTemplateHolder)callback.holder;
    productTemplateHolder.imageLoaded = true;
    if (productTemplateHolder.prepared && productTemplateHolder.roundedImageLoaded && !productTemplateHolder.loadNotified) {
      productTemplateHolder.loadNotified = true;
      Function0<Unit> thenCb = productTemplateHolder.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  public static final void applyRoundedTripleFlag(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      Resources resources = ((SmartImageView)callback.target).getResources();
      CornerRadiusDrawable drawable = new BitmapRoundedDrawable(resources, bitmap);
      drawable.setCornerRadius(DisplayUtils.dpToPx(6.0));
      ((SmartImageView)callback.target).setImageDrawable(drawable);
    }
    ProductTemplateHolder productTemplateHolder = (ProductTemplateHolder)callback.holder;
    productTemplateHolder.roundedImageLoaded = true;
    if (productTemplateHolder.prepared && productTemplateHolder.imageLoaded && !productTemplateHolder.loadNotified) {
      productTemplateHolder.loadNotified = true;
      Function0<Unit> thenCb = productTemplateHolder.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  public static final void markSingleLoaded(ImageLoadCallback11 callback, Bitmap bitmap) {
    if (bitmap != null) {
      ((SmartImageView)callback.target).setImageBitmap(bitmap);
    }
    ShopBagTemplateHolder shopBagTemplateHolder = (ShopBagTemplateHolder)callback.holder;
    shopBagTemplateHolder.imageLoaded = true;
    // With only one image to wait for, prepared is the only other condition.
    if (shopBagTemplateHolder.prepared && !shopBagTemplateHolder.loadNotified) {
      shopBagTemplateHolder.loadNotified = true;
      Function0<Unit> thenCb = shopBagTemplateHolder.onLoadFinished;
      if (thenCb != null) thenCb.invoke();
    }
  }

  /**
   * Empty failure handlers: every field of the callback and its holder is left exactly as it was.
   */
  public static final void onFailed0(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed1(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed2(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed3(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed4(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed5(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed6(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed7(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed8(ImageLoadCallback11 callback, Throwable t) {}

  public static final void onFailed9(ImageLoadCallback11 callback, Throwable t) {}
}
