/*
 * Keeps seven record-screen collaborators and turns them into a RecordActions value. Each of its
 * twenty arguments is produced by LazyFactory.create around a lambda object that receives this
 * builder. Through the builder, each lambda object can reach the collaborator fields.
 */
package app.ui;

public final class RecordActionsBuilder {
   public final RecordComponents recordHost;
   public final RecordPanelHolder recordPanelHolder;
   public final CropLayoutController cropLayout;
   public final ComponentHolder7 componentHolder;
   public final PreviewController8 previewController;
   public final ExportController exportController;
   public final EventHub eventHub;

   public final RecordActions createActions() {
      return new RecordActions(LazyFactory.create(new RecordActionLambdaH(this)), 
         LazyFactory.create(new RecordActionLambdaJ(this)), 
         LazyFactory.create(new RecordActionLambdaK(this)), 
         LazyFactory.create(new RecordActionLambdaL(this)), 
         LazyFactory.create(new RecordActionLambdaM(this)), 
         LazyFactory.create(new RecordActionLambdaN(this)), 
         LazyFactory.create(new RecordActionLambdaO(this)), 
         LazyFactory.create(new RecordActionLambdaP(this)), 
         LazyFactory.create(new RecordActionLambdaQ(this)), 
         LazyFactory.create(new RecordActionLambda7(this)), 
         LazyFactory.create(new RecordActionLambda8(this)), 
         LazyFactory.create(new RecordActionLambda9(this)), 
         LazyFactory.create(new RecordActionLambdaA(this)), 
         LazyFactory.create(new RecordActionLambdaB(this)), 
         LazyFactory.create(new RecordActionLambdaC(this)), 
         LazyFactory.create(new RecordActionLambdaD(this)), 
         LazyFactory.create(new RecordActionLambdaE(this)), 
         LazyFactory.create(new RecordActionLambdaF(this)), 
         LazyFactory.create(new RecordActionLambdaG(this)), 
         LazyFactory.create(new RecordActionLambdaI(this)));
   }

   /**
    * Stores the seven collaborators as given, with no null checks.
    */
   public RecordActionsBuilder(RecordComponents recordHost, RecordPanelHolder recordPanelHolder, CropLayoutController cropLayout, ComponentHolder7 componentHolder, PreviewController8 previewController, ExportController exportController, EventHub eventHub) {
      this.recordHost = recordHost;
      this.recordPanelHolder = recordPanelHolder;
      this.cropLayout = cropLayout;
      this.componentHolder = componentHolder;
      this.previewController = previewController;
      this.exportController = exportController;
      this.eventHub = eventHub;
   }
}
