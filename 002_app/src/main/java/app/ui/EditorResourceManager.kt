/*
 * Holds process-wide editor resources and wires them up once the creative tools plugin is present.
 * Every holder, repository, cache and downloader sits in a Kotlin lazy, so nothing is built until
 * first read. `init` decides which holders receive the caller's network listener, based on the
 * auto-cut flag. `getModelDownloader` maps template type codes onto two shared downloaders, and
 * `clearMixCache` drops mix-material cache entries keyed by a material key plus an isMix suffix.
 */
package app.ui

import com.bytedance.ies.cutsame.effectfetcher.TemplateSourceConfig
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.ugc.android.davinciresource.DavinciResource
import com.ss.ugc.android.davinciresource.database.DBManagerFactory
import com.ss.ugc.android.davinciresource.jni.DavinciResourceJniJNI

object EditorResourceManager {

    @JvmField
    var initialized = false

    @JvmField
    val musicListenerLazy = lazy { MusicSourceHolderHolder() }

    @JvmField
    val effectListenerLazy = lazy { EffectListenerHolder() }

    @JvmField
    val templateRepoLazy = lazy { TemplateRepository() }

    @JvmField
    val mixMaterialLazy = lazy { MixMaterialCache() }

    @JvmField
    val templateListenerLazy = lazy { TemplateStateHolder() }

    @JvmField
    val mediaCacheLazy = lazy { MediaResourceCache() }

    @JvmField
    val nleSourceLazy = lazy { NleSourceProvider() }

    @JvmField
    val templateConfigLazy = lazy<TemplateSourceConfig> { TemplateSourceConfigProvider.create() }

    @JvmStatic
    fun getTemplateSourceConfig(): TemplateSourceConfig {
        return templateConfigLazy.value
    }

    @JvmStatic
    fun runInitializer() {
        // Any exception from NLEInitializer is caught and discarded, so callers never see an
        // initialization failure.
        Result.runCatching { NLEInitializer.initialize() }.exceptionOrNull()
    }

    // ── Downloader selection ─────────────────────────────────────────────────

    @JvmField
    val pugcModelDownloaderLazy = lazy<NLEModelDownloader> { TemplateModelDownloader() }

    @JvmField
    val defaultModelDownloaderLazy = lazy<NLEModelDownloader> { DefaultModelDownloader() }

    @JvmField
    val cacheDirLazy = lazy { CacheDirProvider() }

    @JvmField
    val compilableCacheDirLazy = lazy { CompilableCacheDirProvider() }

    @JvmStatic
    fun getModelDownloader(type: Int): NLEModelDownloader {
        // The five listed template types share the template downloader; every other code,
        // including unknown ones, gets the default downloader.
        return when (type) {
            TemplateType.PUGC_TEMPLATE.value,
            TemplateType.UGC_TEMPLATE.value,
            TemplateType.SGT.value,
            TemplateType.AI_ALIVE_TEMPLATE.value,
            TemplateType.AUTO_PICK_TEMPLATE.value -> {
                pugcModelDownloaderLazy.value
            }
            else -> defaultModelDownloaderLazy.value
        }
    }

    /**
     * Synchronized, so concurrent callers run setup one at a time. It returns early when the
     * plugin service is missing or its plugin is not loaded, and the cache directories and
     * database factory are then left unset.
     */
    @Synchronized
    @JvmStatic
    fun init(listener: NetRequestListener?) {
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        if (service == null || !service.isPluginLoaded(AppContextHolder.application)) {
            return
        }

        // With the flag on, only the template state holder gets the listener. Otherwise the same
        // listener object is shared by the music, effect and template repository holders. A null
        // listener leaves earlier assignments untouched.
        if (AutoCutNleFlag.isEnabled()) {
            NleResourceInitializer.initialize { }
            listener?.let { (templateListenerLazy.value).state = it }
        } else {
            LegacyResourceInitializer.initialize { }
            listener?.let {
                (musicListenerLazy.value).listener = it
                (effectListenerLazy.value).listener = it
                (templateRepoLazy.value).listener = it
            }
        }

        TemplateCacheHolder.templateCacheDir = getTemplateSourceConfig().templateCacheDir
        TemplateCacheHolder.mediaCacheDir = getTemplateSourceConfig().mediaCacheDir

        DavinciResourceJniJNI.DAVGcmCrypt_enable(true)
        DavinciResource.dbManagerFactory = DBManagerFactory(AppContextHolder.application)
    }

    @JvmStatic
    fun ensureDirectory(path: String) {
        val file = LocalFile(path)
        if (!file.exists()) file.mkdirs()
    }

    @JvmStatic
    fun clearMixCache(key: String?) {
        if (!initialized) return
        val cache = mixMaterialLazy.value
        if (key.isNullOrEmpty()) return
        // The isMix=0 entry is checked first, and isMix=1 only if the first is not valid, so at
        // most one entry is removed per call; for key "a1" the candidates are "a1_isMix=0" then
        // "a1_isMix=1".
        if (CacheValueChecker.isValid(cache.getCache().get("${key}_isMix=0"))) {
            cache.getCache().remove("${key}_isMix=0")
        } else if (CacheValueChecker.isValid(cache.getCache().get("${key}_isMix=1"))) {
            cache.getCache().remove("${key}_isMix=1")
        }
    }
}
