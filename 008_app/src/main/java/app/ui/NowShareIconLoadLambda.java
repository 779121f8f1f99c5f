/*
 * Handles a loaded share-channel icon. It records the channel key on the assem. When a drawable
 * arrived, it sizes the icon view to an iconSize square, shows the drawable and, if the captured
 * pair carries NowHighlightInfo, tracks now_share_highlight. It then scales a nested TuxIconView
 * to 1.16 over 150 ms, with NowShareAnimationEnd as the end action.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.nows.interaction.assem.NowShareBottomAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NowShareIconLoadLambda extends LambdaBase implements Function1<Pair<? extends ShareChannel, ? extends Drawable>, Unit> {
    public final NowShareBottomAssem assem;
    public final Pair<ImageRequestKey, Object> iconPair;

    public NowShareIconLoadLambda(NowShareBottomAssem assem, Pair<? extends ImageRequestKey, ? extends Object> iconPair) {
        super(1);
        this.assem = assem;
        this.iconPair = (Pair<ImageRequestKey, Object>) iconPair;
    }

    @Override
    public Object invoke(Object p1) {
        Pair pair = (Pair) p1;
        // contentKey must be set before the event is tracked, because NowShareHighlightLambda
        // reads it as show_content.
        assem.contentKey = ((ShareChannel) pair.getFirst()).key();
        Drawable drawable = (Drawable) pair.getSecond();
        if (drawable != null) {
            // The layout params are changed in place and then reapplied through
            // ViewUtils.setLayoutParams, so width and height both become iconSize.
            ViewGroup.LayoutParams getLayoutParams = (assem.iconView == null ? null : assem.iconView).getLayoutParams();
            getLayoutParams.height = assem.iconSize;
            getLayoutParams.width = assem.iconSize;
            ViewUtils.setLayoutParams(assem.iconView == null ? null : assem.iconView, getLayoutParams);
            (assem.iconView == null ? null : assem.iconView).setImageDrawable(drawable);
            // The type of iconPair's second element decides tracking; any value that is not
            // NowHighlightInfo skips the event.
            Object getSecond = iconPair.getSecond();
            if ((getSecond instanceof NowHighlightInfo) && ((NowHighlightInfo) getSecond) != null) {
                NowEventParams.trackEvent("now_share_highlight", new NowShareHighlightLambda(assem, (NowHighlightInfo) getSecond));
            }
        }
        NowShareBottomAssem assem = this.assem;
        ((TuxIconView) ((ReusedUISlotAssem) assem).getContentView().findViewById(2131392113).findViewById(2131392126)).animate().scaleX(1.16f).scaleY(1.16f).setDuration(150).withEndAction(new NowShareAnimationEnd(assem)).start();
        return Unit.INSTANCE;
    }
}
