/*
 * Parameters for a template-list request, which the pipeline identifies by execId. The masked
 * constructor follows the Kotlin default-argument convention: each set bit replaces its argument
 * with a fixed default. buildConfigJson maps the flags, cache effects, image info and music start
 * time onto an NLEModelRequestConfig and serializes it.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ImageInfoList;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.params.NLEModelRequestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TemplateListRequest {

    public final int sceneType;
    public final String sceneId;
    public final String sceneVersion;
    public String resourceKey;
    public final List<MetaExt> metas;
    public final boolean useResourceId;
    public final boolean returnNleConfig;

    public final boolean returnMovieConfig;
    public final List<String> cacheEffectList;
    public List<ImageInfoList> imageInfoList;

    public final boolean useCache;
    public String execId;
    public final int frameCount;
    public final Map<String, String> extras;
    public final int limit;
    public final String languageTag;
    public final String effectPanel;
    public final Integer musicStartTime;

    /**
     * 4194303 sets bits 0 through 21, giving sceneType 0, sceneId "", resourceKey "", empty metas,
     * returnNleConfig true, useCache false, execId "", empty extras, limit 0, and null
     * languageTag, effectPanel and musicStartTime.
     */
    public TemplateListRequest() {
        this(
                0, null, null,
                null, false, false, false,
                0, null, 0, null,
                null, null, 4194303
        );
    }

    public TemplateListRequest(
            int sceneType,
            String sceneId,
            String sceneVersion,
            List<MetaExt> metas,
            boolean useResourceId,
            boolean returnNleConfig,
            boolean useCache,
            int frameCount,
            Map<String, String> extras,
            int limit,
            String languageTag,
            String effectPanel,
            Integer musicStartTime,
            int mask
    ) {
        this.sceneType = (mask & 2) != 0 ? 0 : sceneType;
        this.sceneId = (mask & 4) != 0 ? "" : sceneId;
        this.sceneVersion = (mask & 64) != 0 ? "" : sceneVersion;
        // resourceKey and execId have no parameters: they are "" when their bit is set and null
        // otherwise, and are assigned later through the public fields.
        this.resourceKey = (mask & 128) != 0 ? "" : null;
        this.metas = (mask & 256) != 0 ? new ArrayList<>() : metas;
        this.useResourceId = (mask & 512) != 0 ? false : useResourceId;
        // Unlike the other flags, returnNleConfig defaults to true.
        this.returnNleConfig = (mask & 1024) != 0 ? true : returnNleConfig;
        // These three always start false or null, so only later assignment changes them.
        this.returnMovieConfig = false;
        this.cacheEffectList = null;
        this.imageInfoList = null;
        this.useCache = (mask & 16384) != 0 ? false : useCache;
        this.execId = (mask & 32768) != 0 ? "" : null;
        this.frameCount = (mask & 65536) != 0 ? 0 : frameCount;
        this.extras = (mask & 131072) != 0 ? MapUtils2.emptyMap() : extras;
        this.limit = (mask & 262144) != 0 ? 0 : limit;
        this.languageTag = (mask & 524288) != 0 ? null : languageTag;
        this.effectPanel = (mask & 1048576) != 0 ? null : effectPanel;
        this.musicStartTime = (mask & 2097152) != 0 ? null : musicStartTime;
    }

    public final String buildConfigJson() {
        boolean returnCover = true;
        // With the argument order used in SmartMovieRequest.buildNleConfig, the sixth (cache) flag
        // is set to true here and no setter below replaces it. The last three flags are
        // overwritten by the setters that follow.
        NLEModelRequestConfig config = new NLEModelRequestConfig(
                "",
                "",
                null,
                new ArrayList<>(),
                new ArrayList<>(),
                true,
                returnCover,
                false,
                false
        );

        if (this.imageInfoList != null) {
            // The list is copied, so later changes to the request's list do not alter the config.
            config.setImageInfoList(new ArrayList<>(this.imageInfoList));
        }

        config.setReturnNleConfig(this.returnNleConfig);
        config.setReturnMovieConfig(this.returnMovieConfig);
        config.setUseResourceId(this.useResourceId);

        List<String> cacheList = this.cacheEffectList;
        config.setCacheEffectList(cacheList != null ? cacheList : new ArrayList<>());

        if (ReuseGate.isEnabled()) {
            Integer time = this.musicStartTime;
            // When the gate is on, a negative start time is sent as null: -1 becomes null, while 0
            // or 3000 pass through and null stays null. When the gate is off, the setter is not
            // called at all.
            config.setMusicStartTime((time != null && time < 0) ? null : time);
        }

        String json = JsonParser2.toJson(config);
        // A null serialization result is returned as "".
        return json != null ? json : "";
    }
}
