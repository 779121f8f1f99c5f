/*
 * Resolver that ignores both context and key: resolve always returns the value given at
 * construction, and resolveBoolean always returns 0 whatever default is passed.
 */
package app.ui;

import android.content.Context;

public final class ConstantResolver implements ResourceResolver {
    public final int constantValue;

    @Override
    public final int resolve(Context context, String str) {
        return this.constantValue;
    }

    @Override
    public final int resolveBoolean(Context context, String str, boolean z) {
        return 0;
    }

    public ConstantResolver(int i) {
        this.constantValue = i;
    }
}
