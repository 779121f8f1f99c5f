package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcomGylSchemaMapModel;
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcomGylSchemaModel;

// Default schema map wrapping a schema model with no values set.
public final class SchemaMapHolder {
    /**
     * One shared instance, created at class load and handed to every reader.
     */
    public static final EcomGylSchemaMapModel schemaMap = new EcomGylSchemaMapModel(new EcomGylSchemaModel(null, null, null));

}
