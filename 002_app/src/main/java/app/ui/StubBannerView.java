/*
 * A plain object, not a view, that implements the same banner interface as BannerOverlayView by
 * wrapping three existing views: a container, an image and a title. The getters return those
 * views, and the container serves as both container and root view. Every other view getter returns
 * null, and the lifecycle, binding and listener methods do nothing. hasContent, bindParams and
 * isLoading always report false, so callers see it as holding no banner.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StubBannerView implements AnchorDataLoader {
   /**
    * Returned by both getContainerView and rootView.
    */
   public final View container;
   public final SmartImageView image;
   public final TuxTextView title;

   /**
    * Always false, whatever the wrapped views show, so content checks pass over this object.
    */
   @Override
   public final boolean hasContent() {
      return false;
   }

   @Override
   public final boolean bindParams(ParamBuilder params) {
      return false;
   }

   @Override
   public final void setStyle(int style) {
   }

   @Override
   public final void attach() {
   }

   @Override
   public final TextView getTitleView() {
      return this.title;
   }

   /**
    * Only three views exist here, so callers must handle null from this getter and from the other
    * optional getters.
    */
   @Override
   public final TextView getSubtitleView() {
      return null;
   }

   @Override
   public final SmartImageView getImageView() {
      return this.image;
   }

   @Override
   public final View getContainerView() {
      return this.container;
   }

   @Override
   public final View getIconContainer() {
      return null;
   }

   @Override
   public final TuxIconView getArrowView() {
      return null;
   }

   @Override
   public final TextView getPriceView() {
      return null;
   }

   @Override
   public final TextView getDiscountView() {
      return null;
   }

   @Override
   public final TextView getTagView() {
      return null;
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void hide() {
   }

   @Override
   public final void clear() {
   }

   /**
    * Binding stores nothing, so the wrapped views keep whatever they showed before.
    */
   @Override
   public final void bindData(AdBindArgs args) {
   }

   @Override
   public final void bindModel(IStandardModelProvider amodel) {
   }

   @Override
   public final View rootView() {
      return this.container;
   }

   @Override
   public final void setRatio(double ratio) {
   }

   @Override
   public final boolean isLoading() {
      return false;
   }

   @Override
   public final void setPresenter(AdPresenter presenter) {
   }

   @Override
   public final void setAdView(BaseAdView adView) {
   }

   @Override
   public final void unBind() {
   }

   @Override
   public final Map<String, String> getStayTimeBizExtraMap() {
      return null;
   }

   @Override
   public final void onCreated() {
   }

   @Override
   public final void onBind() {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final View getExtraView() {
      return null;
   }

   @Override
   public final View getCloseView() {
      return null;
   }

   @Override
   public final void setAnimationBundle(AnimationBundle animationBundle) {
   }

   @Override
   public final void setCommodityCard(CellPageHost host) {
   }

   @Override
   public final void setLegacyContentClickListener(Function1<? super View, Unit> contentClickListener) {
   }

   @Override
   public final void setLegacyCtaClickListener(Function1<? super View, Unit> ctaClickListener) {
   }

   @Override
   public final void setInteceptorTouchAction(Function0<Unit> schemaOpener) {
   }

   /**
    * The views are stored as given, with no null checks, so a null image or title comes back
    * unchanged from the getters.
    */
   public StubBannerView(View container, SmartImageView image, TuxTextView title) {
      this.container = container;
      this.image = image;
      this.title = title;
   }
}
