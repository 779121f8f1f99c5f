/*
 * A clickable span that reports which identifier in a text was tapped by passing its stored index
 * to the protocol.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.profile.business.profile.info.identifier.sheet.AccountOrgIdentifierProtocol;

public final class AccountIdentifierSpan extends ClickableSpan {
    /**
     * The protocol is shared by every span built with it, and each span is told apart only by its
     * index.
     */
    public final AccountOrgIdentifierProtocol protocol;
    public final int index;

    public AccountIdentifierSpan(AccountOrgIdentifierProtocol accountOrgIdentifierProtocol, int index) {
        this.protocol = accountOrgIdentifierProtocol;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The span does no work itself, so what a tap does is decided by the protocol's
        // onIdentifierClick.
        this.protocol.onIdentifierClick(this.index);
    }

    // Keeps the text's own style instead of the default link style.
    @Override
    public void updateDrawState(TextPaint textPaint) {
    }
}
