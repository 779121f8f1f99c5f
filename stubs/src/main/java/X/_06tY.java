// Stand-in for the maker's obfuscated network library: a request's timings.
package X;

public final class _06tY {
    /** When the request started, in ms since the epoch. */
    public long LJIILIIL;
}
