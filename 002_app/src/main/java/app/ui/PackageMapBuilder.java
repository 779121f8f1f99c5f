/*
 * Builds an ordered map from package id to PackageEntry for the package page dialog and publishes
 * it to the view model's packageInfoMap. It reads the current package state, takes the template's
 * privilege list and default emote config, and turns each privilege into a name, a total emote
 * count, a customized benefit count and a price group. If no privileges are found, the map is left
 * untouched.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteConfig;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import emotes.model.EmoteListResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateListData;

/**
 * Builds package privilege map: per package id the name, emote count,
 * customized benefit count and price group.
 */
public final class PackageMapBuilder extends LambdaBase implements Function0 {

    /**
     * The dialog is read on every invoke, so the latest view model is used each time rather than
     * one captured at construction.
     */
    public final SubPackagePageDialog dialog;

    public PackageMapBuilder(SubPackagePageDialog dialog) {
        // The 0 passed to the base class matches Function0's arity.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        UpDowngradePackageViewModel viewModel = this.dialog.viewModel;
        EmoteConfig emoteConfig = null;
        PackageViewState state;
        PackageDetail packageDetail;
        TemplateListData templateData;
        List privilegeList;
        // Any missing link in the chain (view model, state value, detail) sends the code to the
        // empty-list path, so nothing is published.
        if (viewModel != null && (state = viewModel.packageState.getValue()) != null
                && (packageDetail = state.detail) != null) {
            templateData = packageDetail.templateData;
            if (templateData != null) {
                privilegeList = templateData.packagePrivilegeList;
                if (privilegeList == null) {
                    // A null list is treated as empty, so no null check is needed further down.
                    privilegeList = EmptyItemList.INSTANCE;
                }
            } else {
                privilegeList = EmptyItemList.INSTANCE;
            }
        } else {
            templateData = null;
            privilegeList = EmptyItemList.INSTANCE;
        }
        if (!privilegeList.isEmpty()) {
            if (templateData != null) {
                emoteConfig = templateData.emoteConfig;
            }
            // The view model is read again here; if it became null since the first read, no map is
            // built.
            UpDowngradePackageViewModel currentViewModel = this.dialog.viewModel;
            if (currentViewModel != null) {
                // LinkedHashMap keeps the privilege order for consumers that iterate the map. For
                // a repeated id, the later entry replaces the value but keeps the first one's
                // position.
                HashMap<String, PackageEntry> mapData = new LinkedHashMap<>();
                int defaultEmoteCount = 0;
                if (emoteConfig != null) {
                    List<EmoteModel> defaultEmoteList = emoteConfig.defaultEmoteList;
                    // The default emotes are counted once and added to every package's total.
                    int emoteListSize = defaultEmoteList != null ? defaultEmoteList.size() : 0;
                    defaultEmoteCount = emoteListSize;
                }
                for (SubPackagePrivilege privilege : (List<SubPackagePrivilege>) privilegeList) {
                    SubPackageSummary summary = privilege.packageSummary;
                    // Privileges without a summary or id all share the key "-1", so only the last
                    // of them remains in the map.
                    String summaryId = "-1";
                    if (summary != null && summary.id != null) {
                        summaryId = summary.id;
                    }
                    String summaryName = "";
                    if (summary != null && summary.name != null) {
                        summaryName = summary.name;
                    }
                    int privilegeEmoteCount = 0;
                    EmoteListResult emotePrivilegeDetail = privilege.emoteDetail;
                    if (emotePrivilegeDetail != null) {
                        List<EmoteModel> privilegeEmoteList = emotePrivilegeDetail.getEmoteList();
                        if (privilegeEmoteList != null) {
                            privilegeEmoteCount = privilegeEmoteList.size();
                        }
                    }
                    // For example, 3 default emotes and a privilege list of 5 emotes give a total
                    // of 8.
                    int totalEmoteCount = defaultEmoteCount + privilegeEmoteCount;
                    // Requires customizedBenefits to be non-null on every privilege; unlike the
                    // other fields, it has no null fallback.
                    int benefitCount = privilege.customizedBenefits.size();
                    // Without a summary or price info, the price group is 0.
                    int priceGroup = 0;
                    if (summary != null) {
                        SubPackagePriceInfo priceInfo = summary.priceInfo;
                        if (priceInfo != null) {
                            priceGroup = priceInfo.priceGroup;
                        }
                    }
                    mapData.put(summaryId, new PackageEntry(
                            summaryName, totalEmoteCount, benefitCount, priceGroup
                    ));
                }
                // setValue replaces the whole previous map rather than merging into it.
                currentViewModel.packageInfoMap.setValue(mapData);
            }
        }
        return Unit.INSTANCE;
    }
}
