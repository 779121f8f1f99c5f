/*
 * Clickable span for the age-restriction notice. On a tap it logs two interaction events and then
 * routes to a page whose address a setting can override. Its text is drawn without an underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;

import kotlin.Pair;

public final class AgeRestrictionSpan extends ClickableSpan {
    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        AccountService5.getInstance().sendEvent("inbox_banner_interaction_UAS_UAM", MapFactory.mapOf(new Pair("interaction", "Review and appeal"), new Pair("variant", "16")));
        AccountService5.getInstance().sendEvent("pns_age_down_interaction", MapFactory.mapOf(new Pair("enter_from", "inbox"), new Pair("variant", "16"), new Pair("action", "click_review")));
        Context context = view.getContext();
        // Built-in route. It is passed as the default to LJI and is still used when that read
        // throws.
        String uri = "aweme://roma_redirect/?spark_page=uas-age-home&enter_from=DM";
        // Any exception from the settings read is swallowed, so the tap always navigates, falling
        // back to the built-in route.
        try {
            uri = SettingsManager.LIZLLL().LJI("disable_dm_by_age_restriction_link", uri);
        } catch (Exception unused) {
        }
        SmartRouter.buildRoute(context, uri).open();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
