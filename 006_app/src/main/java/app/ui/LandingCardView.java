/*
 * Builds a card with two layers in its root frame: a full-size avatar stack, and on top of it a
 * content frame holding centered placeholder text and an icon that starts hidden. bindModel stores
 * the carousel dimensions and sizes the content frame. bindCard and setTags supply the placeholder
 * text, the priority flag and the avatar URLs. A progress value in [0,1] from updateProgress sets
 * the placeholder width, the background alpha and the avatar stack's scale and offset, and decides
 * whether the icon replaces the text. Every setter here that changes a visibility flag ends by
 * calling updateVisibility, either directly or through refreshEmptyState.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class LandingCardView implements CardView6 {
  public final FrameLayout rootLayout;
  public final AvatarStackView3 avatarStack;
  public final GradientDrawable backgroundDrawable;
  public final FrameLayout contentLayout;
  public final TuxIconView iconView;
  public final TuxTextView placeholderView;
  /**
   * Stays null until bindModel runs; updateWidth and updateScaleAndPivot return early while it is
   * null.
   */
  public StageCarouselDimensions sizeSpec;
  public String title;
  /**
   * Clamped to [0,1] by updateProgress. At 0 the background is removed and the avatar stack is
   * unscaled.
   */
  public float progress;
  public List<String> avatars;
  /**
   * True when the title is empty and every avatar string is empty. It starts true.
   */
  public boolean showPlaceholder;
  public boolean hasPriority;
  public boolean loading;
  /**
   * Set by resetState and cleared by setLoading and setPlaybackEnabled. While it is set,
   * updateVisibility keeps the icon hidden.
   */
  public boolean dismissing;
  public final PageType16 pageType;

  public LandingCardView(Context context) {
    super();
    FrameLayout layout = new FrameLayout(context);
    layout.setClipChildren(false);
    layout.setClipToPadding(false);
    this.rootLayout = layout;
    AvatarStackView3 stack = new AvatarStackView3(context);
    this.rootLayout.addView(stack, new FrameLayout.LayoutParams(-1, -1));
    this.avatarStack = stack;
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(0);
    drawable.setCornerRadius(DimensionUtils.dp(18.0f));
    Integer colorValue = AttrResolver.resolveColor(2131100594, context);
    // The attribute lookup can return null, so each resolved color falls back to a fixed ARGB
    // value.
    drawable.setColor(colorValue != null ? colorValue.intValue() : 570425343);
    int strokeWidth = DensityUtils.toPx(DimensionUtils.dp(1));
    Integer strokeColor = AttrResolver.resolveColor(2131100569, context);
    // A dash width and gap of 4 dp make the 1 dp outline dashed.
    drawable.setStroke(strokeWidth, strokeColor != null ? strokeColor.intValue() : 1728053247,
        DimensionUtils.dp(Float.valueOf(4.0f)), DimensionUtils.dp(Float.valueOf(4.0f)));
    this.backgroundDrawable = drawable;
    FrameLayout contentLayout = new FrameLayout(context);
    contentLayout.setClipChildren(false);
    contentLayout.setClipToPadding(false);
    this.contentLayout = contentLayout;
    TuxTextView placeholder = new TuxTextView(context, null, 6, 0);
    placeholder.setTuxFont(52);
    placeholder.setTextColorRes(2131100660);
    placeholder.setGravity(Gravity.CENTER);
    this.placeholderView = placeholder;
    TuxIconView iconView = new TuxIconView(context, null, 0, 6, null);
    iconView.setIconRes(2130774561);
    iconView.setTintColorRes(2131100567);
    ViewUtils.applyVisibility(iconView, 8);
    this.iconView = iconView;
    this.title = "";
    this.avatars = EmptyItemList.INSTANCE;
    this.showPlaceholder = true;
    this.loading = true;
    // placeholder params
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
    lp.gravity = Gravity.CENTER;
    this.contentLayout.addView(this.placeholderView, lp);
    // iconView params
    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(1, 1);
    iconParams.gravity = Gravity.CENTER;
    this.contentLayout.addView(this.iconView, iconParams);
    this.rootLayout.addView(this.contentLayout);
    // This must run after the views are attached, because it changes their visibility. With the
    // empty defaults it keeps showPlaceholder true and hides the avatar stack.
    refreshEmptyState();
    this.pageType = PageType16.CAST_LANDING;
  }

  @Override
  public FrameLayout.LayoutParams getCoverParams() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
    params.gravity = Gravity.CENTER;
    return params;
  }

  @Override
  public View getCoverView() {
    return null;
  }

  @Override public PageType16 getPageType() { return this.pageType; }

  @Override public TextureView getTextureView() { return null; }

  @Override
  public View getView() {
    return this.rootLayout;
  }

  @Override public void bindItem(StageCarouselDimensions dims, int i) { }

  @Override
  public void bindCard(CardPlaybackArgs args) {
    // A missing supplier and a null result both become an empty string.
    Function0<String> text = args.config.getLandingPlaceholderText$tools_ai_uikit_df_share_release();
    String placeholderText = text != null ? text.invoke() : null;
    this.placeholderView.setText(placeholderText != null ? placeholderText : "");
    Object priorityId = args.data.extras.get("priorityId");
    String id = priorityId instanceof String ? (String) priorityId : null;
    // Priority counts only when the extras hold a non-empty String under priorityId; any other
    // type, or an empty string, leaves it false.
    this.hasPriority = id != null && id.length() > 0;
    setTags(args.data.avatarUrls);
    updateVisibility();
  }

  @Override
  public void bindModel(StageCarouselDimensions dims) {
    this.sizeSpec = dims;
    // Integer division, floored at 0. For example, item height 500 and cover height 400 give a 50
    // px top margin.
    int top = (dims.itemHeight - dims.coverHeight) / 2;
    int contentTopMargin = top < 0 ? 0 : top;
    // contentLayout
    FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(dims.cardWidth, dims.cardHeight);
    contentParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    contentParams.topMargin = contentTopMargin;
    ViewUtils.setFrameParams(this.contentLayout, contentParams);
    int iconSize = DensityUtils.toPx(dims.cardWidth * 0.2f);
    if (iconSize < 1) iconSize = 1;
    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
    iconParams.gravity = Gravity.CENTER;
    ViewUtils.setParams(this.iconView, iconParams);
    ViewUtils.setMarginFraction(this.iconView, dims.cardWidth * 0.25f);
    // Both of these calls read sizeSpec, so it has to be assigned first.
    updateWidth();
    updateScaleAndPivot();
  }

  @Override public void releaseBindings() { }

  @Override
  public void recycle() {
  }

  @Override public void resetState() {
    // Only a card that is showing its placeholder is marked dismissing. That hides the icon and
    // leaves the placeholder text visible.
    if (!this.showPlaceholder) return;
    this.dismissing = true;
    updateVisibility();
  }

  @Override public void pausePlayback() { }

  @Override public void setAutoPlay(boolean z) { }

  @Override
  public void setCardListener(CardPlaybackArgs args) {
    bindCard(args);
  }

  @Override
  public void setLoading(boolean z) {
    // Loading and playback-enabled write the same flag. Both also clear dismissing, so a new state
    // undoes an earlier resetState.
    this.loading = z;
    this.dismissing = false;
    updateVisibility();
  }

  @Override public void setMuted(boolean z) { }

  @Override public void onRemixReady() { }

  @Override
  public void setPlaybackEnabled(boolean z) {
    this.loading = z;
    this.dismissing = false;
    updateVisibility();
  }

  @Override
  public void setProgress(float v) {
  }

  @Override
  public void setTags(List<String> list) {
    List filtered = new ArrayList();
    // Each element is cast to String, so a list holding other types throws ClassCastException.
    // Elements for which b0.LJJJJIZL returns true are dropped.
    for (Object element : list) {
      if (!b0.LJJJJIZL((String) element)) {
        filtered.add(element);
      }
    }
    this.avatarStack.setAvatars(filtered);
    // The same filtered list goes to both the avatar stack and avatars; refreshEmptyState reads
    // avatars next.
    this.avatars = filtered;
    refreshEmptyState();
  }

  @Override public void showControls() { }

  @Override
  public void updateProgress(float f) {
    float clamped = MathUtils.clampFloat(f, 0.0f, 1.0f);
    // Changes smaller than 0.001 are ignored, so a step from 0.5000 to 0.5005 triggers no relayout
    // or redraw.
    if (Math.abs(this.progress - clamped) < 0.001f) return;
    this.progress = clamped;
    updateWidth();
    updateBackground();
    updateVisibility();
    updateScaleAndPivot();
  }

  public final void refreshEmptyState() {
    // The result is 0 when the title is non-empty. Otherwise it is 1 unless some avatar string is
    // non-empty, so an empty list also gives 1.
    int hasTextOrEmptyList = 0;
    if (this.title.length() == 0) {
      int noneBlank = 1;
      for (String s : this.avatars) {
        if (s.length() > 0) { noneBlank = 0; break; }
      }
      hasTextOrEmptyList = noneBlank;
    }
    this.showPlaceholder = hasTextOrEmptyList != 0;
    ViewUtils.setScrollOffset(0, this.contentLayout);
    boolean hide = this.showPlaceholder;
    View avatarView = this.avatarStack;
    int targetVisibility = hide ? 8 : 0;
    // The old visibility must be read before setVisibility; otherwise both arguments passed to the
    // animator would be equal.
    int old = avatarView.getVisibility();
    avatarView.setVisibility(targetVisibility);
    ViewAnimator2.animateVisibility(old, targetVisibility, avatarView);
    updateBackground();
    updateVisibility();
  }

  public final void updateBackground() {
    // The background is removed when the content frame isn't VISIBLE (0) or progress is at most
    // 0.001.
    if (this.contentLayout.getVisibility() != 0 || this.progress <= 0.001f) {
      this.contentLayout.setBackground(null);
      return;
    }
    // Alpha follows progress. For example, progress 0.5 gives 127.5 before DensityUtils.toPx and
    // the clamp to 0..255.
    float px = this.progress * 255.0f;
    this.backgroundDrawable.setAlpha(MathUtils.clamp(DensityUtils.toPx(px), 0, 255));
    // The drawable is assigned only when it isn't already the background, so repeated progress
    // steps don't reset it.
    if (this.contentLayout.getBackground() != this.backgroundDrawable) {
      this.contentLayout.setBackground(this.backgroundDrawable);
    }
  }

  public final void updateScaleAndPivot() {
    StageCarouselDimensions dims = this.sizeSpec;
    if (dims == null) return;
    // Flooring the item width at 1 keeps the ratio below from dividing by zero.
    int safeWidth = dims.itemWidth < 1 ? 1 : dims.itemWidth;
    float fillRatio = dims.cardWidth;
    // The target scale is 1.8 times the card-to-item width ratio, clamped to [0.01,1]; progress
    // moves the scale from 1 toward it. For example, card 200 and item 600 give 0.6, and progress
    // 0.5 gives 0.8.
    float s = (fillRatio / safeWidth * 1.8f);
    float clamped = MathUtils.clampFloat(s, 0.01f, 1.0f);
    float scaleX = ((clamped - 1.0f) * this.progress) + 1.0f;

    this.avatarStack.setPivotX(safeWidth / 2.0f);
    this.avatarStack.setPivotY(dims.itemHeight / 2.0f);

    View stack = this.avatarStack;
    ViewUtils2.prepareTransform(stack);
    stack.setScaleX(scaleX);
    View stack2 = this.avatarStack;
    ViewUtils2.prepareTransform(stack2);
    stack2.setScaleY(scaleX);

    // At full progress the stack moves down by half of (card height minus cover height). A cover
    // taller than the card gives an upward shift.
    float heightOverlap = (dims.cardHeight - dims.coverHeight) / 2.0f;
    float ty = heightOverlap * this.progress;
    View stack3 = this.avatarStack;
    ViewUtils2.prepareTransform(stack3);
    stack3.setTranslationY(ty);
  }

  public final void updateVisibility() {
    // For example, progress 0.9 with priority, no loading and no dismissing swaps the text for the
    // icon.
    int shouldShow = this.hasPriority && this.showPlaceholder && !this.loading && !this.dismissing
        && this.progress >= 0.8f ? 1 : 0;
    // The text shows only while the placeholder state holds and the icon is hidden, so text and
    // icon never show together. Both are gone when showPlaceholder is false.
    int shouldHide = (!this.showPlaceholder || shouldShow != 0) ? 0 : 1;

    ViewUtils.setVisibility(this.placeholderView, shouldHide != 0 ? 0 : 8);
    ViewUtils.applyVisibility(this.iconView, shouldShow != 0 ? 0 : 8);
  }

  public final void updateWidth() {
    StageCarouselDimensions dims = this.sizeSpec;
    if (dims == null) return;
    // Width moves linearly from 52% of the item width to the full card width. For example, item
    // 400 and card 300 give 208 at progress 0 and 254 at 0.5.
    float minWidth = dims.itemWidth * 0.52f;
    float maxWidth = dims.cardWidth * 1.0f;
    float width = minWidth + ((maxWidth - minWidth) * this.progress);
    int px = DensityUtils.toPx(width);
    if (px < 1) px = 1;
    // The constructor attached the placeholder to contentLayout, so it already has layout params
    // to cast and edit.
    Object lp = this.placeholderView.getLayoutParams();
    ViewGroup.LayoutParams p = (ViewGroup.LayoutParams) lp;
    if (p.width != px) {
      p.width = px;
      ViewUtils.setLayoutParams(this.placeholderView, p);
    }
  }
}
