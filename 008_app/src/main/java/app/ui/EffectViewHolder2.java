/*
 * Holds one effect card's thumbnail, title and description views. They are found by id once, when
 * the holder is created, so binding does not search the view tree again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class EffectViewHolder2 extends RecyclerView.ViewHolder {

    public final SmartImageView thumbnail;
    public final TuxTextView titleText;
    public final TuxTextView subtitleText;

    public EffectViewHolder2(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.image_instruction);
        this.titleText = itemView.findViewById(R.id.text_title);
        this.subtitleText = itemView.findViewById(R.id.text_description);
    }
}
