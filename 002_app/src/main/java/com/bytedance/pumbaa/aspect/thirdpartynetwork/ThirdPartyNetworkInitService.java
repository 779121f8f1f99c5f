/*
 * Initialises the third-party network module at startup. It loads the module config, and if the
 * module is disabled it only registers a disabled listener and stops. Otherwise it reads a masked
 * domain list bundled in assets and a remotely configured list, and keeps whichever has the higher
 * version. It converts the kept records into suffix-to-type entries, which feed a shared domain
 * matcher and type cache in DomainRegistry. After that it sets up the rule registry, the network
 * hooks and an event listener, in that order; postInit does nothing.
 */
package com.bytedance.pumbaa.aspect.thirdpartynetwork;

import common.CookieHook;
import common.CloseUtils;
import app.ui.ConfigLoader;
import common.DisabledListener;
import app.ui.DomainEntry;
import common.DomainHook;
import common.DomainType;
import common.DomainTypeCompanion;
import common.DomainMatcher;
import common.EmptyList;
import app.ui.EventBus2;
import common.GsonHolder;
import common.HeaderHook;
import common.ModuleInitParams;
import common.NetworkHookRegistry;
import common.PostRequestRule;
import common.PreRequestRule;
import common.RuleRegistry;
import common.StreamCopier;
import common.DomainRegistry;
import common.ThirdPartyNetworkListener;

import android.content.Context;
import android.util.LruCache;

import com.bytedance.pumbaa.aspect.thirdpartynetwork.domain.DomainConfigData;
import com.bytedance.pumbaa.aspect.thirdpartynetwork.domain.DomainEntryJson;
import com.bytedance.pumbaa.base2.interfaces.IPumbaaModuleInitService;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.Charsets;
import kotlin.text.b0;

public final class ThirdPartyNetworkInitService implements IPumbaaModuleInitService {
    @Override
    public final String name() {
        return "ThirdPartyNetwork";
    }

    @Override
    public final void init(Context context, ModuleInitParams moduleInitParams) {
        // Starts from DEFAULT_CONFIG and passes it to ConfigLoader as the fallback, so a null
        // result still leaves the default in place.
        ThirdPartyNetworkSettings.ThirdPartyNetworkConfig config = ThirdPartyNetworkSettings.DEFAULT_CONFIG;
        ThirdPartyNetworkSettings.ThirdPartyNetworkConfig loadedConfig = (ThirdPartyNetworkSettings.ThirdPartyNetworkConfig) ConfigLoader.get(
                ThirdPartyNetworkSettings.ThirdPartyNetworkConfig.class,
                "pns_third_party_network_config",
                config
        );
        if (loadedConfig != null) {
            config = loadedConfig;
        }
        // When disabled, nothing below runs, so DomainRegistry, RuleRegistry and
        // NetworkHookRegistry keep whatever state they had and only the disabled listener is
        // registered.
        if (!config.enable) {
            EventBus2.register(name(), new DisabledListener(), 3, null);
            return;
        }
        DomainConfigData builtinData;
        Gson gson = GsonHolder.gson;
        try {
            // The stream is closed on both paths: on a read failure it is closed with that error
            // attached and the error is rethrown to the outer catch, and on success it is closed
            // with null.
            InputStream inputStream = context.getAssets().open("builtin_network_config");
            byte[] bytes;
            try {
                bytes = StreamCopier.readAll(inputStream);
            } catch (Throwable th) {
                CloseUtils.close(inputStream, th);
                throw th;
            }
            CloseUtils.close(inputStream, null);
            // The bundled config is XOR-masked; anything after the last '}' is padding.
            byte[] decoded = new byte[bytes.length];
            int index = 0;
            // Every byte is XORed with the same constant, so the decoded array has the same length
            // as the asset.
            for (byte b : bytes) {
                decoded[index++] = (byte) (b ^ 0x55);
            }
            String jsonText = new String(decoded, Charsets.UTF_8);
            int endIndex = kotlin.text.b0.LJJJJJ(jsonText, '}', 0, 6);
            // A negative index leaves the whole decoded text unchanged for Gson.
            if (endIndex >= 0) {
                jsonText = jsonText.substring(0, endIndex + 1);
            }
            builtinData = (DomainConfigData) GsonHolder.gson.fromJson(jsonText, DomainConfigData.class);
        } catch (Exception e) {
            builtinData = null;
        }
        DomainConfigData remoteData = null;
        try {
            remoteData = (DomainConfigData) ConfigLoader.getOrNull(DomainConfigData.class, "pns_third_party_domain_config", null);
        } catch (Exception ignored) {
        }
        // Picks the source: builtin if only it exists, remote if only it exists, null if neither.
        // With both, remote wins only on a strictly higher version; for example, builtin 4 and
        // remote 5 gives remote, while equal versions keep builtin.
        DomainConfigData best = null;
        if (builtinData != null) {
            best = builtinData;
            if (remoteData != null) {
                boolean remoteWins = builtinData == null || remoteData.version > builtinData.version;
                best = remoteWins ? remoteData : builtinData;
            }
        } else {
            best = remoteData;
        }

        List entries = EmptyList.INSTANCE;
        if (best != null) {
            List<DomainEntryJson> records = best.records;
            ArrayList<DomainEntry> converted = new ArrayList<>();
            for (Iterator iter = records.iterator(); iter.hasNext(); ) {
                DomainEntryJson record = (DomainEntryJson) iter.next();
                // Records with an empty suffix are skipped rather than added with an empty match
                // string.
                if (record.suffix.length() > 0) {
                    String suffix = record.suffix;
                    DomainTypeCompanion companion = DomainType.Companion;
                    String domainType = record.domainType;
                    companion.getClass();
                    // Lowercasing with Locale.ROOT lets 'FIRST_PARTY' match the same as
                    // 'first_party', whatever the device locale.
                    String key = domainType.toLowerCase(Locale.ROOT);
                    DomainType type;
                    switch (key) {
                        case "first_party":
                            type = DomainType.FIRST_PARTY;
                            break;
                        case "second_party":
                            type = DomainType.SECOND_PARTY;
                            break;
                        case "internal_third_party":
                            type = DomainType.INTERNAL_THIRD_PARTY;
                            break;
                        case "external_third_party":
                            type = DomainType.EXTERNAL_THIRD_PARTY;
                            break;
                        case "1":
                            type = DomainType.FIRST_PARTY;
                            break;
                        case "2":
                            type = DomainType.SECOND_PARTY;
                            break;
                        case "3":
                            type = DomainType.INTERNAL_THIRD_PARTY;
                            break;
                        case "4":
                            type = DomainType.EXTERNAL_THIRD_PARTY;
                            break;
                        case "third_party":
                            type = DomainType.INTERNAL_THIRD_PARTY;
                            break;
                        // Any unrecognised value, such as '5' or 'external', falls back to
                        // INTERNAL_THIRD_PARTY, as does plain 'third_party'.
                        default:
                            type = DomainType.INTERNAL_THIRD_PARTY;
                            break;
                    }
                    converted.add(new DomainEntry(suffix, type));
                }
            }
            entries = converted;
        }

        // The matcher is installed even when no config source was usable, in which case it
        // receives an empty list.
        DomainRegistry.matcher = new DomainMatcher(entries);
        LruCache<String, DomainType> tempTypeCache = null;
        // If creating the 256-entry cache throws, typeCache is set to null instead of failing
        // init.
        try {
            tempTypeCache = new LruCache<>(256);
        } catch (Throwable ignored) {
        }
        DomainRegistry.typeCache = tempTypeCache;
        // ready is set only after both the matcher and the cache have been assigned.
        DomainRegistry.ready = true;

        RuleRegistry.config = config;
        // Clearing both rule lists before adding means a repeated init leaves exactly one pre rule
        // and one post rule.
        RuleRegistry.preRules.clear();
        RuleRegistry.postRules.clear();
        RuleRegistry.preRules.add(new PreRequestRule());
        RuleRegistry.postRules.add(new PostRequestRule());
        RuleRegistry.enabled = true;

        // Hooks are appended in domain, header, cookie order, and this list is not cleared first.
        NetworkHookRegistry.hooks.add(new DomainHook());
        NetworkHookRegistry.hooks.add(new HeaderHook());
        NetworkHookRegistry.hooks.add(new CookieHook());

        // The enabled path registers a listener built from the active config, using the same
        // module name and arguments as the disabled listener.
        EventBus2.register(name(), new ThirdPartyNetworkListener(config), 3, null);
    }

    @Override
    public final void postInit(Context context, ModuleInitParams moduleInitParams) {
    }
}
