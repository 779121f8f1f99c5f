/*
 * Builds the host's RetentionDialogActions from four function objects bound to the same host: the
 * show-dialog, go-back, dismiss and reset-config actions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

 @SuppressWarnings("all")
 public final class RetentionDialogActionsFactory extends LambdaBase
         implements Function0<RetentionDialogActions> {
     public final RetentionDialogHost host;

     public RetentionDialogActionsFactory(RetentionDialogHost host) {
         super(0);
         this.host = host;
     }

     @Override // kotlin.jvm.functions.Function0
     public final Object invoke() {
         Function0 showRetentionDialog = new ShowRetentionDialogAction(this.host);
         Function0 goBack = new GoBackAction(this.host);
         Function0 dismiss = new DismissAction5(this.host);
         Function0 resetConfig = new ResetConfigAction(this.host);
         // The constructor's argument order decides which action each RetentionDialogActions field
         // holds, so reordering these changes which dialog button triggers which action.
         return new RetentionDialogActions(showRetentionDialog, goBack, dismiss, resetConfig);
     }

 }
