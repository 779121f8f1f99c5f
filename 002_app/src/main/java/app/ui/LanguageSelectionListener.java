/*
 * Selection callbacks; LanguageCheckListener sends a language code and its checked state.
 */
package app.ui;

public interface LanguageSelectionListener {
    
    void onAllSelectionChanged(boolean selected);
    
    void setLanguageChecked(String code, boolean checked);

    
}
