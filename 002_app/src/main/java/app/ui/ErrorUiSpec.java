/*
 * Immutable value holding the title, subtitle and button resource ids of an error screen, with
 * equality over all three.
 */
package app.ui;

final public class ErrorUiSpec {
    public final int buttonRes;
    public final int subtitleRes;
    public final int titleRes;

    public ErrorUiSpec(int titleRes, int subtitleRes, int buttonRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.buttonRes = buttonRes;
    }

    /**
     * The instanceof test rejects null and other types; two specs are equal only when all three
     * ids match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorUiSpec)) {
            return false;
        }
        ErrorUiSpec errorUiSpec = (ErrorUiSpec) obj;
        return this.titleRes == errorUiSpec.titleRes && this.subtitleRes == errorUiSpec.subtitleRes && this.buttonRes == errorUiSpec.buttonRes;
    }

    /**
     * Computes (title*31 + subtitle)*31 + button. For example, ids 1, 2 and 3 give (31+2)*31+3 =
     * 1026.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.buttonRes) + (((Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.subtitleRes)) * 31);
    }

    @Override
    public final String toString() {
        return "ErrorUiSpec(titleRes=" + this.titleRes + ", subtitleRes=" + this.subtitleRes + ", buttonRes=" + this.buttonRes + ')';
    }
}
