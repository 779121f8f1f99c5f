/*
 * Maps an OcrLine to its text; any other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RecognitionNameExtractor extends Lambda implements Function1 {
    public RecognitionNameExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((OcrLine) o).text;
    }
}
