/*
 * Turns a list line into a bullet: a line starting with "- " or "* " becomes "•  " followed by the
 * rest, so "- milk" yields "•  milk". Any other line is returned unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BulletListFormatter extends LambdaBase implements Function1<String, CharSequence> {
    public BulletListFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return StringsKt.startsWith(str, "- ", false) ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("•  ").append(str.substring(2))) : StringsKt.startsWith(str, "* ", false) ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("•  ").append(str.substring(2))) : str;
    }
}
