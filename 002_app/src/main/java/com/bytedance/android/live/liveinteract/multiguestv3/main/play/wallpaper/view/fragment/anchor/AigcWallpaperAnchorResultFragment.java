/*
 * Runs the anchor's wallpaper-generation result page. It reads the edited prompt and style from
 * the fragment arguments, shows the prompt, and starts a background generation job on the anchor
 * view model. initData and onHiddenChanged both go through generateFromArguments, so the page
 * starts a new job each time it is shown again, with both action buttons disabled first. goBack
 * resets the progress, posts a page-switch event on the data channel and reports the click.
 * showQuitDialog asks the user to confirm leaving the creation flow.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor;

import app.ui.ActionButton3;
import app.ui.AigcEventReporter;
import app.AlertDialogBuilder;
import app.ui.AnimatedImageView;
import app.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.DismissDialogListener;
import app.EncodedText;
import app.ErrorClickHandler;
import app.GenerateWallpaperTask;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ObserveViewModelCoroutine;
import app.OfflineClickHandler;
import app.ui.PercentProgressView;
import app.ui.PropsPanelView;
import app.StyledTextView;
import app.ui.ViewHider2;
import app.ViewUtils;
import app.ui.ViewVisibility;
import app.ui.WallpaperEvent;

import Y.DialogClickListener;
import Y.ViewClickListener;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperSwitchPageEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorCreateDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.AbsAigcWallpaperFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class AigcWallpaperAnchorResultFragment extends AbsAigcWallpaperFragment {
    /**
     * Holds the prompt from the "key_edit_prompt" argument; it stays null until
     * generateFromArguments runs.
     */
    public String editPrompt;
    public PercentProgressView progressView;
    /**
     * Every use in this class checks it for null, so generation, state refresh and the values
     * reported by goBack fall back to no-ops or defaults when it is unset.
     */
    public AigcWallpaperAnchorViewModel anchorViewModel;
    public StyledTextView promptView;
    public AnimatedImageView animationView;
    public ActionButton3 leftButton;
    public ActionButton3 rightButton;
    /**
     * Starts in the loading state (see initView), and its error and offline taps go to handlers
     * bound to this fragment.
     */
    public PropsPanelView networkStateView;
    public String sceneId;
    public String wallpaperId;
    public AigcWallpaperAnchorCreateDialog createDialog;
    public String pageSource;
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTxiPiHELIOS4/JDUtOSohZjMlLDh9LjctLiI2JjFiKCEwICo+Zw46LyYbKCM/OCQ8LD0SJiYkJj0BLTY5JTsVOiQrJCo9PA==";

    /**
     * Does nothing when the fragment has no arguments. A missing "key_edit_prompt" key yields "",
     * so with a view model present a job is still launched, with an empty prompt.
     */
    public final void generateFromArguments() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.editPrompt = arguments.getString("key_edit_prompt", "");
            StyledTextView promptText = this.promptView;
            if (promptText != null) {
                promptText.setText(this.editPrompt);
            }
            String prompt = this.editPrompt;
            if (prompt != null) {
                BaseAigcWallpaperViewModel model = this.anchorViewModel;
                if (model != null) {
                    // Falls back to style 1 when the "key_ai_style" argument is absent.
                    long aigcStyle = arguments.getLong("key_ai_style", 1L);
                    // Launches GenerateWallpaperTask in the view model's scope on the background
                    // dispatcher, so the job is tied to the view model rather than to this
                    // fragment's view. The handle is stored in generateJob on the model.
                    model.generateJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers2.background, null, new GenerateWallpaperTask(model, prompt, null, aigcStyle, null), 2);
                }
            }
            BaseAigcWallpaperViewModel currentModel = this.anchorViewModel;
            if (currentModel != null) {
                // Refreshes the state holder whenever a view model is present, whether or not a
                // job was started above.
                currentModel.stateHolder.refresh();
            }
        }
    }

    /**
     * Order: reset progress, post the switch event, report, then disable both buttons and restyle
     * the right one. Without a view model it reports type -1 with empty strings. Example:
     * enterFrom null, taskId "t1", wallpaperType 2 gives reportClick(2, "back", "", "t1").
     */
    public final void goBack() {
        PercentProgressView progress = this.progressView;
        if (progress != null) {
            progress.reset();
        }
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            // Posts a WallpaperEvent under the AigcWallpaperSwitchPageEvent key so that channel
            // observers can switch page; nothing is posted without a channel.
            dataChannel.put(AigcWallpaperSwitchPageEvent.class, new WallpaperEvent(0, 14, null, null));
        }
        String pageSource = "";
        String taskId = "";
        int type = -1;
        AigcWallpaperAnchorViewModel model = this.anchorViewModel;
        if (model != null) {
            pageSource = model.enterFrom;
            if (pageSource == null) {
                pageSource = "";
            }
            String modelTaskId = model.taskId;
            if (modelTaskId != null) {
                taskId = modelTaskId;
            }
            type = model.wallpaperType;
        }
        AigcEventReporter.reportClick(type, "back", pageSource, taskId);
        // Leaves both buttons disabled, the same state onHiddenChanged sets before regenerating.
        View leftView = this.leftButton;
        if (leftView != null) {
            leftView.setEnabled(false);
        }
        View rightView = this.rightButton;
        if (rightView != null) {
            rightView.setEnabled(false);
        }
        ActionButton3 right = this.rightButton;
        if (right != null) {
            right.applyStyle(R.style.a7m);
        }
    }

    /**
     * The dialog can't be cancelled or dismissed by an outside touch, so the user must choose a
     * button. The positive button goes to a DialogClickListener on this fragment with code 13, and
     * the negative one only dismisses. The show event is reported each time.
     */
    public final void showQuitDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.getContext());
        builder.host = this;
        builder.setTitle(2131843773);
        builder.setMessage(2131843771);
        builder.setPositiveButton(2131843772, new DialogClickListener(this, 13));
        builder.setNegativeButton(2131843770, DismissDialogListener.INSTANCE);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        ViewUtils.showDialog(builder.create());
        AigcEventReporter.reportEvent("quit_wallpaper_creating", "show", null);
    }

    @Override
    public final void initData() {
        // Shares the generation path with onHiddenChanged, so the first load and each re-show
        // behave alike.
        this.generateFromArguments();
    }

    @Override
    public final void observeViewModel() {
        // Collects view-model state in the fragment's lifecycle scope, so collection is cancelled
        // when that lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ObserveViewModelCoroutine(this, null), 3);
    }

    @Override
    public final void initView(View view) {
        PercentProgressView progress = (PercentProgressView) view.findViewById(R.id.av6);
        this.progressView = progress;
        // The progress view is made visible as soon as it is bound; goBack later resets it.
        if (progress != null) {
            ViewVisibility.setVisibility(0, progress);
        }
        StyledTextView promptText = (StyledTextView) view.findViewById(R.id.tv_aigc_wallpaper_prompt);
        this.promptView = promptText;
        if (promptText != null) {
            // editPrompt may still be null here if arguments haven't been read yet;
            // generateFromArguments sets the text again once they are.
            promptText.setText(this.editPrompt);
        }
        AnimatedImageView animation = (AnimatedImageView) view.findViewById(R.id.lv7);
        this.animationView = animation;
        if (animation != null) {
            ViewHider2.hide(animation);
        }
        ActionButton3 left = (ActionButton3) view.findViewById(R.id.cqu);
        // Each control gets a ViewClickListener on this fragment with its own code (93 and 94
        // here, 95 to 98 for the icons), which the listener uses to tell the taps apart.
        ViewUtils.setButtonClickListener(left, new ViewClickListener(this, 93));
        this.leftButton = left;
        ActionButton3 right = (ActionButton3) view.findViewById(R.id.cqv);
        ViewUtils.setButtonClickListener(right, new ViewClickListener(this, 94));
        this.rightButton = right;
        ViewUtils.setIconClickListener(((LiveIconView) view.findViewById(R.id.aud)), new ViewClickListener(this, 95));
        ViewUtils.setIconClickListener(((LiveIconView) view.findViewById(R.id.aus)), new ViewClickListener(this, 96));
        ViewUtils.setIconClickListener(((LiveIconView) view.findViewById(R.id.auk)), new ViewClickListener(this, 97));
        ViewUtils.setIconClickListener(((LiveIconView) view.findViewById(R.id.auv)), new ViewClickListener(this, 98));
        PropsPanelView stateView = (PropsPanelView) view.findViewById(R.id.x50);
        stateView.setErrorClickListener(new ErrorClickHandler(this));
        stateView.setOfflineClickListener(new OfflineClickHandler(this));
        // Shows loading until observed state changes the panel.
        stateView.showLoading();
        this.networkStateView = stateView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hl4;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // The runtime hook may intercept the call or replace its argument.
        HookResult hookResult = new HookCallBuilder()
                .intercept(10501, "com/bytedance/android/live/liveinteract/multiguestv3/main/play/wallpaper/view/fragment/anchor/AigcWallpaperAnchorResultFragment", "onHiddenChanged", this, new Object[]{hidden}, "void", new HookConfig(false, "(Z)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpnq5tO+U5XTzG6bOLLV/oBW1eC+nCNZTuWWldeXns6I/i9TJQGBZPcyf5BXh1qilaawQmA4eG69EA9gXxXfizNYC2jBJUJ71f57Fc8bX94/xgvXorpQ==", null)));
        // When intercepted, both the super call and regeneration are skipped.
        if (hookResult.intercepted) {
            return;
        }
        // A non-null first replacement parameter overrides the incoming hidden flag.
        Object[] armorHookParams = hookResult.params;
        if (armorHookParams != null) {
            Object armorHookParam1 = armorHookParams[0];
            if (armorHookParam1 != null) {
                hidden = (Boolean) armorHookParam1;
            }
        }
        super.onHiddenChanged(hidden);
        // Only the hidden-to-visible change matters here: the buttons are disabled and restyled
        // before a fresh job starts from the same arguments.
        if (!hidden) {
            View leftView = this.leftButton;
            if (leftView != null) {
                leftView.setEnabled(false);
            }
            View rightView = this.rightButton;
            if (rightView != null) {
                rightView.setEnabled(false);
            }
            ActionButton3 right = this.rightButton;
            if (right != null) {
                right.applyStyle(R.style.a7m);
            }
            this.generateFromArguments();
        }
    }
}
