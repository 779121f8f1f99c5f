/*
 * Keeps the suspended state of batchInsertEntities for the service, with fields for a DAO,
 * entities, an iterator and the resume value beside label. invokeSuspend saves the resume value in
 * current and sets the sign bit of label. It then calls batchInsertEntities again with null and
 * itself, passing back that result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl", f = "AwemeManageServiceImpl.kt", l = {148}, m = "batchInsertEntities")
public final class DeleteListContinuation extends ContinuationImpl {
	public MessageKvDao entityBatch;
	public Object entities;
	public Object iterator;
	public Object current;
	public int label;
	public final AwemeManageServiceImpl service;

	public DeleteListContinuation(AwemeManageServiceImpl service, Continuation<? super DeleteListContinuation> continuation) {
		super((Continuation)continuation);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("AwemeManageServiceImpl@876f.batchInsertEntities$1");
		this.current = obj;
		this.label = this.label | Integer.MIN_VALUE;
		Object insertResult = this.service.batchInsertEntities(null, this);
		TraceLogger.endSection("AwemeManageServiceImpl@876f.batchInsertEntities$1");
		return insertResult;
	}
}
