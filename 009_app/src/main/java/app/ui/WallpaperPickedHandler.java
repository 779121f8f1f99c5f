/*
 * Handles a picked wallpaper given as a path, a width and a height. It launches a tracking
 * coroutine built from the view model's session fields and logs the replaced and new paths. It
 * then records a pending selection, stores a content state under the selection's key, applies the
 * selection and sets applyTrigger to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.ChatWallpaperSettingsFragment;
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel;

import java.util.Map;

import kotlin.Unit;

import X._02pH;
import X._02qe;
import X._03Sq;
import X._03XA;

public final class WallpaperPickedHandler extends _02pH implements _02qe<String, Integer, Integer, Unit> {
    public final ChatWallpaperSettingsFragment fragment;

    @Override
    public final Unit invoke(String path, Integer width, Integer height) {
        // Unboxing width and height throws NullPointerException if either is null.
        int w = width;
        int h = height;
        WallpaperSettingsViewModel vm = fragment.getViewModel();

        // Launch coroutine with the tracking parameters of the pick
        _03XA.LIZLLL(CoroutineScopeFactory.create(_03Sq.LIZ), null, null,
            new WallpaperPickCoroutine(
                EntryPointFactory.createEntryPoint(vm.isCustomSession, vm.entryFlag),
                EntryPointFactory.createChatType(vm.conversationId, vm.isCustomSession),
                vm.conversationId,
                AnalyticsParams.getEventTrackingService(),
                null), 3);

        // Log previous selection
        WallpaperUiState state = (WallpaperUiState) vm.uiState.getValue();
        // Only a WallpaperSelection has a path to log; any other selection type skips this log
        // line.
        if (state.selection instanceof WallpaperSelection) {
            StringBuilder sb = StringBuilderUtils.create();
            sb.append("replaced previous=");
            sb.append(((WallpaperSelection) state.selection).path);
            StringBuilderUtils.log(sb);
        }

        StringBuilder sb2 = StringBuilderUtils.create();
        sb2.append("picked=");
        sb2.append(path);
        StringBuilderUtils.log(sb2);

        // Set pending, selection, and content state
        vm.pendingSelection = new WallpaperPendingSelection(path, w, h);
        WallpaperSelection newSelection = new WallpaperSelection(path, w, h);
        Map<String, WallpaperContentState> states = vm.contentStates;
        String key = newSelection.key;

        // The content state is keyed by newSelection.key and carries w and h. Picking a path whose
        // key is already present replaces the old entry in contentStates.
        WallpaperContentState copy = WallpaperContentState.copy(
            ContentStateKeyFactory.forKey(key),
            0.0f, null, false, null, false, w, h, 63);
        states.put(key, copy);

        // applySelection runs before applyTrigger is set, so the new selection is in place when
        // the trigger changes to true.
        vm.applySelection(newSelection);
        vm.applyTrigger.setValue(true);
        return Unit.INSTANCE;
    }

    public WallpaperPickedHandler(ChatWallpaperSettingsFragment fragment) {
        // The 3 passed up matches the three parameters of invoke, just as the 0 and 1 in the other
        // providers match theirs.
        super(3);
        this.fragment = fragment;
    }
}
