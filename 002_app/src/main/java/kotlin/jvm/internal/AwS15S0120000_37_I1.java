/*
 * Returns a copy of an AutoRotationState whose state slot is computed by the captured
 * CaptionsPanelFragment's resolveState from two captured flags. Kinds 0 and 2 also write isChecked
 * into the first field, and kind 2 adds text from resolveText. Kind 1 writes false there and
 * passes the flags to resolveState in the opposite order. Other kinds return null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.AutoRotationState;

import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment;

import kotlin.jvm.functions.Function1;

public class AwS15S0120000_37_I1 extends LambdaBase implements Function1 {

    public final int kind;
    public Object fragment;
    public boolean isChecked;
    public boolean isSelected;

    public AwS15S0120000_37_I1(com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment captionsPanelFragment, boolean checked, boolean selected, int kind) {
        super(1);
        this.kind = kind;
        // Both branches assign the same three fields and differ only in order, so the stored
        // values do not depend on kind.
        switch (kind) {
            case 0:
            case 2:
                this.isChecked = checked;
                this.fragment = captionsPanelFragment;
                this.isSelected = selected;
                return;
            default:
                this.fragment = captionsPanelFragment;
                this.isChecked = checked;
                this.isSelected = selected;
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                AutoRotationState autoTranslationState = (AutoRotationState) obj;
    return AutoRotationState.copy(autoTranslationState, this.isChecked, null, null, false, ((CaptionsPanelFragment) this.fragment).resolveState(this.isSelected, this.isChecked), false, false, false, false, null, false, 130046);
            }
            case 1: {
                AutoRotationState autoTranslationState2 = (AutoRotationState) obj;
    // The flags reach resolveState in reverse compared with cases 0 and 2: isChecked comes first
    // here.
    return AutoRotationState.copy(autoTranslationState2, false, null, null, false, ((CaptionsPanelFragment) this.fragment).resolveState(this.isChecked, this.isSelected), false, false, false, false, null, false, 130047);
            }
            case 2: {
                AutoRotationState autoTranslationState3 = (AutoRotationState) obj;
    // The fragment is called twice, first for text and then for state, each time with isSelected
    // as the first flag.
    return AutoRotationState.copy(autoTranslationState3, this.isChecked, ((CaptionsPanelFragment) this.fragment).resolveText(this.isSelected), null, false, ((CaptionsPanelFragment) this.fragment).resolveState(this.isSelected, this.isChecked), false, false, false, false, null, false, 130044);
            }
            default: return null;
        }
    }

}
