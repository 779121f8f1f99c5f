/*
 * Failure variant of PovResult that carries only an error reason and has value-style equality,
 * hashing and text.
 */
package app.ui;

public final class Failure3 implements PovResult {
    public final ErrorType4 reason;

    public Failure3(ErrorType4 errorType4) {
        this.reason = errorType4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Reasons are compared by identity (==), not by equals().
        return (other instanceof Failure3) && this.reason == ((Failure3) other).reason;
    }

    @Override
    public int hashCode() {
        // A null reason makes hashCode throw NullPointerException.
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(reason=" + this.reason + ')';
    }
}
