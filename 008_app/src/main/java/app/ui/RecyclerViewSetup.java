/*
 * Sets up a RecyclerView to show the ListHolder10's adapter as a vertical list. Each call builds a
 * new LinearLayoutManager from the captured context, so repeated calls replace the previous
 * manager.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecyclerViewSetup extends LambdaBase implements Function1<RecyclerView, Unit> {
    public final Context context;
    public final ListHolder10 holder;

    public RecyclerViewSetup(ListHolder10 listHolder10, Context context) {
        super(1);
        this.holder = listHolder10;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        RecyclerView view = (RecyclerView) obj;
        // The adapter is read from the holder when invoke runs, not when this object is built.
        view.setAdapter(this.holder.adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        // vertical list
        manager.setOrientation(1);
        view.setLayoutManager(manager);
        return Unit.INSTANCE;
    }
}
