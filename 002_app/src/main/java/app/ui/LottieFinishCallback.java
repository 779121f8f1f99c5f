/*
 * Routes the boolean result of a Lottie load to one of eleven handlers chosen by an integer kind,
 * using two untyped slots, first and second, whose types depend on kind. Most handlers act only on
 * success, where they give the animation view a text delegate and usually a font asset delegate.
 * Some then notify the owning settlement fragment or component. For kinds 7 to 10, the handler
 * also records the outcome in the owner's ready flag and logs an error on failure. A kind outside
 * 0..10 matches no case and does nothing.
 */
package app.ui;

import Y.AUListenerS270S0100000_38_I1;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import alrelin.api.anchor_data.FinishEncourageRanking;
import alrelin.api.anchor_data.FinishEncourageUserInfo;

public class LottieFinishCallback implements AnimationFinishListener {

    public final int kind;
    /**
     * Holds a Function1 for kind 0, a LottieAnimationView for kinds 1 and 6, an
     * EndIncentiveSettlementFragmentV2 for kinds 2 to 5, and the owning component for kinds 7 to
     * 10.
     */
    public Object first;
    /**
     * Holds a LogSink for kind 0, an EndIncentiveSettlementFragment for kinds 1 and 6, and a
     * LottieAnimationView for kinds 2 to 10.
     */
    public Object second;

    public LottieFinishCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFinish(boolean z) {
        // There is no default branch, so an unrecognised kind is ignored.
        switch (kind) {
            case 0:
                logFinishResult(this, z);
                return;
            case 1:
                applySettlementText(this, z);
                return;
            case 2:
                startSettlementV2(this, z);
                return;
            case 3:
                bindSettlementV2Text(this, z);
                return;
            case 4:
                applySettlementV2Text(this, z);
                return;
            case 5:
                bindSettlementV2TextAndStart(this, z);
                return;
            case 6:
                applySettlementRankText(this, z);
                return;
            case 7:
                bindDismissWatcher(this, z);
                return;
            case 8:
                bindFinishRanking(this, z);
                return;
            case 9:
                bindWeakContainerOverlay(this, z);
                return;
            case 10:
                bindWeakContainerLottie(this, z);
                return;
        }
    }

    public static final void logFinishResult(LottieFinishCallback holder, boolean success) {
        // The Function1 is invoked with null only on failure, but the result is logged in both
        // cases.
        if (!success) {
            ((Function1) holder.first).invoke(null);
        }
        ((LogSink) holder.second).log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("onFinish success:").append(success)));
    }

    public static final void applySettlementText(LottieFinishCallback holder, boolean success) {
        if (success) {
            SettlementTextDelegate textDelegate = new SettlementTextDelegate((LottieAnimationView) holder.first, (EndIncentiveSettlementFragment) holder.second);
            ((LottieAnimationView) holder.first).setTextDelegate(textDelegate);
            // A font delegate is set only when the fragment still has a context; otherwise null is
            // passed. Any exception from setting it is swallowed, so the text delegate already set
            // stays in place.
            try {
                ((LottieAnimationView) holder.first).setFontAssetDelegate(((EndIncentiveSettlementFragment) holder.second).getContext() != null ? new LottieFontDelegate() : null);
            } catch (Exception ignored) {}
        }
    }

    /**
     * onLottieReady() is called before the update listener is added, and neither happens on
     * failure.
     */
    public static final void startSettlementV2(LottieFinishCallback holder, boolean success) {
        if (success) {
            ((EndIncentiveSettlementFragmentV2) holder.first).onLottieReady();
            ((LottieAnimationView) holder.second).addAnimatorUpdateListener(new AUListenerS270S0100000_38_I1((EndIncentiveSettlementFragmentV2) holder.first, 6));
        }
    }

    public static final void bindSettlementV2Text(LottieFinishCallback holder, boolean success) {
        if (success) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) holder.first;
            LottieAnimationView animation = (LottieAnimationView) holder.second;
            fragment.getClass();
            animation.setTextDelegate(new SettlementV2TextDelegate(animation));
            fragment.bindLottie(animation);
        }
    }

    /**
     * Same steps as bindSettlementV2Text: a new text delegate is set on the animation, then the
     * fragment binds it.
     */
    public static final void applySettlementV2Text(LottieFinishCallback holder, boolean success) {
        if (success) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) holder.first;
            LottieAnimationView animation = (LottieAnimationView) holder.second;
            fragment.getClass();
            animation.setTextDelegate(new SettlementV2TextDelegate(animation));
            fragment.bindLottie(animation);
        }
    }

    /**
     * Binds in the same order as bindSettlementV2Text, then calls onLottieReady() as the last
     * step.
     */
    public static final void bindSettlementV2TextAndStart(LottieFinishCallback holder, boolean success) {
        if (success) {
            EndIncentiveSettlementFragmentV2 fragment = (EndIncentiveSettlementFragmentV2) holder.first;
            LottieAnimationView animation = (LottieAnimationView) holder.second;
            fragment.getClass();
            animation.setTextDelegate(new SettlementV2TextDelegate(animation));
            fragment.bindLottie(animation);
            ((EndIncentiveSettlementFragmentV2) holder.first).onLottieReady();
        }
    }

    public static final void applySettlementRankText(LottieFinishCallback holder, boolean success) {
        if (success) {
            SettlementRankTextDelegate textDelegate = new SettlementRankTextDelegate((LottieAnimationView) holder.first, (EndIncentiveSettlementFragment) holder.second);
            ((LottieAnimationView) holder.first).setTextDelegate(textDelegate);
            try {
                ((LottieAnimationView) holder.first).setFontAssetDelegate(((EndIncentiveSettlementFragment) holder.second).getContext() != null ? new LottieFontDelegate() : null);
            } catch (Exception ignored) {}

            // The settlement is shown with true only after both delegates are set, so the first
            // frame can use the text delegate.
            EndIncentiveSettlementFragment fragment = (EndIncentiveSettlementFragment) holder.second;
            fragment.showSettlement(fragment.getSettlementInfo(), true);
        }
    }

    /**
     * Failure clears ready and logs. On success, ready becomes true even if setting the font
     * delegate throws, because that exception is caught first.
     */
    public static final void bindDismissWatcher(LottieFinishCallback holder, boolean success) {
        if (!success) {
            ((DismissWatcher) holder.first).ready = false;
            LiveLog.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        DismissWatcher watcher = (DismissWatcher) holder.first;
        LottieAnimationView animation = (LottieAnimationView) holder.second;
        watcher.getClass();
        animation.setTextDelegate(new DismissWatcherTextDelegate(animation, watcher));
        try {
            View view = watcher.view;
            animation.setFontAssetDelegate(view != null && view.getContext() != null ? new CustomTypefaceProvider() : null);
        } catch (Exception ignored) {}
        ((DismissWatcher) holder.first).ready = true;
    }

    public static final void bindFinishRanking(LottieFinishCallback holder, boolean success) {
        if (!success) {
            ((FinishRankingComponent) holder.first).ready = false;
            LiveLog.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        LottieAnimationView animation = (LottieAnimationView) holder.second;
        // The composition-loaded listener is added before the text delegate, and it receives the
        // same animation and component.
        animation.addLottieOnCompositionLoadedListener(new LottieCompositionListener(animation, (FinishRankingComponent) holder.first));

        FinishRankingComponent component = (FinishRankingComponent) holder.first;
        LottieAnimationView rankAnimation = (LottieAnimationView) holder.second;
        FinishEncourageRanking ranking = component.finishRanking;
        // A missing ranking shows the rank as "0". For example, a null finishRanking gives
        // rankText "0", and the score is handled the same way below.
        String rankText = String.valueOf(ranking != null ? ranking.rank : 0);
        FinishEncourageUserInfo userInfo;
        String userNickName;
        String displayName;
        // An empty nickname is used when the ranking, its user info or the nickname is null.
        if (ranking == null || (userInfo = ranking.userInfo) == null || (userNickName = userInfo.userNickName) == null) {
            userNickName = "";
        }
        // When b0.LJJJJIZL returns true for the nickname, an em dash is shown in its place.
        displayName = b0.LJJJJIZL(userNickName) ? "\u2014" : userNickName;
        String scoreText = String.valueOf(ranking != null ? ranking.score : 0);
        rankAnimation.setTextDelegate(new LottieRankTextDelegate(rankAnimation, rankText, displayName, scoreText));
        try {
            View view = component.view;
            rankAnimation.setFontAssetDelegate(view != null && view.getContext() != null ? new CustomTypefaceProvider() : null);
        } catch (Exception ignored) {}
        ((FinishRankingComponent) holder.first).ready = true;
    }

    /**
     * Same pattern as bindDismissWatcher, but with a WeakContainerOverlay and its own text
     * delegate.
     */
    public static final void bindWeakContainerOverlay(LottieFinishCallback holder, boolean success) {
        if (!success) {
            ((WeakContainerOverlay) holder.first).ready = false;
            LiveLog.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        WeakContainerOverlay watcher = (WeakContainerOverlay) holder.first;
        LottieAnimationView animation = (LottieAnimationView) holder.second;
        watcher.getClass();
        animation.setTextDelegate(new WeakContainerOverlayTextDelegate(animation, watcher));
        try {
            View view = watcher.view;
            animation.setFontAssetDelegate(view != null && view.getContext() != null ? new CustomTypefaceProvider() : null);
        } catch (Exception ignored) {}
        ((WeakContainerOverlay) holder.first).ready = true;
    }

    /**
     * Same pattern for a WeakContainerLottie. Its text delegate takes the watcher first and the
     * animation second.
     */
    public static final void bindWeakContainerLottie(LottieFinishCallback holder, boolean success) {
        if (!success) {
            ((WeakContainerLottie) holder.first).ready = false;
            LiveLog.error("WeakContainerComponent", "Failed to load LOP weak container lottie");
            return;
        }
        WeakContainerLottie watcher = (WeakContainerLottie) holder.first;
        LottieAnimationView animation = (LottieAnimationView) holder.second;
        watcher.getClass();
        animation.setTextDelegate(new WeakContainerLottieTextDelegate(watcher, animation));
        try {
            View view = watcher.view;
            animation.setFontAssetDelegate(view != null && view.getContext() != null ? new CustomTypefaceProvider() : null);
        } catch (Exception ignored) {}
        ((WeakContainerLottie) holder.first).ready = true;
    }
}
