/*
 * Singleton that parses a list of strings by passing both string input and stream input to
 * StringListCodec. The stream variant hands its continuation on as a plain Continuation.
 */
package app.ui;

import java.util.List;

/**
 * Delegates List<String> parsing to StringListCodec.
 */
public final class StringListParser implements SuspendFetch<List<? extends String>> {
    public final static StringListParser INSTANCE = new StringListParser();

    @Override
    public Object parseFromString(String input) {
        return StringListCodec.parseFromString(input);
    }

    @Override
    public Object parseFromStream(ContextWrapper2 stream, AwaitContinuation continuation) {
        return StringListCodec.parseFromStream(stream, (Continuation) continuation);
    }
}
