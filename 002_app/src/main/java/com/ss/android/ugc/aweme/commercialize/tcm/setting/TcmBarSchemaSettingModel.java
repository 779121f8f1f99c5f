/*
 * Holds an official schema string and an appeal schema string; the no-argument constructor leaves
 * both null.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.setting;

import X._02u2;

public final class TcmBarSchemaSettingModel {
    @_02u2("tcm_appeal_schema")
    public final String tcmAppealSchema;
    @_02u2("tcm_official_schema")
    public final String tcmOfficialSchema;


    public TcmBarSchemaSettingModel() {
        this(null, null);
    }


    /**
     * Parameters come official first, then appeal, the reverse of field order.
     */
    public TcmBarSchemaSettingModel(String tcmOfficialSchema, String tcmAppealSchema) {
        this.tcmOfficialSchema = tcmOfficialSchema;
        this.tcmAppealSchema = tcmAppealSchema;
    }
}
