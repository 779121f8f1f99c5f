/*
 * Closes the promotion drawer. It reports the close with where the user came from, how the drawer
 * opened and how it closed, then calls LJIJ on the fragment's nav controller. Any exception
 * switches to a fragment transaction on this fragment.
 */
package app.ui;

import X._00GA;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionDrawerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionCloseHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final TTPromotionDrawerFragment fragment;

    @Override
    public final Unit invoke(Integer count) {
        String closeSource;
        String enterFrom;
        String openSource;
        int i = count.intValue();
        try {
            Fragment fragment0 = (Fragment) this.fragment;
            HostActivity activity = fragment0.getActivity();
            // enterFrom defaults to shootpage_create when there is no activity, or when the
            // pass-through params or their enter-from value are null.
            if (activity == null) {
                enterFrom = "shootpage_create";
            } else {
                PassThroughParams passThroughParams = PassThroughParamsReader.fromActivity(activity);
                enterFrom = passThroughParams == null ? null : passThroughParams.ameEnterFrom;
                if (enterFrom == null) {
                    enterFrom = "shootpage_create";
                }
            }
            int tabIndex = this.fragment.enterMethod;
            // enterMethod maps 0 to auto, 1 to click_tab and 2 to end_trial. Any other value gives
            // an empty string.
            if (tabIndex == 0) {
                openSource = "auto";
            } else if (tabIndex == 1) {
                openSource = "click_tab";
            } else {
                openSource = tabIndex == 2 ? "end_trial" : "";
            }
            // The close index maps 0 to tap_editor and 1 to click_cross. For example, 5 gives an
            // empty close source.
            switch (i) {
                case 0:
                    closeSource = "tap_editor";
                    break;
                case 1:
                    closeSource = "click_cross";
                    break;
                default:
                    closeSource = "";
            }
            AnalyticsTracker8.reportClose(enterFrom, enterFrom, openSource, closeSource);
            // Reached only after reporting. If navigation throws, the fallback below runs.
            NavHostFragment.findNavController(fragment0).LJIJ();
        } catch (Exception e) {
            // Fallback: if a fragment manager and its transaction exist, the transaction gets the
            // two resource ids, then this fragment, then LJIIJJI. Otherwise nothing happens.
            FragmentManager fragmentManager0 = ((Fragment) this.fragment).getFragmentManager();
            if (fragmentManager0 != null) {
                _00GA fragmentTransaction0 = fragmentManager0.LJIIJ();
                if (fragmentTransaction0 != null) {
                    fragmentTransaction0.LJIJJLI(0x7F02016C, 0x7F020171);
                    fragmentTransaction0.LJIJ(((Fragment) this.fragment));
                    fragmentTransaction0.LJIIJJI();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PromotionCloseHandler(TTPromotionDrawerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
