/*
 * Maps a MobEventParams to the result of MobEventParams.copy with null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ColdStartThemeCopier extends LambdaBase implements Function1 {
    public ColdStartThemeCopier() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MobEventParams.copy((MobEventParams) obj, null);
    }
}
