/*
 * Lists of preload names, types and scenes read from JSON that together form one exemption entry;
 * with no constructor, each list starts null.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

import java.util.List;

public final class ExemptCondition {
    @JsonKey("preload_name_list")
    public List<String> preloadNameList;

    @JsonKey("preload_type_list")
    public List<String> preloadTypeList;

    @JsonKey("scene_list")
    public List<String> sceneList;
}
