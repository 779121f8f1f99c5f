/*
 * Four small LiveData observers are selected by `$t`, each using the captured slots `l0` and `l1`.
 * Handler 0 maps an emitted position to a boolean callback result through a seek helper. Handler 1
 * forwards an emitted result to a commerce service along with its captured model. Handlers 2 and 3
 * dim or restore an anchor entry or item according to an emitted enabled flag, but only outside
 * image mode.
 */
package Y;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.CommerceToolsTcmServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct;

import kotlin.jvm.functions.Function1;

import X.AnchorEntryViewHolder;
import X.AnchorItemViewHolder;
import X.PlaySeekHelper;
import X.PlaySeekHost;
import X.TcmResult;
import X.ViewUtils;
import X.ViewVisibility3;

public class AObserverS194S0200000_36_I1 implements Observer {
    public final int $t;
    public Object l0;
    public Object l1;

    public AObserverS194S0200000_36_I1(Object obj, Object obj2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    /**
     * `l0` is the seek host and `l1` is the boolean callback. A null position is ignored and the
     * callback is not invoked.
     */
    public static final void onChanged$0(AObserverS194S0200000_36_I1 observer, Object obj) {
        Long l = (Long) obj;
        if (l != null) {
            l.longValue();
            PlaySeekHelper playSeekHelper = ((PlaySeekHost) observer.l0).seekHelper;
            // TRUE only when a helper exists and the position is not found.
            if (playSeekHelper == null || -1 != playSeekHelper.indexOf((int) l.longValue())) {
                ((Function1) observer.l1).invoke(Boolean.FALSE);
                return;
            }
            ((Function1) observer.l1).invoke(Boolean.TRUE);
        }
    }

    public static final void onChanged$1(AObserverS194S0200000_36_I1 observer, Object obj) {
        ((CommerceToolsTcmServiceImpl) observer.l0).handleTcmResult((CommerceToolsTcmModel) observer.l1, (TcmResult) obj);
    }

    public static final void onChanged$2(AObserverS194S0200000_36_I1 observer, Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag is ignored. In image mode nothing changes for either value.
        if (bool != null) {
            AnchorPublishStruct anchorPublishStruct = (AnchorPublishStruct) observer.l0;
            AnchorEntryViewHolder viewHolder = (AnchorEntryViewHolder) observer.l1;
            boolean enabled = bool;
            if (!anchorPublishStruct.extensionMisc.isImageMode()) {
                // Enabled draws at full opacity and disabled at 0.34, set immediately.
                ViewUtils.setAlpha(viewHolder.alphaTarget, enabled ? 1.0f : 0.34f);
                if (!enabled) {
                    // The badge is only hidden here, never shown again, so re-enabling leaves it
                    // hidden.
                    ViewVisibility3.hide(viewHolder.badgeView);
                }
            }
        }
    }

    public static final void onChanged$3(AObserverS194S0200000_36_I1 observer, Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            AnchorPublishStruct anchorPublishStruct = (AnchorPublishStruct) observer.l0;
            AnchorItemViewHolder viewHolder = (AnchorItemViewHolder) observer.l1;
            boolean enabled = bool;
            if (!anchorPublishStruct.extensionMisc.isImageMode()) {
                // Same opacity values as handler 2, but applied through `fadeTo` and without
                // touching any badge.
                ViewUtils.fadeTo(viewHolder.alphaTarget, enabled ? 1.0f : 0.34f);
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            case 2:
                onChanged$2(this, obj);
                return;
            case 3:
                onChanged$3(this, obj);
                return;
            default:
                return;
        }
    }
}
