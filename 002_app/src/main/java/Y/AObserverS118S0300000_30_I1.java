/*
 * Two one-shot LiveData observers share this class, selected by `$t`. Handler 0 waits for a
 * one-click-login status other than the not-ready sentinel, then detaches all status observers for
 * the owner. It copies availability into a security cell's item, refreshes the cell and activates
 * its accessory. Handler 1 waits for the sheet's first non-null view lifecycle owner, detaches the
 * fragment-owned observers, and posts follow-up work on the sheet's view.
 */
package Y;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService;
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment;
import com.ss.android.ugc.aweme.setting.page.security.SecuritySaveInfoCell;

import X.Accessory;
import X.GsmaState;
import X.LiveDataSentinels;
import X.TermsConsentView;

public class AObserverS118S0300000_30_I1 implements Observer {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Because of the crosswise storage, `l1` holds the third argument (the lifecycle owner or
     * fragment) and `l2` holds the second (the cell or consent view).
     */
    public AObserverS118S0300000_30_I1(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        // The second and third arguments are stored crosswise.
        this.l1 = obj3;
        this.l2 = obj2;
    }

    public static final void onChanged$0(AObserverS118S0300000_30_I1 observer, Object obj) {
        // The sentinel marks a status that is not yet known. Only the first real value gets
        // through, since the observers are removed right after.
        if (obj != LiveDataSentinels.NOT_READY) {
            ((IOneClickLoginService) observer.l0).getOneClickLoginStatus().removeObservers((LifecycleOwner) observer.l1);
            // Availability is read from the service, not from the emitted value, after removal.
            boolean oneClickAvailable = ((IOneClickLoginService) observer.l0).isOneClickAvailable();
            SecuritySaveInfoCell cell = (SecuritySaveInfoCell) observer.l2;
            GsmaState item = cell.getItem();
            // A null item is skipped, but the view is still refreshed and the accessory still
            // activated.
            if (item != null) {
                item.oneClickEnabled = oneClickAvailable;
            }
            cell.updateView();
            Accessory accessory = ((SecuritySaveInfoCell) observer.l2).accessory;
            if (accessory != null) {
                accessory.setActive(true);
            }
        }
    }

    public static final void onChanged$1(AObserverS118S0300000_30_I1 observer, Object obj) {
        // A null owner means the sheet has no view yet, so this waits for the next emission
        // instead.
        if (obj != null) {
            ((TuxSheet) observer.l0).getViewLifecycleOwnerLiveData().removeObservers(((SloganAndConsentFragment) observer.l1).getViewLifecycleOwner());
            View view = ((TuxSheet) observer.l0).getView();
            // With no view there is nothing to post to, and the observers have already been
            // removed, so the follow-up never runs.
            if (view != null) {
                HandlerHook.viewPost(view, new ARunnableS47S0300000_30_I1((SloganAndConsentFragment) observer.l1, (TuxSheet) observer.l0, (TermsConsentView) observer.l2, 22));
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
            default:
                return;
        }
    }
}
