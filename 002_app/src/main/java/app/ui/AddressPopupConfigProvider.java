package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcEuConfigurationModel;

public final class AddressPopupConfigProvider {

    /**
     * Shared fallback built once with false and 0. It is returned whenever the setting yields
     * nothing.
     */
    public static final EcEuConfigurationModel defaultConfig = new EcEuConfigurationModel(false, 0);

    public static final EcEuConfigurationModel getAddressPopupConfig() {
        SettingsManager manager = SettingsManager.getInstance();

        // Specify the class type
        Class<EcEuConfigurationModel> cls = EcEuConfigurationModel.class;

        // Provide a default value (non-null)
        EcEuConfigurationModel defaultValue = defaultConfig;

        // The cast assumes this key maps to an EcEuConfigurationModel. The null check below still
        // covers a null result.
        EcEuConfigurationModel model = (EcEuConfigurationModel) manager.getValue(
                "ec_address_popup_config", // Key name
                cls,
                defaultValue
        );

        // If the model is null, return the default config
        return (model != null) ? model : defaultValue;
    }
}
