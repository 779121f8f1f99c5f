/*
 * Pairs the converter with the response input so ChunkParseObserver can reach the Gson, adapter
 * and MIME type for the first chunk.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

/**
 * 持有 ChunkedResponseConverter 和 TypedInput 引用，供首块解析使用。
 */
public final class ParseContext2 implements ContextMarker {
    public final ChunkedResponseConverter converter;
    public final TypedInput input;

    public ParseContext2(ChunkedResponseConverter converter, TypedInput input) {
        this.converter = converter;
        this.input = input;
    }
}
