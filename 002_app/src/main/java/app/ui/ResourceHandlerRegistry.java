/*
 * A static registry that maps a host name to a resource handler. download parses the url, looks
 * the handler up by host, and either delegates to it or reports -10004. Registration happens when
 * the class loads: effect_platform always, then registerDefaults. registerDefaults adds further
 * handlers depending on config and a settings flag.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ResourceHandlerRegistry {
    /**
     * registerDefaults reads this. When it is null, only handlers that do not depend on it get
     * registered.
     */
    public static MaterialDownloadConfig config;
    /**
     * A concurrent map, so lookups can run while handlers are registered. Registering an existing
     * scheme replaces the earlier handler.
     */
    public static final ConcurrentHashMap<String, ResourceHandler> handlers;

    static {
        Object settingsObj = config;
        // The map is created before the first register call, which writes into it.
        handlers = new ConcurrentHashMap<>();
        register("effect_platform", new EffectPlatformHandler());
        registerDefaults();
    }

    public static void registerDefaults() {
        MaterialDownloadConfig cfg = config;
        if (cfg != null) {
            // The music handler needs a config with musicResource set.
            if (cfg.musicResource != null) {
                register("music_resource", new MusicResourceHandler());
            }
        }

        MaterialDownloadConfig cfg2 = config;
        if (cfg2 != null) {
            // The url and zip handlers share the same ResourceSource.
            ResourceSource source = cfg2.resourceSource;
            if (source != null) {
                register("url_resource", new UrlResourceHandler(source));
                register("zip_resource", new ZipResourceHandler(source));
            }
        }

        // The material handler is registered whatever the config holds.
        register("material_resource", new MaterialResourceHandler());

        // The asset handler is only registered when studio_template_aigt_fixed_asset is on
        if (SettingsManager.get().getBoolean(0x7C00, "studio_template_aigt_fixed_asset", true, true)) {
            register("asset", new AssetResourceHandler());
        }
    }

    public static void register(String scheme, BaseResourceHandler handler) {
        handlers.put(scheme, handler);
    }

    public static void download(String url, ResourceCallback callback) {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("WuZhui ResourcerDownloaderManger downLoad: urs = ");
        sb.append(url);
        Logger.log(LogTags.tag, StringBuilderUtils.build(sb));

        ResourceUri uri = new ResourceUri(url);
        // Only the host chooses the handler. Example: a url whose host is url_resource goes to the
        // UrlResourceHandler registered above.
        String key = uri.host;
        ResourceHandler handler = handlers.get(key);

        if (handler != null) {
            handler.download(url, callback);
        } else {
            // The message names the host that had no handler.
            callback.onError(url, -10004, StringBuilderUtils.build(StringBuilderUtils.create().append("no resource handler for host=").append(uri.host)));
        }
    }
}
