package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that displays a chunk header with a text view.
 * Inflated from a layout resource containing the chunk header TextView.
 */
public final class ChunkHeaderView extends LinearLayout {

    public TuxTextView chunkHeaderView;

    /**
     * The view is looked up once and then cached. A view passed to the setter is returned instead,
     * with no lookup.
     */
    public final TuxTextView getChunkHeaderFromXml() {
        TuxTextView tv = chunkHeaderView;
        if (tv == null) {
            tv = (TuxTextView) ChunkHeaderView.this.findViewById(R.id.e1k);
            chunkHeaderView = tv;
        }
        return tv;
    }

    public ChunkHeaderView(Context context) {
        super(context, null, 0);

        Holder.inflate(
                R.layout.ejm,
                Holder.inflater(getContext()),
                this);
    }

    public final void setChunkHeaderFromXml(TuxTextView view) {
        chunkHeaderView = view;
    }

    /**
     * This needs the getter to return a non-null view, so the layout must contain the header id.
     */
    public final void setChunkText(String text) {
        getChunkHeaderFromXml().setText(text);
    }
}
