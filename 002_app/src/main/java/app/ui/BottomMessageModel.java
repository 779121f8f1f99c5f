/*
 * Immutable model for a bottom message: its type, styled text, dismissible flag, icon, action and
 * label.
 */
package app.ui;

import android.text.SpannableString;

import com.bytedance.android.live.base.model.ImageModel;

public final class BottomMessageModel {

    public final TicketStateBase type;
    public final SpannableString text;
    public final boolean dismissible;
    public final ImageModel icon;
    public final MatchCardModel action;
    public final String label;

    // Bits of mask mark parameters that take their default value.
    public BottomMessageModel(
            TicketStateBase type,
            SpannableString text,
            boolean dismissible,
            ImageModel icon,
            MatchCardModel action,
            String label,
            int mask
    ) {
        // Each set bit swaps the passed argument for a fixed default. For example, mask 129 (1 +
        // 128) gives BottomTypeDefault.INSTANCE and an empty label, while text, dismissible, icon
        // and action keep the passed values.
        if ((mask & 1) != 0) {
            type = BottomTypeDefault.INSTANCE;
        }
        if ((mask & 4) != 0) {
            text = null;
        }
        if ((mask & 8) != 0) {
            dismissible = false;
        }
        if ((mask & 16) != 0) {
            icon = null;
        }
        if ((mask & 32) != 0) {
            action = null;
        }
        if ((mask & 128) != 0) {
            label = "";
        }
        this.type = type;
        this.text = text;
        this.dismissible = dismissible;
        this.icon = icon;
        this.action = action;
        this.label = label;
    }

}
