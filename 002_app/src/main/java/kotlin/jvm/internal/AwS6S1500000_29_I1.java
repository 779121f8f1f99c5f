/*
 * Holds two unrelated one-argument callbacks behind a type code. Type 0 takes a Boolean and, when
 * it is true, asks the social game service whether a notice should show for the clicked emoji in
 * the session; it then passes the answer to a stored callback. Type 1 takes an AiComposerState and
 * returns a new one. In it the composer holds the given media, merged image inputs, the union of
 * mention ids, and the prompt options with the matching recommendation marked selected. invoke$0
 * reads the slots as the second constructor fills them and invoke$1 reads them as the first does,
 * so the type code must match the constructor.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.CollectionUtils;
import app.EmptyItemList;
import app.ui.ListUtils3;
import app.ui.SetUtils2;
import app.ui.ImageMapper;
import app.EmojiInput;
import app.ui.AiComposerState;
import app.ui.RecommendationPrompt;
import app.ui.RecommendationManager;
import app.ui.PromptOption;
import app.ui.ComposerState2;
import app.ui.PromptUpdater;
import app.ui.CanvasInputUtils;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.DefaultTextBigEmojiClickHandler;
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo;
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS6S1500000_29_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public String s0;
    public Object l5;

    public AwS6S1500000_29_I1(String recommendId, List mediaList, RecommendationPrompt recommendationPrompt, List canvasInputs, List promptOptions, RecommendationManager recommendationManager, int type) {
        super(1);
        this.$t = type;
        this.s0 = recommendId;
        this.l1 = mediaList;
        this.l2 = recommendationPrompt;
        this.l3 = canvasInputs;
        this.l4 = promptOptions;
        this.l5 = recommendationManager;
    }

    public AwS6S1500000_29_I1(ISocialGameService iSocialGameService, DefaultTextBigEmojiClickHandler defaultTextBigEmojiClickHandler, String emojiText, EmojiInput emojiInput, SessionInfo sessionInfo, AwS108S0400000_29_I1 callback, int type) {
        super(1);
        this.$t = type;
        this.l1 = iSocialGameService;
        this.l2 = defaultTextBigEmojiClickHandler;
        this.s0 = emojiText;
        this.l3 = emojiInput;
        this.l4 = sessionInfo;
        this.l5 = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS6S1500000_29_I1 canvasInputMergeAction, Object obj) {
        boolean shouldShow;
        // A false input skips the service call and reports false.
        if (((Boolean) obj).booleanValue()) {
            ISocialGameService iSocialGameService = (ISocialGameService) canvasInputMergeAction.l1;
            DefaultTextBigEmojiClickHandler defaultTextBigEmojiClickHandler = (DefaultTextBigEmojiClickHandler) canvasInputMergeAction.l2;
            String emojiText = canvasInputMergeAction.s0;
            EmojiInput emojiInput = (EmojiInput) canvasInputMergeAction.l3;
            defaultTextBigEmojiClickHandler.getClass();
            // The conversion is a static call; the handler instance is not used beyond this point.
            EmojiGameInfo gameInfo = DefaultTextBigEmojiClickHandler.toEmojiGameInfo(emojiText, emojiInput);
            SessionInfo sessionInfo = (SessionInfo) canvasInputMergeAction.l4;
            shouldShow = iSocialGameService.shouldShowNotice(sessionInfo, gameInfo);
        } else {
            shouldShow = false;
        }
        ((Function1) canvasInputMergeAction.l5).invoke(Boolean.valueOf(shouldShow));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS6S1500000_29_I1 canvasInputMergeAction, Object obj) {
        AiComposerState aiComposerState = (AiComposerState) obj;
        String recommendId = canvasInputMergeAction.s0;
        List mediaList = (List) canvasInputMergeAction.l1;
        RecommendationPrompt recommendationPrompt = (RecommendationPrompt) canvasInputMergeAction.l2;
        List canvasInputs = (List) canvasInputMergeAction.l3;
        List promptOptions = (List) canvasInputMergeAction.l4;
        RecommendationManager recommendationManager = (RecommendationManager) canvasInputMergeAction.l5;
        ComposerState2 composerState2 = aiComposerState.composer;
        // A null recommend id falls back to the one already in the composer, so passing null keeps
        // the current id.
        if (recommendId == null) {
            recommendId = composerState2.recommendId;
        }
        List<AiCanvasInput> inputs = composerState2.inputs;
        // Existing composer inputs take priority; inputs are resolved from the prompt options only
        // when the composer has none.
        if (inputs.isEmpty()) {
            inputs = recommendationManager.resolveInputs(promptOptions, false);
        }
        // Converts the media list and the chosen prompt's own inputs, joins them media first and
        // drops duplicates, so an image present in both lists shows up once.
        List distinct = ListUtils3.distinct(ListUtils3.plus(ImageMapper.convert(mediaList), ImageMapper.convert(recommendationPrompt.inputs)));
        Set mentionedUserIds = composerState2.mentionedUserIds;
        List mentions = new ArrayList();
        // Only Mention entries among the canvas inputs add user ids; other input kinds are ignored
        // here.
        for (Object item : canvasInputs) {
            if (item instanceof AiCanvasInput.Mention) {
                mentions.add(item);
            }
        }
        List mentionUserIds = new ArrayList(CollectionUtils.sizeOrDefault(mentions, 10));
        for (Object mention : mentions) {
            mentionUserIds.add(((AiCanvasInput.Mention) mention).userId);
        }
        // Unites ids already in the composer with ids from the new mentions into a set, so a user
        // mentioned in both places is counted once.
        Set allMentionedUserIds = ListUtils3.toSet(SetUtils2.plus(mentionedUserIds, mentionUserIds));
        List updatedOptions = new ArrayList(CollectionUtils.sizeOrDefault(promptOptions, 10));
        for (PromptOption promptOption : (List<PromptOption>) promptOptions) {
            // Only RecommendationPrompt options are rebuilt; every other option passes through
            // unchanged, and the original order is kept.
            if (promptOption instanceof RecommendationPrompt) {
                RecommendationPrompt recommendationPrompt2 = (RecommendationPrompt) promptOption;
                recommendationManager.getClass();
                // An option counts as selected only when both its label and its inputs equal the
                // chosen prompt's, so a prompt with the same label but different inputs stays
                // unselected.
                boolean selected = Intrinsics.areEqual(recommendationPrompt2.label, recommendationPrompt.label) && Intrinsics.areEqual(recommendationPrompt2.inputs, recommendationPrompt.inputs);
                promptOption = RecommendationPrompt.withSelected(recommendationPrompt2, selected);
            }
            updatedOptions.add(promptOption);
        }
        // Copies the composer with the new media, inputs, merged images, mention set, options and
        // recommend id, passing the other arguments and the mask as given. The copy is then run
        // through applyPrompt with the normalized canvas inputs and wrapped in a new
        // AiComposerState.
        return new AiComposerState(PromptUpdater.applyPrompt(ComposerState2.copy$default(composerState2, false, mediaList, EmptyItemList.INSTANCE, inputs, true, distinct, null, false, false, null, allMentionedUserIds, updatedOptions, recommendId, 18369), CanvasInputUtils.normalize(canvasInputs)));
    }
}
