/*
 * Callback that completes a suspended caller: given a map of integer keys to strings, it resumes
 * the stored continuation with that map as its result and returns Unit.
 */
package app.ui;

import java.util.Map;

import X._02pH;
import X._03X3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapResultResumer extends _02pH implements Function1<Map<Integer, ? extends String>, Unit> {
    public final _03X3<Map<Integer, String>> continuation;

    public MapResultResumer(CancellableContinuation4 cont) {
        super(1);
        this.continuation = (_03X3) cont;
    }

    @Override
    public Unit invoke(Map result) {
        _03X3<Map<Integer, String>> cont = this.continuation;
        Result2.constructorImpl(result);
        ((_03X3) cont).resumeWith(result);
        return Unit.INSTANCE;
    }
}
