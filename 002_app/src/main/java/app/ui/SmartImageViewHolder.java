/*
 * RecyclerView holder for a SmartImageView that computes its target pixel size once from the
 * typing config's item height. It also keeps the text-change callback and any current Animatable
 * for binding code.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

import online.lihon.tiktok.R;

public final class SmartImageViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultIndex = 0;
    public Animatable animatable;
    public final TextChangeCallback callback;
    public final SmartImageView imageView;
    public final int targetHeight;
    public final int targetWidth;
    public final String tagKey = "t:s";

    public SmartImageViewHolder(View view, TextChangeCallback textChangeCallback) {
        super(view);
        this.callback = textChangeCallback;
        this.imageView = (SmartImageView) view.findViewById(R.id.xtu);
        // Scale relative to the default 72dp item height, never below 30%.
        float max = Math.max(TypingConfigProvider.get().itemHeightDp / 72.0f, 0.3f);
        // Dp are converted to pixels before scaling, and the product is truncated. An itemHeightDp
        // of 36 gives a factor of 0.5, so 30dp by 64dp. A value of 18 is clamped to 0.3, so 18dp
        // by 38.4dp, cut to whole pixels.
        this.targetWidth = (int) (((float) DimenUtils.toPx(DpConverter.toDimen(60))) * max);
        this.targetHeight = (int) (((float) DimenUtils.toPx(DpConverter.toDimen(128))) * max);
    }
}
