// Stand-in for the maker's privacy-certificate library (BPEA): a certificate made from a token, with
// its authorisation tag and custom info.
package com.bytedance.bpea.cert.token;

import com.bytedance.bpea.basics.Cert;

import java.util.LinkedHashMap;
import java.util.Map;

public class TokenCert implements Cert {
    public final String token;
    public String authTag;
    public final Map<String, Object> customInfo = new LinkedHashMap<>();

    private TokenCert(String token) {
        this.token = token;
    }

    public static TokenCert with(String token) {
        return new TokenCert(token);
    }

    public TokenCert auth(String tag) {
        authTag = tag;
        return this;
    }

    public TokenCert attachCustomInfo(String key, Object value) {
        customInfo.put(key, value);
        return this;
    }

    @Override
    public String certToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenCert(" + token + ")";
    }
}
