/*
 * Clickable text span that draws its text bold in a fixed color with no underline. On click it
 * opens its URL through the router, in the activity found for the welcome assem.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeAssem;

public final class LinkSpan5 extends ClickableSpan {
    public final VeritasIDVWelcomeAssem assem;
    public final int color;
    public final String url;
    public LinkSpan5(VeritasIDVWelcomeAssem assem, String url, int color) {
        super();
        this.assem = assem;
        this.url = url;
        this.color = color;
    }
    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        FragmentActivity context = FragmentFinder.findActivity(this.assem);
        // If no activity is found for the assem, the click does nothing.
        if (context != null) {
            VeritasRouter.openUrl(VeritasRouter.INSTANCE, context, this.url);
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
        // Underline is turned off explicitly because ClickableSpan's default draw state underlines
        // the text.
        paint.setUnderlineText(false);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
