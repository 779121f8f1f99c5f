/*
 * Function that returns the thank-you activity's entry context from its intent's ucp_entry_context
 * extra. It never returns null: a missing extra, or on older versions one of another type, yields
 * a STANDARD context with null fields and a false flag.
 */
package app.ui;

import android.os.Build;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity;

import kotlin.jvm.functions.Function0;

public final class ThankYouEntryContextProvider extends LambdaBase implements Function0 {
    public final ThankYouActivity activity;

    public ThankYouEntryContextProvider(ThankYouActivity thankYouActivity) {
        super(0);
        this.activity = thankYouActivity;
    }

    @Override
    public final Object invoke() {
        UcpEntryContext ucpEntryContext;
        // API 33 and above use the typed getSerializableExtra, which returns null rather than a
        // mismatched type.
        if (Build.VERSION.SDK_INT >= 33) {
            Object serializableExtra = this.activity.getIntent().getSerializableExtra("ucp_entry_context", UcpEntryContext.class);
            if (serializableExtra == null) {
                ucpEntryContext = new UcpEntryContext(EntryType.STANDARD, null, null, null, false);
            } else {
                ucpEntryContext = (UcpEntryContext) serializableExtra;
            }
        } else {
            Object serializableExtra2 = this.activity.getIntent().getSerializableExtra("ucp_entry_context");
            // Before API 33 the untyped lookup can return any Serializable, so anything that is
            // not a UcpEntryContext is set to null before the cast.
            if (!(serializableExtra2 instanceof UcpEntryContext)) {
                serializableExtra2 = null;
            }
            ucpEntryContext = (UcpEntryContext) serializableExtra2;
            if (ucpEntryContext == null) {
                ucpEntryContext = new UcpEntryContext(EntryType.STANDARD, null, null, null, false);
            }
        }
        return ucpEntryContext;
    }
}
