/*
 * Tests a tag id against the stored prefix with a colon appended, returning the Boolean result of
 * v.LJJIIZI with false as its third argument.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;
import kotlin.text.v;

public final class StartsWithPrefixPredicate extends _02pH implements Function1<String, Boolean> {
    public final String prefix;

    public StartsWithPrefixPredicate(String prefix) {
        super(1);
        this.prefix = prefix;
    }

    @Override
    public final Boolean invoke(String tagId) {
        // A new string is built on every call; with prefix "face" the value tested is "face:".
        String prefix = this.prefix;
        // Tests the value against the prefix followed by ':'
        return v.LJJIIZI(tagId, StringBuilders.build(StringBuilders.create().append(prefix).append(':')), false);
    }
}
