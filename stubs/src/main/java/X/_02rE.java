// Stand-in for the maker's obfuscated runtime helper: the failure of a run that _02rB holds.
package X;

public final class _02rE {
    public final Throwable exception;

    public _02rE(Throwable exception) {
        this.exception = exception;
    }
}
