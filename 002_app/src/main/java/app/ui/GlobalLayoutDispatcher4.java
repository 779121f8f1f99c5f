/*
 * Routes one global-layout callback to one of eleven handlers, picked by the index fixed at
 * construction. Each handler casts target to the type it expects, so index and target must be
 * paired or the cast fails with ClassCastException. onGlobalLayout switches on index and does
 * nothing for values outside 0 to 10. Several handlers compare a freshly measured height or
 * visible frame against a value stored on the target and act only when it changed. Handlers 0 and
 * 1 unregister themselves: handler 0 on its first run, and handler 1 once it has ellipsized the
 * text.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelSheetFragment;
import com.ss.android.ugc.aweme.commercialize.profile.AdNewFakeUserProfileHeaderWidget;
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel;
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoNewInteractionAssem;
import com.ss.android.ugc.aweme.video.hashtag.feedback.HashtagFeedbackFragment;

public class GlobalLayoutDispatcher4 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Handler selector, read by onGlobalLayout on every callback.
     */
    public final int index;
    /**
     * Not final, so it may be reassigned; each handler reads it fresh at call time.
     */
    public Object target;

    public GlobalLayoutDispatcher4(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Handler 0 removes itself from the description view's observer. It then registers an
     * ExpandTextListener on the extra layout taken from lazyExtraView, and shows that layout only
     * when the description spans more than three lines.
     */
    public static final void onGlobalLayout0(GlobalLayoutDispatcher4 dispatcher) {
        View descView = ((AdNewFakeUserProfileHeaderWidget)dispatcher.target).getDescView();
        if (descView != null) {
            ViewTreeObserver viewTreeObserver = descView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(dispatcher);
                ListenerHelper.removeListener(viewTreeObserver, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        AdNewFakeUserProfileHeaderWidget adNewFakeUserProfileHeaderWidget = (AdNewFakeUserProfileHeaderWidget)dispatcher.target;
        LinearLayout linearLayout = (LinearLayout)adNewFakeUserProfileHeaderWidget.lazyExtraView.getValue();
        if (linearLayout != null) {
            ViewUtils.addGlobalLayoutListener(linearLayout.getViewTreeObserver(), new ExpandTextListener(linearLayout, adNewFakeUserProfileHeaderWidget));
            TextView textView2 = adNewFakeUserProfileHeaderWidget.getDescView();
            // Example: a four-line description makes the layout visible (0); three lines, or a
            // missing description view, make it gone (8).
            if (textView2 != null && textView2.getLineCount() > 3) {
                ViewUtils.setVisibility(0, linearLayout);
            } else {
                ViewUtils.setVisibility(8, linearLayout);
            }
        }
    }

    /**
     * Handler 1 does nothing until the text view has a Layout, so it stays registered across
     * passes until one exists.
     */
    public static final void onGlobalLayout1(GlobalLayoutDispatcher4 dispatcher) {
        Layout layout = ((EllipsizeTextView)dispatcher.target).getLayout();
        if (layout != null) {
            EllipsizeTextView ellipsizeTextView = (EllipsizeTextView)dispatcher.target;
            // The listener is removed before setText, so the layout pass that setText triggers
            // will not call this handler again.
            if (ellipsizeTextView.ellipsizedLayout == null && ellipsizeTextView.getText() != null) {
                ViewUtils.removeGlobalLayoutListener(ellipsizeTextView.getViewTreeObserver(), dispatcher);
                ellipsizeTextView.setText(ellipsizeTextView.ellipsize(layout, ellipsizeTextView.getText()));
            }
        }
    }

    /**
     * Handlers 2, 5 and 8 only delegate and never unregister, so they run after every layout pass.
     */
    public static final void onGlobalLayout2(GlobalLayoutDispatcher4 dispatcher) {
        ((TakoNewInteractionAssem)dispatcher.target).updateVisibility();
    }

    /**
     * Handler 3 sets n to the value from StatusBarUtils2.getStatusBarHeight minus the bottom of
     * the window's visible frame, and takes a positive n as a visible keyboard. Example: 2400 and
     * a frame bottom of 1600 give n = 800, so applyBottomInset is called with 800.
     */
    public static final void onGlobalLayout3(GlobalLayoutDispatcher4 dispatcher) {
        HashtagFeedbackFragment hashtagFeedbackFragment = (HashtagFeedbackFragment)dispatcher.target;
        if (hashtagFeedbackFragment.getContext() != null) {
            View feedbackView = hashtagFeedbackFragment.feedbackView;
            if (feedbackView != null) {
                int n = StatusBarUtils2.getStatusBarHeight(hashtagFeedbackFragment.getContext());
                Rect rect = new Rect();
                feedbackView.getWindowVisibleDisplayFrame(rect);
                Rect rect2 = new Rect();
                feedbackView.getGlobalVisibleRect(rect2);
                int n2 = rect.bottom;
                n -= n2;
                boolean keyboardVisible = n > 0;
                // Insets and relayout happen only when n differs from the previous pass;
                // lastKeyboardHeight is updated either way.
                if (n != hashtagFeedbackFragment.lastKeyboardHeight) {
                    if (keyboardVisible) {
                        // If the view's global visible bottom already equals the frame bottom, the
                        // inset is left as it is.
                        if (n2 != rect2.bottom) {
                            DrawableUtils.applyBottomInset(feedbackView, null, null, null, n, false, 23);
                        }
                    } else {
                        DrawableUtils.applyBottomInset(feedbackView, null, null, null, 0, false, 23);
                    }
                    feedbackView.requestLayout();
                }
                hashtagFeedbackFragment.lastKeyboardHeight = n;
            }
        }
    }

    /**
     * Handler 4 compares the measured height with lastHeight. An unchanged height returns early
     * unless forceNotify is set; in that case the background update is skipped but
     * dispatchLayoutChange still runs.
     */
    public static final void onGlobalLayout4(GlobalLayoutDispatcher4 dispatcher) {
        View view = ((ViewHeightTracker)dispatcher.target).heightView;
        if (view == null) {
            return;
        }
        int n = view.getMeasuredHeight();
        ViewHeightTracker tracker = (ViewHeightTracker)dispatcher.target;
        int n2 = tracker.lastHeight;
        boolean heightChanged;
        if (n != n2) {
            heightChanged = true;
        } else {
            heightChanged = false;
            if (!tracker.forceNotify) {
                return;
            }
        }
        if (heightChanged) {
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("notifyViewHeightChanged, oldHeight = ").append(n2).append(", newHeight = ").append(n));
            View measuredView = tracker.heightView;
            // Find the hosting SAF fragment and push the new background height to its view model.
            updateBackground: {
                // A view measured at 0 skips the background update, yet lastHeight below still
                // takes the new value; for example, going from 300 to 0 stores 0.
                if (measuredView != null && measuredView.getMeasuredHeight() > 0) {
                    View hostView = tracker.heightView;
                    SafContainer safContainer = SAFExtensionKt.findSafContainer(hostView.getContext());
                    Activity activity = null;
                    SafFragment safFragment;
                    foundFragment: {
                        // Prefers the fragment reported by the SAF container. Failing that, a
                        // found activity that does not pass the check below ends the search.
                        if (safContainer == null || (safFragment = safContainer.findSafFragment()) == null) {
                            if (SAFExtensionKt.findActivity(hostView.getContext()) != null) {
                                Activity hostActivity = SAFExtensionKt.findActivity(hostView.getContext());
                                // When isSafDevice is true, being a SafActivity is enough;
                                // otherwise the activity must also return true from getEnableSAF.
                                if (DeviceCheckKt.isSafDevice() ? !(hostActivity instanceof SafActivity)
                                        : !(hostActivity instanceof SafActivity) || !((SafActivity)hostActivity).getEnableSAF()) {
                                    break updateBackground;
                                }
                            }
                            Fragment fragment = FragmentFinder.find(hostView);
                            if (fragment != null) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    activity = SAFExtensionKt.findActivity(context);
                                }
                                if (DeviceCheckKt.isSafDevice() ? activity instanceof SafActivity
                                        : activity instanceof SafActivity && ((SafActivity)activity).getEnableSAF()) {
                                    // Walks up getParentFragment to the nearest SafFragment;
                                    // reaching the root without one abandons the update.
                                    do {
                                        if (fragment instanceof SafFragment) {
                                            safFragment = (SafFragment)fragment;
                                            if (safFragment != null) {
                                                break foundFragment;
                                            }
                                            break;
                                        }
                                        fragment = fragment.getParentFragment();
                                    } while (fragment != null);
                                }
                            }
                            break updateBackground;
                        }
                    }
                    Fragment fragment = (Fragment)safFragment;
                    if (fragment != null) {
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        if (fragmentActivity != null) {
                            ActivityCardThemeViewModel viewModel = ViewModelFactoryUtil.viewModelProvider(fragment, fragmentActivity)
                                    .get(ActivityCardThemeViewModel.class);
                            Integer targetBgHeight = BgHeightUtils.getTargetBgHeight(tracker.heightView);
                            // Null or negative target heights are ignored, and a height equal to
                            // bgHeight causes no post, so observers see each distinct height once.
                            if (targetBgHeight != null && targetBgHeight.intValue() >= 0) {
                                StringBuilderUtils.log(StringBuilderUtils.obtain().append("notifyViewHeightChanged, targetBgHeight = ").append(targetBgHeight));
                                if (viewModel != null) {
                                    int bgHeight = targetBgHeight;
                                    if (bgHeight != viewModel.bgHeight) {
                                        viewModel.bgHeight = bgHeight;
                                        MutableLiveData liveData;
                                        // A negative heightOffset routes the height to
                                        // defaultBgLiveData. Otherwise bgLiveData is used; it is
                                        // created on first need and kept on the view model.
                                        if (viewModel.heightOffset < 0) {
                                            liveData = (MutableLiveData)viewModel.defaultBgLiveData.getValue();
                                        } else {
                                            liveData = viewModel.bgLiveData;
                                            if (liveData == null) {
                                                MutableLiveData data = new MutableLiveData<>();
                                                liveData = data;
                                                viewModel.bgLiveData = data;
                                            }
                                        }
                                        // postValue delivers to observers on the main thread
                                        // later, rather than immediately.
                                        liveData.postValue(bgHeight);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ((ViewHeightTracker)dispatcher.target).lastHeight = n;
        }
        // Reached on every changed height, and on unchanged heights when forceNotify is set.
        ViewHeightTracker heightTracker = (ViewHeightTracker)dispatcher.target;
        heightTracker.dispatchLayoutChange(heightTracker.heightView);
    }

    public static final void onGlobalLayout5(GlobalLayoutDispatcher4 dispatcher) {
        ((TakoPanelController)dispatcher.target).refresh();
    }

    /**
     * Handler 6: a null lastPeekHeight means nothing was applied yet, so the first pass always
     * sets the peek height. Later passes set it only when getHeight changes; for example, 420 then
     * 420 applies once.
     */
    public static final void onGlobalLayout6(GlobalLayoutDispatcher4 dispatcher) {
        int n = ((BottomSheetHolder)dispatcher.target).getHeight();
        Integer n2 = ((BottomSheetHolder)dispatcher.target).lastPeekHeight;
        if (n2 == null || n2 != n) {
            ((BottomSheetHolder)dispatcher.target).lastPeekHeight = n;
            ((BottomSheetHolder)dispatcher.target).behavior.setPeekHeight(n);
        }
    }

    /**
     * Handler 7 re-evaluates on every pass, so gravity follows the text: more than one line uses
     * start gravity (8388611), and a single line is centred horizontally (1).
     */
    public static final void onGlobalLayout7(GlobalLayoutDispatcher4 dispatcher) {
        TextView textView2 = (TuxTextView)dispatcher.target;
        textView2.setGravity(textView2.getLineCount() > 1 ? 8388611 : 1);
    }

    public static final void onGlobalLayout8(GlobalLayoutDispatcher4 dispatcher) {
        ((ListRefresher)dispatcher.target).refresh();
    }

    /**
     * Handler 9 tracks the height of the root view's visible display frame. A null rootView leaves
     * rect empty, so the height reads 0.
     */
    public static final void onGlobalLayout9(GlobalLayoutDispatcher4 dispatcher) {
        Rect rect = new Rect();
        View rootView = ((KeyboardTracker)dispatcher.target).rootView;
        if (rootView != null) {
            rootView.getWindowVisibleDisplayFrame(rect);
        }
        int n = rect.height();
        KeyboardTracker keyboardTracker = (KeyboardTracker)dispatcher.target;
        int lastHeight = keyboardTracker.lastHeight;
        // A stored 0 means there is no baseline yet, so this pass only records the height.
        if (lastHeight == 0) {
            keyboardTracker.lastHeight = n;
            return;
        }
        if (lastHeight == n) {
            return;
        }
        // The new height is stored after the checks even when callback is null.
        KeyboardCallback callback = keyboardTracker.callback;
        if (callback != null) {
            // Example with threshold 200 and lastHeight 2000: a new height of 1200 calls
            // onKeyboardShown(800), and 1950 calls onHeightChanged. Going from 1200 back to 2000
            // calls onKeyboardHidden.
            int n2 = lastHeight - n;
            int n3 = keyboardTracker.threshold;
            if (n2 > n3) {
                callback.onKeyboardShown(n2);
            } else if (lastHeight > n) {
                callback.onHeightChanged();
            } else if (n - lastHeight > n3) {
                callback.onKeyboardHidden();
            } else if (lastHeight < n) {
                callback.onHeightChanged();
            }
        }
        ((KeyboardTracker)dispatcher.target).lastHeight = n;
    }

    /**
     * Handler 10 measures keyboard height on both decor views and uses the larger as the bottom
     * margin; for example, 0 and 640 give 640.
     */
    public static final void onGlobalLayout10(GlobalLayoutDispatcher4 dispatcher) {
        int n = CommerceAgentV2PanelSheetFragment.calcKeyboardHeight(((CommerceAgentV2PanelSheetFragment)dispatcher.target).primaryDecorView);
        int n2 = CommerceAgentV2PanelSheetFragment.calcKeyboardHeight(((CommerceAgentV2PanelSheetFragment)dispatcher.target).secondaryDecorView);
        ((CommerceAgentV2PanelSheetFragment)dispatcher.target).setBottomMargin(Math.max(n, n2));
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0: {
                GlobalLayoutDispatcher4.onGlobalLayout0(this);
                break;
            }
            case 1: {
                GlobalLayoutDispatcher4.onGlobalLayout1(this);
                break;
            }
            case 2: {
                GlobalLayoutDispatcher4.onGlobalLayout2(this);
                break;
            }
            case 3: {
                GlobalLayoutDispatcher4.onGlobalLayout3(this);
                break;
            }
            case 4: {
                GlobalLayoutDispatcher4.onGlobalLayout4(this);
                break;
            }
            case 5: {
                GlobalLayoutDispatcher4.onGlobalLayout5(this);
                break;
            }
            case 6: {
                GlobalLayoutDispatcher4.onGlobalLayout6(this);
                break;
            }
            case 7: {
                GlobalLayoutDispatcher4.onGlobalLayout7(this);
                break;
            }
            case 8: {
                GlobalLayoutDispatcher4.onGlobalLayout8(this);
                break;
            }
            case 9: {
                GlobalLayoutDispatcher4.onGlobalLayout9(this);
                break;
            }
            case 10: {
                GlobalLayoutDispatcher4.onGlobalLayout10(this);
                break;
            }
        }
    }
}
