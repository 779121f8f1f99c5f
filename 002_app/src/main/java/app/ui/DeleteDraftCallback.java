/*
 * Adapts the delete-draft listener to a suspended coroutine, resuming the stored continuation with
 * Unit on success or with a failure on error.
 */
package app.ui;

import kotlin.Unit;

public final class DeleteDraftCallback implements DeleteDraftListener {
   public final Continuation<Unit> continuation;

   public DeleteDraftCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onFailure(DeleteDraftResult result) {
      Continuation<Unit> target = this.continuation;
      Throwable error = result.response.codeException;
      // When the response carries no exception, a generic one is made so the caller still resumes
      // with a failure.
      if (error == null) {
         error = new Exception("deleteAIGCDraft unknown fail");
      }

      ResultFailure failure = new ResultFailure(error);
      Result.constructor_impl(failure);
      target.resumeWith(failure);
   }

   @Override
   public final void onSuccess() {
      Continuation<Unit> target = this.continuation;
      Unit unit = Unit.INSTANCE;
      Result.constructor_impl(unit);
      target.resumeWith(unit);
   }
}
