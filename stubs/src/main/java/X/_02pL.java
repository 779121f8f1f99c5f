// Stand-in for the maker's obfuscated runtime helper: a value made on first use.
package X;

public interface _02pL<T> {
    T getValue();
}
