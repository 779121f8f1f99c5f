/*
 * Property reference for ViewState6's preshownConfig whose get reads the field straight from the
 * receiver.
 */
package app.ui;

public final class PreshownConfigProperty extends PropertyReference1Impl {

    public static final PreshownConfigProperty instance = new PreshownConfigProperty();

    public PreshownConfigProperty() {
        super(ViewState6.class, "preshownConfig", 
              "getPreshownConfig()Lcom/ss/android/ugc/aweme/im/strategy/businessconfig/PreshownStickerSceneConfig;", 0);
    }

    @Override
    public final Object get(final Object receiver) {
        // A receiver that is not a ViewState6 throws ClassCastException.
        return ((ViewState6) receiver).preshownConfig;
    }
}
