/*
 * Records that a top effect card for a remix skill was shown on the create page. It builds an
 * analytics event from the page name, the skill's asset id and name, the asset name found in the
 * map under that asset id, and the usage count. It then passes the event to
 * AigeEventReporter.trackEffectCardShow.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.components.AIGEWelcomeContentKt$TopEffectCard$1$1", f = "AIGEWelcomeContent.kt", l = {}, m = "invokeSuspend")
public final class LogTopEffectCard extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGERemixSkill $remixSkill;
    // Looked up by the skill's asset id to get the display asset name.
    public final AssetNameMap<String, String> $assetNameMap;
    // Passed unchanged as the event's last argument.
    public final int $usageCount;

    public LogTopEffectCard(AIGERemixSkill aIGERemixSkill, AssetNameMap<String, String> map, int i, Continuation<? super LogTopEffectCard> continuation) {
        super(2, (Continuation) continuation);
        this.$remixSkill = aIGERemixSkill;
        this.$assetNameMap = map;
        this.$usageCount = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LogTopEffectCard) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LogTopEffectCard(this.$remixSkill, this.$assetNameMap, this.$usageCount, (Continuation<? super LogTopEffectCard>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AIGERemixSkill skill;
        String str;
        String name;
        String assetName;
        TraceLogger.begin("AIGEWelcomeContentKt@fd8e.TopEffectCard$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The skill must be non-null, since its fields are read directly.
        skill = this.$remixSkill;
        AssetNameMap<String, String> map = this.$assetNameMap;
        int i = this.$usageCount;
        // A null asset id or null name each become an empty string, as does a missing map entry.
        // For example, a skill whose asset id has no entry in the map is logged with an empty
        // asset name. The lookup uses the raw asset id, not the empty fallback.
        AnalyticsEvent7 analyticsEvent7 = new AnalyticsEvent7("aige_create_page", (str = skill.lokiAssetID) == null ? "" : str, (name = skill.name) == null ? "" : name, (assetName = (String) ((Map) map).get(skill.lokiAssetID)) != null ? assetName : "", i);
        // The event is handed off as soon as it is built; this body keeps no reference to it.
        AigeEventReporter.trackEffectCardShow(analyticsEvent7);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEWelcomeContentKt@fd8e.TopEffectCard$1$1");
        return unit;
    }
}
