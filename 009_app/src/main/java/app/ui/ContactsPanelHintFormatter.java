/*
 * Turns a count of selected contacts into a hint string for a contacts panel. It picks the string
 * template by the panel type captured at construction.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactsPanelHintFormatter extends Lambda implements Function1<Integer, String> {
    public final Context context;
    public final ContactsPanelType panelType;

    @Override
    public Object invoke(final Object o) {
        final int intValue = ((Number)o).intValue();
        final ContactsPanelType panelType = this.panelType;
        // CreateGroupChat formats its template with the count boxed as an Integer. For example, 3
        // gives format(template, [3]).
        if (panelType instanceof ContactsPanelType.CreateGroupChat) {
            return StringFormats.format(this.context.getString(2131836272), Arrays.copyOf(new Object[] { Integer.valueOf(intValue) }, 1));
        }
        // Both send-separately types skip these checks and fall into the block below, which
        // formats with the count converted to a String instead.
        if (!(panelType instanceof ContactsPanelType.SendToMUFAndGroupSeparately)) {
            if (!(panelType instanceof ContactsPanelType.SendToMUFSeparately)) {
                // Any other non-null type is rejected. Only a null type returns a fixed string,
                // and that string does not include the count.
                if (panelType != null) {
                    throw new UnknownStateException();
                }
                return this.context.getString(2131831403);
            }
        }
        {
            final Context context = this.context;
            final String s = context.getString(2131832591);
            final Object[] copy = Arrays.copyOf(new Object[] { String.valueOf(intValue) }, 1);
            return StringFormats.format(s, copy);
        }
    }

    public ContactsPanelHintFormatter(final Context context, final ContactsPanelType panelType) {
        super(1);
        this.panelType = panelType;
        this.context = context;
    }
}
