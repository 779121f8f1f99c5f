/*
 * Returns the text of each TextItem; any other argument type fails with ClassCastException at the
 * cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TitleTextExtractor extends LambdaBase implements Function1<TextItem, CharSequence> {
    public TitleTextExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        return ((TextItem) item).text;
    }
}
