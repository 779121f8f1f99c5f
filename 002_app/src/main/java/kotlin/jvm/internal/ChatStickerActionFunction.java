/*
 * Packs eleven separate zero-argument actions for chat sticker, text-template, album-guide and
 * notice screens into one Function0 type. A constructor stores up to four captured values in
 * capture0 to capture3 plus a variant number. invoke() dispatches on that number to one static
 * body, which casts the slots back to their types. Each body reads only its own object's slots, so
 * instances share no state. The constructor overload and the variant must be paired as each body
 * expects, or the casts fail when invoke() runs. All bodies but variant 1 return Unit.INSTANCE;
 * variant 1 returns the album-update bridge's result or null.
 */
package kotlin.jvm.internal;

import app.ui.AbilityLocator;
import app.ui.AlbumUpdateGuideCallback;
import app.ui.AlbumUpdateGuideListener;
import app.ui.AlbumUpdateGuidePresenter;
import app.ui.AnimationConfig2;
import app.ui.AnimationEndListener2;
import app.ui.AnimationProperty;
import app.ui.AnimationType;
import app.ui.AutocutPanelHolder;
import app.ui.B2CRequestBody;
import app.ui.CameraAlbumBridgeHolder;
import app.ui.ChatContext;
import app.ui.ChatInputTarget;
import app.ui.ChatMessage2;
import app.ui.ContextUtils;
import app.ui.Conversation;
import app.ui.DebugLogger4;
import app.ui.DialogParams;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EffectApplyCallback;
import app.ui.FloatRange;
import app.ui.FormattedStrings;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.ui.InvisibleReason;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.NoticeCallbacks;
import app.ui.PowerListView;
import app.ui.ScreenUtils2;
import app.ui.SendError;
import app.ui.ShareMessageHelperProvider;
import app.ui.SpringAnimator;
import app.ui.StickerIdUtils2;
import app.ui.StickerType2;
import app.ui.StringResolver3;
import app.ui.TemplateResourceCache;
import app.ui.TextTemplateEngine;
import app.ui.TextTemplatePresenter;
import app.ui.TextTemplateScene;
import app.ui.ToastBuilder2;
import app.ui.ToastHelper5;
import app.ui.ViewModelLazy2;
import app.ui.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel;
import com.ss.android.ugc.aweme.im.chatroom.api.popupmanager.IMManagePopupAbility;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IIMCameraAlbumUpdateBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultStickerClickHandler;
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that holds several unrelated lambda bodies; {@code variant} selects the body
 * and the capture fields hold the values it captured.
 */
public class ChatStickerActionFunction extends LambdaBase implements Function0 {

    /**
     * Chooses the body invoke() runs; values 0 to 10 each map to one static method, and any other
     * value makes invoke() return null.
     */
    public final int variant;

    /**
     * Captured values in constructor argument order; their types depend on the overload, and each
     * body casts them back by slot position.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    public Object capture3;

    /**
     * Pairs with variant 10: sendSticker forwards the conversation, message and error to the
     * target in this slot order.
     */
    public ChatStickerActionFunction(ChatInputTarget target, Conversation conversation, ChatMessage2 message, SendError error, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = target;
        this.capture1 = conversation;
        this.capture2 = message;
        this.capture3 = error;
    }

    /**
     * Runs the send on the captured input target with the three other slots as arguments; none of
     * them is checked for null first.
     */
    public static final Object sendSticker(ChatStickerActionFunction self) {
        ((ChatInputTarget) self.capture0).sendSticker(
                (Conversation) self.capture1,
                (ChatMessage2) self.capture2,
                (SendError) self.capture3);
        return Unit.INSTANCE;
    }

    /**
     * Pairs with variant 6, bindTextTemplate, which reads the presenter, engine, click function
     * and model from these slots.
     */
    public ChatStickerActionFunction(TextTemplatePresenter presenter, TextTemplateEngine engine, Function1 onClick, TextTemplateModel model, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = presenter;
        this.capture1 = engine;
        this.capture2 = onClick;
        this.capture3 = model;
    }
    /**
     * Pairs with variant 9, onStickerVisible; capture3 is the function handed the view after the
     * guide and toast.
     */
    public ChatStickerActionFunction(AlbumUpdateGuidePresenter presenter, View view, UIAssem assem, Function1 onShown, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = presenter;
        this.capture1 = view;
        this.capture2 = assem;
        this.capture3 = onShown;
    }
    /**
     * Pairs with variant 4, applyEffect, which passes the effect's id and the callback to the
     * resource cache.
     */
    public ChatStickerActionFunction(TextTemplateScene scene, TemplateResourceCache cache, Effect effect, EffectApplyCallback callback, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = scene;
        this.capture1 = cache;
        this.capture2 = effect;
        this.capture3 = callback;
    }
    /**
     * Pairs with variant 2, reportStickerSent, which reads the view, sticker type and template;
     * the type may be null and then falls to the generic label.
     */
    public ChatStickerActionFunction(View view, Integer stickerType, DefaultStickerClickHandler handler, StickerTemplate template, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = view;
        this.capture1 = stickerType;
        this.capture2 = handler;
        this.capture3 = template;
    }
    /**
     * Pairs with variant 1, showAlbumUpdateGuide; the view-model holder in capture3 is resolved
     * through getValue each time a guide callback is built.
     */
    public ChatStickerActionFunction(UIAssem assem, View anchor, ChatContext chatContext, ViewModelLazy2 guideViewModel, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = assem;
        this.capture1 = anchor;
        this.capture2 = chatContext;
        this.capture3 = guideViewModel;
    }
    /**
     * Pairs with variant 0, scrollOrRefresh; both abilities are held as lazy values, so each is
     * resolved only in the branch that needs it.
     */
    public ChatStickerActionFunction(UIContentAssem assem, PowerListView listView, LazyValue loadMoreAbility, LazyValue eventAbility, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = assem;
        this.capture1 = listView;
        this.capture2 = loadMoreAbility;
        this.capture3 = eventAbility;
    }
    /**
     * Pairs with variant 5, showStickerNoticeDialog, which hands all four values to the dialog's
     * dismiss listener.
     */
    public ChatStickerActionFunction(NoticeFeature feature, Activity activity, B2CRequestBody requestBody, NoticeCallbacks callbacks, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = feature;
        this.capture1 = activity;
        this.capture2 = requestBody;
        this.capture3 = callbacks;
    }
    /**
     * Pairs with both variant 3 and variant 8, which differ only in the number given to the share
     * callback.
     */
    public ChatStickerActionFunction(DefaultStickerClickHandler handler, View view, StickerTemplate template, ChatMessage2 message, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = handler;
        this.capture1 = view;
        this.capture2 = template;
        this.capture3 = message;
    }

    /**
     * Pairs with variant 7, animateCardIn; closeArgument is passed unchanged to onClose before the
     * panel animates.
     */
    public ChatStickerActionFunction(Function1 onClose, Object closeArgument, AutocutPanelHolder panelHolder, Function0 onCardIn, int variant) {
        super(0);
        this.variant = variant;
        this.capture0 = onClose;
        this.capture1 = closeArgument;
        this.capture2 = panelHolder;
        this.capture3 = onCardIn;
    }

    @Override
    public final Object invoke() {
        // Variant numbers do not follow constructor order, so when adding a body keep the number,
        // the overload and this case in step.
        switch (this.variant) {
            case 0:
                return scrollOrRefresh(this);
            case 1:
                return showAlbumUpdateGuide(this);
            case 2:
                return reportStickerSent(this);
            case 3:
                return shareStickerMessage(this);
            case 4:
                return applyEffect(this);
            case 5:
                return showStickerNoticeDialog(this);
            case 6:
                return bindTextTemplate(this);
            case 7:
                return animateCardIn(this);
            case 8:
                return shareStickerMessageAlt(this);
            case 9:
                return onStickerVisible(this);
            case 10:
                return sendSticker(this);
            default:
                return null;
        }
    }


    public static final Object scrollOrRefresh(ChatStickerActionFunction self) {
        // Text selection handles the tap first; otherwise refresh when nothing more loads, else scroll to the end.
        Fragment fragment = FragmentUtils3.findFragment((UIContentAssem) self.capture0);
        IMSelectTextAbility selectAbility;
        // The ability lookup happens only when the assem resolves to a fragment; no fragment, no
        // ability, or canScrollToBottom() returning false all fall through to the load-more check.
        if (fragment != null && (selectAbility = AbilityLocator.locate(
                FragmentUtils2.resolveHost(fragment, null),
                IMSelectTextAbility.class,
                null
        )) != null && selectAbility.canScrollToBottom()
        ) {
            selectAbility.handleEvent(InvisibleReason.TAP_SCROLL_BOTTOM);
        }
        else if (!((LoadMoreAbility) ((LazyValue) self.capture2).getValue()).hasMore()) {
            ((ChatroomEventAbility) ((LazyValue) self.capture3).getValue()).refresh();
        }
        else {
            // Reached only when more can load; with a layout manager of any other type the tap
            // does nothing.
            RecyclerView.LayoutManager layoutManager = ((PowerListView) self.capture1).getLayoutManager();
            if (layoutManager instanceof ChatLinearLayoutManager) {
                ((ChatLinearLayoutManager) layoutManager).scrollToEnd((PowerListView) self.capture1);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null without touching the popup ability when the bridge holder has no value;
     * otherwise the result of createAlbumUpdate is returned as is.
     */
    public static final Object showAlbumUpdateGuide(ChatStickerActionFunction self) {
        IIMCameraAlbumUpdateBridge bridge = CameraAlbumBridgeHolder.bridge.getValue();
        ViewGroup popupContainer = null;
        Object result = null;
        if (bridge != null)
        {
            // A missing popup ability leaves the container null, and createAlbumUpdate is still
            // called with it.
            IMManagePopupAbility popupAbility = AbilityLocator.locate(AbilityLocator.resolveAbilityHost((UIAssem) self.capture0), IMManagePopupAbility.class, null);
            if (popupAbility != null)
            {
                popupContainer = popupAbility.getPopupContainer();
            }
            // The view model is fetched separately for the callback and for the listener, so each
            // wraps whatever the lazy holder returns at that point.
            result = bridge.createAlbumUpdate(popupContainer, (View) self.capture1, ((ChatContext) self.capture2).sessionInfo,
                    new AlbumUpdateGuideCallback((IAlbumUpdateGuideViewModel) ((LazyValue) (ViewModelLazy2) self.capture3).getValue()),
                    new AlbumUpdateGuideListener((IAlbumUpdateGuideViewModel) ((LazyValue) (ViewModelLazy2) self.capture3).getValue()));
        }
        return result;
    }

    /**
     * Reports the sticker tap with a label chosen from the captured type: PHOTO_STICKER's type
     * gives "photo_sticker", AIGC_STICKER's gives "ai_generated", and any other or null type gives
     * the template's own type as decimal text, for example "7" when extractType returns 7.
     */
    public static final Object reportStickerSent(ChatStickerActionFunction self) {
        // No report is sent when the view's context does not resolve to an activity.
        Activity activity = ContextUtils.toActivity(((View) self.capture0).getContext());

        if (activity != null)
        {
            Integer stickerType = (Integer) self.capture1;
            StickerTemplate template = (StickerTemplate) self.capture3;
            int photoType = StickerType2.PHOTO_STICKER.getType();
            if (stickerType != null && stickerType.intValue() == photoType)
            {
                Long stickerId = StickerIdUtils2.extractId(template);
                // A template with no id reports a null id string rather than the text "null".
                String stickerIdText = stickerId != null ? stickerId.toString() : null;
                DefaultStickerClickHandler.reportSticker(activity, stickerIdText, StickerIdUtils2.extractName(template), "photo_sticker");
            }
            else
            {
                int aigcType = StickerType2.AIGC_STICKER.getType();

                if (stickerType != null && stickerType.intValue() == aigcType)
                {
                    Long stickerId = StickerIdUtils2.extractId(template);
                    String stickerIdText = stickerId != null ? stickerId.toString() : null;
                    DefaultStickerClickHandler.reportSticker(activity, stickerIdText, StickerIdUtils2.extractName(template), "ai_generated");
                } else {
                    Long stickerId = StickerIdUtils2.extractId(template);
                    String stickerIdText = stickerId != null ? stickerId.toString() : null;
                    DefaultStickerClickHandler.reportSticker(activity, stickerIdText, StickerIdUtils2.extractName(template), String.valueOf(StickerIdUtils2.extractType(template)));
                }
            }
        }

        return Unit.INSTANCE;
    }


    /**
     * Shares the captured sticker message only when a share helper is available; the callback
     * wraps the handler with 409, while variant 8 passes 1325 and is otherwise identical.
     */
    public static final Object shareStickerMessage(ChatStickerActionFunction self) {
        IShareMessageHelper helper = ShareMessageHelperProvider.getHelper();
        if (helper != null) {
            helper.shareMessage(
                    ((DefaultStickerClickHandler) self.capture0).sessionInfo,
                    ((View) self.capture1).getContext(),
                    null,
                    (StickerTemplate) self.capture2,
                    (ChatMessage2) self.capture3,
                    "sticker_pop_up", "chat", true,
                    new ActiveStatusCheckCallback((DefaultStickerClickHandler) self.capture0, 409));
        }
        return Unit.INSTANCE;

    }

    /**
     * Skips the apply once the scene reports its panel closed, so a run after closing leaves the
     * effect unapplied.
     */
    public static final Object applyEffect(ChatStickerActionFunction self) {
        if (!((TextTemplateScene) self.capture0).isPanelClosed())
        {
            ((TemplateResourceCache) self.capture1).applyEffect(((Effect) self.capture2).getEffectId(), (EffectApplyCallback) self.capture3);
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a toast-style notice from a formatted string resource that holds the feature's
     * resolved message, installs its dismiss listener, then shows it.
     */
    public static final Object showStickerNoticeDialog(ChatStickerActionFunction self) {
        String s = FormattedStrings.format(2131830714, StringResolver3.resolve(((NoticeFeature) self.capture0).getMessage()));

        Activity activity = (Activity) self.capture1;
        ToastBuilder2 builder = new ToastBuilder2(activity);
        builder.setStyle(online.lihon.tiktok.R.style.y1);
        builder.setMessage(s);
        // Offset below the status bar.
        builder.setYOffset(DimenUtils.toPx(DpConverter.dp(12)) + ScreenUtils2.getStatusBarHeight((Activity) self.capture1));
        // Params are edited directly on the builder after the setters, so these values are in
        // place before show() runs.
        DialogParams params = builder.params;
        params.marginTop = 0;
        params.gravity = 3;
        // The listener gets the activity, the builder, the request body, the feature and the
        // callbacks, and it is installed as the dismiss listener.
        NoticeDialogClickListener listener = new NoticeDialogClickListener((Activity) self.capture1, builder, (B2CRequestBody) self.capture2, (NoticeFeature) self.capture0, (NoticeCallbacks) self.capture3, 1);
        builder.params.dismissListener = listener;
        builder.show();
        return Unit.INSTANCE;
    }

    /**
     * Marks the presenter attached before wiring the click listener, then hides the sticker view
     * and adds a click action for the model with true as the second argument.
     */
    public static Object bindTextTemplate(ChatStickerActionFunction self) {
        TextTemplatePresenter presenter = (TextTemplatePresenter) self.capture0;
        presenter.isTemplateAttached = true;
        ((TextTemplateEngine) self.capture1).setOnClick(new TextTemplateClickListener((Function1) self.capture2, presenter, (TextTemplateModel) self.capture3, 114));

        // 4 is View.INVISIBLE, as the following log line records; the view keeps its layout space
        // while hidden.
        ViewUtils.setVisibility(((TextTemplatePresenter) self.capture0).textStickerView, 4);
        DebugLogger4.log("inspiration", "textStickerView.visibility = View.INVISIBLE");

        ((TextTemplatePresenter) self.capture0).actionHost.addAction(new ClickAction((TextTemplateModel) self.capture3, 467), true);
        return Unit.INSTANCE;

    }

    /**
     * First calls onClose with the captured argument, then resets and fades in the panel and
     * stores the animator on the holder.
     */
    public static final Object animateCardIn(ChatStickerActionFunction self) {
        ((Function1) self.capture0).invoke(self.capture1);
        // Reset the panel, then fade it in; the callback runs when the fade ends.
        AutocutPanelHolder panelHolder = (AutocutPanelHolder) self.capture2;
        Function0 cardInCallback = (Function0) self.capture3;
        // Alpha 0 with scale 1 makes the fade start from an invisible, full-size panel.
        ViewUtils.setAlpha(panelHolder.panelView, 0f);
        ViewUtils.setScaleX(panelHolder.panelView, 1f);
        ViewUtils.setScaleY(panelHolder.panelView, 1f);
        ViewUtils.setLayerType(0, panelHolder.panelView);
        SpringAnimator animator = new SpringAnimator(panelHolder.panelView.getContext(),
                panelHolder.panelView,
                new AnimationConfig2(AnimationType.BEZIER, AutocutPanelHolder.createInterpolator(),
                Collections.singletonList(new AnimationProperty("card_in_alpha", new FloatRange(0.0f, 1.0f)))), false);
        // Uses the same key as the animated property above, so the card-in callback is attached to
        // this alpha fade.
        animator.addEndListener("card_in_alpha", new AnimationEndListener2(cardInCallback));
        animator.startAnimation(true);
        // Kept on the holder so code holding the panel can reach the running animator.
        panelHolder.animator = animator;
        return Unit.INSTANCE;
    }

    /**
     * Same body as variant 3 except for the number 1325 given to the share callback.
     */
    public static final Object shareStickerMessageAlt(ChatStickerActionFunction self) {
        IShareMessageHelper helper = ShareMessageHelperProvider.getHelper();
        if (helper != null) {
            helper.shareMessage(
                    ((DefaultStickerClickHandler) self.capture0).sessionInfo,
                    ((View) self.capture1).getContext(),
                    null,
                    (StickerTemplate) self.capture2,
                    (ChatMessage2) self.capture3,
                    "sticker_pop_up", "chat", true,
                    new ActiveStatusCheckCallback((DefaultStickerClickHandler) self.capture0, 1325));
        }
        return Unit.INSTANCE;

    }

    /**
     * When the presenter accepts the view, it shows the guide, dismisses it, shows a toast and
     * finally passes the view to capture3; otherwise nothing happens.
     */
    public static final Object onStickerVisible(ChatStickerActionFunction self) {
        if (((AlbumUpdateGuidePresenter) self.capture0).shouldShow((View) self.capture1))
        {
            ((AlbumUpdateGuidePresenter) self.capture0).showGuide(((View) self.capture1).getContext());
            ((AlbumUpdateGuidePresenter) self.capture0).dismissGuide();
            // A null assem context throws IllegalArgumentException after the guide has already
            // been shown and dismissed, and the final function is then not called.
            Context context = ((UIAssem) self.capture2).getContext_2();
            if (context == null)
            {
                throw new IllegalArgumentException("Required value was null.");
            }
            new ToastHelper5(context).show(0);
            ((Function1) self.capture3).invoke((View) self.capture1);
        }
        return Unit.INSTANCE;
    }
}
