/*
 * Shows the lite-mode settings sheet, which holds a switch, an action view and a description with
 * a clickable link. createParams sizes the window by layout mode. onViewCreated binds the views,
 * seeds the switch from readDefaultAutoSwitch, builds the description through buildSpannableText
 * and logs a livesdk_lite_mode_event with the panel source and the switch state.
 * readDefaultAutoSwitch asks the feature center first and falls back to LiveUltraLiteModeSetting.
 */
package com.bytedance.android.livesdk.ultralitemode;

import app.listener.ActionClickListener;
import app.ui.ActionSpan;
import app.ui.DialogParams2;
import app.ui.FeatureResult2;
import app.ui.FontUtils;
import app.ui.LiteModeTextRunnable;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.ServiceScene;
import app.ui.StyledTextView;
import app.ui.SwitchView2;
import app.ui.TextStyleSpan;
import app.ui.TextViewUtils;
import app.ui.ToggleCheckListener;
import app.ui.UnknownStateException;
import app.ui.ViewUtils;
import app.ui.EventBuilder3;
import app.ui.EventFactory;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveUltraLiteModeSetting;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import online.lihon.tiktok.R;

public final class LiveAdaptiveLiteModeDialog extends LiveDialogFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PSk4Oy4/HELIOSITEpJCA3LWsAIDk2CSEtOTs6PiAAIDs2BSooLAs6KSkjLg==";
    public SwitchView2 toggleView;
    public StyledTextView descriptionView;
    public View actionView;
    /**
     * Reported as panel_show_from in the event logged by onViewCreated; it stays empty unless set
     * before then.
     */
    public String panelShowFrom = "";
    public StyledTextView leftTextView;
    public StyledTextView rightTextView;

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final DialogParams2 createParams() {
        // Compact layout gives a sheet at the bottom (gravity 80, Gravity.BOTTOM) that is full
        // width and 144dp tall; otherwise the panel sits on the right (5, Gravity.RIGHT) and is
        // 490dp wide at full height.
        boolean compactLayout = ResourceUtils.isCompactLayout();
        int theme = compactLayout ? R.style.uh : R.style.ui;
        int gravity = compactLayout ? 80 : 5;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, kept for any dimension not set below.
        int w = -1;
        int h = -1;

        if (compactLayout) {
            if (compactLayout) {
                h = (int) ResourceUtils.dpToPx(144.0F);
            } else if (compactLayout) {
                throw new UnknownStateException();
            }
        } else {
            w = (int) ResourceUtils.dpToPx(490.0F);
        }

        DialogParams2 params = new DialogParams2(R.layout.g5i);
        params.theme = theme;
        params.anchorGravity = 48;
        params.gravity = gravity;
        params.width = w;
        params.height = h;
        // Nothing behind the sheet is dimmed.
        params.dimAmount = 0.0F;
        return params;
    }

    /**
     * Joins text and actionText and styles the two parts separately. For example, text "Lite mode.
     * " (11 chars) and actionText "Learn more" give actionStart 11 and actionEnd 21: [0,11) gets
     * the style-61 span, and [11,21) gets the font and the ActionSpan that makes it tappable.
     */
    public final SpannableStringBuilder buildSpannableText(String text, String actionText) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append(text);
        int actionStart = sb.length();

        sb.append(actionText);
        int actionEnd = sb.length();

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; a failing setSpan is ignored so the text is
        // still returned.
        TextStyleSpan textStyle61 = new TextStyleSpan(61, false);
        try {
            sb.setSpan(textStyle61, 0, actionStart, 33);
        } catch (Throwable ignored) {
        }

        FontUtils.applyFont(getContext(), sb, actionStart, actionEnd, 17, 8, 500);

        ActionSpan actionSpan = new ActionSpan(this, 1);
        try {
            sb.setSpan(actionSpan, actionStart, actionEnd, 33);
        } catch (Throwable ignored) {
        }

        return sb;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.descriptionView = (StyledTextView) view.findViewById(R.id.nxz);

        // The switch starts checked only when readDefaultAutoSwitch returns exactly 1; any other
        // value shows it off.
        SwitchView2 toggle = (SwitchView2) view.findViewById(R.id.ny0);
        this.toggleView = toggle;
        if (toggle != null) {
            toggle.setChecked(readDefaultAutoSwitch() == 1);
        }

        SwitchView2 toggleView2 = this.toggleView;
        if (toggleView2 != null) {
            // Attached after the initial setChecked, so seeding the switch state does not reach
            // this listener.
            ViewUtils.setCheckedChangeListener(toggleView2, new ToggleCheckListener(this));
        }

        View actionButton = view.findViewById(R.id.nxy);
        this.actionView = actionButton;
        if (actionButton != null) {
            ActionClickListener listener = new ActionClickListener(this, 91);
            ViewUtils.bindClickListener(listener, actionButton);
        }

        this.leftTextView = (StyledTextView) view.findViewById(R.id.zwo);
        this.rightTextView = (StyledTextView) view.findViewById(R.id.zwn);

        // Autosize setup is wrapped so that a failure leaves these views at their layout text
        // sizes.
        try {
            StyledTextView left = this.leftTextView;
            if (left != null) {
                TextViewUtils.applyAutoSize(left, 10, 17, 1, 1);
            }
            StyledTextView right = this.rightTextView;
            if (right != null) {
                TextViewUtils.applyAutoSize(right, 9, 16, 1, 1);
            }
        } catch (Exception e) {
            // silently ignore autosize setup failures
        }

        String part1 = ResourceUtils.getStringRes(2131857195);
        String part2 = ResourceUtils.getStringRes(2131853027);
        TextView tv = this.descriptionView;
        if (tv != null) {
            tv.setText(buildSpannableText(part1, part2));
            // LinkMovementMethod lets the ActionSpan receive taps, and a highlight color of 0
            // hides the press highlight.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(0);
        }

        try {
            StyledTextView desc = this.descriptionView;
            if (desc != null) {
                TextViewUtils.applyAutoSize(desc, 8, 13, 1, 1);
            }
        } catch (Exception e) {

        }

        StyledTextView desc = this.descriptionView;
        if (desc != null) {
            // Posted to the view's queue, so it runs after this method returns, with the same two
            // strings.
            LiteModeTextRunnable runnable = new LiteModeTextRunnable(this, part1, part2);
            HandlerHook.viewPost(desc, runnable);
        }

        String panelShowFrom = this.panelShowFrom;

        // The setting is read again rather than the switch, so the logged status is still known
        // when the switch view is missing.
        boolean toggleStatus = (readDefaultAutoSwitch() == 1);

        EventBuilder3 evb = EventFactory.create("livesdk_lite_mode_event");
        // LinkedHashMap keeps panel_show_from ahead of toggle_status.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("panel_show_from", panelShowFrom);
        params.put("toggle_status", toggleStatus ? "on" : "off");
        evb.addParams(params);
        evb.logInternal();
        evb.send();
    }

    /**
     * Returns the feature-center value parsed as an int; for example, "1" gives 1, which turns the
     * switch on. A null feature, a value that is not a String, or an exception while reading it
     * all return getDefaultAutoSwitch from LiveUltraLiteModeSetting.
     */
    public static int readDefaultAutoSwitch() {
        FeatureResult2 feature = ServiceLocator7.getService(ILiveFeatureCenterService.class).getFeatureValue(ServiceScene.DEFAULT, "live_mode_setting", "ultra_lite_mode");
        if (feature == null) {

            return LiveUltraLiteModeSetting.INSTANCE.getValue().getDefaultAutoSwitch();
        }

        try {

            Object raw = feature.value;
            if (raw instanceof String) {
                String strValue = (String) raw;
                if (strValue != null) {
                    return CastIntegerProtector.parseInt(strValue);
                }
            }

            return LiveUltraLiteModeSetting.INSTANCE.getValue().getDefaultAutoSwitch();
        } catch (Exception e) {

            return LiveUltraLiteModeSetting.INSTANCE.getValue().getDefaultAutoSwitch();
        }
    }
}
