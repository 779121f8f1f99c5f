/*
 * Binds a QuickDMBoxModel to the views of a quick DM box component. The model's content type
 * decides whether the icon, a user avatar, a group avatar or neither is shown. Next the config
 * sets the background, the hint and its font, and, when a host context exists, the touch and click
 * listeners. Last, the reply row is emptied and filled again with one clickable text view for each
 * configured reply string.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMBoxAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class QuickDMBoxBinder extends LambdaBase implements Function2 {

    /**
     * Supplied by the constructor; its background is rebuilt from the model config on every bind.
     */
    public final View backgroundView;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuickDMBoxAssem assem = (QuickDMBoxAssem) obj;
        QuickDMBoxModel model = (QuickDMBoxModel) obj2;
        assem.getView4().findViewById(R.id.n8y);
        QuickDMContent quickDMContent = model.content;
        Integer zero = 0;
        // Every content type is handled; a type not listed here throws NoWhenBranchError.
        if (quickDMContent instanceof IconContent) {
            ViewUtils.setIconVisibility((TuxIconView) assem.getView4().findViewById(R.id.tnn), 0);
            ViewUtils.setAvatarVisibility((AvatarIconView) assem.getView4().findViewById(R.id.gd9), 8);
        } else if (quickDMContent instanceof UserContent) {
            ViewUtils.setIconVisibility((TuxIconView) assem.getView4().findViewById(R.id.tnn), 8);
            // Flags 60 drop the extra value and set the avatar flag; the avatar is bound through
            // getContentView, while visibility is set through getView4.
            AvatarIconView.bindAvatar((AvatarIconView) assem.getContentView().findViewById(R.id.gd9), AvatarUrlMapper.map(((UserContent) model.content).user.getAvatarThumb()), null, 60);
            ViewUtils.setAvatarVisibility((AvatarIconView) assem.getView4().findViewById(R.id.gd9), 0);
        } else if (quickDMContent instanceof ShareUnreadGroupMetaData) {
            ViewUtils.setIconVisibility((TuxIconView) assem.getView4().findViewById(R.id.tnn), 8);
            // For a group, the avatar comes from the conversation's resolved avatar.
            AvatarIconView.bindAvatar((AvatarIconView) assem.getContentView().findViewById(R.id.gd9), AvatarUrlMapper.map(ConversationChecker.resolveAvatar(((ShareUnreadGroupMetaData) model.content).conversation)), null, 60);
            ViewUtils.setAvatarVisibility((AvatarIconView) assem.getView4().findViewById(R.id.gd9), 0);
        } else if (quickDMContent instanceof PlaceholderContent) {
            ViewUtils.setIconVisibility((TuxIconView) assem.getView4().findViewById(R.id.tnn), 8);
            ViewUtils.setAvatarVisibility((AvatarIconView) assem.getView4().findViewById(R.id.gd9), 8);
        } else {
            throw new NoWhenBranchError();
        }
        View view = this.backgroundView;
        // A new builder is filled by the config callback on each bind, so earlier background
        // settings do not carry over.
        Function1<BackgroundBuilder, Unit> function1 = model.config.backgroundInit;
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        function1.invoke(backgroundBuilder);
        view.setBackground(backgroundBuilder.build(view.getContext()));
        TuxTextView tuxTextView = (TuxTextView) assem.getView4().findViewById(R.id.tnm);
        Function1<TuxTextView, Unit> function12 = model.config.hintInit;
        // The optional hint callback runs first, so the hint text and font set next replace
        // anything it set for those.
        if (function12 != null) {
            function12.invoke(tuxTextView);
        }
        tuxTextView.setHint(model.config.hint);
        tuxTextView.setTuxFont(model.config.hintFont);
        Context hostContext = assem.getHostContext();
        // Listeners and gesture tags are bound only when a host context is available; without one,
        // the icon and box keep whatever listeners they had.
        if (hostContext != null) {
            ViewUtils.bindTouchListener((TuxIconView) assem.getView4().findViewById(R.id.tnn), new IconTouchListener(assem, model, hostContext));
            assem.setComponentClickStatusExperimental(assem.getView4().findViewById(R.id.tnn), ClickStatus.POSITIVE);
            RelationButtonBinder.setGestureTag(assem.getView4().findViewById(R.id.tnn), (GestureStyle) RelationViewModelHolder.iconStyle.getValue());
            assem.setComponentClickStatusExperimental(assem.getView4(), ClickStatus.POSITIVE);
            ViewUtils.bindClickListener(new ViewClickListener(assem, model, hostContext), assem.getView4());
            RelationButtonBinder.setGestureTag(assem.getView4(), (GestureStyle) RelationViewModelHolder.iconStyle.getValue());
        }
        List<String> list = model.config.replies;
        LinearLayout linearLayout = (LinearLayout) assem.getView4().findViewById(R.id.hda);
        if (linearLayout != null) {
            // Old reply views are removed so that binding again does not add duplicates.
            ViewUtils.removeAllViews(linearLayout);
        }
        // One clickable text view per quick reply.
        int index = 0;
        for (Object item : list) {
            int next = index + 1;
            // Guards against the index overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            String str = (String) item;
            TuxTextView replyView = new TuxTextView(assem.getView4().getContext(), null, 6, 0);
            CharSequence charSequence;
            // Emoji conversion is used only when the feature is enabled and gives a non-null
            // result; otherwise the raw reply string is shown.
            if (!DeviceFeatureFlags.isEnabled() || (charSequence = EmojiText2.toEmojiText(assem.getView4().getContext(), str)) == null) {
                charSequence = str;
            }
            replyView.setText(charSequence);
            EmojiSpanFactory.applyEmojiSpans(replyView);
            replyView.setTuxFont(model.config.replyFont);
            assem.setComponentClickStatusExperimental(replyView, ClickStatus.POSITIVE);
            // Each listener gets its own reply string together with the component and the model.
            ViewUtils.bindLongClickListener(replyView, new ReplyClickListener(str, assem, model));
            RelationButtonBinder.setGestureTag(replyView, (GestureStyle) RelationViewModelHolder.itemStyle.getValue());
            // replyPadding in dp becomes equal start and end padding; top and bottom are 0.
            DrawableUtils.setPaddingRelative(replyView, DensityUtils.toPx(DimensionUtils.dpToPx(model.config.replyPadding)), zero, DensityUtils.toPx(DimensionUtils.dpToPx(model.config.replyPadding)), zero, 16);
            // -2 is WRAP_CONTENT for both width and height.
            ViewUtils.setLayoutParams(replyView, new ViewGroup.LayoutParams(-2, -2));
            ((ViewGroup) assem.getView4().findViewById(R.id.hda)).addView(replyView);
            index = next;
        }
        return Unit.INSTANCE;
    }

    public QuickDMBoxBinder(View view) {
        super(2);
        this.backgroundView = view;
    }
}
