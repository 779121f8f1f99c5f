/*
 * Stamps the end time on the shared perf-monitor data whatever the task outcome, then acts only
 * when the task succeeded. After the comment, event bus and favorite store are updated, the next
 * step is chosen by three tests in turn: FeatureToggle59, whether the captured type is 1, and the
 * ConfigHolderB lazy flag combined with the landscape mode reported by the view model's context
 * source. With the toggle on, the captured isLandscape value also decides whether the long-press
 * panel or the action dialog is dismissed, and which of them anchors the toast. Every return ends
 * the trace section that opens the method.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.ICommentFavoriteService;
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentActionMenuVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl;

import java.lang.ref.Reference;

// Continuation after the collect / uncollect request finishes.
// On success: updates the comment, posts CommentCollectEvent, persists the status and
// either opens the favorite flow or shows a toast; on failure: returns null (no UI change).
public final class CommentCollectContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Comment $comment;
    /**
     * The same value is written to the comment and to the favorite service.
     */
    public final int $collectStatus;
    public final CommentActionMenuVM this$Final;
    /**
     * Only type 1 can open the favorite flow; any other value ends in a toast.
     */
    public final int $type;
    public final int $textId;
    /**
     * In the FeatureToggle59 path, 0 shows the toast with no icon and no icon color set.
     */
    public final int $iconId;
    public final int $iconColor;
    /**
     * Read only in the FeatureToggle59 path: it picks the long-press panel over the action dialog.
     */
    public final boolean $isLandscape;
    public final Fragment $fragment;

    public CommentCollectContinuation(Comment comment, int collectStatus, CommentActionMenuVM viewModel, int type,
                                      int textId, int iconId, int iconColor, boolean isLandscape, Fragment fragment) {
        this.$comment = comment;
        this.$collectStatus = collectStatus;
        this.this$Final = viewModel;
        this.$type = type;
        this.$textId = textId;
        this.$iconId = iconId;
        this.$iconColor = iconColor;
        this.$isLandscape = isLandscape;
        this.$fragment = fragment;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // Each of the four returns below calls TraceLogger.end with this same label.
        TraceLogger.begin("CommentActionMenuVM@9a0c.commentCollect$1");
        // Close the perf-monitor window.
        PerfMonitorData monitorData = CommentPerfMonitorUtil.data;
        // The end time is stamped before the task is checked, so cancelled and faulted requests
        // are timed as well.
        monitorData.endTime = System.currentTimeMillis();
        TaskExecutor.execute(new PerfMonitorCallable<>(monitorData));
        // A cancelled task is handled the same as a faulted one: neither touches the comment, the
        // event bus or the favorite store.
        if (task.isCancelled() || task.isFaulted()) {
            TraceLogger.end("CommentActionMenuVM@9a0c.commentCollect$1");
            return null;
        }
        // Apply the new collect status on success.
        this.$comment.setCollectStatus(this.$collectStatus);
        // Resolve the source aweme via the CommentContextSource wrapper.
        CommentContextSource source = this.this$Final.contextSource;
        // Notify listeners of the collect change.
        EventBus4.post(new CommentCollectEvent(this.$comment, source != null ? CommentContextSourceKt.aweme(source) : null));
        // Persist the collect status through the favorite service.
        ICommentFavoriteService favoriteService = CommentFavoriteServiceImpl.getInstance();
        String cid = this.$comment.getCid();
        // The cid is passed here as it is, even if null; the favoriteComment calls below replace a
        // null cid with an empty string.
        favoriteService.collectComment(this.$collectStatus, cid);
        // Read once for each completion: true selects the branch that also plays feedback,
        // dismisses panels and anchors toasts, and false selects the simpler branch at the bottom.
        boolean toggleEnabled = FeatureToggle59.isEnabled();
        // 1 while the favorite flow is opened instead of the toast.
        int openFavorite = 1;
        // Stays empty unless an aweme whose author uid is not null can be found.
        String authorUid = "";
        if (toggleEnabled) {
            CommentActionMenuVM viewModel = this.this$Final;
            int type = this.$type;
            int textId = this.$textId;
            int iconId = this.$iconId;
            int iconColor = this.$iconColor;
            boolean isLandscape = this.$isLandscape;
            Fragment fragment = this.$fragment;
            Comment comment = this.$comment;
            if (type == 1) {
                // A fragment with no context, for example one that is not attached, skips the
                // feedback call.
                Context context = fragment.getContext();
                if (context != null) {
                    new FeedbackHelper(context).perform(2);
                }
                // openFavorite drops to 0 when the ConfigHolderB flag is false or when
                // BooleanUtils2.isTrue accepts the landscape mode; a missing source or common
                // model passes null to it.
                if ((Boolean) ConfigHolderB.valueLazyB.getValue()) {
                    CommentContextSource modelSource = viewModel.contextSource;
                    CommentCommonModel commonModel;
                    Boolean landscapeMode;
                    if (modelSource != null && (commonModel = modelSource.getCommonModel()) != null) {
                        landscapeMode = commonModel.isLandscapeMode();
                    } else {
                        landscapeMode = null;
                    }
                    if (BooleanUtils2.isTrue(landscapeMode)) {
                        openFavorite = 0;
                    }
                } else {
                    openFavorite = 0;
                }
                // Breaking out of this block leads to the toast below, while opening the favorite
                // flow returns from inside it.
                showToast:
                {
                    // In landscape the long-press panel is dismissed only when the favorite flow
                    // will not open; in portrait the action dialog is dismissed in both cases.
                    if (isLandscape) {
                        if (openFavorite == 0) {
                            // The panel fragment sits behind a Reference that may be cleared; a
                            // null reference, fragment or context skips the dismiss.
                            Reference fragmentRef = viewModel.longPressFragmentRef;
                            if (fragmentRef != null) {
                                Fragment longPressFragment = (Fragment) fragmentRef.get();
                                if (longPressFragment != null) {
                                    Context longPressContext = longPressFragment.getContext();
                                    if (longPressContext != null) {
                                        String pageId = CommentLongPressFragment._pnsPageId;
                                        LongPressPanels.dismiss(longPressContext);
                                    }
                                }
                            }
                            break showToast;
                        }
                    } else {
                        MaxWidthDialog dialog = viewModel.actionDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            DialogUtils.dismissSafely(dialog);
                        }
                        if (openFavorite == 0) {
                            break showToast;
                        }
                    }
                    CommentContextSource awemeSource = viewModel.contextSource;
                    Aweme aweme;
                    String aid;
                    // A missing source, aweme or aid gives an empty aid, so favoriteComment always
                    // receives three non-null strings.
                    if (awemeSource == null || (aweme = CommentContextSourceKt.aweme(awemeSource)) == null
                            || (aid = aweme.getAid()) == null) {
                        aid = "";
                    }
                    String commentId = comment.getCid();
                    if (commentId == null) {
                        commentId = "";
                    }
                    CommentContextSource authorSource = viewModel.contextSource;
                    if (authorSource != null) {
                        Aweme authorAweme = CommentContextSourceKt.aweme(authorSource);
                        if (authorAweme != null) {
                            String uid = AwemeExtKt.getAuthorUid(authorAweme);
                            if (uid != null) {
                                authorUid = uid;
                            }
                        }
                    }
                    // Opening the favorite flow takes the place of the toast.
                    viewModel.favoriteComment(fragment, aid, commentId, authorUid);
                    TraceLogger.end("CommentActionMenuVM@9a0c.commentCollect$1");
                    return null;
                }

                // Reached only by a break: the toast is built on the fragment passed in, not on
                // the panel or dialog that may just have been dismissed.
                ToastBuilder4 toast = new ToastBuilder4(fragment);
                if (iconId != 0) {
                    toast.setIcon(iconId);
                    toast.setIconColor(iconColor);
                }

                toast.setText(textId);
                toast.setDuration(2000L);
                toast.show();
            } else {
                // Anchor the toast on the long-press panel or the action dialog when present.
                ToastBuilder4 toast;
                // When the preferred anchor is missing, because the reference was cleared, the
                // fragment is null or there is no dialog, control leaves the block and the
                // passed-in fragment anchors the toast. Types other than 1 reach this branch
                // without feedback and without any dismiss.
                anchor:
                {
                    if (isLandscape) {
                        Reference fragmentRef = viewModel.longPressFragmentRef;
                        if (fragmentRef != null) {
                            Fragment longPressFragment = (Fragment) fragmentRef.get();
                            if (longPressFragment != null) {
                                toast = new ToastBuilder4(longPressFragment);
                                break anchor;
                            }
                        }
                    } else {
                        DialogAnchor dialog = viewModel.actionDialog;
                        if (dialog != null) {
                            toast = new ToastBuilder4(dialog);
                            break anchor;
                        }
                    }

                    toast = new ToastBuilder4(fragment);
                }

                if (iconId != 0) {
                    toast.setIcon(iconId);
                    toast.setIconColor(iconColor);
                }

                toast.setText(textId);
                toast.setDuration(2000L);
                toast.show();
            }
        } else if (this.$type == 1) {
            if ((Boolean) ConfigHolderB.valueLazyB.getValue()) {
                CommentContextSource modelSource = this.this$Final.contextSource;
                CommentCommonModel commonModel;
                Boolean landscapeMode;
                if (modelSource != null && (commonModel = modelSource.getCommonModel()) != null) {
                    landscapeMode = commonModel.isLandscapeMode();
                } else {
                    landscapeMode = null;
                }
                // A landscape mode reported as true falls through to the toast at the end of this
                // branch.
                if (!BooleanUtils2.isTrue(landscapeMode)) {
                    CommentActionMenuVM viewModel = this.this$Final;
                    Fragment fragment = this.$fragment;
                    CommentContextSource awemeSource = viewModel.contextSource;
                    Aweme aweme;
                    String aid;
                    if (awemeSource == null || (aweme = CommentContextSourceKt.aweme(awemeSource)) == null
                            || (aid = aweme.getAid()) == null) {
                        aid = "";
                    }
                    String commentId = this.$comment.getCid();
                    if (commentId == null) {
                        commentId = "";
                    }
                    CommentContextSource authorSource = this.this$Final.contextSource;
                    if (authorSource != null) {
                        Aweme authorAweme = CommentContextSourceKt.aweme(authorSource);
                        if (authorAweme != null) {
                            String uid = AwemeExtKt.getAuthorUid(authorAweme);
                            if (uid != null) {
                                authorUid = uid;
                            }
                        }
                    }
                    viewModel.favoriteComment(fragment, aid, commentId, authorUid);
                    TraceLogger.end("CommentActionMenuVM@9a0c.commentCollect$1");
                    return null;
                }
            }

            // Reached when the flag is off or landscape mode is reported as true.
            CommentActionMenuVM.showToast(this.$textId, this.$iconId, this.$iconColor, this.$fragment);
        } else {
            // Any type other than 1 always gets the toast.
            CommentActionMenuVM.showToast(this.$textId, this.$iconId, this.$iconColor, this.$fragment);
        }

        TraceLogger.end("CommentActionMenuVM@9a0c.commentCollect$1");
        return null;
    }
}
