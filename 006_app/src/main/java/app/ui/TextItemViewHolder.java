/*
 * RecyclerView holder for a preset gameplay text row. The constructor finds the title and subtitle
 * views, gives the row a rounded background, and installs a foreground StateListDrawable that
 * shows a rounded overlay in one state and nothing in any other. DebouncedClickListener8 calls
 * onItemClick with the clicked item.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView subtitleView;
    public final TuxTextView titleView;
    public final Function1<PresetGameplayItem, Unit> onItemClick;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public PresetGameplayItem item;

    public TextItemViewHolder(View itemView, Function1<? super PresetGameplayItem, Unit> function1) {
        super(itemView);
        this.onItemClick = (Function1<PresetGameplayItem, Unit>) function1;
        this.titleView = (TuxTextView) itemView.findViewById(2063859794);
        this.subtitleView = (TuxTextView) itemView.findViewById(2063859795);
        Context context = itemView.getContext();
        GradientDrawableBuilder background_builder = new GradientDrawableBuilder();
        background_builder.color = 1086907647;
        // Both drawables use the same 14 dp radius converted by DpConverter, so the overlay
        // corners line up with the background corners.
        background_builder.radius = DpConverter.convert(14);
        itemView.setBackground(background_builder.build(context));
        Integer themeColor = AttrResolver.resolve(2131100594, context);
        // Falls back to a fixed color when the theme attribute does not resolve.
        int clickableColor = themeColor != null ? themeColor.intValue() : 570425343;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.color = clickableColor;
        gradientDrawableBuilder.radius = DpConverter.convert(14);
        Drawable previewState = gradientDrawableBuilder.build(context);
        StateListDrawable foreground = new StateListDrawable();
        foreground.addState(new int[]{16842919}, previewState);
        // An empty state set matches every state, and StateListDrawable uses the first entry that
        // matches. This transparent entry therefore has to come last, or it would hide the
        // overlay.
        foreground.addState(new int[0], new ColorDrawable(0));
        itemView.setForeground(foreground);
    }
}
