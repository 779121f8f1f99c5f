/*
 * Contract returning extra web parameters for a URL, given existing parameters and page context.
 */
package com.ss.android.ugc.aweme.web.service;

import X.AdContext4;

import java.util.Map;

public interface IAdWebSpecialService {
    Map<String, String> getSpecialWebParams(String url, Map<String, String> params, AdContext4 pageInfo);
}
