/*
 * Composable that works out which of its six arguments changed, then reuses or rebuilds a
 * remembered SheetLauncher4 launcher. It passes that launcher with panelMode to
 * EffectHelper.composeEffect. The bit mask n carries the caller's change state for each argument.
 * The same n is saved with the arguments in AigeScreenContent as the restart scope's block.
 */
package app.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EffectPanelComposables {

	public static final void EffectPanel(
			PanelMode panelMode,
			AigeHistoryPresenter historyPresenter,
			RemixPanelState2 remixPanelState,
			Function1<? super Integer, Unit> onTurnSelected,
			Function0<Unit> onClearSelection,
			Function0<Unit> onNewTask,
			Composer composer,
			final int n
	) {
		final ComposerImpl composerImpl = composer.startRestartGroup(-173536979);
		int dirty;
		// Each argument owns a 3-bit slot of n. When the caller left a slot at zero, changed()
		// decides, setting the slot's higher bit for changed and its lower bit for unchanged (4 or
		// 2 for panelMode).
		if ((n & 0x6) == 0x0) {
			dirty = (composerImpl.changed(panelMode == null ? -1 : panelMode.ordinal()) ? 4 : 2) | n;
		} else {
			dirty = n;
		}
		if ((n & 0x30) == 0x0) {
			dirty |= composerImpl.changed((Object)historyPresenter) ? 32 : 16;
		}
		if ((n & 0x180) == 0x0) {
			dirty |= composerImpl.changed((Object)remixPanelState) ? 256 : 128;
		}
		if ((n & 0xC00) == 0x0) {
			dirty |= composerImpl.changed((Object)onTurnSelected) ? 2048 : 1024;
		}
		if ((n & 0x6000) == 0x0) {
			dirty |= composerImpl.changed((Object)onClearSelection) ? 16384 : 8192;
		}
		if ((n & 0x30000) == 0x0) {
			dirty |= composerImpl.changed((Object)onNewTask) ? 131072 : 65536;
		}
		// The body is skipped only when bit 0 is clear and every argument is unchanged:
		// 2|16|128|1024|8192|65536 = 0x12492.
		if ((dirty & 0x12493) == 0x12492 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			final Context context = (Context)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			composerImpl.startReplaceableGroup(-1224400529);
			// 所有 changed() 调用都需执行，因此使用非短路的 |
			final boolean b = (dirty & 0xE) == 0x4 | composerImpl.changed((Object)context) | composerImpl.changed((Object)historyPresenter)
					| (dirty & 0x1C00) == 0x800 | (dirty & 0xE000) == 0x4000 | composerImpl.changed((Object)remixPanelState)
					| (dirty & 0x70000) == 0x20000;
			Object rememberedValue = composerImpl.rememberedValue();
			// The launcher is rebuilt when any input changed or nothing was remembered yet;
			// otherwise the previous instance is reused.
			if (b || rememberedValue == ComposerCompanion.EMPTY) {
				rememberedValue = new SheetLauncher4(context, panelMode, historyPresenter, onTurnSelected, onClearSelection, remixPanelState, onNewTask);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			final Function1 launcher = (Function1)rememberedValue;
			composerImpl.end(false);
			EffectHelper.composeEffect(panelMode, launcher, composerImpl);
		}
		final ScopeUpdateScope2 endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.block = new AigeScreenContent(panelMode, historyPresenter, remixPanelState, onTurnSelected, onClearSelection, onNewTask, n);
		}
	}
}
