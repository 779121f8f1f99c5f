/*
 * Returns the text of the OcrLine passed in; another argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RecognitionTextExtractor extends Lambda implements Function1 {
    public RecognitionTextExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((OcrLine) o).text;
    }
}
