// Stand-in for an obfuscated name of Kotlin's string functions: replace, handed on to kotlin.text.
package kotlin.text;

public final class v {
    private v() {
    }

    public static String LJJIII(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
