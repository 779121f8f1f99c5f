/*
 * A frame layout that serves as a banner anchor view. Its children are inflated from a layout only
 * when setRootBackgroundDrawable is first called. The getters look those children up by id on
 * every call. The lifecycle calls attach, clear and onDestroy go to an AdPresenter taken from the
 * service registry when the view is built; most other interface methods do nothing. resetViews
 * returns an inflated view to a hidden, blank state.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BannerOverlayView extends FrameLayout implements AnchorDataLoader {
   /**
    * Resolved once per instance while fields are initialised, so the registry must already provide
    * an AdPresenter when the view is constructed.
    */
   public final AdPresenter presenter = ServiceRegistry.getInstance().getService(AdPresenter.class);
   /**
    * Set after the first inflation. It guards resetViews and stops setRootBackgroundDrawable from
    * inflating the layout a second time.
    */
   public boolean inflated;
   /**
    * Last background passed in. It is applied to the inner child with id b5k, not to this frame
    * itself.
    */
   public Drawable rootBackground;

   public BannerOverlayView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   /**
    * The animation, card, listener and touch-action setters take their argument and ignore it.
    */
   @Override
   public void setAnimationBundle(AnimationBundle bundle) {
   }

   @Override
   public void setCommodityCard(CellPageHost host) {
   }

   @Override
   public void setLegacyContentClickListener(Function1<? super View, Unit> listener) {
   }

   @Override
   public void setLegacyCtaClickListener(Function1<? super View, Unit> listener) {
   }

   @Override
   public void setInteceptorTouchAction(Function0<Unit> action) {
   }

   @Override
   public final void setStyle(int style) {
   }

   /**
    * Always reports no content, because bindData and bindModel store nothing.
    */
   @Override
   public final boolean hasContent() {
      return false;
   }

   @Override
   public final View getContainerView() {
      return this;
   }

   /**
    * Looked up on every call. Before the layout is inflated, findViewById finds no such child and
    * returns null.
    */
   @Override
   public final TextView getPriceView() {
      return (TextView)this.findViewById(R.id.b5s);
   }

   @Override
   public final TuxIconView getArrowView() {
      return (TuxIconView)this.findViewById(R.id.b5j);
   }

   @Override
   public final void bindData(AdBindArgs args) {
   }

   @Override
   public final void bindModel(IStandardModelProvider amodel) {
   }

   @Override
   public final View rootView() {
      return this.findViewById(R.id.b5k);
   }

   @Override
   public final TextView getDiscountView() {
      return (TextView)this.findViewById(R.id.b5r);
   }

   @Override
   public final TextView getTagView() {
      return (TextView)this.findViewById(R.id.b5m);
   }

   @Override
   public final View getExtraView() {
      return this.findViewById(R.id.ngs);
   }

   /**
    * This view has no close control, so callers receive null.
    */
   @Override
   public final View getCloseView() {
      return null;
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

   /**
    * Registers this view with the presenter; clear and onDestroy below pass reset and teardown to
    * that same presenter.
    */
   @Override
   public final void attach() {
      this.presenter.attach(this);
   }

   @Override
   public final void unBind() {
   }

   @Override
   public final TextView getTitleView() {
      return (TextView)this.findViewById(R.id.b5o);
   }

   @Override
   public Map<String, String> getStayTimeBizExtraMap() {
      return null;
   }

   @Override
   public final void onCreated() {
   }

   @Override
   public final void onBind() {
   }

   @Override
   public final SmartImageView getImageView() {
      return (SmartImageView)this.findViewById(R.id.b5i);
   }

   @Override
   public final void clear() {
      this.presenter.reset();
   }

   /**
    * Reports that the parameters were not consumed.
    */
   @Override
   public final boolean bindParams(ParamBuilder params) {
      return false;
   }

   @Override
   public final void onDestroy() {
      this.presenter.onDestroy();
   }

   @Override
   public final void refresh() {
   }

   @Override
   public final TextView getSubtitleView() {
      return (TextView)this.findViewById(R.id.b68);
   }

   @Override
   public final View getIconContainer() {
      return this.findViewById(R.id.b2r);
   }

   @Override
   public final void hide() {
   }

   /**
    * Hides the view and blanks its children so it can be reused. It returns early if the layout
    * was never inflated, because the child lookups would find nothing.
    */
   public final void resetViews() {
      if(!this.inflated) {
         return;
      }

      // The earlier visibility is read before hiding, so animateVisibility can run the change from
      // that state to GONE (8).
      int lastVisibility = this.getVisibility();
      this.setVisibility(8);
      Extensions_LayoutExKt.animateVisibility(lastVisibility, 8, this);
      TextView titleView = this.getTitleView();
      titleView.setText("");
      ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
      // -2 is WRAP_CONTENT, so a width that was fixed for an earlier title shrinks back to fit the
      // text; the tag view below gets the same reset.
      titleParams.width = -2;
      ViewUtils.applyLayoutParams(titleView, titleParams);
      ViewUtils.setVisibility(8, this.getPriceView());
      TextView tagView = this.getTagView();
      ViewUtils.setVisibility(8, tagView);
      tagView.setText("");
      ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
      tagParams.width = -2;
      ViewUtils.applyLayoutParams(tagView, tagParams);
      ViewUtils.setViewVisibility(this.getArrowView(), 8);
      // The image is set to a color resource rather than left alone, so the previous picture does
      // not stay on screen.
      this.getImageView().setImageResource(R.color.dr);
   }

   public final void setRootBackgroundDrawable(Drawable background) {
      this.rootBackground = background;
      // The layout is inflated lazily, the first time a background is set.
      if(!this.inflated) {
         ViewInflater2.inflateLayout(R.layout.a1b, LayoutInflaterProvider.from(this.getContext()), this, true);
         this.inflated = true;
      }

      // Runs on every call, so a later background replaces the earlier one without inflating
      // again.
      this.findViewById(R.id.b5k).setBackground(this.rootBackground);
   }
}
