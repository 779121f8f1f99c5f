/*
 * Decides whether to show a hint over a chat list by watching one answer row near the end of the
 * adapter. updateVisibility asks refreshPendingState whether that row's message is still hidden in
 * ConversationCache, checks how much of the row VisibilityChecker sees, and then shows or hides
 * the container with a 300 ms fade. throttle rate-limits those passes, and show and hide both test
 * and flip the shown flag before animating.
 */
package app.ui;

import Y.ACListenerS418S0100000_33_I1;
import Y.AAListenerS122S0000000_33_I1;
import Y.AAListenerS337S0100000_26_I1;
import Y.ARunnableS129S0100000_33_I1;
import Y.ARunnableS27S0201000_33_I1;
import Y.AUListenerS247S0100000_14_I1;
import Y.ScrollListenerStub;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatScrollHint {
    public RecyclerView recyclerView;
    public ViewGroup container;
    /**
     * Number of trailing items skipped when locating the watched row; with 1, the row is at
     * itemCount - 2.
     */
    public int offsetCount = 1;
    public boolean keepHidden;
    public boolean scrollOnNew;
    public boolean autoShow;
    /**
     * The auto-show rules fire only while this is negative.
     */
    public int newMessageCount;
    public Function0<Boolean> canShow;
    public boolean enabled;
    public Function1<? super Integer, Message> messageProvider;
    public Function0<Unit> onDismiss;
    public boolean shown;
    /**
     * Item count minus offsetCount from the previous pass; 0 means no earlier pass, so the first
     * pass never reports growth.
     */
    public int lastItemCount;
    public long lastCheckMs;
    public Rect visibleBounds;
    public boolean hasPendingAnswer;
    public int lastPosition;
    /**
     * Until this wall-clock time, passes still refresh the pending flag and may post the follow
     * scroll, but leave the hint unchanged.
     */
    public long suppressUntilMs;
    /**
     * Keeps throttle to one outstanding delayed pass.
     */
    public boolean delayScheduled;
    public final ACListenerS418S0100000_33_I1 showListener;
    public final ScrollListenerStub scrollListener;

    public ChatScrollHint() {
        this.lastPosition = -1;
        this.showListener = new ACListenerS418S0100000_33_I1(this, 17);
        this.scrollListener = new ScrollListenerStub(this, 15);
    }

    /**
     * Needs a view, a LinearLayoutManager and an adapter. An empty adapter hides the hint even
     * when disabled; otherwise a disabled hint is left as it is.
     */
    public final void updateVisibility() {
        LinearLayoutManager linearLayoutManager;
        RecyclerAdapter adapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            } else {
                linearLayoutManager = null;
            }
            if (linearLayoutManager != null && (adapter = recyclerView.getAdapter()) != null) {
                int itemCount = adapter.getItemCount();
                if (itemCount == 0) {
                    hide();
                } else if (this.enabled) {
                    Function0<Boolean> function0 = this.canShow;
                    // A missing canShow counts as allowed, and a false result hides the hint.
                    if (function0 == null || function0.invoke().booleanValue()) {
                        refreshPendingState();
                        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int i = itemCount - 1;
                        int i2 = this.offsetCount;
                        // Example: 10 items with offsetCount 1 give watched row 8 and i5 = 9; if
                        // the previous pass stored 8, z4 records the growth.
                        int i4 = i - i2;
                        if (i4 < 0) {
                            i4 = 0;
                        }
                        VisibilityState checkVisibility = VisibilityChecker.checkVisibility(recyclerView, this.visibleBounds);
                        boolean z2 = true;
                        // z2 holds when the row is fully visible or above the bottom edge; z3
                        // holds when it is only partly visible at the bottom.
                        if (checkVisibility != VisibilityState.FULLY_VISIBLE && checkVisibility != VisibilityState.ABOVE_BOTTOM) {
                            z2 = false;
                        }
                        boolean z3 = checkVisibility == VisibilityState.PARTIAL_BOTTOM ? true : false;
                        int i5 = itemCount - i2;
                        if (i5 <= 0) {
                            i5 = 0;
                        }
                        boolean z4 = false;
                        if (this.lastItemCount != 0 && i5 > this.lastItemCount) {
                            z4 = true;
                        }
                        this.lastItemCount = i5;
                        // the last answer row is the last visible one but not fully shown
                        boolean z = false;
                        if (!z2 && findLastVisibleItemPosition == i4) {
                            z = true;
                        }
                        // Posted before the suppression check, so following new items continues
                        // while the hint is suppressed.
                        if (this.scrollOnNew && !z2) {
                            recyclerView.postOnAnimation(new ARunnableS27S0201000_33_I1(itemCount, recyclerView, this, 4));
                        }
                        if (System.currentTimeMillis() < this.suppressUntilMs) {
                            return;
                        }
                        // The first matching rule wins: forced hide; show on growth or when
                        // scrolled away; show for a pending answer that is cut off; show for a
                        // partly visible bottom row; hide once the row is in view; hide during
                        // follow or pending modes; finally, show when auto-show is off and items
                        // exist.
                        if (this.keepHidden) {
                            hide();
                        } else if ((this.autoShow && findLastVisibleItemPosition < i4 && this.newMessageCount < 0) || (z4 && !z2 && !this.scrollOnNew && !this.hasPendingAnswer)) {
                            show();
                        } else if (this.hasPendingAnswer && z && !this.scrollOnNew) {
                            show();
                        } else if (this.autoShow && z3 && this.newMessageCount < 0 && !this.scrollOnNew) {
                            show();
                        } else if (z2) {
                            hide();
                        } else if (this.scrollOnNew || this.hasPendingAnswer) {
                            if (this.shown) {
                                hide();
                            }
                        } else if (!this.autoShow && i5 > 0) {
                            show();
                        }
                    } else {
                        hide();
                    }
                }
            }
        }
    }

    /**
     * The flag is cleared before animating, so repeat calls do nothing; with no container only the
     * flag changes.
     */
    public final void hide() {
        if (this.shown) {
            this.shown = false;
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat.setDuration(300L);
                ofFloat.addUpdateListener(new AUListenerS247S0100000_14_I1(viewGroup, 110));
                ofFloat.addListener(new AAListenerS122S0000000_33_I1(0));
                ofFloat.addListener(new AAListenerS337S0100000_26_I1(viewGroup, 23));
                ofFloat.start();
            }
        }
    }

    /**
     * The flag is set first, so repeat calls start no second fade; the container is made visible
     * before it fades in.
     */
    public final void show() {
        if (!this.shown) {
            this.shown = true;
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                ViewUtils.setVisibility(0, viewGroup);
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(300L);
                ofFloat.addUpdateListener(new AUListenerS247S0100000_14_I1(viewGroup, 111));
                ofFloat.addListener(new AAListenerS122S0000000_33_I1(1));
                ofFloat.start();
            }
        }
    }

    /**
     * Reads the message at the watched row through messageProvider and asks ConversationCache
     * whether it is hidden. Multi-answer messages are checked by their selected answer index. When
     * there are no more items than offsetCount, the flag is cleared.
     */
    public final void refreshPendingState() {
        Message message;
        RecyclerAdapter adapter;
        boolean isKeyHidden;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && (adapter = recyclerView.getAdapter()) != null) {
            int itemCount = adapter.getItemCount();
            if (itemCount > this.offsetCount) {
                int i = (itemCount - 1) - this.offsetCount;
                boolean z = this.hasPendingAnswer;
                Function1<? super Integer, Message> function1 = this.messageProvider;
                if (function1 != null) {
                    message = function1.invoke(Integer.valueOf(i));
                } else {
                    message = null;
                }
                // With experiment value 1, message statuses are also checked.
                if (((Number) AbTestFlag.flagLazy.getValue()).intValue() == 1) {
                    boolean z2;
                    if (message != null && message.isMultiAnswer) {
                        z2 = ConversationCache.isKeyHidden(message.selectedAnswerIndex, message.uuid);
                    } else {
                        z2 = ConversationCache.isEntryHidden(message != null ? message.uuid : null);
                    }
                    // statuses 4 and 5 count as pending as well
                    isKeyHidden = z2 || (message != null && (message.status == 4 || message.status == 5));
                } else if (message != null && message.isMultiAnswer) {
                    isKeyHidden = ConversationCache.isKeyHidden(message.selectedAnswerIndex, message.uuid);
                } else {
                    isKeyHidden = ConversationCache.isEntryHidden(message != null ? message.uuid : null);
                }
                this.hasPendingAnswer = isKeyHidden;
                // Only a change from pending to not pending while following new items posts a
                // delayed action on the container, one second later.
                if (z != isKeyHidden && z && !isKeyHidden && this.scrollOnNew) {
                    ViewGroup viewGroup = this.container;
                    if (viewGroup != null) {
                        HandlerHook.viewPostDelay(viewGroup, new ARunnableS129S0100000_33_I1(this, 121), 1000L);
                    }
                }
            } else {
                this.hasPendingAnswer = false;
            }
        }
    }

    /**
     * Runs a pass at most once every j ms. Inside that window it posts one delayed call for the
     * time left; for example, j = 200 with 150 ms elapsed gives a 50 ms delay. lastCheckMs starts
     * at 0, so the first call runs at once.
     */
    public final void throttle(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = currentTimeMillis - this.lastCheckMs;
        if (j2 >= j) {
            this.lastCheckMs = currentTimeMillis;
            if (this.enabled) {
                updateVisibility();
                return;
            }
            return;
        }
        if (!this.delayScheduled) {
            this.delayScheduled = true;
            long j3 = j - j2;
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                HandlerHook.viewPostDelay(viewGroup, new ARunnableS129S0100000_33_I1(this, 120), j3);
            }
        }
    }
}
