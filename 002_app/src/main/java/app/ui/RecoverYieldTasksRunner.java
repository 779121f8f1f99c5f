/*
 * Runs deferred yield tasks one after another in list order, logging each start and any failure
 * against the service's container. create passes the same task list and service to a new instance
 * and keeps the scope. invokeSuspend does all the work without suspending and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl$recoverYieldTasks$1", f = "PublishResourceFirstPolicyServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RecoverYieldTasksRunner extends SuspendLambda implements Function2 {
	public Object scope;
	public final List<YieldTask> tasks;
	public final PublishResourceFirstPolicyServiceImpl service;

	public RecoverYieldTasksRunner(List<YieldTask> tasks, PublishResourceFirstPolicyServiceImpl service,
	                               Continuation<? super RecoverYieldTasksRunner> completion) {
		super(2, (Continuation) completion);
		this.tasks = tasks;
		this.service = service;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		RecoverYieldTasksRunner runner = new RecoverYieldTasksRunner(tasks, service, (Continuation) completion);
		runner.scope = obj;
		return (Continuation<Unit>) (Continuation) runner;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("PublishResourceFirstPolicyServiceImpl@38c.recoverYieldTasks$1");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		// A null tasks list fails with a NullPointerException at the loop.
		List<YieldTask> yieldTasks = tasks;
		PublishResourceFirstPolicyServiceImpl policyService = service;
		for (YieldTask task : yieldTasks) {
			// The yield duration is the current time minus task.startTime, so startTime must come
			// from currentTimeMillis too. For example, a task put aside at 1000 and resumed at
			// 1450 logs 450.
			long yieldEndTime = System.currentTimeMillis();
			int logLevel = LogSettings.level;
			Logger4.info(policyService.container,
					StringBuilderPool.release(StringBuilderPool.obtain().append("start to run yield task with type: ").append(task.type)
					.append(", yield duration: ").append(yieldEndTime - task.startTime)));
			Object result;
			// Each runnable is wrapped on its own, so a throwing task is logged and the loop moves
			// on to the next task instead of ending the run.
			try {
				task.runnable.run();
				result = Unit.INSTANCE;
				Result.constructor_impl(result);
			} catch (Throwable th) {
				result = new ResultFailure(th);
				Result.constructor_impl(result);
			}
			Throwable e = Result.exceptionOrNull_impl(result);
			if (e != null) {
				int errorLogLevel = LogSettings.level;
				Logger4.error(policyService.container,
						StringBuilderPool.release(StringBuilderPool.obtain().append("run yield action type: ").append(task.type).append(" error")), e);
			}
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("PublishResourceFirstPolicyServiceImpl@38c.recoverYieldTasks$1");
		return unit;
	}
}
