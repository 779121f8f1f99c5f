/*
 * Shows a draggable bottom sheet with a title, guide text and a gradient background, plus close
 * and confirm controls whose listeners receive this sheet. The sheet's arguments drive its
 * content: "subscription_type" picks the title, and "page_id" is resolved to a page for the
 * tracker. A show event is logged when the view is created and a close click when the sheet is
 * dismissed, both under "first_intro".
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister;

import app.ui.DensityUtils4;
import app.ui.DimenUtils;
import app.ui.IntroCloseListener;
import app.ui.IntroConfirmListener;
import app.ui.MapUtils2;
import app.ui.PreRegisterPageResolver;
import app.ui.PreRegisterTracker;
import app.ui.ResourceUtils;
import app.ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class GameNotifiedIntroDialog extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZygyJSBiOS4hPCspOzw7ITViJCHELIOSYrJCQ1JjonZic5OiY9LTY/ZywyOiFiOT02OiArIDwnLTdiDi4+LQsjPSY1ISAoACEnOioIIC4/JyI=";

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.guk, viewGroup, false);
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final SheetOptions onCreateSheetOptions(Context context) {
        SheetOptions options = new SheetOptions();
        options.draggable = true;
        options.dimBehindType = 1;
        // The corner radius is 26dp, converted and rounded to whole pixels.
        final Integer valueOf = 26;
        options.cornerRadius = DimenUtils.roundToInt(DensityUtils4.dpToPx(valueOf));
        return options;
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewUtils.bindClickListener(new IntroCloseListener(this), view.findViewById(R.id.cxi));
        ViewUtils.bindClickListener(new IntroConfirmListener(this), view.findViewById(R.id.g58));
        TextView title = (TextView) view.findViewById(R.id.jwg);
        if (title != null) {
            Bundle arguments = getArguments();
            // A subscription_type of exactly 1 selects one title string. Any other value, or
            // missing arguments, selects the other, since Bundle.getInt returns 0 for a missing
            // key.
            if (arguments != null && arguments.getInt("subscription_type") == 1) {
                title.setText(2131854347);
            } else {
                title.setText(2131854350);
            }
        }
        TuxTextView guideText = (TuxTextView) view.findViewById(R.id.tv_guide_text_inbox);
        guideText.setTextSizeAtRuntime(28.0f);
        View backGround = view.findViewById(R.id.koo);
        if (backGround != null) {
            // Vertical gradient from transparent to the themed color
            int colorAttr = ResourceUtils.getColorFromAttr(R.attr.c8k, backGround.getContext());
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            // Masking with 16777215 (0xFFFFFF) keeps the color's RGB and clears its alpha byte.
            // The gradient therefore runs from the same color, fully transparent, at the top to
            // the color itself at the bottom; for 0xFF202020 the start color is 0x00202020.
            int[] colors = {16777215 & colorAttr, colorAttr};
            backGround.setBackground(new GradientDrawable(orientation, colors));
        }
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("page_id") : null;
        // A missing page_id falls back to an empty string before the page is resolved for
        // tracking. onSheetDismiss applies the same fallback, so both events resolve the page the
        // same way.
        if (string == null) {
            string = "";
        }
        PreRegisterTracker.logShow(PreRegisterPageResolver.resolve(string), "first_intro");
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final void onSheetDismiss(int i) {
        super.onDestroy();
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("page_id") : null;
        if (string == null) {
            string = "";
        }
        PreRegisterTracker.logClick(PreRegisterPageResolver.resolve(string), "first_intro", "close", MapUtils2.emptyMap());
    }
}
