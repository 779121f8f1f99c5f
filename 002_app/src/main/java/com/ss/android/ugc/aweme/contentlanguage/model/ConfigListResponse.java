/*
 * Response model that adds one list to the base response: the content languages, read from the
 * JSON field "content_languages".
 */
package com.ss.android.ugc.aweme.contentlanguage.model;

import app.ui.JsonField;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;

import java.util.List;

public final class ConfigListResponse extends BaseResponse {

    @JsonField("content_languages")
    public List<ContentLanguage> contentLanguage;
}
