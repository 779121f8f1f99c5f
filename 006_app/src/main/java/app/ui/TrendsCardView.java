/*
 * Builds a card that crossfades between a plain cover and a foreground, with an overlay view drawn
 * on top of both. The cover is a rounded frame holding one icon. The foreground shows three
 * rotated, stacked rounded squares (the front one is an image) next to a row with a title and an
 * icon. bindModel stores the carousel dimensions and sizes and places every piece as fractions of
 * the card's width and height. bindCard tints the squares with the item's theme color, loads the
 * cover image and wires the click action. setProgress sets the cover and foreground alphas, and
 * recycle restores the constructor's defaults for reuse.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrendsCardView implements CardView6 {
  public final FrameLayout rootLayout;
  public final FrameLayout coverLayout;
  public final TuxIconView coverIcon;
  public final FrameLayout foregroundLayout;
  public final FrameLayout stackLayout;
  public final View backCardView;
  public final View midCardView;
  public final DraweeImageView avatarImageView;
  public final LinearLayout infoLayout;
  public final TuxTextView titleText;
  public final TuxIconView infoIcon;
  public final View brightnessOverlay;
  public final GradientDrawable coverBackground;
  public final GradientDrawable backCardDrawable;
  public final GradientDrawable midCardDrawable;
  public final GradientDrawable frontCardDrawable;
  public final GradientDrawable overlayDrawable;
  /**
   * Set by bindModel. While it is null, getCoverParams falls back to fixed sizes.
   */
  public StageCarouselDimensions sizeSpec;
  public final PageType16 pageType;

  public TrendsCardView(Context context) {
    super();
    GradientDrawable g1 = new GradientDrawable();
    g1.setShape(0);
    Integer c1 = AttrResolver.resolveColor(2131100568, context);
    // The attribute lookup can return null, in which case a fixed ARGB value is used.
    g1.setColor(c1 != null ? c1.intValue() : 872415231);
    this.coverBackground = g1;
    GradientDrawable g2 = new GradientDrawable();
    g2.setShape(0);
    // The three squares start with the same fixed color; bindCard replaces it with the theme color
    // and recycle restores it.
    g2.setColor(-12007697);
    this.backCardDrawable = g2;
    GradientDrawable g3 = new GradientDrawable();
    g3.setShape(0);
    g3.setColor(-12007697);
    this.midCardDrawable = g3;
    GradientDrawable g4 = new GradientDrawable();
    g4.setShape(0);
    g4.setColor(-12007697);
    this.frontCardDrawable = g4;
    GradientDrawable g5 = new GradientDrawable();
    g5.setShape(0);
    Integer c2 = AttrResolver.resolveColor(2131100558, context);
    g5.setColor(c2 != null ? c2.intValue() : -16777216);
    this.overlayDrawable = g5;

    // Root
    FrameLayout root = new FrameLayout(context);
    root.setClipChildren(false);
    root.setClipToPadding(false);
    this.rootLayout = root;

    // Cover
    FrameLayout cover = new FrameLayout(context);
    cover.setBackground(this.coverBackground);
    this.coverLayout = cover;
    TuxIconView icon = new TuxIconView(context, null, 0, 6, null);
    icon.setIconRes(2130772447);
    icon.setTintColorRes(2131100570);
    this.coverIcon = icon;

    // Foreground
    FrameLayout foreground = new FrameLayout(context);
    // The foreground starts fully transparent, which matches setProgress at 1 and the state
    // recycle resets to.
    ViewUtils.setAlpha(foreground, 0.0f);
    foreground.setClipChildren(false);
    foreground.setClipToPadding(false);
    this.foregroundLayout = foreground;
    FrameLayout stack = new FrameLayout(context);
    stack.setClipChildren(false);
    stack.setClipToPadding(false);
    this.stackLayout = stack;
    View back = new View(context);
    back.setBackground(this.backCardDrawable);
    // The back square tilts -12° and the middle one 10°, so they fan out behind the front image,
    // which tilts -3°.
    ViewUtils.setRotation(back, -12.0f);
    this.backCardView = back;
    View mid = new View(context);
    mid.setBackground(this.midCardDrawable);
    ViewUtils.setRotation(mid, 10.0f);
    this.midCardView = mid;
    DraweeImageView avatar = new DraweeImageView(context);
    avatar.setBackground(this.frontCardDrawable);
    ViewUtils2.prepareTransform(avatar);
    avatar.setRotation(-3.0f);
    this.avatarImageView = avatar;
    LinearLayout info = new LinearLayout(context);
    info.setGravity(Gravity.CENTER_VERTICAL);
    info.setOrientation(0);
    this.infoLayout = info;
    TuxTextView title = new TuxTextView(context, null, 6, 0);
    title.setTuxFont(62);
    title.setTextColorRes(2131100567);
    title.setGravity(Gravity.CENTER);
    this.titleText = title;
    TuxIconView infoIcon = new TuxIconView(context, null, 0, 6, null);
    infoIcon.setIconRes(2130772447);
    infoIcon.setTintColorRes(2131100570);
    this.infoIcon = infoIcon;
    View brightness = new View(context);
    brightness.setBackground(this.overlayDrawable);
    ViewUtils.setElevation(brightness, 0.0f);
    brightness.setClickable(false);
    brightness.setTag("stage_carousel_brightness_overlay");
    this.brightnessOverlay = brightness;

    // Add order sets drawing order in each FrameLayout. In the stack: back, middle, then the
    // image. At the root: cover, foreground, then the overlay, so the overlay draws over both.
    coverLayout.addView(coverIcon);
    stackLayout.addView(backCardView);
    stackLayout.addView(midCardView);
    stackLayout.addView(avatarImageView);
    infoLayout.addView(titleText);
    infoLayout.addView(infoIcon);
    foregroundLayout.addView(stackLayout);
    foregroundLayout.addView(infoLayout);
    rootLayout.addView(coverLayout);
    rootLayout.addView(foregroundLayout);
    rootLayout.addView(brightnessOverlay);
    this.pageType = PageType16.MORE_TRENDS;
  }

  @Override
  public FrameLayout.LayoutParams getCoverParams() {
    int width, height;
    StageCarouselDimensions dims = this.sizeSpec;
    if (dims != null) {
      width = dims.coverWidth;
      height = dims.coverHeight;
    } else {
      // Before bindModel runs, the cover size falls back to 130x200 dp converted to pixels.
      width = DensityUtils.toPx(DimensionUtils.dp(130));
      height = DensityUtils.toPx(DimensionUtils.dp(200));
    }
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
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
    this.backCardDrawable.setColor(args.data.themeColor);
    this.midCardDrawable.setColor(args.data.themeColor);
    this.frontCardDrawable.setColor(args.data.themeColor);
    // An empty cover URL passes null, which clears any previously loaded image.
    Uri uri = args.data.coverUrl.length() > 0 ? UriProtector.parse(args.data.coverUrl) : null;
    this.avatarImageView.setImageURI(uri, null);
    // The accessibility description copies whatever the title view holds at bind time.
    this.rootLayout.setContentDescription(this.titleText.getText());
    Function0<Unit> listener = args.config.getOnMoreTrendsClick();
    // A listener is installed only when the config supplies an action, and clickable follows that
    // choice.
    ViewUtils.setClickListener(this.rootLayout, listener != null ? new ActionClickListener2(listener) : null);
    this.rootLayout.setClickable(listener != null);
  }

  @Override
  public void bindModel(StageCarouselDimensions dims) {
    this.sizeSpec = dims;
    int width = dims.cardWidth;
    int height = dims.cardHeight;
    // Corners are 8% of the card height (40 px for a 500 px card), shared by the cover and the
    // overlay.
    float cornerPx = height * 0.08f;
    this.coverBackground.setCornerRadius(cornerPx);
    this.overlayDrawable.setCornerRadius(cornerPx);

    // coverLayout
    FrameLayout.LayoutParams coverLp = new FrameLayout.LayoutParams(width, height);
    coverLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    ViewUtils.setFrameParams(this.coverLayout, coverLp);

    // foregroundLayout
    FrameLayout.LayoutParams fgLp = new FrameLayout.LayoutParams(width, height);
    fgLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    ViewUtils.setFrameParams(this.foregroundLayout, fgLp);

    // brightnessOverlay
    FrameLayout.LayoutParams brLp = new FrameLayout.LayoutParams(width, height);
    brLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    ViewUtils.setFixedParams(this.brightnessOverlay, brLp);

    // coverIcon
    float iconSizePx = width * 0.13f;
    int iconPx = DensityUtils.toPx(iconSizePx);
    this.coverIcon.setIconWidth(iconPx);
    this.coverIcon.setIconHeight(iconPx);
    FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(iconPx, iconPx);
    iconLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    iconLp.setMarginStart(DensityUtils.toPx(iconSizePx));
    ViewUtils.setParams(this.coverIcon, iconLp);

    // cards sizes
    int cardSize = DensityUtils.toPx(width * 0.3f);
    float radiusPx = cardSize * 0.18f;
    this.backCardDrawable.setCornerRadius(radiusPx);
    this.midCardDrawable.setCornerRadius(radiusPx);
    this.frontCardDrawable.setCornerRadius(radiusPx);
    ImageHierarchy hierarchy = (ImageHierarchy) this.avatarImageView.getHierarchy();
    // The image gets the same radius through its hierarchy's rounding params, so it matches the
    // two squares behind it.
    hierarchy.setRoundingParams(CornerRounding.fromRadius(radiusPx));

    // stackLayout
    FrameLayout.LayoutParams stackLp = new FrameLayout.LayoutParams(cardSize, cardSize);
    stackLp.gravity = Gravity.TOP | Gravity.START;
    // The stack sits 64% of the width from the start edge and 22% of the height from the top.
    stackLp.setMarginStart(DensityUtils.toPx(width * 0.64f));
    stackLp.topMargin = DensityUtils.toPx(height * 0.22f);
    ViewUtils.setFrameParams(this.stackLayout, stackLp);

    FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(cardSize, cardSize);
    ViewUtils.setFixedParams(this.backCardView, cardLp);
    ViewUtils.setFixedParams(this.midCardView, new FrameLayout.LayoutParams(cardSize, cardSize));
    ViewUtils.setParamsQuiet(this.avatarImageView, new FrameLayout.LayoutParams(cardSize, cardSize));

    // infoIcon
    int infoIconPx = DensityUtils.toPx(width * 0.09f);
    this.infoIcon.setIconWidth(infoIconPx);
    this.infoIcon.setIconHeight(infoIconPx);
    LinearLayout.LayoutParams infoIconLp = new LinearLayout.LayoutParams(infoIconPx, infoIconPx);
    infoIconLp.setMarginStart(DensityUtils.toPx(DimensionUtils.dp(2)));
    ViewUtils.setParams(this.infoIcon, infoIconLp);

    // infoLayout
    FrameLayout.LayoutParams infoLp = new FrameLayout.LayoutParams(-2, -2);
    infoLp.gravity = Gravity.TOP | Gravity.START;
    // The title row wraps its content and starts 40% of the width in and 49% of the height down.
    infoLp.setMarginStart(DensityUtils.toPx(width * 0.4f));
    infoLp.topMargin = DensityUtils.toPx(height * 0.49f);
    ViewUtils.setLinearParams(this.infoLayout, infoLp);

    // The horizontal pivot uses the cover width, while the vertical pivot uses the card height.
    this.rootLayout.setPivotX(dims.coverWidth / 2.0f);
    this.rootLayout.setPivotY(height / 2.0f);
  }

  @Override public void releaseBindings() { }

  @Override
  public void recycle() {
    // Restores the constructor's state: default square color, no image, opaque cover, transparent
    // foreground, zero overlay elevation and no click action.
    this.backCardDrawable.setColor(-12007697);
    this.midCardDrawable.setColor(-12007697);
    this.frontCardDrawable.setColor(-12007697);
    this.avatarImageView.setImageURI((Uri) null, null);
    ViewUtils.setAlpha(this.coverLayout, 1.0f);
    ViewUtils.setAlpha(this.foregroundLayout, 0.0f);
    ViewUtils.setElevation(this.brightnessOverlay, 0.0f);
    ViewUtils.setClickListener(this.rootLayout, null);
    this.rootLayout.setClickable(false);
  }

  /**
   * This and the other playback and state hooks have empty bodies. The card reacts only to
   * binding, setProgress and recycle.
   */
  @Override public void resetState() { }

  @Override public void pausePlayback() { }

  @Override public void setAutoPlay(boolean z) { }

  @Override
  public void setCardListener(CardPlaybackArgs args) {
    bindCard(args);
  }

  @Override public void setLoading(boolean z) { }

  @Override public void setMuted(boolean z) { }

  @Override public void onRemixReady() { }

  @Override public void setPlaybackEnabled(boolean z) { }

  @Override
  public void setProgress(float f) {
    // The foreground fades in as f falls below 1. For example, f 1 gives cover 1 and foreground 0,
    // f 0.775 gives 0.5 each, and any f at or below 0.55 shows only the foreground.
    float clamped = MathUtils.clampFloat((1.0f - f) / 0.45f, 0.0f, 1.0f);
    ViewUtils.setAlpha(this.coverLayout, 1.0f - clamped);
    ViewUtils.setAlpha(this.foregroundLayout, clamped);
  }

  @Override // 🧩 no-op
  public void setTags(List<String> list) { }

  @Override public void showControls() { }

  @Override public void updateProgress(float f) { }
}
