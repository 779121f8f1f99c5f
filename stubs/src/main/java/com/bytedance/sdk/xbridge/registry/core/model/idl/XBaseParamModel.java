// Stand-in for the maker's web bridge library: the parameters of a bridge call from a page.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseParamModel {
}
