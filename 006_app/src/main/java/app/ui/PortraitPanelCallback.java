package app.ui;

/**
 * Declares the two hooks a component implements to hear the panel shown or hidden.
 */
public interface PortraitPanelCallback extends ApiComponent {
   void onPanelHidden();

   void onPanelShown();
}
