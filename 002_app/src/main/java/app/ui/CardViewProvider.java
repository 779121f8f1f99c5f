/*
 * Pairs a native card view type with two functions. One creates the holder from the parent
 * ViewGroup, and the other binds a card at a position to that holder. CardAdapter2 uses the first
 * provider whose viewType matches.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardViewProvider {
    public final int viewType;
    public final Function1<ViewGroup, CardViewHolder2> createFunction;
    public final TriFunction<CardViewHolder2, Card3, Integer, Unit> bindFunction;

    public CardViewProvider(int viewType, Function1<? super ViewGroup, ? extends CardViewHolder2> function1, TriFunction<? super CardViewHolder2, ? super Card3, ? super Integer, Unit> function3) {
        this.viewType = viewType;
        this.createFunction = (Function1<ViewGroup, CardViewHolder2>) function1;
        this.bindFunction = (TriFunction<CardViewHolder2, Card3, Integer, Unit>) function3;
    }
}
