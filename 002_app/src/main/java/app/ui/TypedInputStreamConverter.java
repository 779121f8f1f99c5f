/*
 * Wraps a TypedInput body's stream in an InputStreamSource; any other body type fails the cast.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;

import java.io.InputStream;

public final class TypedInputStreamConverter implements ChunkConverter {

    @Override
    public final Object convert(Object body) {
        InputStream source = ((TypedInput) body).in();
        return new InputStreamSource(source);
    }
}
