// Stand-in for the maker's obfuscated runtime helper: how a lazy value is guarded among threads.
package X;

public enum _02pE {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
