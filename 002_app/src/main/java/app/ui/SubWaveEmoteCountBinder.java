/*
 * Two-argument callback that ignores its first argument and writes a subscribed/total count into
 * the sub-wave cell's description text. It uses format resource 2131845699.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteContentDescriptionCell;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteCountBinder extends LambdaBase implements Function2 {
    public final SubWaveEmoteContentDescriptionCell cell;

    @Override
    public final Object invoke(Object a, Object b) {
        // The second argument must be a Pair of Numbers; each is narrowed with intValue, so a Long
        // 3 and an Integer 10 fill the format as 3 and 10.
        Pair pair = (Pair) b;
        int hasSubscribed = ((Number) pair.getFirst()).intValue();
        int totalSubscription = ((Number) pair.getSecond()).intValue();
        ((TextView) this.cell.descriptionTextView.getValue()).setText(ResourceUtils.getString(2131845699, Integer.valueOf(hasSubscribed), Integer.valueOf(totalSubscription)));
        return Unit.INSTANCE;
    }

    public SubWaveEmoteCountBinder(SubWaveEmoteContentDescriptionCell cell) {
        super(2);
        this.cell = cell;
    }
}
