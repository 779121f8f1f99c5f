/*
 * Handles loaded replay-settings data for the settings page fragment held in l0. When the data has
 * tabs, it hides the status view and may insert the fans club item into the adapter. It then picks
 * at most one guide function to surface, either from saved guide state or from the fragment's
 * functionParams JSON. Next it binds each settings row to the tab of its type, reports the page
 * entry once, refreshes the adapter, and scrolls to or highlights a requested row. Finally it
 * shows the chosen guide. When tabs are null or empty it shows a retry status instead.
 */
package kotlin.jvm.internal;
import app.ui.ActionBarController;
import app.ui.ActionDispatcher9;
import app.ui.AutoPostPresenter;
import app.ui.AutoPostRow;
import app.ui.CoroutineBlock3;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.DarkModeItem;
import app.ui.DialogLauncher;
import app.ui.EventTracker2;
import app.ui.FansClubRow;
import app.ui.FansHighlightHelper;
import app.ui.FragmentRevertRow;
import app.ui.GuideConditions;
import app.ui.HostActivity;
import app.ui.ItemUpdate;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.Logger13;
import app.ui.PageController4;
import app.ui.PlaybackPresenter2;
import app.ui.PlaylistLauncher;
import app.ui.PlaylistRow;
import app.ui.Preference;
import app.ui.ReplayActivityRow;
import app.ui.ReplayAnalytics;
import app.ui.ReplayFunctionResult;
import app.ui.ReplayRow1;
import app.ui.ReplaySettingEntry;
import app.ui.ReplaySettingReporter;
import app.ui.ReplaySettingsSnapshot;
import app.ui.RowPresenter;
import app.ui.ServiceLocator7;
import app.ui.SettingsPresenter;
import app.ui.StatusBinder;
import app.ui.StatusModel;
import app.ui.StatusView;
import app.ui.StringBuilderUtils;
import app.ui.ParamBuilder;
import app.ui.ViewUtils4;
import app.ui.ViewVisibility2;
import android.os.BaseBundle;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTabInfo;
import com.bytedance.android.livesdk.chatroom.model.InboxSubInfo;
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightRecoverSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.LiveReplaySettingPageFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public class AwS574S0100000_40_I1 extends LambdaBase implements Function1 {
    /**
     * Captured object. invoke$13 casts it to LiveReplaySettingPageFragment at every use, so it
     * must hold that fragment whenever invoke$13 runs on this instance, or the cast throws
     * ClassCastException.
     */
    public Object l0;

    /**
     * Takes the instance whose l0 is the page fragment, plus the loaded data. Input must be an
     * AnchorReplaySettingsData, otherwise the cast fails, and a null input fails at the read of
     * data.tabs. The fragment's row fields, adapter and GuideConditions state are all read and
     * written here, so the steps below run in a fixed order: guide choice first, then row binding
     * that reads the chosen result, then reporting that reads the values the binding wrote.
     */
    public static final Object invoke$13(AwS574S0100000_40_I1 dispatcher, Object input) {
        AnchorReplaySettingsData data = (AnchorReplaySettingsData) input;
        List<AnchorReplaySettingsTab> tabs = data.tabs;
        // A null or empty tab list skips all row work and falls through to the retry status at the
        // end.
        if (tabs != null && !tabs.isEmpty()) {
            // The loading or error status view is hidden only on the path that has data to show.
            ViewVisibility2.hide(((LiveReplaySettingPageFragment) dispatcher.l0).getStatusView());
            LiveReplaySettingPageFragment fragment = (LiveReplaySettingPageFragment) dispatcher.l0;
            FansClubRow fansClubRow = fragment.fansClubRow;
            if (fansClubRow != null) {
                ActionBarController actionBar = fragment.getAdapter();
                // Item after which the fans club item goes; it is compared by equality against
                // each adapter item below.
                ItemUpdate selected = ((LiveReplaySettingPageFragment) dispatcher.l0).insertAfterItem;
                // Insert the fans club item right after its anchor item once sharing with the fans club is supported.
                if (data.supportShareWithFansClub && fansClubRow.item == null) {
                    // The item is created only while fansClubRow.item is null, and the assignment
                    // happens before the index search. So a second call never inserts twice, even
                    // if the first call found no place to insert it.
                    DarkModeItem darkModeItem = fansClubRow.item = fansClubRow.createItem();
                    // targetIndex is the position just after the anchor item, or -1 when the
                    // anchor is absent. Example: items [A, B, C] with anchor B gives index 1
                    // matching, targetIndex 2, and the result [A, B, new, C]. If the anchor
                    // appears twice, the last match wins.
                    int targetIndex = -1;
                    int index = 0;
                    for (Object item : actionBar.getItems()) {
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per item, so it can only turn
                        // negative by wrapping past Integer.MAX_VALUE; that case is reported
                        // through ListUtils.throwIndexOverflow.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        if (Intrinsics.areEqual(item, selected)) {
                            targetIndex = nextIndex;
                        }
                        index = nextIndex;
                    }
                    // When the anchor is missing nothing is inserted, and the adapter is not
                    // notified here.
                    if (targetIndex != -1) {
                        actionBar.insertItems(targetIndex, Collections.singletonList(darkModeItem));
                        // The adapter must be told of the insertion before it can draw the new
                        // row.
                        actionBar.notifyDataChanged();
                    }
                }
            }
            LiveReplaySettingPageFragment currentFragment = (LiveReplaySettingPageFragment) dispatcher.l0;
            List<AnchorReplaySettingsTab> tabsCopy = data.tabs;
            currentFragment.getClass();
            List<String> orderList = GuideConditions.allFunctions;
            String functionJson = currentFragment.functionParams;
            BaseBundle arguments = currentFragment.getArguments();
            // jsonMissing is 1 when functionJson is null or empty. In that case the guide is
            // chosen from saved guide state; otherwise it is read from the JSON's "function"
            // field.
            int jsonMissing = functionJson != null && functionJson.length() != 0 ? 0 : 1;
            String templateId = "";
            ReplayFunctionResult result;
            // Pick the function whose guide is surfaced on this page.
            resolved: {
                if (jsonMissing != 0) {
                    // The guide state is loaded once and passed to shouldShowGuide for each key,
                    // so all keys are judged against the same snapshot.
                    ReplaySettingsSnapshot snapshot = GuideConditions.loadGuideState();
                    // Keys are tried in the order of orderedFunctions. The first key that passes
                    // its equals and shouldShowGuide checks produces the result, even if that
                    // result reports nothing to highlight.
                    for (String key : (ArrayList<String>) (ArrayList) GuideConditions.orderedFunctions) {
                        // This is the usual string-switch form: each case matches key.hashCode()
                        // against a constant, then confirms with equals. A key whose hash matches
                        // but whose text differs reaches continue and is skipped.
                        int hash = key.hashCode();
                        List<String> list1 = GuideConditions.allFunctions;
                        switch (hash) {
                            case -1627015103:
                                if (key.equals("share_viewers") && GuideConditions.shouldShowGuide(snapshot, "share_viewers")) {
                                    // Finds the first tab of type 6, leaving match null when no
                                    // such tab exists.
                                    Iterator<AnchorReplaySettingsTab> iterator = tabsCopy.iterator();
                                    Object match;
                                    do {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                    } while (((AnchorReplaySettingsTab) match).type != 6);
                                    AnchorReplaySettingsTab tab = (AnchorReplaySettingsTab) match;
                                    AnchorReplaySettingsTabInfo info;
                                    int enabled;
                                    // enabled is set only when the tab exists, has info, and its
                                    // switch_ truncated to int is 0. So the guide counts only
                                    // while this setting is switched off.
                                    if (tab != null && (info = tab.info) != null && (int) info.switch_ == 0) {
                                        enabled = 1;
                                    } else {
                                        enabled = 0;
                                    }
                                    // fromGuide is null when the fragment has no arguments, and
                                    // false when the flag is absent. Only Boolean.TRUE satisfies
                                    // the check below.
                                    Boolean fromGuide = arguments != null
                                            ? Boolean.valueOf(arguments.getBoolean("is_from_guide_dialog", false))
                                            : null;
                                    ReplaySettingEntry current = GuideConditions.currentGuide;
                                    ReplaySettingEntry currentChecked;
                                    int currentOk;
                                    // currentOk requires that currentGuide names this function and
                                    // asks for a dialog.
                                    if (Intrinsics.areEqual(current != null ? current.function : null, "share_viewers")
                                            && (currentChecked = GuideConditions.currentGuide) != null && currentChecked.showDialog) {
                                        currentOk = 1;
                                    } else {
                                        currentOk = 0;
                                    }
                                    ReplaySettingEntry pending = GuideConditions.currentGuide;
                                    ReplaySettingEntry pendingChecked;
                                    int pendingOk;
                                    // pendingOk requires that currentGuide names this function and
                                    // asks for a red dot.
                                    if (Intrinsics.areEqual(pending != null ? pending.function : null, "share_viewers")
                                            && (pendingChecked = GuideConditions.currentGuide) != null && pendingChecked.showRedDot) {
                                        pendingOk = 1;
                                    } else {
                                        pendingOk = 0;
                                    }
                                    ReplayAnalytics.INSTANCE.getClass();
                                    // The stored red-dot flag for this function is unboxed through
                                    // ViewUtils4.safeUnbox before use.
                                    boolean enabledFlag = ViewUtils4.safeUnbox((Boolean) ReplayAnalytics.shareViewersRedDot.get());
                                    boolean toggled;
                                    // toggled requires the setting to be off, the stored flag set,
                                    // and either a requested dialog with entry from the guide
                                    // dialog or a requested red dot. Example: enabled 1, flag
                                    // true, currentOk 1, fromGuide null, pendingOk 0 gives false,
                                    // because the dialog branch needs fromGuide TRUE.
                                    if (enabled != 0 && enabledFlag && (currentOk != 0 && Intrinsics.areEqual(fromGuide, Boolean.TRUE) || pendingOk != 0)) {
                                        toggled = true;
                                        Intrinsics.areEqual(((LinkedHashMap) GuideConditions.guideShownMap).get("share_viewers"),
                                                Boolean.FALSE);
                                        // The red dot is cleared, and the guide state is set to 2.
                                        // The JSON path below treats any stored value below 2 as
                                        // not yet shown.
                                        GuideConditions.clearRedDot("share_viewers");
                                        ReplayAnalytics.shareViewersGuideState.set(2);
                                    } else {
                                        toggled = false;
                                    }
                                    // This branch always passes false as the second argument,
                                    // unlike the fans club and auto post branches.
                                    result = new ReplayFunctionResult("share_viewers", false, toggled);
                                    break;
                                }
                                continue;
                            case -774387021:
                                // Same checks as the share viewers case, but it looks up the tab
                                // of type 5 and reads fragmentRevertRedDot. It also does not write
                                // a guide-state preference.
                                if (key.equals("fragment_revert") && GuideConditions.shouldShowGuide(snapshot, "fragment_revert")) {
                                    Iterator<AnchorReplaySettingsTab> iterator = tabsCopy.iterator();
                                    Object match;
                                    do {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                    } while (((AnchorReplaySettingsTab) match).type != 5);
                                    AnchorReplaySettingsTab tab = (AnchorReplaySettingsTab) match;
                                    AnchorReplaySettingsTabInfo info;
                                    int enabled;
                                    if (tab != null && (info = tab.info) != null && (int) info.switch_ == 0) {
                                        enabled = 1;
                                    } else {
                                        enabled = 0;
                                    }
                                    Boolean fromGuide = arguments != null
                                            ? Boolean.valueOf(arguments.getBoolean("is_from_guide_dialog", false))
                                            : null;
                                    ReplaySettingEntry current = GuideConditions.currentGuide;
                                    ReplaySettingEntry currentChecked;
                                    int currentOk;
                                    if (Intrinsics.areEqual(current != null ? current.function : null, "fragment_revert")
                                            && (currentChecked = GuideConditions.currentGuide) != null && currentChecked.showDialog) {
                                        currentOk = 1;
                                    } else {
                                        currentOk = 0;
                                    }
                                    ReplaySettingEntry pending = GuideConditions.currentGuide;
                                    ReplaySettingEntry pendingChecked;
                                    int pendingOk;
                                    if (Intrinsics.areEqual(pending != null ? pending.function : null, "fragment_revert")
                                            && (pendingChecked = GuideConditions.currentGuide) != null && pendingChecked.showRedDot) {
                                        pendingOk = 1;
                                    } else {
                                        pendingOk = 0;
                                    }
                                    ReplayAnalytics.INSTANCE.getClass();
                                    // Stored red-dot flag for this function.
                                    boolean enabledFlag = ViewUtils4.safeUnbox((Boolean) ReplayAnalytics.fragmentRevertRedDot.get());
                                    boolean toggled;
                                    if (enabled != 0 && enabledFlag && (currentOk != 0 && Intrinsics.areEqual(fromGuide, Boolean.TRUE) || pendingOk != 0)) {
                                        toggled = true;
                                        // Clearing the red dot happens only when toggled is true.
                                        Intrinsics.areEqual(((LinkedHashMap) GuideConditions.guideShownMap).get("fragment_revert"),
                                                Boolean.FALSE);
                                        GuideConditions.clearRedDot("fragment_revert");
                                    } else {
                                        toggled = false;
                                    }
                                    result = new ReplayFunctionResult("fragment_revert", false, toggled);
                                    break;
                                }
                                continue;
                            case -198550059:
                                // Same checks as the share viewers case, with the tab of type 10
                                // and the fansClubRedDot flag.
                                if (key.equals("fans_club") && GuideConditions.shouldShowGuide(snapshot, "fans_club")) {
                                    Iterator<AnchorReplaySettingsTab> iterator = tabsCopy.iterator();
                                    Object match;
                                    do {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                    } while (((AnchorReplaySettingsTab) match).type != 10);
                                    AnchorReplaySettingsTab tab = (AnchorReplaySettingsTab) match;
                                    AnchorReplaySettingsTabInfo info;
                                    int enabled;
                                    if (tab != null && (info = tab.info) != null && (int) info.switch_ == 0) {
                                        enabled = 1;
                                    } else {
                                        enabled = 0;
                                    }
                                    Boolean fromGuide = arguments != null
                                            ? Boolean.valueOf(arguments.getBoolean("is_from_guide_dialog", false))
                                            : null;
                                    ReplaySettingEntry current = GuideConditions.currentGuide;
                                    ReplaySettingEntry currentChecked;
                                    int currentOk;
                                    if (Intrinsics.areEqual(current != null ? current.function : null, "fans_club")
                                            && (currentChecked = GuideConditions.currentGuide) != null && currentChecked.showDialog) {
                                        currentOk = 1;
                                    } else {
                                        currentOk = 0;
                                    }
                                    ReplaySettingEntry pending = GuideConditions.currentGuide;
                                    ReplaySettingEntry pendingChecked;
                                    int pendingOk;
                                    if (Intrinsics.areEqual(pending != null ? pending.function : null, "fans_club")
                                            && (pendingChecked = GuideConditions.currentGuide) != null && pendingChecked.showRedDot) {
                                        pendingOk = 1;
                                    } else {
                                        pendingOk = 0;
                                    }
                                    ReplayAnalytics.INSTANCE.getClass();
                                    boolean enabledFlag = ViewUtils4.safeUnbox((Boolean) ReplayAnalytics.fansClubRedDot.get());
                                    boolean toggled;
                                    if (enabled != 0 && enabledFlag && (currentOk != 0 && Intrinsics.areEqual(fromGuide, Boolean.TRUE) || pendingOk != 0)) {
                                        toggled = true;
                                        Intrinsics.areEqual(((LinkedHashMap) GuideConditions.guideShownMap).get("fans_club"), Boolean.FALSE);
                                        GuideConditions.clearRedDot("fans_club");
                                    } else {
                                        toggled = false;
                                    }
                                    // The second argument needs the setting off, the flag set and
                                    // a requested red dot, and it ignores fromGuide. Example:
                                    // enabled 1, flag true, pendingOk 1 and currentOk 0 give true
                                    // for both redDot and toggled.
                                    boolean redDot = enabled != 0 && enabledFlag && pendingOk != 0;
                                    result = new ReplayFunctionResult("fans_club", redDot, toggled);
                                    break;
                                }
                                continue;
                            case 1143922840:
                                // Auto post does no tab lookup, so the tab switch state plays no
                                // part; only the stored autoPostRedDot flag and the currentGuide
                                // requests decide.
                                if (key.equals("auto_post_living") && GuideConditions.shouldShowGuide(snapshot, "auto_post_living")) {
                                    Boolean fromGuide;
                                    if (arguments != null) {
                                        fromGuide = arguments.getBoolean("is_from_guide_dialog", false);
                                    } else {
                                        fromGuide = null;
                                    }
                                    ReplaySettingEntry current = GuideConditions.currentGuide;
                                    ReplaySettingEntry currentChecked;
                                    boolean listDialog;
                                    if (Intrinsics.areEqual(current != null ? current.function : null, "auto_post_living")
                                            && (currentChecked = GuideConditions.currentGuide) != null && currentChecked.showDialog) {
                                        listDialog = true;
                                    } else {
                                        listDialog = false;
                                    }
                                    ReplaySettingEntry pending = GuideConditions.currentGuide;
                                    ReplaySettingEntry pendingChecked;
                                    boolean listRedDot;
                                    if (Intrinsics.areEqual(pending != null ? pending.function : null, "auto_post_living")
                                            && (pendingChecked = GuideConditions.currentGuide) != null && pendingChecked.showRedDot) {
                                        listRedDot = true;
                                    } else {
                                        listRedDot = false;
                                    }
                                    ReplayAnalytics.INSTANCE.getClass();
                                    boolean localRedDot = ViewUtils4.safeUnbox((Boolean) ReplayAnalytics.autoPostRedDot.get());
                                    boolean highlightBg;
                                    // Example: localRedDot true, listDialog false, listRedDot true
                                    // gives highlightBg true. With localRedDot false the result is
                                    // always false.
                                    if (localRedDot && (listDialog && Intrinsics.areEqual(fromGuide, Boolean.TRUE) || listRedDot)) {
                                        highlightBg = true;
                                    } else {
                                        highlightBg = false;
                                    }
                                    // Logs every input of the decision, so a wrong highlight can
                                    // be traced from the log alone.
                                    Logger13.info("LiveReplayListGuideManager",
                                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("showHighlightBg:").append(highlightBg)
                                            .append(", localRedDot:").append(localRedDot).append(", listPageShowDialog:")
                                            .append(listDialog).append(", isFromGuideDialog:").append(fromGuide)
                                            .append(", listPageShowRedDot:").append(listRedDot)));
                                    if (highlightBg) {
                                        Intrinsics.areEqual(((LinkedHashMap) GuideConditions.guideShownMap).get("auto_post_living"),
                                                Boolean.FALSE);
                                        GuideConditions.clearRedDot("auto_post_living");
                                    }
                                    // redDotShown needs both the stored flag and a red-dot
                                    // request; the dialog request and fromGuide do not count here.
                                    boolean redDotShown = localRedDot && listRedDot;
                                    result = new ReplayFunctionResult("auto_post_living", redDotShown, highlightBg);
                                    break;
                                }
                                continue;
                            case 1879474642:
                                // Playlist neither looks up a tab nor reads arguments or a stored
                                // flag.
                                if (key.equals("playlist") && GuideConditions.shouldShowGuide(snapshot, "playlist")) {
                                    ReplaySettingEntry current = GuideConditions.currentGuide;
                                    ReplaySettingEntry currentChecked;
                                    int currentOk;
                                    if (Intrinsics.areEqual(current != null ? current.function : null, "playlist")
                                            && (currentChecked = GuideConditions.currentGuide) != null && currentChecked.showDialog) {
                                        currentOk = 1;
                                    } else {
                                        currentOk = 0;
                                    }
                                    ReplaySettingEntry pending = GuideConditions.currentGuide;
                                    ReplaySettingEntry pendingChecked;
                                    int pendingOk;
                                    if (Intrinsics.areEqual(pending != null ? pending.function : null, "playlist")
                                            && (pendingChecked = GuideConditions.currentGuide) != null && pendingChecked.showRedDot) {
                                        pendingOk = 1;
                                    } else {
                                        pendingOk = 0;
                                    }
                                    // A requested dialog clears the red dot. Otherwise a requested
                                    // red dot launches CoroutineBlock3 on a scope built on
                                    // Dispatchers2.IO. When neither is requested, nothing happens.
                                    if (currentOk == 0) {
                                        if (pendingOk != 0) {
                                            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new CoroutineBlock3(2, null), 3);
                                        }
                                    } else {
                                        GuideConditions.clearRedDot("playlist");
                                    }
                                    // Playlist always yields false for both flags, so the guide
                                    // display at the end is never reached through this branch.
                                    result = new ReplayFunctionResult("playlist", false, false);
                                    break;
                                }
                                continue;
                            // Keys whose hash matches no case are skipped.
                            default:
                                continue;
                        }
                        break resolved;
                    }
                    // Reached only when no key in orderedFunctions produced a result.
                    result = null;
                } else {
                    // function stays "" when the JSON cannot be parsed, since the exception is
                    // caught. org.json's optString also gives "" for a missing field. Either way
                    // no function matches and result is null.
                    String function = "";
                    try {
                        function = new JSONObject(functionJson).optString("function");
                    } catch (Exception e) {}
                    // On this path only "share_viewers" yields a result; any other function name
                    // gives null.
                    if (Intrinsics.areEqual(function, "share_viewers")) {
                        Iterator<AnchorReplaySettingsTab> iterator = tabsCopy.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (((AnchorReplaySettingsTab) match).type != 6);
                        AnchorReplaySettingsTab tab = (AnchorReplaySettingsTab) match;
                        AnchorReplaySettingsTabInfo info;
                        int enabled;
                        if (tab != null && (info = tab.info) != null && (int) info.switch_ == 0) {
                            enabled = 1;
                        } else {
                            enabled = 0;
                        }
                        ReplayAnalytics.INSTANCE.getClass();
                        Preference<Integer> preference = ReplayAnalytics.shareViewersGuideState;
                        Integer integer = (Integer) preference.get();
                        boolean shouldShare;
                        // A missing stored state counts as -1. Example: a stored value of 1 with
                        // the setting off gives true; a value of 2 gives false whatever the
                        // setting.
                        if ((integer != null ? integer.intValue() : -1) < 2 && enabled != 0) {
                            shouldShare = true;
                        } else {
                            shouldShare = false;
                        }
                        // The trigger is recorded even when the guide will not be shown.
                        GuideConditions.onGuideTriggered("share_viewers");
                        if (shouldShare) {
                            GuideConditions.clearRedDot("share_viewers");
                            // Writing 2 makes the check above fail on later entries, so this guide
                            // appears once.
                            preference.set(2);
                            GuideConditions.markGuideConsumed("share_viewers");
                        }
                        // The result's third argument mirrors shouldShare.
                        result = new ReplayFunctionResult("share_viewers", false, shouldShare);
                    } else {
                        result = null;
                    }
                }
            }
            // Both flags need result.function to be "auto_post_living" and result.highlight. They
            // split on showGuide, so at most one of them is true. Nothing changes when the
            // presenter or result is null.
            AutoPostPresenter autoPostPresenter = currentFragment.autoPostPresenter;
            if (autoPostPresenter != null && result != null) {
                autoPostPresenter.highlightBg = Intrinsics.areEqual(result.function, "auto_post_living") && !result.showGuide && result.highlight;
                autoPostPresenter.highlightWithGuide = Intrinsics.areEqual(result.function, "auto_post_living") && result.showGuide && result.highlight;
            }
            // Bind each settings row to the tab of its type.
            long switchValue = 0L;
            // Each case updates only rows that exist on the fragment, and tab types outside 1 to
            // 11 are ignored. When two tabs share a type, the later tab's updates run last.
            for (AnchorReplaySettingsTab tab : tabsCopy) {
                switch (tab.type) {
                    case 1:
                        {
                            // Type 1 updates the amplify row's header and switch items. The switch
                            // update captures this tab.
                            ReplayRow1 replayRow = currentFragment.amplifyRow;
                            if (replayRow != null) {
                                ActionDispatcher9 actionDispatcher = replayRow.headerItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(263));
                                }
                                ActionDispatcher9 otherDispatcher = replayRow.switchItem;
                                if (otherDispatcher != null) {
                                    otherDispatcher.update(new AwS404S0200000_39_I1(replayRow, tab, 29));
                                }
                            }
                            continue;
                        }
                    case 2:
                        {
                            // shareGuestOpen is true only for switch_ exactly 1. It is read again
                            // in the entry report below.
                            PageController4 pageController = currentFragment.shareGuestRow;
                            if (pageController != null) {
                                AnchorReplaySettingsTabInfo info = tab.info;
                                pageController.shareGuestOpen = info != null && info.switch_ == 1L;
                                ActionDispatcher9 actionDispatcher = pageController.switchItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(new AwS405S0200000_40_I1(tab, pageController, 26));
                                }
                            }
                            continue;
                        }
                    case 3:
                        {
                            // Type 3 binds this tab to the playback row's switch item.
                            PlaybackPresenter2 playbackPresenter = currentFragment.playbackRow;
                            if (playbackPresenter != null) {
                                ActionDispatcher9 actionDispatcher = playbackPresenter.switchItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(new AwS404S0200000_39_I1(playbackPresenter, tab, 30));
                                }
                            }
                            continue;
                        }
                    case 4:
                        {
                            // Type 4 sets inboxStatus to "open" or "close" from switch_. When sub
                            // info exists and no live activities are subscribed, it becomes
                            // "close_activity". The final value goes into the entry report.
                            ReplayActivityRow activityRow = currentFragment.activityRow;
                            if (activityRow != null) {
                                ActionDispatcher9 actionDispatcher = activityRow.headerItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(288));
                                }
                                ActionDispatcher9 otherDispatcher = activityRow.switchItem;
                                if (otherDispatcher != null) {
                                    otherDispatcher.update(new AwS574S0100000_40_I1(activityRow, 151));
                                }
                                AnchorReplaySettingsTabInfo info = tab.info;
                                if (info != null) {
                                    if (info.switch_ == 1L) {
                                        activityRow.inboxStatus = "open";
                                        ActionDispatcher9 lastDispatcher = activityRow.switchItem;
                                        if (lastDispatcher != null) {
                                            lastDispatcher.update(AFwS220S0000000_40_I1.get$arr$(290));
                                        }
                                    } else {
                                        activityRow.inboxStatus = "close";
                                        ActionDispatcher9 lastDispatcher = activityRow.switchItem;
                                        if (lastDispatcher != null) {
                                            lastDispatcher.update(AFwS220S0000000_40_I1.get$arr$(292));
                                        }
                                    }
                                }
                                AnchorReplaySettingsTabInfo info1 = tab.info;
                                if (info1 != null) {
                                    InboxSubInfo inboxSubInfo = info1.inboxSubInfo;
                                    if (inboxSubInfo != null) {
                                        // When live activities are subscribed, the "open" or
                                        // "close" status set above is kept.
                                        if (inboxSubInfo.hasSubscribedLiveActivities) {
                                            ActionDispatcher9 lastDispatcher = activityRow.switchItem;
                                            if (lastDispatcher != null) {
                                                lastDispatcher.update(new AwS574S0100000_40_I1(activityRow, 152));
                                            }
                                            continue;
                                        }
                                        activityRow.inboxStatus = "close_activity";
                                        ActionDispatcher9 lastDispatcher = activityRow.switchItem;
                                        if (lastDispatcher != null) {
                                            lastDispatcher.update(new AwS405S0200000_40_I1(activityRow, inboxSubInfo, 28));
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                    case 5:
                        // Type 5 is applied only while LiveReplayHighlightRecoverSetting is
                        // enabled; otherwise this tab is ignored.
                        if (LiveReplayHighlightRecoverSetting.INSTANCE.enable()) {
                            // The result.highlight read cannot hit null: areEqual is false for a
                            // null result, and && stops before the read.
                            boolean matched = Intrinsics.areEqual(result != null ? result.function : null, "fragment_revert") && result.highlight;
                            FragmentRevertRow replayRow = currentFragment.fragmentRevertRow;
                            if (replayRow != null) {
                                ActionDispatcher9 actionDispatcher = replayRow.headerItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(285));
                                }
                                AnchorReplaySettingsTabInfo info = tab.info;
                                // recordOpen is true only for switch_ 1 and closed only for 0. A
                                // switch value of 2 leaves both false.
                                replayRow.recordOpen = info != null && (int) info.switch_ == 1;
                                ReplayAnalytics.INSTANCE.getClass();
                                Preference<Integer> preference = ReplayAnalytics.fragmentRevertSwitch;
                                AnchorReplaySettingsTabInfo info1 = tab.info;
                                // The tab's switch value is saved to the fragmentRevertSwitch
                                // preference, or 0 when the tab has no info.
                                preference.set(info1 != null ? (int) info1.switch_ : 0);
                                AnchorReplaySettingsTabInfo info2 = tab.info;
                                replayRow.closed = info2 != null && (int) info2.switch_ == 0;
                                ActionDispatcher9 otherDispatcher = replayRow.switchItem;
                                if (otherDispatcher != null) {
                                    otherDispatcher.update(new AwS113S0110000_40_I1(replayRow, matched, 5));
                                }
                            }
                        }
                        continue;
                    case 6:
                        {
                            // matched tells the share viewers row whether the chosen guide targets
                            // it with a highlight.
                            boolean matched = Intrinsics.areEqual(result != null ? result.function : null, "share_viewers") && result.highlight;
                            SettingsPresenter settingsPresenter = currentFragment.shareViewersRow;
                            if (settingsPresenter != null) {
                                ActionDispatcher9 actionDispatcher = settingsPresenter.switchItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(new AwS79S0210000_40_I1(tab, matched, settingsPresenter, 2));
                                }
                            }
                            continue;
                        }
                    case 7:
                        {
                            // Types 7 and 8 both update the playlist row's header. Type 7 binds
                            // this tab to seriesItem, and type 8 binds it to playlistItem.
                            PlaylistRow playlistRow = currentFragment.playlistRow;
                            if (playlistRow != null) {
                                ActionDispatcher9 actionDispatcher = playlistRow.headerItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(264));
                                }
                                ActionDispatcher9 otherDispatcher = playlistRow.playlistItem;
                                if (otherDispatcher != null) {
                                    otherDispatcher.update(AFwS219S0000000_39_I1.get$arr$(72));
                                }
                                ActionDispatcher9 lastDispatcher = playlistRow.seriesItem;
                                if (lastDispatcher != null) {
                                    lastDispatcher.update(new AwS404S0200000_39_I1(tab, playlistRow, 31));
                                }
                            }
                            // Only type 7 also updates the auto add post row's switch item.
                            AutoPostRow autoPostRow = currentFragment.autoAddPostRow;
                            if (autoPostRow != null) {
                                ActionDispatcher9 actionDispatcher = autoPostRow.switchItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(277));
                                }
                            }
                            continue;
                        }
                    case 8:
                        {
                            PlaylistRow playlistRow = currentFragment.playlistRow;
                            if (playlistRow != null) {
                                ActionDispatcher9 actionDispatcher = playlistRow.headerItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(AFwS220S0000000_40_I1.get$arr$(269));
                                }
                                ActionDispatcher9 otherDispatcher = playlistRow.seriesItem;
                                if (otherDispatcher != null) {
                                    otherDispatcher.update(AFwS219S0000000_39_I1.get$arr$(75));
                                }
                                ActionDispatcher9 lastDispatcher = playlistRow.playlistItem;
                                if (lastDispatcher != null) {
                                    lastDispatcher.update(new AwS404S0200000_39_I1(tab, playlistRow, 32));
                                }
                            }
                            continue;
                        }
                    case 9:
                        {
                            AutoPostRow autoPostRow = currentFragment.autoAddPostRow;
                            if (autoPostRow != null) {
                                AnchorReplaySettingsTabInfo info = tab.info;
                                // autoAddPostOpen is true only for switch_ exactly 1. It is
                                // reported as is_auto_add_post_open.
                                autoPostRow.autoAddPostOpen = info != null && info.switch_ == 1L;
                                ActionDispatcher9 actionDispatcher = autoPostRow.switchItem;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(new AwS405S0200000_40_I1(tab, autoPostRow, 27));
                                }
                            }
                            continue;
                        }
                    case 10:
                        {
                            // This row's item exists only after the fans club insertion above has
                            // created it. Before that, the tab is not bound.
                            boolean matched = Intrinsics.areEqual(result != null ? result.function : null, "fans_club") && result.highlight;
                            FansClubRow fansClubRow1 = currentFragment.fansClubRow;
                            if (fansClubRow1 != null) {
                                ActionDispatcher9 actionDispatcher = fansClubRow1.item;
                                if (actionDispatcher != null) {
                                    actionDispatcher.update(new AwS79S0210000_40_I1(tab, matched, fansClubRow1, 1));
                                }
                            }
                            continue;
                        }
                    case 11:
                        {
                            AnchorReplaySettingsTabInfo info = tab.info;
                            // The type 11 switch value is kept for the report, where only the
                            // value 1 counts as open. It stays 0 when no type 11 tab arrives.
                            switchValue = info != null ? info.switch_ : 0L;
                            continue;
                        }
                    default:
                        continue;
                }
            }
            // Report the page entry only once.
            if (currentFragment.needReportEnter) {
                // The flag is cleared before the event is built, so later data loads on the same
                // fragment do not report again.
                currentFragment.needReportEnter = false;
                ReplaySettingEntry entry;
                boolean clickedIcon;
                // clickedIcon needs entry by "click_icon" while currentGuide asks for a red dot.
                // It is reported as has_red_dot.
                if (Intrinsics.areEqual(currentFragment.enterMethod, "click_icon") && (entry = GuideConditions.currentGuide) != null && entry.showRedDot) {
                    clickedIcon = true;
                } else {
                    clickedIcon = false;
                }
                ReplaySettingReporter reporter = ReplaySettingReporter.INSTANCE;
                ReplayActivityRow activityRow = currentFragment.activityRow;
                String inboxStatus;
                if (activityRow != null) {
                    inboxStatus = activityRow.inboxStatus;
                } else {
                    inboxStatus = null;
                }
                PageController4 pageController = currentFragment.shareGuestRow;
                Boolean inboxOpen;
                if (pageController != null) {
                    inboxOpen = pageController.shareGuestOpen;
                } else {
                    inboxOpen = null;
                }
                ReplayRow1 replayRow = currentFragment.amplifyRow;
                Boolean amplifyShow;
                if (replayRow != null) {
                    amplifyShow = replayRow.amplifyShown;
                } else {
                    amplifyShow = null;
                }
                String enterMethod = currentFragment.enterMethod;
                if (enterMethod == null) {
                    enterMethod = "";
                }
                // A null templateId on the fragment leaves the "" set earlier.
                String templateCandidate = currentFragment.templateId;
                if (templateCandidate != null) {
                    templateId = templateCandidate;
                }
                FragmentRevertRow fragmentRevertRow = currentFragment.fragmentRevertRow;
                Boolean recordOpen;
                if (fragmentRevertRow != null) {
                    recordOpen = fragmentRevertRow.recordOpen;
                } else {
                    recordOpen = null;
                }
                AutoPostRow autoPostRow = currentFragment.autoAddPostRow;
                Boolean addPostOpen;
                if (autoPostRow != null) {
                    addPostOpen = autoPostRow.autoAddPostOpen;
                } else {
                    addPostOpen = null;
                }
                String enterFrom = currentFragment.enterFrom;
                String enterFromPage = currentFragment.enterFromPage;
                Boolean hasRedDotValue = clickedIcon;
                // autoPostOpen and hasRedDotValue are never null, so is_auto_post_open and
                // has_red_dot are always sent. The other flags are sent only when their row
                // exists.
                Boolean autoPostOpen = switchValue == 1L;
                reporter.getClass();
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("anchor_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
                params.putEncoded("enter_from_page", enterFromPage);
                params.putEncoded("enter_from", enterFrom);
                params.putEncoded("event_page", "live_replay");
                params.putEncoded("template_id", templateId);
                // Entry from "highlight_clips" always reports "record_elements" as the method,
                // whatever enterMethod holds.
                params.putEncoded("enter_method", Intrinsics.areEqual(enterFrom, "highlight_clips") ? "record_elements" : enterMethod);
                if (inboxStatus != null) {
                    params.putString("subscribe_inbox_status", inboxStatus);
                }
                if (inboxOpen != null) {
                    // putInt takes the value first and the key second; each Boolean is sent as 1
                    // or 0.
                    params.putInt(ViewUtils4.toFlag(inboxOpen.booleanValue()) ? 1 : 0, "is_share_guest_open");
                }
                if (amplifyShow != null) {
                    params.putInt(ViewUtils4.toFlag(amplifyShow.booleanValue()) ? 1 : 0, "is_amplify_show");
                }
                if (recordOpen != null) {
                    params.putInt(ViewUtils4.toFlag(recordOpen.booleanValue()) ? 1 : 0, "is_record_elements_open");
                }
                if (addPostOpen != null) {
                    params.putInt(ViewUtils4.toFlag(addPostOpen.booleanValue()) ? 1 : 0, "is_auto_add_post_open");
                }
                if (autoPostOpen != null) {
                    params.putInt(ViewUtils4.toFlag(autoPostOpen.booleanValue()) ? 1 : 0, "is_auto_post_open");
                }
                if (hasRedDotValue != null) {
                    params.putInt(ViewUtils4.toFlag(hasRedDotValue.booleanValue()) ? 1 : 0, "has_red_dot");
                }
                // Sends the collected parameters as one entry event.
                EventTracker2.track("livesdk_live_replay_setting_enter", params.values);
            }
            // One refresh after all row updates, so the list redraws with every bound tab.
            currentFragment.getAdapter().notifyDataChanged();
            Integer rowId = currentFragment.scrollToRowType;
            Integer rowId1 = currentFragment.highlightRowType;
            // A scroll request wins over a highlight request. Both are cleared afterwards, so a
            // later data load does not repeat them.
            if (rowId != null) {
                RowPresenter rowPresenter = currentFragment.findRowPresenter(rowId);
                if (rowPresenter != null) {
                    rowPresenter.scrollTo();
                }
            } else if (rowId1 != null) {
                RowPresenter rowPresenter = currentFragment.findRowPresenter(rowId1);
                if (rowPresenter != null) {
                    rowPresenter.highlight();
                }
            }
            currentFragment.scrollToRowType = null;
            currentFragment.highlightRowType = null;
            // A guide is shown only when the chosen result asks for it. For share viewers,
            // fragment revert, auto post and playlist, the guide is then recorded as triggered,
            // its red dot cleared and it is marked consumed. The fans club case only shows its
            // helper.
            if (result != null && result.showGuide) {
                switch (result.function) {
                    case "share_viewers":
                        {
                            SettingsPresenter settingsPresenter = currentFragment.shareViewersRow;
                            if (settingsPresenter != null) {
                                // The share viewers state calls below run even when the row is
                                // absent.
                                settingsPresenter.showGuide();
                            }
                            GuideConditions.onGuideTriggered("share_viewers");
                            GuideConditions.clearRedDot("share_viewers");
                            GuideConditions.markGuideConsumed("share_viewers");
                            break;
                        }
                    case "fragment_revert":
                        // The record guide sheet comes from IBroadcastService and is shown in the
                        // fragment's child fragment manager.
                        ServiceLocator7.getService(IBroadcastService.class).getRecordCommentsAndGiftsGuideSheet()
                                .show(currentFragment.getChildFragmentManager(), false, "setting_page", null);
                        GuideConditions.onGuideTriggered("fragment_revert");
                        GuideConditions.clearRedDot("fragment_revert");
                        GuideConditions.markGuideConsumed("fragment_revert");
                        break;
                    case "fans_club":
                        {
                            HostActivity activity = currentFragment.getActivity();
                            // Without an activity the fans club helper is not shown.
                            if (activity != null) {
                                new FansHighlightHelper().show(activity, true, null);
                            }
                            break;
                        }
                    case "auto_post_living":
                        {
                            HostActivity activity = currentFragment.getActivity();
                            // The auto post guide state changes only when an activity exists.
                            // Without one, the guide stays pending for a later load.
                            if (activity != null) {
                                DialogLauncher.show("setting_page", activity, activity.getSupportFragmentManager(),
                                        new AwS543S0100000_40_I1(currentFragment, 18));
                                GuideConditions.onGuideTriggered("auto_post_living");
                                GuideConditions.clearRedDot("auto_post_living");
                                GuideConditions.markGuideConsumed("auto_post_living");
                            }
                            break;
                        }
                    case "playlist":
                        {
                            HostActivity activity = currentFragment.getActivity();
                            // The playlist screen opens and the guide state changes only when an
                            // activity exists.
                            if (activity != null) {
                                PlaylistLauncher.launch(2, activity);
                                GuideConditions.onGuideTriggered("playlist");
                                GuideConditions.clearRedDot("playlist");
                                GuideConditions.markGuideConsumed("playlist");
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        } else {
            // Empty or missing tabs leave the page without rows. A retry status is shown, bound to
            // a callback that captures the fragment.
            StatusView statusView = ((LiveReplaySettingPageFragment) dispatcher.l0).getStatusView();
            if (statusView != null) {
                StatusModel statusModel = new StatusModel();
                StatusBinder.bindRetry(statusModel, new AwS543S0100000_40_I1((LiveReplaySettingPageFragment) dispatcher.l0, 17));
                statusView.setStatus(statusModel);
            }
        }
        // Always returns Unit.INSTANCE, whatever path ran.
        return Unit.INSTANCE;
    }
}
