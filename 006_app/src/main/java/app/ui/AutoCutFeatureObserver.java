/*
 * Reacts to feature-change results for a profile view holder. It logs every reported feature type,
 * and only for AI_AUTOCUT it posts a BindPresenterAction for the holder through MainHandler with
 * zero delay.
 */
package app.ui;

public final class AutoCutFeatureObserver implements ResultCallback {


    public AutoCutFeatureObserver(AIChatProfileViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ConversationTag2 featureType) {
        owner.log("observeChanges: featureType = " + featureType);
        if (featureType == ConversationTag2.AI_AUTOCUT) {
            MainHandler.postDelayed(0L, new BindPresenterAction(this.owner));
        }
    }

    public final AIChatProfileViewHolder owner;
}
