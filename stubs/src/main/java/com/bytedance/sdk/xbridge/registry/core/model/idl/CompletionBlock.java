// Stand-in for the maker's web bridge library: where a bridge call's result goes back to the page.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface CompletionBlock<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
