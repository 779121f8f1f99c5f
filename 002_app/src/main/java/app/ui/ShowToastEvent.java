/*
 * Event object that carries no data; its toString always reports messageRes=0.
 */
package app.ui;

public final class ShowToastEvent implements UiEvent3 {

    // All instances are equal.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils, and finishBuilder turns it into the returned
        // string.
        StringBuilder sb = StringBuilderUtils.obtainBuilder().append("ShowToast(messageRes=");
        sb.append(0);
        sb.append(')');
        return StringBuilderUtils.finishBuilder(sb);
    }
}
