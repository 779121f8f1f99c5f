/*
 * Declares the remote bulletin operations: fetching lists, events, account members and poll vote
 * details, creating items, submitting item actions, voting in polls and checking whether an aweme
 * is shared. Every method except isMatch and parseIdPair takes a CoroutineContinuation last and
 * returns Object, the shape Kotlin gives suspend functions, so the value returned is either the
 * result or a suspension marker. isMatch and parseIdPair are plain synchronous calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountMemberResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCreateItemResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEventResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import kotlin.Pair;
import kotlin.Unit;

public interface BulletinRemoteService extends Operator {
    Object fetchPollVoteDetail(int i, long j, long j2, long j3, Long l, int i2, String str, CoroutineContinuation<? super PollVoteDetailResult> continuation);

    boolean isMatch(String str, String str2);

    Object createItem(long j, long j2, CoroutineContinuation<? super BulletinCreateItemResponse> continuation);

    Object fetchEvent(long j, Long l, CoroutineContinuation<? super BulletinFetchEventResponse> continuation);

    Pair<String, Long> parseIdPair(String str);

    Object checkAwemeIsShared(String str, long j, CoroutineContinuation<? super Integer> continuation);

    Object fetchBulletinList(String str, String str2, Long l, String str3, BulletinSortParam sortParam, BulletinFilterParam bulletinFilterParam, CoroutineContinuation<? super BulletinListResponse> continuation);

    Object submitItemAction(long j, long j2, int i, Long l, String str, CoroutineContinuation<? super Unit> continuation);

    Object pollVote(int i, long j, long j2, long j3, long j4, int i2, CoroutineContinuation<? super BaseResponse> continuation);

    Object fetchAccountMembers(long j, String str, CoroutineContinuation<? super BulletinAccountMemberResponse> continuation);
}
