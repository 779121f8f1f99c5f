package app.ui;

import android.widget.CompoundButton;

// A checkbox change listener that notifies the listener when a language's check state changes.
public final class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageSettingOwner owner;
    public final ValueRef<LanguageOption> optionRef;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // optionRef.element is read on every change, so this reports the option the ref holds now,
        // not the one it held at construction.
        owner.listener.setLanguageChecked(
                this.optionRef.element.code,
                isChecked
        );
    }

    public LanguageCheckListener(LanguageSettingOwner owner, ValueRef<LanguageOption> optionRef) {
        this.owner = owner;
        this.optionRef = optionRef;
    }
}
