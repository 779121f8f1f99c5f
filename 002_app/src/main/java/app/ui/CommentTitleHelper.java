/*
 * Picks the comment panel title text from the context's current sort type. Three sort types map to
 * fixed string resources. The default sort, any other sort and a missing sort return the caller's
 * text if one is given, and otherwise a count title from CommentCountFormatter. The count prefers
 * the shared sync view model's snapshot over the video statistics.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

public final class CommentTitleHelper {
    /**
     * Passing 0 sets neither bit 4 nor bit 8, so getCommentTitle keeps both the view model and the
     * caller's text.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The last int is a mask of arguments to drop: bit 4 nulls the view model and bit 8 nulls the
     * text. For example, i = 12 drops both, so a default-sort title is formatted from the video
     * statistics count.
     */
    public static CharSequence getCommentTitle(CommentContextSource commentContextSource, HostActivity hostActivity, CommentSyncSharedVM commentCountSynSharedVM, String str, int i) {
        if ((i & 4) != 0) {
            commentCountSynSharedVM = null;
        }
        if ((i & 8) != 0) {
            str = null;
        }
        ChannelSource channelSource = null;
        if (commentContextSource != null) {
            channelSource = commentContextSource.getCurrSortType();
        }
        // Sort code is -1 when there is no context or no sort type, 1 to 4 for the four named
        // sorts, and 0 for any other value.
        int i2 = -1;
        if (channelSource != null) {
            switch (channelSource) {
                case DEFAULT_SORT:
                    i2 = 1;
                    break;
                case TIME_SORT:
                    i2 = 2;
                    break;
                case MEDIA_SORT:
                    i2 = 3;
                    break;
                case CREATOR_SORT:
                    i2 = 4;
                    break;
                default:
                    i2 = 0;
                    break;
            }
        }
        // Codes 2, 3 and 4 each return one fixed string from hostActivity, or null when no
        // activity is given to resolve it.
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        // Codes 0 and -1 use the default-sort rule: the caller's text wins when
                        // present, otherwise the count title is formatted.
                        if (str != null) {
                            return str;
                        }
                        CommentCountFormatter commentCountFormatter = CommentCountFormatter.INSTANCE;
                        Aweme aweme = CommentContextSourceKt.aweme(commentContextSource);
                        // z stays false unless the context has a common model that marks the video
                        // as a no-permission one from comment history.
                        boolean z = false;
                        if (commentContextSource != null) {
                            CommentCommonModel commonModel = commentContextSource.getCommonModel();
                            if (commonModel != null) {
                                z = commonModel.isNoPermissionVideoFromCommentHistory();
                            }
                        }
                        long count = getAvailableCount(commentCountSynSharedVM, commentContextSource);
                        commentCountFormatter.getClass();
                        return CommentCountFormatter.formatTitle(aweme, z, count, hostActivity);
                    } else if (hostActivity != null) {
                        return hostActivity.getString(2131829383);
                    } else {
                        return null;
                    }
                } else if (hostActivity != null) {
                    return hostActivity.getString(2131829386);
                } else {
                    return null;
                }
            } else if (hostActivity != null) {
                return hostActivity.getString(2131829384);
            } else {
                return null;
            }
        } else if (str != null) {
            return str;
        } else {
            CommentCountFormatter commentCountFormatter2 = CommentCountFormatter.INSTANCE;
            Aweme aweme2 = CommentContextSourceKt.aweme(commentContextSource);
            boolean z2 = false;
            if (commentContextSource != null) {
                CommentCommonModel commonModel2 = commentContextSource.getCommonModel();
                if (commonModel2 != null) {
                    z2 = commonModel2.isNoPermissionVideoFromCommentHistory();
                }
            }
            long count2 = getAvailableCount(commentCountSynSharedVM, commentContextSource);
            commentCountFormatter2.getClass();
            return CommentCountFormatter.formatTitle(aweme2, z2, count2, hostActivity);
        }
    }

    // Prefers the synced comment count, falling back to the video's statistics.
    private static long getAvailableCount(CommentSyncSharedVM vm, CommentContextSource commentContextSource) {
        CommentCountSnapshot commentCountSnapshot = null;
        // The snapshot is used only when the view model, its state and the held value are all
        // non-null, and its count is returned even if it is zero. Otherwise the video's statistics
        // count is used, and 0 when there is no video or no statistics; for example, no view model
        // and no video gives 0.
        CommentCountSyncState commentCountSyncState = vm != null ? (CommentCountSyncState) vm.getState_2() : null;
        ValueHolder5 valueHolder5 = commentCountSyncState != null ? commentCountSyncState.commentCountSyncState : null;
        if (valueHolder5 != null) {
            commentCountSnapshot = (CommentCountSnapshot) valueHolder5.value;
        }
        if (commentCountSnapshot != null) {
            return commentCountSnapshot.count;
        }
        Aweme aweme = CommentContextSourceKt.aweme(commentContextSource);
        if (aweme != null) {
            AwemeStatistics statistics = aweme.getStatistics();
            if (statistics != null) {
                return statistics.getCommentCount();
            }
        }
        return 0L;
    }
}
