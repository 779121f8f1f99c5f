/*
 * Turns an effect channel response into a holder of effect item lists, one list per category name.
 * For each effect it builds a preview image URL from the normalized channel prefix and the
 * effect's model picture resource. It also reads an optional scale factor and glabella point from
 * the effect's extra JSON, falling back to defaults when they are absent or malformed.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class EffectChannelParser extends ChannelParserBase<EffectListHolder5> {
    public final Object map(EffectChannelResponse effectChannelResponse) {
        // A LinkedHashMap keeps categories in arrival order; a later category with the same name
        // replaces the earlier list but keeps its original position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String urlPrefix = EffectJsonUtils.normalizeUrlPrefix(effectChannelResponse.getUrl_prefix());
        for (EffectCategoryResponse effectCategoryResponse : effectChannelResponse.getCategory_responses()) {
            ArrayList arrayList = new ArrayList();
            for (Effect effect : effectCategoryResponse.getTotal_effects()) {
                String modelPic = EffectJsonUtils.findUrl(EffectJsonUtils.getResourceUrls(effect), "modelpic");
                // A missing model picture becomes an empty string, so the image URL reduces to the
                // prefix alone.
                if (modelPic == null) {
                    modelPic = "";
                }
                String modelPicPath = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("").append(modelPic));
                MutableRef objectRef = new MutableRef();
                // The default point is (0.5, 0.3), and it is kept when the extra JSON has no
                // usable glabella entry.
                objectRef.element = new PointF(0.5f, 0.3f);
                String extra = effect.getExtra();
                String str = "";
                // The extra JSON may carry a scale factor and a glabella anchor point.
                if (extra != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(extra);
                        str = jSONObject.optString("scalefactor", "");
                        // With this inner try, a scale factor that was already read survives a
                        // glabella parse failure; if the outer parse fails, the scale factor stays
                        // empty.
                        try {
                            String glabella = jSONObject.optString("glabella", "");
                            if (glabella.length() > 0) {
                                JSONObject jSONObject2 = new JSONObject(glabella);
                                // Missing coordinates fall back one at a time, e.g. {"x":0.4}
                                // gives (0.4, 0.3).
                                objectRef.element = new PointF((float) jSONObject2.optDouble("x", 0.5d), (float) jSONObject2.optDouble("y", 0.3d));
                            }
                        } catch (Throwable unused) {
                        }
                    } catch (Throwable unused2) {
                    }
                }
                arrayList.add(new EffectItem6(effect.getName(), effectCategoryResponse.getName(), effectCategoryResponse.getKey(), StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append(urlPrefix).append(modelPicPath)), effect.getEffect_id(), effect.getResource_id(), str, (PointF) objectRef.element));
            }
            linkedHashMap.put(effectCategoryResponse.getName(), arrayList);
        }
        return new EffectListHolder5(linkedHashMap);
    }
}
