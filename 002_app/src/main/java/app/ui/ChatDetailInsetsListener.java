package app.ui;

import app.lambda.IndexedRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailLogicAssem;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.NavBarMaximumScrollableBehavior;

import online.lihon.tiktok.R;

/**
 * Window-insets listener for the chat detail screen. It pads the view by the insets and then,
 * depending on a feature flag, either swaps in a nav-bar scroll behavior and posts follow-up work,
 * or attaches a max-scroll behavior sized by the insets. The insets are always returned
 * unconsumed, so child views still receive them.
 */
public final class ChatDetailInsetsListener implements WindowInsetsListener {
    public final ChatDetailLogicAssem assem;

    public ChatDetailInsetsListener(ChatDetailLogicAssem chatDetailLogicAssem) {
        this.assem = chatDetailLogicAssem;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(519);
        // The view is padded on all four sides on both paths, before the flag is checked.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        if (FeatureFlags.isEnabled()) {
            ChatDetailLogicAssem chatDetailLogicAssem = this.assem;
            ViewGroup.LayoutParams layoutParams = chatDetailLogicAssem.getContainerView().getLayoutParams();
            // The behavior is replaced only when the container sits in BehaviorLayoutParams. With
            // any other layout params this step is skipped.
            if (layoutParams instanceof BehaviorLayoutParams) {
                BehaviorLayoutParams behaviorLayoutParams = (BehaviorLayoutParams) layoutParams;
                if (behaviorLayoutParams != null) {
                    // The behavior ties scrolling to the lazily created header nav bar, whose
                    // value is read here.
                    behaviorLayoutParams.setBehavior(new NavBarMaximumScrollableBehavior((TuxNavBar) chatDetailLogicAssem.headerViewLazy.getValue(), chatDetailLogicAssem.getContainerView()));
                }
            }
            UIAssem uiAssem = this.assem;
            View target = uiAssem.getRootView().findViewById(R.id.g2w);
            // The posted runnable is queued only when the view is found under the assem's root
            // view.
            if (target != null) {
                HandlerHook.viewPost(target, new IndexedRunnable(target, uiAssem, 35));
            }
            return windowInsetsCompat;
        }
        // With the flag off, the summed top and bottom insets set the scroll limit. For example, a
        // top of 80 and a bottom of 40 pass 120.
        this.assem.attachMaxScrollBehavior(insets.top + insets.bottom);
        return windowInsetsCompat;
    }
}
