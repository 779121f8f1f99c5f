/*
 * Reacts to exposed comment events on an ExposedCommentInfoAssem. A SHOW event picks one exposed
 * comment from the post, loads its author's avatar and builds the content text with emoji spans
 * and a media suffix. It then logs a show event and makes the container visible unless an upvote
 * guide is on screen. HIDE hides the container, and any other key clears the picked comment. The
 * assem's exposedCommentInfo field is the state shared with the click listener, which reads it
 * when the comment is tapped.
 */
package app.ui;

import android.text.SpannableString;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentInfoAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ExposedCommentInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposedCommentEventHandler extends Lambda implements Function2 {
    public ExposedCommentEventHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ExposedCommentInfoAssem exposedCommentInfoAssem = (ExposedCommentInfoAssem) obj;
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        // The event arrives wrapped in a ValueHolder5. When the holder or its CommentKey is null,
        // the handler only returns Unit.
        if (valueHolder5 != null) {
            CommentKey commentKey = (CommentKey) valueHolder5.value;
            if (commentKey != null) {
                switch (commentKey) {
                    case SHOW:
                        ParamsHolder paramsHolder = exposedCommentInfoAssem.paramsHolder;
                        List<ExposedCommentInfo> exposedCommentInfoList = ((VideoItemParams) (paramsHolder != null ? paramsHolder.params : null)).getAweme().getExposedCommentInfoList();
                        // A null list, or a null pick, leaves the field null and skips the rest of
                        // SHOW, so the container keeps its current visibility.
                        exposedCommentInfoAssem.exposedCommentInfo = exposedCommentInfoList != null ? ListUtils3.pick(exposedCommentInfoList) : null;
                        StringBuilder builder = StringBuilderUtils.obtain();
                        builder.append("try showExposedComment: content = ");
                        ExposedCommentInfo exposedCommentInfo = exposedCommentInfoAssem.exposedCommentInfo;
                        builder.append(exposedCommentInfo != null ? exposedCommentInfo.content : null);
                        builder.append(", has photo = ");
                        ExposedCommentInfo exposedCommentInfo2 = exposedCommentInfoAssem.exposedCommentInfo;
                        builder.append(exposedCommentInfo2 != null ? Boolean.valueOf(exposedCommentInfo2.hasPhoto) : null);
                        StringBuilderUtils.release(builder);
                        if (exposedCommentInfoAssem.exposedCommentInfo != null) {
                            ParamsHolder paramsHolder2 = exposedCommentInfoAssem.paramsHolder;
                            Aweme aweme = ((VideoItemParams) (paramsHolder2 != null ? paramsHolder2.params : null)).getAweme();
                            ExposedCommentInfo exposedCommentInfo3 = exposedCommentInfoAssem.exposedCommentInfo;
                            if (exposedCommentInfo3 != null) {
                                ImageRequest2 imageRequest = ImageLoader.load(UrlModelConverter.convert(exposedCommentInfo3.avatarThumbUrl));
                                imageRequest.resizeTo(ImageSizeUtils.of(100));
                                imageRequest.callerId("ExposedCommentInfoAssem");
                                imageRequest.into(exposedCommentInfoAssem.avatarView);
                                imageRequest.display();
                                TextBuilder textBuilder = new TextBuilder();
                                // The text starts with one space, followed by the styled content
                                // and then the media suffix.
                                textBuilder.appendText(" ");
                                CharSequence charSequence = exposedCommentInfo3.content;
                                // Emoji spans are applied only for non-empty content while the
                                // emoji flag is enabled and textExtra is present; otherwise the
                                // plain content is used.
                                if (exposedCommentInfo3.content.length() != 0 && EmojiFlagChecker.isEnabled()) {
                                    List<TextExtraStruct> list = exposedCommentInfo3.textExtra;
                                    if (list != null) {
                                        SpannableString spannableString = new SpannableString(charSequence);
                                        int length = spannableString.length();
                                        // Replace emoji ranges (type 10) with emoji spans
                                        for (TextExtraStruct textExtraStruct : list) {
                                            if (textExtraStruct.getType() == 10) {
                                                String emojiId = textExtraStruct.getEmojiId();
                                                if (emojiId != null) {
                                                    EmojiSpanFactory.INSTANCE.getClass();
                                                    if (EmojiSpanFactory.isSupported(emojiId) && emojiId.length() != 0) {
                                                        int start = textExtraStruct.getStart();
                                                        int end = textExtraStruct.getEnd();
                                                        // The range must be non-empty and lie inside the
                                                        // text: start in [0, length) and end in [start + 1,
                                                        // length]. For content of length 5, start 2 and end
                                                        // 5 pass, while start 5 or end 6 are skipped.
                                                        if (start >= 0 && start < length && start + 1 <= end && end <= length) {
                                                            EmojiSpanFactory emojiSpanFactory = EmojiSpanFactory.INSTANCE;
                                                            TuxTextView tuxTextView = exposedCommentInfoAssem.contentTextView;
                                                            if (tuxTextView == null) {
                                                                tuxTextView = null;
                                                            }
                                                            // Each span is created with the content view's
                                                            // context, so the text view must already be bound
                                                            // when SHOW runs.
                                                            EmojiSpan emojiSpan = EmojiSpanFactory.createSpan(emojiSpanFactory, tuxTextView.getContext(), emojiId, false, null, false, false, 60);
                                                            // A span that fails to attach is dropped silently,
                                                            // so one bad entry does not stop the rest of the
                                                            // list.
                                                            try {
                                                                spannableString.setSpan(emojiSpan, start, end, 33);
                                                            } catch (Throwable unused) {
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        charSequence = spannableString;
                                    }
                                }
                                textBuilder.appendSpan(charSequence, new TextStyleSpan(61, false));
                                String str = "";
                                // At most one suffix string is added, chosen in the order photo,
                                // sticker, audio. A comment with none of these gets an empty
                                // suffix.
                                if (exposedCommentInfo3.hasPhoto) {
                                    TuxTextView tuxTextView2 = exposedCommentInfoAssem.contentTextView;
                                    if (tuxTextView2 == null) {
                                        tuxTextView2 = null;
                                    }
                                    str = tuxTextView2.getContext().getString(2131827067);
                                } else if (exposedCommentInfo3.hasSticker) {
                                    TuxTextView tuxTextView3 = exposedCommentInfoAssem.contentTextView;
                                    if (tuxTextView3 == null) {
                                        tuxTextView3 = null;
                                    }
                                    str = tuxTextView3.getContext().getString(2131827068);
                                } else if (exposedCommentInfo3.hasAudio) {
                                    TuxTextView tuxTextView4 = exposedCommentInfoAssem.contentTextView;
                                    if (tuxTextView4 == null) {
                                        tuxTextView4 = null;
                                    }
                                    str = tuxTextView4.getContext().getString(2131827066);
                                }
                                textBuilder.appendSpan(str, new TextStyleSpan(61, false));
                                TuxTextView tuxTextView5 = exposedCommentInfoAssem.contentTextView;
                                if (tuxTextView5 == null) {
                                    tuxTextView5 = null;
                                }
                                tuxTextView5.setText(textBuilder.text);
                                EmojiSpanFactory emojiSpanFactory2 = EmojiSpanFactory.INSTANCE;
                                TuxTextView tuxTextView6 = exposedCommentInfoAssem.contentTextView;
                                emojiSpanFactory2.getClass();
                                // EmojiSpanFactory.refresh runs after setText, once the final text
                                // with its emoji spans is on the view.
                                EmojiSpanFactory.refresh(tuxTextView6);
                                // The show event is logged every time SHOW builds the text, before
                                // visibility is decided.
                                ExposedCommentInfoAssem.logEvent("outer_comment_show", aweme, exposedCommentInfo3);
                            }
                            ParamsHolder paramsHolder3 = exposedCommentInfoAssem.paramsHolder;
                            VideoItemParams videoItemParams = (VideoItemParams) (paramsHolder3 != null ? paramsHolder3.params : null);
                            // The upvote guide check applies only when personalization is enabled
                            // for the item's fragment and the lazy feature switch is on. In that
                            // case a showing guide hides the container, and the break skips making
                            // it visible.
                            if (!FeedPersonalizationManager.INSTANCE.isEnabledFor(videoItemParams != null ? videoItemParams.fragment : null) ? false : ((Boolean) FeatureSwitch.lazyEnabled.getValue()).booleanValue()) {
                                IUpvoteGuideAbility iUpvoteGuideAbility = (IUpvoteGuideAbility) exposedCommentInfoAssem.upvoteGuideAbility.getValue();
                                if (iUpvoteGuideAbility != null && iUpvoteGuideAbility.isGuideShowing()) {
                                    ViewUtils.setVisibility(8, exposedCommentInfoAssem.getContainerView());
                                    break;
                                }
                            }
                            // Every other SHOW path that picked a comment makes the container
                            // visible. The 0 and 8 passed to setVisibility are the View.VISIBLE
                            // and View.GONE values.
                            ViewUtils.setVisibility(0, exposedCommentInfoAssem.getContainerView());
                        }
                        break;
                    case HIDE:
                        ViewUtils.setVisibility(8, exposedCommentInfoAssem.getContainerView());
                        break;
                    default:
                        // Any key other than SHOW or HIDE drops the picked comment without
                        // changing visibility, so a later tap opens no panel.
                        exposedCommentInfoAssem.exposedCommentInfo = null;
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
