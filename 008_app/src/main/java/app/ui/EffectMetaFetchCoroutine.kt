/*
 * Fetches effect metadata for a preview id and turns the JSON embedded in the response into an
 * Effect. It builds the request parameters, picks an API (the view model's lazily provided one, or
 * a Retrofit client cached on the view model), calls it and rejects a -1 status or missing data.
 * It then parses the data, fills in effect_id from id when needed, marks the effect exempt from
 * signature checks and returns an Effect built from the parsed one.
 */
package app.ui

import com.bef.effectsdk.EffectSDKBuildConfig
import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGEEffectMetaApi
import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.EffectMetaEnvelope
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope

class EffectMetaFetchCoroutine(
    private val previewId: String,
    private val viewModel: AIGESessionViewModel,
) : suspend (CoroutineScope) -> Effect {
    override suspend fun invoke(scope: CoroutineScope): Effect {
        TraceLogger.begin("AIGESessionViewModel@da8a.fetchEffectMeta\$2")
        // Any Throwable from the version lookup falls back to a blank version, so the request is
        // still sent.
        var sdkVersion: Any? = try {
            EffectSDKBuildConfig.getSdkVersion()
        } catch (t: Throwable) {
            ""
        }

        // linkedMapOf keeps insertion order, so the request and the debug log list the keys in the
        // order written; for preview id "abc" the effect_id is "preview_abc".
        val params = linkedMapOf(
            "effect_id" to "preview_$previewId",
            "sdk_version" to sdkVersion,
            "device_platform" to "android"
        )

        if (DebugToastLog.isEnabled()) {
            DebugToastLog.log("downloadEffect meta-fetch", "params=$params")
        }

        // A negative mode uses the view model's provided API; otherwise a cached Retrofit client is used.
        val api = when {
            viewModel.metaApiMode < 0 -> viewModel.metaApiLazy.value
            else -> viewModel.metaApiCache ?: run {
                val inst = ServiceLocator.get().getNetworkService().createRetrofit(
                    "https://meta-service.example",
                    true,
                    AIGEEffectMetaApi::class.java
                )
                viewModel.metaApiCache = inst
                inst
            }
        }

        val resp: EffectMetaEnvelope = api.fetchEffectMeta(params)

        val code = resp.statusCode
        // Only an explicit -1 fails here; a null or any other code goes on to the data check.
        if (code != null && code == -1) {
            val type = resp.errorType ?: ""
            throw IllegalStateException("EP meta status_code=-1 error_type=$type")
        }

        val embed = resp.data
        // Null and zero-length data are both treated as missing.
        val js = if (embed != null && embed.length > 0) embed else null
        if (js == null) throw IllegalStateException("EP meta missing/empty 'data' field")

        // A parse exception and a null result both become one IllegalStateException that carries
        // the raw JSON.
        val effect = runCatching { JsonParser.parse(js, Effect::class.java) }
            .getOrNull()
            ?: throw IllegalStateException("EP meta 'data' did not parse to Effect: $js")

        // Backfill happens only when effect_id is empty and id is not; for example, effect_id ""
        // with id "42" becomes effect_id "42".
        if (effect.effect_id.isEmpty() && effect.id.isNotEmpty()) {
            effect.effect_id = effect.id
        }
        effect.setVerifySignatureExemptionEnabled(true, "AIGE preview")
        // The caller receives an Effect constructed from the parsed instance, not the parsed
        // instance itself.
        val out = Effect(effect)
        TraceLogger.end("AIGESessionViewModel@da8a.fetchEffectMeta\$2")
        return out
    }
}
