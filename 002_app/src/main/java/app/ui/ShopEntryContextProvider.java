/*
 * Function that returns the shop activity's entry context from its intent's ucp_entry_context
 * extra. When the extra is missing or not a UcpEntryContext, it returns a STANDARD context with
 * null fields and a false flag.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ShopEntryContextProvider extends LambdaBase implements Function0 {
    public final ShopActivity activity;

    public ShopEntryContextProvider(ShopActivity shopActivity) {
        super(0);
        this.activity = shopActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        Serializable castedField = null;
        // API 33 and above use the typed getSerializableExtra; older versions use the untyped one
        // and discard any value of another type.
        if (Build.VERSION.SDK_INT >= 33) {
            castedField = intent.getSerializableExtra("ucp_entry_context", UcpEntryContext.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("ucp_entry_context");
            if (!(serializableExtra instanceof UcpEntryContext)) serializableExtra = null;
            castedField = serializableExtra;
        }
        if (castedField == null) {
            castedField = new UcpEntryContext(EntryType.STANDARD, null, null, null, false);
        }
        return castedField;
    }
}
