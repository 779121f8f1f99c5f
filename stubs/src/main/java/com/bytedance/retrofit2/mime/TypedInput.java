// Stand-in for the maker's HTTP client library (retrofit2 fork): a request or response body read
// as a stream.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
