// Stand-in for the maker's router library: the route tables that a generated mapping fills.
package com.bytedance.router;

import java.util.List;
import java.util.Map;

public interface IMappingInitializer {
    int getMapSize();

    void init(Map<String, String> map);

    void initInterceptorMap(Map<String, List<String>> interceptorMap);

    void initVersionMap(Map<String, String> versionMap);
}
