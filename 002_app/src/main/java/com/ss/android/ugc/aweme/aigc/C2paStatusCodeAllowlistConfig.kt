/*
 * Configuration object whose fields carry SerializedName keys and defaults: allowlists of status
 * strings and AIGC digital source types, plus host, path and write-timeout settings for remote
 * certificate fetching, signing and a TSA endpoint.
 */
package com.ss.android.ugc.aweme.aigc

import app.ui.SerializedName

/**
 * A default applies whenever the constructor is called with that argument omitted.
 */
class C2paStatusCodeAllowlistConfig(
    @SerializedName("fatal_error")
    @JvmField
    val bypassFatalError: List<String> = emptyList(),
    @SerializedName("validation_status_success")
    @JvmField
    val successValidationStatus: List<String> = emptyList(),
    @SerializedName("aigc_digital_source_type_list")
    @JvmField
    val aigcDigitalSourceTypeList: List<String> = emptyList(),
    @SerializedName("remote_cert_host")
    @JvmField
    val remoteCertHost: String = "c2pa-cloud-server.example",
    @SerializedName("remote_cert_path")
    @JvmField
    val remoteCertPath: String = "/device/cert",
    @SerializedName("tsa_host")
    @JvmField
    val tsaHost: String = "",
    @SerializedName("remote_sign_path")
    @JvmField
    val remoteSignPath: String = "/c2pa/sign",
    @SerializedName("write_timeout")
    @JvmField
    val writeTimeOut: Long = 5000,
)
