/*
 * Click callback for the settings list panel. It ignores the clicked view, takes the fragment's
 * view model, and starts a SettingsListFetcher with the stored callback on the background
 * dispatcher inside that view model's scope.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.settingspanel.AMESettingsListPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsPanelClickHandler extends FunctionBase implements Function1<View, Unit> {
    public final AMESettingsListPanelFragment fragment;
    public final SettingsCallback callback;

    public SettingsPanelClickHandler(AMESettingsListPanelFragment fragment, SettingsCallback callback) {
        super(1);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // The view model is read through the fragment's lazy on every click rather than kept in a
        // field.
        AMESettingsListPanelViewModel vm = (AMESettingsListPanelViewModel) this.fragment.viewModelLazy.getValue();
        SettingsCallback settingsCallback = this.callback;

        // The click returns at once while the fetch runs on the background pool.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), DispatcherPool.BACKGROUND, null, new SettingsListFetcher(vm, settingsCallback, null), 2);

        return Unit.INSTANCE;
    }
}
