/*
 * State reducer that returns a copy of the given RichTextEditState with the font size map, wrapped
 * in a new ValueHolder5, as the third copy argument.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FontSizeMapUpdater extends LambdaBase implements Function1 {

    public final Map<String, Integer> fontSizes;

    public FontSizeMapUpdater(Map<String, Integer> fontSizes) {
        super(1);
        this.fontSizes = fontSizes;
    }

    @Override
    public final Object invoke(Object state) {
        // A fresh holder is made on each invoke, even for the same map.
        RichTextEditState copy = RichTextEditState.copy(
                (RichTextEditState) state,
                null,
                null,
                new ValueHolder5(fontSizes),
                0,
                null,
                null,
                null,
                123
        );
        return copy;
    }
}
