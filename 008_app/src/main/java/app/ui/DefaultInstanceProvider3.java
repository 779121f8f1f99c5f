/*
 * Factory that builds a new EditorState6 on every call instead of handing back a shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider3 extends LambdaBase implements Function0<EditorState6> {
    @Override
    public final Object invoke() {
        return new EditorState6();
    }

    public DefaultInstanceProvider3() {
        super(0);
    }
}
