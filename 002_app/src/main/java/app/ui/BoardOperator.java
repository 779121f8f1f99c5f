/*
 * Suspending board API in which each method takes a Continuation, returns Object and resolves to
 * an AckResponse wrapping response data. It covers saving a board, paging the list filtered by
 * audit status, deleting by id and applying a board to a room.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import alrelin.api.anchor.DeleteBoardResponse;
import alrelin.api.anchor.GetBoardListResponse;
import alrelin.api.anchor.UpsertBoardResponse;

import webcast.api.smb.SMBBoardLiveApplyResp;

public interface BoardOperator extends Operator {

    Object upsertBoard(UpsertRequest upsertRequest, boolean smoothAccessToken, Continuation<? super AckResponse<UpsertBoardResponse.ResponseData>> continuation);

    Object getBoardList(int page, int auditStatus, Continuation<? super AckResponse<GetBoardListResponse.ResponseData>> continuation);

    Object deleteBoard(long boardId, Continuation<? super AckResponse<DeleteBoardResponse.ResponseData>> continuation);

    Object applyBoard(long roomId, Board board, Continuation<? super AckResponse<SMBBoardLiveApplyResp.Data>> continuation);

}
