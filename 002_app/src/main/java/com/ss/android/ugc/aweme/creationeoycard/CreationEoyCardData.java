/*
 * Holds the immutable content of the Eoy card: title, privacy hint, schema, button hint, two image
 * URLs and three color lists. Each field carries a _02u2 annotation with a snake_case key. The
 * class is Serializable, so its fields travel together when the object is serialized.
 */
package com.ss.android.ugc.aweme.creationeoycard;

import X._02u2;

import java.io.Serializable;
import java.util.List;

public final class CreationEoyCardData implements Serializable {

    @_02u2("title")
    public final String title;
    @_02u2("privacy_hint")
    public final String privacyHint;
    /**
     * The field is called schema, but its annotated key is schema_format.
     */
    @_02u2("schema_format")
    public final String schema;
    @_02u2("action_button_hint")
    public final String actionButtonHint;
    /**
     * The key spells back_ground with an underscore, unlike the field name.
     */
    @_02u2("back_ground_image_url")
    public final String backGroundImageUrl;
    @_02u2("cover_image_url")
    public final String coverImageUrl;
    @_02u2("title_color_list")
    public final List<String> titleColorList;
    @_02u2("icon_color_list")
    public final List<String> iconColorList;
    @_02u2("privacy_hint_color_list")
    public final List<String> privacyHintColorList;

    /**
     * Every field is null after this constructor, including the three lists, so readers must check
     * each before use.
     */
    public CreationEoyCardData() {
        this(null, null, null,
                null, null, null, null, null, null);
    }

    public CreationEoyCardData(String title, String privacyHint, String schema,
                               String actionButtonHint, String backGroundImageUrl, String coverImageUrl, List<String> titleColorList, List<String> iconColorList, List<String> privacyHintColorList) {
        this.title = title;
        this.privacyHint = privacyHint;
        this.schema = schema;
        this.actionButtonHint = actionButtonHint;
        this.backGroundImageUrl = backGroundImageUrl;
        this.coverImageUrl = coverImageUrl;
        this.titleColorList = titleColorList;
        this.iconColorList = iconColorList;
        this.privacyHintColorList = privacyHintColorList;
    }
}
