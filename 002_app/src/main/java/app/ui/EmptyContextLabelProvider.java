/*
 * Label provider that returns an empty string for any context.
 */
package app.ui;

import android.content.Context;

public final class EmptyContextLabelProvider implements ContextLabelProvider {
    @Override
    public final String getLabel(Context context) {
        return "";
    }
}
