/*
 * Immutable value holding illustration, title, subtitle and button resource ids of an error
 * screen, with equality over all four.
 */
package app.ui;

final public class ErrorUiSpecWithIllustration {
    public final int buttonRes;
    public final int illustrationRes;
    public final int subtitleRes;
    public final int titleRes;

    /**
     * The illustration id is the first argument, ahead of title, subtitle and button, so callers
     * must pass four ids in that order.
     */
    public ErrorUiSpecWithIllustration(int illustrationRes, int titleRes, int subtitleRes, int buttonRes) {
        this.illustrationRes = illustrationRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.buttonRes = buttonRes;
    }

    /**
     * The instanceof test rejects null and other types; two specs are equal only when all four ids
     * match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorUiSpecWithIllustration)) {
            return false;
        }
        ErrorUiSpecWithIllustration errorUiSpecWithIllustration = (ErrorUiSpecWithIllustration) obj;
        return this.illustrationRes == errorUiSpecWithIllustration.illustrationRes && this.titleRes == errorUiSpecWithIllustration.titleRes && this.subtitleRes == errorUiSpecWithIllustration.subtitleRes && this.buttonRes == errorUiSpecWithIllustration.buttonRes;
    }

    /**
     * Computes ((illustration*31 + title)*31 + subtitle)*31 + button. For example, ids 1, 2, 3 and
     * 4 give 1026*31+4 = 31810.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.buttonRes) + (((((Integer.hashCode(this.illustrationRes) * 31) + Integer.hashCode(this.titleRes)) * 31) + Integer.hashCode(this.subtitleRes)) * 31);
    }

    @Override
    public final String toString() {
        return "ErrorUiSpec(illustrationRes=" + this.illustrationRes + ", titleRes=" + this.titleRes + ", subtitleRes=" + this.subtitleRes + ", buttonRes=" + this.buttonRes + ')';
    }
}
