/*
 * Binds a FilterWordsHost to a one-argument callable that hands a list of strings to
 * onConfirmFilterWords as is and returns Unit. A null or empty list reaches the host directly.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmFilterWordsAction extends FunctionReferenceBase implements Function1<List<String>, Unit> {

    public ConfirmFilterWordsAction(FilterWordsHost filterWordsHost) {
        super(1, filterWordsHost, FilterWordsHost.class, "onConfirmFilterWords", "onConfirmFilterWords(Ljava/util/List;)V", 0);
    }

    public Unit invoke(List<String> words) {
        ((FilterWordsHost) this.receiver).onConfirmFilterWords(words);
        return Unit.INSTANCE;
    }
}
