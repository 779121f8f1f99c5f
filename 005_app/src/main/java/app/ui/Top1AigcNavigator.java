/*
 * Opens the top-1 AIGC page for a search card and picks a middle page or a landing page from the
 * card's summary. For the middle page it computes the anchor's screen bounds and sends them
 * through the transition callback, then registers the anchor with the immersion helper; the
 * landing page gets an empty payload instead. The new fragment carries the shared view-model key
 * and is opened from the nearest SAF fragment ancestor when the activity qualifies.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;
import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCMiddlePageFragment;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AnimationConfig;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Top1AigcNavigator {
    public final NavigationDeps navigationDeps;
    public final JobHolder jobHolder;
    public final Function0<Integer> offsetProvider;

    public Top1AigcNavigator(NavigationDeps navigationDeps, JobHolder jobHolder) {
        DefaultOffsetProvider defaultOffsetProvider = new DefaultOffsetProvider();
        this.navigationDeps = navigationDeps;
        this.jobHolder = jobHolder;
        this.offsetProvider = defaultOffsetProvider;
    }

    /**
     * Returns false before any callback runs if either the host activity or the anchor view is
     * missing, and true once the page is opened.
     */
    public final boolean openAigcPage(SearchPovCardRenderData renderData) {
        HostActivity hostActivity = this.navigationDeps.activityProvider.invoke();
        if (hostActivity == null) {
            return false;
        }
        View anchorView = this.navigationDeps.anchorViewProvider.invoke();
        if (anchorView == null) {
            return false;
        }
        FusionBlockInfo summary = renderData.getTop1Summary();
        // A missing summary or jump type defaults to the landing page, so only an explicit
        // PAGE_MIDDLE takes the middle branch.
        PageType2 pageType = summary != null ? summary.getJumpPageType() : null;
        if (pageType == null) {
            pageType = PageType2.PAGE_LANDING;
        }
        Fragment hostFragment = null;
        if (pageType == PageType2.PAGE_MIDDLE) {
            // top is the anchor's screen y plus 14 dp, and bottom adds heightProvider's value; for
            // example, y=300, 14 dp = 42 px at 3x density and height 600 give 342 and 942.
            int topOffset = DensityUtils.roundToInt(DimensionUtils.dpToPx(14));
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int top = location[1] + topOffset;
            int bottom = this.navigationDeps.heightProvider.invoke().intValue() + top;
            Rect rect = new Rect();
            // If the anchor has no visible part, the rect is rebuilt from its screen position and
            // full size; for example, (20, 300) with size 1000x500 gives (20, 300, 1020, 800).
            if (!anchorView.getGlobalVisibleRect(rect) || rect.isEmpty()) {
                int[] fallbackLocation = new int[2];
                anchorView.getLocationOnScreen(fallbackLocation);
                int i = fallbackLocation[0];
                int i2 = fallbackLocation[1];
                rect = new Rect(i, i2, i + anchorView.getWidth(), fallbackLocation[1] + anchorView.getHeight());
            }
            Function1<CardAction2, Unit> function1 = this.navigationDeps.transitionInfoCallback;
            Integer valueOf = Integer.valueOf(top);
            Integer valueOf2 = Integer.valueOf(bottom);
            FusionBlockInfo summary2 = renderData.getTop1Summary();
            function1.invoke(new CardActionPayload(valueOf, valueOf2, rect, summary2 != null ? summary2.getBackGround() : null));
            ImmersionBarHelper.of(hostActivity).attachAnchorView(anchorView);
            // The page callback is kept only through a weak reference, so the immersion helper
            // does not keep it alive.
            ImmersionBarHelper.of(hostActivity).callbackRef = new WeakReference(this.navigationDeps.pageCallback);
        } else {
            // The callback also fires for the landing page, but with every field null.
            this.navigationDeps.transitionInfoCallback.invoke(new CardActionPayload(null, null, null, null));
        }
        Fragment viewFragment = FragmentResolver.findFragment(anchorView);
        FusionBlockInfo summary3 = renderData.getTop1Summary();
        FusionBlockInfo summary4 = renderData.getTop1Summary();
        AdModelHolder adModelHolder = new AdModelHolder("", "", null, null, null, null, null, null, null, null, null, null, null, renderData.searchMixFeed, null, null, null, pageType, null, summary3 != null ? summary3.getAnimationConfig() : null, summary4 != null ? summary4.getBackGround() : null);
        String sharedVmKey = this.navigationDeps.sharedVmKeyProvider.invoke();
        if (viewFragment != null) {
            Context context = viewFragment.getContext();
            Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
            // When DeviceCheckKt is enabled any SafActivity qualifies; otherwise the activity must
            // also return true from getEnableSAF. A fragment with no context skips the walk.
            if (DeviceCheckKt.isEnabled() ? activity instanceof SafActivity : (activity instanceof SafActivity) && ((SafActivity) activity).getEnableSAF()) {
                // Walk up the fragment tree to the nearest SAF fragment
                while (viewFragment != null) {
                    if (viewFragment instanceof SafFragment) {
                        hostFragment = viewFragment;
                        break;
                    }
                    viewFragment = viewFragment.getParentFragment();
                }
            }
        }
        // adModelHolder.pageType holds the same pageType computed above.
        Fragment pageFragment = adModelHolder.pageType == PageType2.PAGE_MIDDLE ? new Top1AIGCMiddlePageFragment() : new Top1AIGCLandingPageFragment();
        Bundle bundle = new Bundle();
        BundleUtils.putString("top1_aigc_shared_vm_key", sharedVmKey, bundle);
        pageFragment.setArguments(bundle);
        AnimationConfig animationConfig = adModelHolder.animationConfig;
        // hostFragment stays null when the activity does not qualify or no SafFragment ancestor
        // exists, and openPage then receives null for it.
        SearchLandingPageHelper.openPage(hostFragment, hostActivity, pageFragment, animationConfig);
        return true;
    }

    /**
     * Throwing null raises a NullPointerException, so this no-argument constructor can never
     * produce an instance.
     */
    public Top1AigcNavigator() {
        throw null;
    }
}
