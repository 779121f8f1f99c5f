/*
 * Parameters for a smart-movie generation request. The masked constructor follows the Kotlin
 * default-argument convention: each set bit replaces its argument with a fixed default.
 * buildNleConfig serializes a subset of these fields to JSON through NLEModelRequestConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ImageInfoList;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.params.NLEModelRequestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SmartMovieRequest {

    public final String cacheKey;
    public final String sceneId;
    public final Integer sceneType;
    public final List<MetaExt> metas;
    public final List<String> effectIds;
    public final String outputPath;
    public final boolean returnNleConfig;
    public boolean useCache;
    public final boolean returnCover;
    public final String sourceUrl;
    public final boolean isLocal;
    public List<ImageInfoList> imageInfos;
    public String label;
    public Map<String, String> languageTag;

    public final boolean returnMovieConfig;
    public boolean useResourceId;

    /**
     * 131071 sets bits 0 through 16, so every masked field takes its default: sceneId "", metas an
     * empty list, useCache true, label "", languageTag an empty map, and the rest null or false.
     */
    public SmartMovieRequest() {
        this(
                null, null, null,
                null, null, null,
                false, false, null,
                false, 131071
        );
    }

    public SmartMovieRequest(
            String cacheKey,
            String sceneId,
            Integer sceneType,
            List<MetaExt> metas,
            List<String> effectIds,
            String outputPath,
            boolean returnNleConfig,
            boolean returnCover,
            String sourceUrl,
            boolean isLocal,
            int mask
    ) {
        // For example, mask 2 forces sceneId to "" whatever argument is passed.
        this.cacheKey = (mask & 1) != 0 ? null : cacheKey;
        this.sceneId = (mask & 2) != 0 ? "" : sceneId;
        this.sceneType = (mask & 4) != 0 ? null : sceneType;
        this.metas = (mask & 8) != 0 ? new ArrayList<>() : metas;
        this.effectIds = (mask & 16) != 0 ? null : effectIds;
        this.outputPath = (mask & 32) != 0 ? "" : outputPath;
        this.returnNleConfig = (mask & 64) != 0 ? false : returnNleConfig;
        this.returnMovieConfig = false;
        // useCache has no parameter; it is true only when bit 256 is set, so explicit calls
        // without that bit get false.
        this.useCache = (mask & 256) != 0;
        this.useResourceId = false;
        this.returnCover = (mask & 1024) != 0 ? false : returnCover;
        this.imageInfos = null;
        this.sourceUrl = (mask & 4096) != 0 ? "" : sourceUrl;
        this.isLocal = (mask & 8192) != 0 ? false : isLocal;
        // label and languageTag also have no parameters: they become "" or an empty map when their
        // bit is set, and null otherwise.
        this.label = (mask & 32768) != 0 ? "" : null;
        this.languageTag = (mask & 65536) != 0 ? MapUtils2.emptyMap() : null;
    }

    /**
     * A null cacheKey becomes "not_used" and null lists become empty. metas, outputPath,
     * returnCover, sourceUrl and isLocal are not sent. A null JSON result is returned as "".
     */
    public final String buildNleConfig() {
        NLEModelRequestConfig config = new NLEModelRequestConfig(
                this.cacheKey != null ? this.cacheKey : "not_used",
                this.sceneId,
                this.sceneType,
                this.imageInfos != null ? this.imageInfos : new ArrayList<>(),
                this.effectIds != null ? this.effectIds : new ArrayList<>(),
                this.useCache,
                this.useResourceId,
                this.returnMovieConfig,
                this.returnNleConfig
        );
        String json = JsonParser2.toJson(config);
        return json != null ? json : "";
    }
}
