/*
 * Contract for inflating a card into a ViewStub for the left or right side, handing a
 * FlagIndexPair to a callback, plus a reset.
 */
package app.ui;

import android.content.Context;
import android.view.ViewStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CardInflater {
    void inflate(boolean isLeft, ViewStub stub, Context context, TypedValueHolder holder,
            Function1<? super FlagIndexPair, Unit> callback);

    void reset();
}
