/*
 * Holds one swatch item. It sizes the swatch view as a square from the item's code in dp, hosts a
 * Compose UI driven by swatchState, and prepares two rounded drawables for later use. Both
 * drawables share an 8 dp corner radius; only the border has a stroke.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public final class ComposeSwatchViewHolder extends RecyclerView.ViewHolder {
  public final SwatchBinding binding;
  public final StatusWithPayload item;
  public final MutableState<SwatchValue> swatchState;
  public final Drawable borderDrawable;
  public final Drawable fillDrawable;

  public ComposeSwatchViewHolder(SwatchBinding binding, StatusWithPayload item) {
    super(binding.root);
    this.binding = binding;
    this.item = item;
    // Compose state read by SwatchComposable; it starts from a SwatchValue of 0, and assigning a
    // new value triggers recomposition.
    this.swatchState = MutableStates.mutableStateOf(new SwatchValue(0));
    ViewGroup.LayoutParams layoutParams = binding.swatchView.getLayoutParams();
    layoutParams.width = DpConverter.dp(item.code);
    layoutParams.height = DpConverter.dp(item.code);
    ComposeView composeView = binding.composeView;
    ComposeBindMode mode = ComposeBindMode.Dark;
    // Binds in Dark mode; the composable receives this holder so it can read swatchState.
    ComposeBinder.bind(composeView, mode, new ComposableLambda(true, -209179272, new SwatchComposable(this)));
    BackgroundBuilder borderBuilder = new BackgroundBuilder();
    borderBuilder.strokeColorAttr = 2131099781;
    // Stroke width in pixels, truncated to an int: at a density of 2.75 it is 5.5, stored as 5.
    borderBuilder.strokeWidth = (int) (DpConverter.density() * 2.0F);
    Integer radius = 8;
    borderBuilder.cornerRadius = DimensionUtils.dpToPx(radius);
    this.borderDrawable = borderBuilder.build(binding.root.getContext());
    BackgroundBuilder fillBuilder = new BackgroundBuilder();
    fillBuilder.cornerRadius = DimensionUtils.dpToPx(radius);
    this.fillDrawable = fillBuilder.build(binding.root.getContext());
  }
}
