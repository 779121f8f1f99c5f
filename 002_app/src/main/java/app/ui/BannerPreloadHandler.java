/*
 * Collects the schemas a banner can open and registers them for preloading while the preload flag
 * is on. preloadBannerSchemas reads the host's bannerStruct and gathers non-empty schemas from its
 * tail actions and from schema-jump texts. It keeps only those that pass SchemaValidator and hands
 * them, under the banner's component key, to the IFlexibleSparkPreloadRegisterAbility found
 * through the host's ability host. The lifecycle callbacks are empty, so all of the work happens
 * inside the preload call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.flexible.preload.IFlexibleSparkPreloadRegisterAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonContent;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonKey;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonText;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonUIStruct;

import java.util.ArrayList;
import java.util.List;

public final class BannerPreloadHandler implements BannerPreloadCallback {
    /**
     * Shared banner state: bannerStruct and abilityHost are read from it on each call and never
     * written here.
     */
    public final BannerContext2 host;

    public BannerPreloadHandler(BannerContext2 bannerContext2) {
        this.host = bannerContext2;
    }

    /**
     * Returns without effect at the first missing link: flag off, no struct, no key, empty
     * component key, no valid schema, no ability host, or no register ability.
     */
    @Override
    public final void preloadBannerSchemas(Aweme aweme) {
        List list;
        if ((Boolean) PreloadConfig.enabled.getValue()) {
            BannerCommonStruct bannerCommonStruct = this.host.bannerStruct;
            if (bannerCommonStruct != null) {
                BannerCommonKey bannerCommonKey = bannerCommonStruct.bannerKey;
                if (bannerCommonKey != null) {
                    String componentKey = bannerCommonKey.componentKey;
                    // The component key is the registration id, so a null or empty key stops the
                    // call before any schema is collected.
                    if (componentKey != null && componentKey.length() != 0) {
                        BannerCommonStruct bannerCommonStruct2 = this.host.bannerStruct;
                        // bannerStruct is read a second time here; if it is null, the candidate
                        // list is empty and nothing is registered.
                        if (bannerCommonStruct2 == null) {
                            list = EmptyList.INSTANCE;
                        } else {
                            ArrayList arrayList = new ArrayList();
                            // Schemas of the tail actions
                            BannerCommonUIStruct bannerCommonUIStruct = bannerCommonStruct2.bannerUIStruct;
                            if (bannerCommonUIStruct != null) {
                                BannerCommonTailAction bannerCommonTailAction = bannerCommonUIStruct.tailAction;
                                if (bannerCommonTailAction != null) {
                                    List<BannerCommonAction> actions = bannerCommonTailAction.actions;
                                    if (actions != null) {
                                        // Tail-action schemas are added first, in action order;
                                        // null and empty schemas are dropped.
                                        for (BannerCommonAction bannerCommonAction : actions) {
                                            String schema = bannerCommonAction.schema;
                                            if (schema != null && schema.length() > 0) {
                                                arrayList.add(schema);
                                            }
                                        }
                                    }
                                }
                            }
                            // Schemas of the texts that jump to a schema
                            BannerCommonUIStruct bannerCommonUIStruct2 = bannerCommonStruct2.bannerUIStruct;
                            if (bannerCommonUIStruct2 != null) {
                                BannerCommonContent bannerCommonContent = bannerCommonUIStruct2.content;
                                if (bannerCommonContent != null) {
                                    List<BannerCommonText> bannerTexts = bannerCommonContent.bannerTexts;
                                    if (bannerTexts != null) {
                                        for (BannerCommonText bannerCommonText : bannerTexts) {
                                            // Only texts whose action type is schema jump
                                            // contribute; texts of other types are skipped even
                                            // when they carry a textSchema.
                                            if (bannerCommonText.getTextActionType() == BannerCommonText.BannerTextActionType.BANNER_TEXT_ACTION_TYPE_SCHEMA_JUMP) {
                                                String textSchema = bannerCommonText.textSchema;
                                                if (textSchema != null && textSchema.length() > 0) {
                                                    arrayList.add(textSchema);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Example: two tail actions with schemas a and b, plus one jump text
                            // with c, collect [a, b, c] before this copy is taken.
                            list = ListUtils3.copyOf(arrayList);
                        }
                        // The candidates are filtered through SchemaValidator in iteration order,
                        // and invalid entries are dropped rather than failing the whole call.
                        ArrayList validateSchemas = new ArrayList();
                        for (Object schema : list) {
                            if (SchemaValidator.isValid((String) schema)) {
                                validateSchemas.add(schema);
                            }
                        }
                        // An empty filtered list skips the ability lookup, so registration is
                        // never called with an empty list.
                        if (!validateSchemas.isEmpty()) {
                            AbilityHost abilityHost = this.host.abilityHost;
                            if (abilityHost != null) {
                                // The register ability is resolved on every call from the host's
                                // current ability host and is not cached.
                                IFlexibleSparkPreloadRegisterAbility iFlexibleSparkPreloadRegisterAbility = AbilityLocator.findAbility(abilityHost, IFlexibleSparkPreloadRegisterAbility.class, null);
                                if (iFlexibleSparkPreloadRegisterAbility != null) {
                                    // Registers the validated schemas with STICKY priority under
                                    // the banner's component key.
                                    iFlexibleSparkPreloadRegisterAbility.registerPreloadSchemas(componentKey, validateSchemas, PreloadPriority.STICKY);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The lifecycle hooks below all do nothing; the handler holds no resources to set up or
     * release.
     */
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onDestroy() {
    }
}
