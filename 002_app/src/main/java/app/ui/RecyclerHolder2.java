/*
 * Holds a root view and the RecyclerView found inside it by id, looked up once at construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class RecyclerHolder2 {
    public final View root;
    public final RecyclerView recyclerView;

    public RecyclerHolder2(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.i_o);
    }
}
