/*
 * Function of one argument that ignores its input and always returns a comma, whatever value it is
 * handed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CommaJoiner extends LambdaBase implements Function1<String, CharSequence> {

    public CommaJoiner() {
        super(1);
    }

    @Override
    public CharSequence invoke(Object arg) {
        return ",";
    }
}
