/*
 * Holds fixed domain data for networking setup: three arrays of leading-dot domain suffixes, a
 * boot host array, a country code array and two large JSON strings, all kept as static state on
 * the class. The shared int domainSelector decides which suffix array selectDomainSuffixes copies
 * out. resetBootHosts puts that selector back to the value that picks the primary array, hands one
 * cookie suffix to NetworkUtils and points activeBootHosts at bootHosts. activeBootHosts stays
 * null until resetBootHosts has run at least once, so any reader called earlier must cope with
 * null. Both mutable fields are public statics with no locking. The two JSON strings hold the same
 * kinds of sections but differ in their QUIC, HTTP/2 keepalive, HTTP DNS and SSL cache entries.
 */
package app.ui;

import com.ss.android.common.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static domain configuration data.
 */
public final class DomainConfig {

    // Country codes
    public static final String[] countryCodes = new String[]{
            "US", "AS", "VI", "MP", "PR", "GU"
    };

    // Chooses which domain suffix list selectDomainSuffixes returns
    public static int domainSelector = 1233;

    /**
     * Six suffix strings, each starting with a dot. selectDomainSuffixes returns a copy of this
     * array for every selector value except 1180 and 845221, so it also covers the reset value
     * 1233 and any number the method does not recognise. The field is final, but its elements are
     * not, so a write to an element changes what every later call copies.
     */
    public static final String[] primaryDomainSuffixes = new String[]{
            ".tiktok.com",
            ".byteoversea.com",
            ".tiktokv.com",
            ".xzcs3zlph.com",
            ".mzfvozqybf.com",
            ".qfyf1toi.com"
    };

    /**
     * Holds the same six entries in the same order as primaryDomainSuffixes. It is returned only
     * when domainSelector equals 1180, so that case now gives a list equal in content to the
     * primary case. If one array is edited without the other, the 1180 result will start to differ
     * from the result for every other value except 845221.
     */
    public static final String[] defaultDomainSuffixes = new String[]{
            ".tiktok.com",
            ".byteoversea.com",
            ".tiktokv.com",
            ".xzcs3zlph.com",
            ".mzfvozqybf.com",
            ".qfyf1toi.com"
    };

    /**
     * Eleven entries, including all six from the primary array in a different order plus five more
     * suffixes. It is returned only when domainSelector is exactly 845221; no other value reaches
     * this array. Callers that index into the list by position must allow for this longer length
     * and different order.
     */
    public static final String[] extendedDomainSuffixes = new String[]{
            ".tiktok.com",
            ".tiktokv.com",
            ".tiktokv.us",
            ".tiktokv.eu",
            ".tiktokw.us",
            ".tiktokw.eu",
            ".ttapis.com",
            ".byteoversea.com",
            ".xzcs3zlph.com",
            ".mzfvozqybf.com",
            ".qfyf1toi.com"
    };

    // TNC boot hosts
    public static final String[] bootHosts = new String[]{
            "tnc-boot.tiktokv.com",
            "tnc-boot.tiktokv.com"
    };
    // Set by resetBootHosts
    public static String[] activeBootHosts;

    /** Restores the default selector, the shared cookie host and the boot hosts */
    public static void resetBootHosts() {
        // 1233 is one of the values that leaves the primary array in place inside
        // selectDomainSuffixes. After a reset, the next call returns the six-entry primary list no
        // matter what value was stored before, for example 845221 with its eleven entries.
        DomainConfig.domainSelector = 1233;
        // The single suffix passed here also appears in all three suffix arrays. What NetworkUtils
        // does with it is decided inside that library, not in this class.
        NetworkUtils.setShareCookieHost(".tiktokv.com");
        // This copies the reference, not the array, so activeBootHosts and bootHosts then share
        // one array object and a write to an element through either name shows through both. That
        // array holds two entries, and the two are the same string. Before the first reset,
        // activeBootHosts keeps the static default of null.
        activeBootHosts = bootHosts;
    }

    /** Select domain suffix list based on current domainSelector */
    public static ArrayList<String> selectDomainSuffixes() {
        // Starting with the primary array makes it the fallback. Any selector value that no branch
        // below claims then needs no explicit else to return a list.
        String[] suffixes = primaryDomainSuffixes;
        // The shared static is read once into a local variable. Every comparison below then tests
        // the same value, even if another thread writes domainSelector while the chain runs.
        int selector = domainSelector;
        // 259 skips every inner test and keeps the primary array. For example, selector 259
        // returns the six primary suffixes.
        if (selector != 259) {
            // Only values other than 259 get here. 1180 goes to the else branch at the bottom, and
            // every other value continues to the 1233 test.
            if (selector != 1180) {
                // 1233, the value that resetBootHosts writes, stops here with the primary array
                // still chosen.
                if (selector != 1233) {
                    // 1340 also stops with the primary array. Every other value falls through to
                    // the last equality check.
                    if (selector != 1340) {
                        // A value reaches this test only after it has failed the 259, 1180, 1233
                        // and 1340 checks. So 845221 is the one value that switches to the
                        // extended array, and anything else, for example 0, -1 or 42, keeps the
                        // primary array.
                        if (selector == 845221) {
                            // Trace for 845221: it is not 259, not 1180, not 1233 and not 1340,
                            // and it equals 845221, so the result has the eleven extended
                            // suffixes.
                            suffixes = extendedDomainSuffixes;
                        }
                    }
                }
            } else {
                // This else belongs to the 1180 test, so only a selector of exactly 1180 picks
                // this array. Because its contents match the primary array, the returned list has
                // the same six entries in the same order.
                suffixes = defaultDomainSuffixes;
            }
        }
        // Arrays.asList gives a fixed-size view backed by the static array. Copying that view into
        // a new ArrayList gives each caller its own resizable list, so adding, removing or setting
        // elements on the result leaves the static arrays and other callers' lists unchanged. Each
        // call builds a new list, so results from separate calls are never the same object.
        return new ArrayList<>(Arrays.asList(suffixes));
    }

    // Default TNC config
    public static final String defaultConfigJson = "{\n" +
            "  \"data\": {\n" +
            "    \"tt_sandbox_intercept_enabled\": 1,\n" +
            "    \"opaque_data_enabled\": 1,\n" +
            "    \"chromium_open\": 1,\n" +
            "    \"frontier_urls\": [\n" +
            "      \"wss://frontier-va.tiktokv.com/ws/v2\"\n" +
            "    ],\n" +
            "    \"hs_open\": 1,\n" +
            "    \"ok_http3_open\": 1,\n" +
            "    \"ok_http_open\": 1,\n" +
            "    \"send_tnc_host_arrays\": [\n" +
            "      \"tnc-boot.tiktokv.com\"\n" +
            "    ],\n" +
            "    \"share_cookie_host_list\": \".tiktokv.com,.tiktok.com,.ttapis.com,\",\n" +
            "    \"ttnet_dispatch_actions\": [\n" +
            "      {\n" +
            "        \"act_priority\": 2001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"desc\": \"skip frontier\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/ws\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 0,\n" +
            "          \"host_group\": [\n" +
            "            \"*frontier*\"\n" +
            "          ]\n" +
            "        },\n" +
            "        \"set_req_priority\": 3000\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 2002,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"desc\": \"force https\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*.akamaized.net\",\n" +
            "            \"*.ibytedtos.com\",\n" +
            "            \"*.ibyteimg.com\",\n" +
            "            \"*.tiktok.com\",\n" +
            "            \"*.tiktokv.com\",\n" +
            "            \"*.tiktokcdn.com\",\n" +
            "            \"*.tiktokcdn-us.com\",\n" +
            "            \"*.byteoversea.com\"\n" +
            "          ],\n" +
            "          \"scheme_replace\": \"https\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10009,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"drop\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*.muscdn.com\",\n" +
            "            \"*.musical.ly\",\n" +
            "            \"*.mzfvozqybf.com\",\n" +
            "            \"*.qfyf1toi.com\",\n" +
            "            \"*.toutiao50.com\",\n" +
            "            \"*.xzcs3zlph.com\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10010,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"drop\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*.snssdk.com\",\n" +
            "            \"*.pstatp.com\",\n" +
            "            \"*.byteimg.com\",\n" +
            "            \"*.amemv.com\",\n" +
            "            \"*.toutiao.com\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10011,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/service/2/device_sdk/stats_collect/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"ib.snssdk.com\"\n" +
            "          ],\n" +
            "          \"strategy_info\": {\n" +
            "            \"ib.snssdk.com\": \"unavailable.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10013,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"drop\": 1,\n" +
            "          \"equal_group\": [\n" +
            "            \"/location/submit/\",\n" +
            "            \"/location/suusci/\",\n" +
            "            \"/location/locate/\",\n" +
            "            \"/location/batch-submit-wifi-bss/\",\n" +
            "            \"/location/geocode/\",\n" +
            "            \"/location/gis/reverse_geolocation\",\n" +
            "            \"/aweme/v1/poi/geo/reverse\",\n" +
            "            \"/aweme/v1/testidc/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 20001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"description\": \"skip_dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"equal_group\": [\n" +
            "            \"/ies/speed/\",\n" +
            "            \"/ttnet/dsa/speed/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ]\n" +
            "        },\n" +
            "        \"set_req_priority\": 60000\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"i.isnssdk.com\",\n" +
            "            \"i.sgsnssdk.com\"\n" +
            "          ],\n" +
            "          \"pattern_group\": [\n" +
            "            \"/service/settings/v\\\\d+/\",\n" +
            "            \"/feedback/\\\\d+/post_message/\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"i.isnssdk.com\": \"api-va.tiktokv.com\",\n" +
            "            \"i.sgsnssdk.com\": \"api.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/monitor/collect/\",\n" +
            "            \"/monitor/appmonitor/v3/settings\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"i.isnssdk.com\",\n" +
            "            \"i.sgsnssdk.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"i.isnssdk.com\": \"mon-va.tiktokv.com\",\n" +
            "            \"i.sgsnssdk.com\": \"mon-sg.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30003,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/service/settings/\",\n" +
            "            \"/api/apps/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"developer-sg.byteoversea.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"developer-sg.byteoversea.com\": \"api.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30005,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"abtest-sg-tiktok.byteoversea.com\": \"libra-sg.tiktokv.com\",\n" +
            "            \"abtest-va-tiktok-useast2a.byteoversea.com\": \"libra-va.tiktokv.com\",\n" +
            "            \"abtest-va-tiktok.byteoversea.com\": \"libra-va.tiktokv.com\",\n" +
            "            \"client_monitor.isnssdk.com\": \"mon.tiktokv.com\",\n" +
            "            \"f-p-va.isnssdk.com\": \"fp-va.tiktokv.com\",\n" +
            "            \"f-p.sgsnssdk.com\": \"fp-sg.tiktokv.com\",\n" +
            "            \"hotapi-va-ueast2a-useast2a.isnssdk.com\": \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi-va.isnssdk.com\": \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi.sgsnssdk.com\": \"hotapi-sg.tiktokv.com\",\n" +
            "            \"imapi-mu.isnssdk.com\": \"im-va.tiktokv.com\",\n" +
            "            \"imapi-sg.isnssdk.com\": \"imapi-16.tiktokv.com\",\n" +
            "            \"jsb-sg.byteoversea.com\": \"jsb-sg.tiktokv.com\",\n" +
            "            \"jsb-va-useast2a.byteoversea.com\": \"jsb-va.tiktokv.com\",\n" +
            "            \"jsb-va.byteoversea.com\": \"jsb-va.tiktokv.com\",\n" +
            "            \"log.byteoversea.com\": \"log.tiktokv.com\",\n" +
            "            \"log16.byteoversea.com\": \"log.tiktokv.com\",\n" +
            "            \"mon-va.byteoversea.com\": \"mon.tiktokv.com\",\n" +
            "            \"mon.byteoversea.com\": \"mon-sg.tiktokv.com\",\n" +
            "            \"mon.isnssdk.com\": \"mon.tiktokv.com\",\n" +
            "            \"mon.sgsnssdk.com\": \"mon-sg.tiktokv.com\",\n" +
            "            \"mssdk-sg.byteoversea.com\": \"mssdk-sg.tiktokv.com\",\n" +
            "            \"mssdk-va.byteoversea.com\": \"mssdk-va.tiktokv.com\",\n" +
            "            \"pitaya-sg.bytedance.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"pitaya-task-sg.byteintlapi.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-task-va.bytedance.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-task.byteintl.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-va.bytedance.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"pitaya.byteintl.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"sdfp-sg.byteoversea.com\": \"sdfp-sg.tiktokv.com\",\n" +
            "            \"sdfp-va.byteoversea.com\": \"sdfp-va.tiktokv.com\",\n" +
            "            \"sg-link.byteoversea.com\": \"www.tiktok.com\",\n" +
            "            \"smr-aliva-useast2a.byteoversea.com\": \"smr-va.tiktokv.com\",\n" +
            "            \"smr-aliva.byteoversea.com\": \"smr-va.tiktokv.com\",\n" +
            "            \"smr-sg.byteoversea.com\": \"smr-sg.tiktokv.com\",\n" +
            "            \"starling-oversea.byteoversea.com\": \"starling-sg.tiktokv.com\",\n" +
            "            \"starling-sg.byteoversea.com\": \"starling-sg.tiktokv.com\",\n" +
            "            \"starling-va.byteoversea.com\": \"starling-va.tiktokv.com\",\n" +
            "            \"tp-pay-mva.byteoversea.com\": \"tp-pay-mva.tiktokv.com\",\n" +
            "            \"tp-pay-sg.byteoversea.com\": \"tp-pay-sg.tiktokv.com\",\n" +
            "            \"tp-pay-useast2a.byteoversea.com\": \"tp-pay-mva.tiktokv.com\",\n" +
            "            \"ug-sg.byteoversea.com\": \"ugattribution-sg.tiktokv.com\",\n" +
            "            \"va-link.byteoversea.com\": \"www.tiktok.com\",\n" +
            "            \"vcs-sg.byteoversea.com\": \"vcs-sg.tiktokv.com\",\n" +
            "            \"vcs-va.byteoversea.com\": \"vcs-va.tiktokv.com\",\n" +
            "            \"verification-va-useast2a.byteoversea.com\": \"verification-va.tiktokv.com\",\n" +
            "            \"verification-va.byteoversea.com\": \"verification-va.tiktokv.com\",\n" +
            "            \"verify-sg.byteoversea.com\": \"verify-sg.tiktokv.com\",\n" +
            "            \"xlog-va.byteoversea.com\": \"xlog-va.tiktokv.com\",\n" +
            "            \"xlog.byteoversea.com\": \"xlog.tiktokv.com\",\n" +
            "            \"rtlog.byteoversea.com\": \"rtlog.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30011,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"core_domain\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"api-core-va.tiktokv.com\",\n" +
            "            \"api-h2-eagle.tiktokv.com\",\n" +
            "            \"api16-core-va.tiktokv.com\",\n" +
            "            \"api19-core-va.tiktokv.com\",\n" +
            "            \"api21-core-va.tiktokv.com\",\n" +
            "            \"api21-h2-eagle.tiktokv.com\",\n" +
            "            \"api22-h2-eagle.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-core.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30013,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"core_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-core.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/aweme/v\\\\d+/aweme/post/\",\n" +
            "            \"/aweme/v\\\\d+/aweme/stats/\",\n" +
            "            \"/aweme/v\\\\d+/create/aweme/\",\n" +
            "            \"/aweme/v\\\\d+/feed/\",\n" +
            "            \"/aweme/v\\\\d+/follow/feed/\",\n" +
            "            \"/aweme/v\\\\d+/upload/authkey/\",\n" +
            "            \"/aweme/v\\\\d+/user/\",\n" +
            "            \"/aweme/v\\\\d+/user/profile/other/\",\n" +
            "            \"/aweme/v\\\\d+/user/profile/self/\",\n" +
            "            \"/video/openapi/v\\\\d+/\",\n" +
            "            \"/top/v\\\\d+\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30015,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"normal_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-normal.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/2/data/upload_image/.*\",\n" +
            "            \"/api/apps/v3/meta.*\",\n" +
            "            \"/passport/token/beat/.*\",\n" +
            "            \"/passport/token/change/.*\",\n" +
            "            \"/passport/user/logout/.*\",\n" +
            "            \"/tfe/api/request_combine/v\\\\d+/\",\n" +
            "            \"/v1/message/get_by_user\",\n" +
            "            \"/v1/message/get_by_user_init\",\n" +
            "            \"/v1/message/send\",\n" +
            "            \"/v1/stranger/get_conversation_list\",\n" +
            "            \"/v1/stranger/get_messages\",\n" +
            "            \"/v2/conversation/create\",\n" +
            "            \"/v2/message/get_by_user_init\",\n" +
            "            \"/v1/client/report_metrics\",\n" +
            "            \"/v2/conversation/get_info\",\n" +
            "            \"/v1/config/get\",\n" +
            "            \"/v2/conversation/get_info_list\",\n" +
            "            \"/v3/conversation/mark_read\",\n" +
            "            \"/v1/message/get_by_conversation\",\n" +
            "            \"/v1/conversation/batch_get_audit_unread\",\n" +
            "            \"/v1/conversation/\",\n" +
            "            \"/v1/message/delete\",\n" +
            "            \"/v1/message/set_property\",\n" +
            "            \"/v1/stranger/\",\n" +
            "            \"/v2/conversation/\",\n" +
            "            \"/v3/conversation/\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30017,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"api.tiktokv.com\",\n" +
            "            \"api-h2.tiktokv.com\",\n" +
            "            \"api-va.tiktokv.com\",\n" +
            "            \"api16.tiktokv.com\",\n" +
            "            \"api16-va.tiktokv.com\",\n" +
            "            \"api19.tiktokv.com\",\n" +
            "            \"api19-va.tiktokv.com\",\n" +
            "            \"api21.tiktokv.com\",\n" +
            "            \"api21-h2.tiktokv.com\",\n" +
            "            \"api21-va.tiktokv.com\",\n" +
            "            \"api22.tiktokv.com\",\n" +
            "            \"api22-va.tiktokv.com\",\n" +
            "            \"api-t.tiktok.com\",\n" +
            "            \"tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30021,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"equal_group\": [\n" +
            "            \"/webcast/feed/\",\n" +
            "            \"/webcast/room/enter/\",\n" +
            "            \"/webcast/room/create/\",\n" +
            "            \"/webcast/room/chat/\",\n" +
            "            \"/webcast/room/ping/anchor/\",\n" +
            "            \"/webcast/gift/list/\",\n" +
            "            \"/webcast/gift/send/\",\n" +
            "            \"/webcast/assets/effects/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30023,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"webcast.tiktokv.com\",\n" +
            "            \"webcast-va.tiktokv.com\",\n" +
            "            \"webcast16.tiktokv.com\",\n" +
            "            \"webcast16-va.tiktokv.com\",\n" +
            "            \"webcast19.tiktokv.com\",\n" +
            "            \"webcast19-va.tiktokv.com\",\n" +
            "            \"webcast21.tiktokv.com\",\n" +
            "            \"webcast21-va.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30025,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"ttlive-va.tiktok.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"ttlive.tiktok.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30031,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"search_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"search.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/aweme/v1/general/search/single/.*\",\n" +
            "            \"/aweme/v1/general/search/stream/.*\",\n" +
            "            \"/aweme/v1/search/item/.*\",\n" +
            "            \"/aweme/v1/challenge/search/.*\",\n" +
            "            \"/aweme/v1/music/search/.*\",\n" +
            "            \"/aweme/v1/discover/search/.*\",\n" +
            "            \"/aweme/v1/search/ecom/.*\",\n" +
            "            \"/aweme/v1/live/search/.*\",\n" +
            "            \"/aweme/v1/search/sug/.*\",\n" +
            "            \"/aweme/v1/search/user/sug/.*\",\n" +
            "            \"/aweme/v1/search/challengesug/.*\",\n" +
            "            \"/aweme/v1/search/clicksug/.*\",\n" +
            "            \"/aweme/v1/trending/search/inflow/.*\",\n" +
            "            \"/aweme/v1/suggest/deletemostvisit/.*\",\n" +
            "            \"/aweme/v1/suggest/guide/.*\",\n" +
            "            \"/aweme/v1/search/billboard/.*\",\n" +
            "            \"/aweme/v1/search/survey/submit/.*\",\n" +
            "            \"/aweme/v1/search/survey/detail/.*\",\n" +
            "            \"/aweme/v1/search/forecast/.*\",\n" +
            "            \"/aweme/v1/search/loadmore/.*\",\n" +
            "            \"/aweme/v1/loadmore/wish/.*\",\n" +
            "            \"/aweme/v\\\\d+/search/.*\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30041,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/aweme/v1/oec/affiliate/live/\",\n" +
            "            \"/aweme/v1/oec/live/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"oec-api.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30061,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"applog\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"log.tiktokv.com\",\n" +
            "            \"log-va.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"log.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30063,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"rtlog\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"rtlog-va.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"rtlog.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30071,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-ws.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/webcast/im/push/\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30121,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/public/clue/vote/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"analytics.tiktok.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"clue domain replacement\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"analytics.tiktok.com\": \"analytics-exp-sg.tiktok.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30123,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/api/v2/pixel\",\n" +
            "            \"/api/v2/performance\",\n" +
            "            \"/api/v2/interaction\",\n" +
            "            \"/api/v2/monitor\",\n" +
            "            \"/i18n/pixel/log\",\n" +
            "            \"/.well-known\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"analytics.tiktok.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"analytics domain replacement\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"analytics.tiktok.com\": \"analytics-sg.tiktok.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 9000000,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"api-normal.tiktokv.com\",\n" +
            "            \"api-core.tiktokv.com\",\n" +
            "            \"search.tiktokv.com\",\n" +
            "            \"webcast-normal.tiktokv.com\",\n" +
            "            \"webcast-ws.tiktokv.com\",\n" +
            "            \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi-sg.tiktokv.com\",\n" +
            "            \"libra-va.tiktokv.com\",\n" +
            "            \"libra-sg.tiktokv.com\",\n" +
            "            \"log.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\",\n" +
            "            \"mon.tiktokv.com\",\n" +
            "            \"mon-sg.tiktokv.com\",\n" +
            "            \"mon-va.tiktokv.com\",\n" +
            "            \"pitaya.tiktokv.com\",\n" +
            "            \"vcs-sg.tiktokv.com\",\n" +
            "            \"vcs-va.tiktokv.com\",\n" +
            "            \"gecko-sg.tiktokv.com\",\n" +
            "            \"gecko-va.tiktokv.com\",\n" +
            "            \"mssdk-sg.tiktokv.com\",\n" +
            "            \"mssdk-va.tiktokv.com\",\n" +
            "            \"jsb-va.tiktokv.com\",\n" +
            "            \"jsb-sg.tiktokv.com\",\n" +
            "            \"ugattribution-sg.tiktokv.com\",\n" +
            "            \"xdevice-api.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"boot domain normalization\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"api-normal.tiktokv.com\": \"api-boot.tiktokv.com\",\n" +
            "            \"api-core.tiktokv.com\": \"api-core-boot.tiktokv.com\",\n" +
            "            \"search.tiktokv.com\": \"search16-normal-c-useast1a.tiktokv.com\",\n" +
            "            \"webcast-normal.tiktokv.com\": \"webcast-boot.tiktokv.com\",\n" +
            "            \"webcast-ws.tiktokv.com\": \"webcast16-ws-useast1a.tiktokv.com\",\n" +
            "            \"hotapi-va.tiktokv.com\": \"hotapi-boot.tiktokv.com\",\n" +
            "            \"hotapi-sg.tiktokv.com\": \"hotapi-boot.tiktokv.com\",\n" +
            "            \"libra-va.tiktokv.com\": \"libra-boot.tiktokv.com\",\n" +
            "            \"libra-sg.tiktokv.com\": \"libra-boot.tiktokv.com\",\n" +
            "            \"log.tiktokv.com\": \"log-boot.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\": \"rtlog-boot.tiktokv.com\",\n" +
            "            \"mon.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"mon-va.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"mon-sg.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"pitaya.tiktokv.com\": \"pitaya-boot.tiktokv.com\",\n" +
            "            \"vcs-va.tiktokv.com\": \"vcs-boot.tiktokv.com\",\n" +
            "            \"vcs-sg.tiktokv.com\": \"vcs-boot.tiktokv.com\",\n" +
            "            \"gecko-va.tiktokv.com\": \"gecko-boot.tiktokv.com\",\n" +
            "            \"gecko-sg.tiktokv.com\": \"gecko-boot.tiktokv.com\",\n" +
            "            \"jsb-va.tiktokv.com\": \"jsb-boot.tiktokv.com\",\n" +
            "            \"jsb-sg.tiktokv.com\": \"jsb-boot.tiktokv.com\",\n" +
            "            \"mssdk-va.tiktokv.com\": \"mssdk-boot.tiktokv.com\",\n" +
            "            \"mssdk-sg.tiktokv.com\": \"mssdk-boot.tiktokv.com\",\n" +
            "            \"ugattribution-sg.tiktokv.com\": \"ugattribution-boot.tiktokv.com\",\n" +
            "            \"xdevice-api.tiktokv.com\": \"xdevice-boot.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    ],\n" +
            "    \"ttnet_enable_br\": 1,\n" +
            "    \"ttnet_enable_cronet_request_report\": 1,\n" +
            "    \"ttnet_quic_enabled\": 1,\n" +
            "    \"ttnet_quic_hint\": {\n" +
            "      \"api-core-boot.tiktokv.com\": 443,\n" +
            "      \"webcast-boot.tiktokv.com\": 443,\n" +
            "      \"oec-api.tiktokv.com\": 443\n" +
            "    },\n" +
            "    \"ttnet_quic_host_params\": {\n" +
            "      \"api-core-boot.tiktokv.com\": {\n" +
            "        \"version\": \"h3\"\n" +
            "      },\n" +
            "      \"webcast-boot.tiktokv.com\": {\n" +
            "        \"version\": \"h3\"\n" +
            "      },\n" +
            "      \"oec-api.tiktokv.com\": {\n" +
            "        \"version\": \"h3\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"ttnet_quic_internal_param\": {\n" +
            "      \"congestion_control_type\": 2,\n" +
            "      \"detect_spurious_loss\": 1,\n" +
            "      \"enable_ietf_quic_0rtt_reinvoke_fix\": 1,\n" +
            "      \"max_packet_length\": 1320,\n" +
            "      \"ping_keepalive_hosts\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\",\n" +
            "        \"webcast-boot.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"ping_keepalive_interval\": 20,\n" +
            "      \"quic_version\": \"Q043\",\n" +
            "      \"remove_packet_once\": 1,\n" +
            "      \"use_adaptive_reorder\": 1\n" +
            "    },\n" +
            "    \"ttnet_h2_config\": {\n" +
            "      \"ping_keepalive_hosts\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\",\n" +
            "        \"api-boot.tiktokv.com:443\",\n" +
            "        \"webcast-boot.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"ping_keepalive_interval\": 15,\n" +
            "      \"ping_probe_timeout\": 5,\n" +
            "      \"h2_session_check_enabled\": 1,\n" +
            "      \"h2_session_check_interval\": 60,\n" +
            "      \"session_check_hosts\": [\n" +
            "        \"api-core.tiktokv.com:443\",\n" +
            "        \"api-normal.tiktokv.com:443\",\n" +
            "        \"webcast-normal.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ]\n" +
            "    },\n" +
            "    \"ttnet_http_dns_addr\": {\n" +
            "      \"dig.tiktokv.us\": \"130.35.75.83\"\n" +
            "    },\n" +
            "    \"ttnet_http_dns_bypass_str_domains\": [\n" +
            "      \"dig.tiktokv.us\"\n" +
            "    ],\n" +
            "    \"ttnet_http_dns_enabled\": 1,\n" +
            "    \"ttnet_http_dns_google\": 0,\n" +
            "    \"ttnet_http_dns_prefer\": 0,\n" +
            "    \"ttnet_http_dns_timeout\": 5,\n" +
            "    \"ttnet_local_dns_time_out\": 5,\n" +
            "    \"ttnet_local_dns_timeout_map\": {\n" +
            "      \"dig.tiktokv.us\": 1\n" +
            "    },\n" +
            "    \"ttnet_tt_http_dns\": 1,\n" +
            "    \"ttnet_tt_http_dns_domain\": \"dig.tiktokv.us\",\n" +
            "    \"ttnet_preconnect_urls\": {\n" +
            "      \"https://api-core.tiktokv.com\": 1,\n" +
            "      \"https://api-normal.tiktokv.com\": 1\n" +
            "    },\n" +
            "    \"ttnet_request_retry_delay_interval_ms\": 100,\n" +
            "    \"ttnet_request_retry_error_list\": [\n" +
            "      -7,\n" +
            "      -15,\n" +
            "      -21,\n" +
            "      -101,\n" +
            "      -102,\n" +
            "      -106,\n" +
            "      -103,\n" +
            "      -109,\n" +
            "      -126\n" +
            "    ],\n" +
            "    \"ttnet_request_retry_max_attempts\": 20,\n" +
            "    \"ttnet_socket_pool_param\": {\n" +
            "      \"max_sockets_per_group\": 20,\n" +
            "      \"unused_idle_socket_timeout\": 60,\n" +
            "      \"used_idle_socket_timeout\": 300\n" +
            "    },\n" +
            "    \"ttnet_url_dispatcher_enabled\": 1,\n" +
            "    \"client_key_config\": {\n" +
            "      \"client_key_sign_enabled\": 1,\n" +
            "      \"update_host_list\": [\n" +
            "        \"*.tiktokv.com\"\n" +
            "      ],\n" +
            "      \"update_path_list\": [\n" +
            "        \"/passport/*\"\n" +
            "      ]\n" +
            "    },\n" +
            "    \"tt_ssl_config\": {\n" +
            "      \"enable_file_cache\": 1,\n" +
            "      \"file_cache_whitelist\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\",\n" +
            "        \"api-boot.tiktokv.com:443\",\n" +
            "        \"webcast-boot.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"session_timeout\": 259200\n" +
            "    },\n" +
            "    \"oec_config\": {\n" +
            "      \"sign_enabled\": 1\n" +
            "    }\n" +
            "  }\n" +
            "}";

    // Alternate TNC config
    public static final String alternateConfigJson = "{\n" +
            "  \"data\": {\n" +
            "    \"tt_sandbox_intercept_enabled\": 1,\n" +
            "    \"opaque_data_enabled\": 1,\n" +
            "    \"chromium_open\": 1,\n" +
            "    \"frontier_urls\": [\n" +
            "      \"wss://frontier-va.tiktokv.com/ws/v2\"\n" +
            "    ],\n" +
            "    \"hs_open\": 1,\n" +
            "    \"ok_http3_open\": 1,\n" +
            "    \"ok_http_open\": 1,\n" +
            "    \"send_tnc_host_arrays\": [\n" +
            "      \"tnc-boot.tiktokv.com\"\n" +
            "    ],\n" +
            "    \"share_cookie_host_list\": \".tiktokv.com,.tiktok.com,.ttapis.com,\",\n" +
            "    \"ttnet_dispatch_actions\": [\n" +
            "      {\n" +
            "        \"act_priority\": 2001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"desc\": \"skip frontier\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/ws\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 0,\n" +
            "          \"host_group\": [\n" +
            "            \"*frontier*\"\n" +
            "          ]\n" +
            "        },\n" +
            "        \"set_req_priority\": 3000\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 2002,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"desc\": \"force https\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*.akamaized.net\",\n" +
            "            \"*.ibytedtos.com\",\n" +
            "            \"*.ibyteimg.com\",\n" +
            "            \"*.tiktok.com\",\n" +
            "            \"*.tiktokv.com\",\n" +
            "            \"*.tiktokcdn.com\",\n" +
            "            \"*.tiktokcdn-us.com\",\n" +
            "            \"*.byteoversea.com\"\n" +
            "          ],\n" +
            "          \"scheme_replace\": \"https\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10009,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"drop\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*.muscdn.com\",\n" +
            "            \"*.musical.ly\",\n" +
            "            \"*.mzfvozqybf.com\",\n" +
            "            \"*.qfyf1toi.com\",\n" +
            "            \"*.toutiao50.com\",\n" +
            "            \"*.xzcs3zlph.com\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10010,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"drop\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*.snssdk.com\",\n" +
            "            \"*.pstatp.com\",\n" +
            "            \"*.byteimg.com\",\n" +
            "            \"*.amemv.com\",\n" +
            "            \"*.toutiao.com\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10011,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/service/2/device_sdk/stats_collect/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"ib.snssdk.com\"\n" +
            "          ],\n" +
            "          \"strategy_info\": {\n" +
            "            \"ib.snssdk.com\": \"unavailable.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 10013,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"drop\": 1,\n" +
            "          \"equal_group\": [\n" +
            "            \"/location/submit/\",\n" +
            "            \"/location/suusci/\",\n" +
            "            \"/location/locate/\",\n" +
            "            \"/location/batch-submit-wifi-bss/\",\n" +
            "            \"/location/geocode/\",\n" +
            "            \"/location/gis/reverse_geolocation\",\n" +
            "            \"/aweme/v1/poi/geo/reverse\",\n" +
            "            \"/aweme/v1/testidc/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"possibility\": 100\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 20001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"description\": \"skip_dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"equal_group\": [\n" +
            "            \"/ies/speed/\",\n" +
            "            \"/ttnet/dsa/speed/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ]\n" +
            "        },\n" +
            "        \"set_req_priority\": 60000\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"i.isnssdk.com\",\n" +
            "            \"i.sgsnssdk.com\"\n" +
            "          ],\n" +
            "          \"pattern_group\": [\n" +
            "            \"/service/settings/v\\\\d+/\",\n" +
            "            \"/feedback/\\\\d+/post_message/\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"i.isnssdk.com\": \"api-va.tiktokv.com\",\n" +
            "            \"i.sgsnssdk.com\": \"api.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30001,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/monitor/collect/\",\n" +
            "            \"/monitor/appmonitor/v3/settings\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"i.isnssdk.com\",\n" +
            "            \"i.sgsnssdk.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"i.isnssdk.com\": \"mon-va.tiktokv.com\",\n" +
            "            \"i.sgsnssdk.com\": \"mon-sg.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30003,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/service/settings/\",\n" +
            "            \"/api/apps/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"developer-sg.byteoversea.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"developer-sg.byteoversea.com\": \"api.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30005,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"service_name\": \"change request\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"abtest-sg-tiktok.byteoversea.com\": \"libra-sg.tiktokv.com\",\n" +
            "            \"abtest-va-tiktok-useast2a.byteoversea.com\": \"libra-va.tiktokv.com\",\n" +
            "            \"abtest-va-tiktok.byteoversea.com\": \"libra-va.tiktokv.com\",\n" +
            "            \"client_monitor.isnssdk.com\": \"mon.tiktokv.com\",\n" +
            "            \"f-p-va.isnssdk.com\": \"fp-va.tiktokv.com\",\n" +
            "            \"f-p.sgsnssdk.com\": \"fp-sg.tiktokv.com\",\n" +
            "            \"hotapi-va-ueast2a-useast2a.isnssdk.com\": \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi-va.isnssdk.com\": \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi.sgsnssdk.com\": \"hotapi-sg.tiktokv.com\",\n" +
            "            \"imapi-mu.isnssdk.com\": \"im-va.tiktokv.com\",\n" +
            "            \"imapi-sg.isnssdk.com\": \"imapi-16.tiktokv.com\",\n" +
            "            \"jsb-sg.byteoversea.com\": \"jsb-sg.tiktokv.com\",\n" +
            "            \"jsb-va-useast2a.byteoversea.com\": \"jsb-va.tiktokv.com\",\n" +
            "            \"jsb-va.byteoversea.com\": \"jsb-va.tiktokv.com\",\n" +
            "            \"log.byteoversea.com\": \"log.tiktokv.com\",\n" +
            "            \"log16.byteoversea.com\": \"log.tiktokv.com\",\n" +
            "            \"mon-va.byteoversea.com\": \"mon.tiktokv.com\",\n" +
            "            \"mon.byteoversea.com\": \"mon-sg.tiktokv.com\",\n" +
            "            \"mon.isnssdk.com\": \"mon.tiktokv.com\",\n" +
            "            \"mon.sgsnssdk.com\": \"mon-sg.tiktokv.com\",\n" +
            "            \"mssdk-sg.byteoversea.com\": \"mssdk-sg.tiktokv.com\",\n" +
            "            \"mssdk-va.byteoversea.com\": \"mssdk-va.tiktokv.com\",\n" +
            "            \"pitaya-sg.bytedance.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"pitaya-task-sg.byteintlapi.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-task-va.bytedance.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-task.byteintl.com\": \"pitaya-task.tiktokv.com\",\n" +
            "            \"pitaya-va.bytedance.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"pitaya.byteintl.com\": \"pitaya.tiktokv.com\",\n" +
            "            \"sdfp-sg.byteoversea.com\": \"sdfp-sg.tiktokv.com\",\n" +
            "            \"sdfp-va.byteoversea.com\": \"sdfp-va.tiktokv.com\",\n" +
            "            \"sg-link.byteoversea.com\": \"www.tiktok.com\",\n" +
            "            \"smr-aliva-useast2a.byteoversea.com\": \"smr-va.tiktokv.com\",\n" +
            "            \"smr-aliva.byteoversea.com\": \"smr-va.tiktokv.com\",\n" +
            "            \"smr-sg.byteoversea.com\": \"smr-sg.tiktokv.com\",\n" +
            "            \"starling-oversea.byteoversea.com\": \"starling-sg.tiktokv.com\",\n" +
            "            \"starling-sg.byteoversea.com\": \"starling-sg.tiktokv.com\",\n" +
            "            \"starling-va.byteoversea.com\": \"starling-va.tiktokv.com\",\n" +
            "            \"tp-pay-mva.byteoversea.com\": \"tp-pay-mva.tiktokv.com\",\n" +
            "            \"tp-pay-sg.byteoversea.com\": \"tp-pay-sg.tiktokv.com\",\n" +
            "            \"tp-pay-useast2a.byteoversea.com\": \"tp-pay-mva.tiktokv.com\",\n" +
            "            \"ug-sg.byteoversea.com\": \"ugattribution-sg.tiktokv.com\",\n" +
            "            \"va-link.byteoversea.com\": \"www.tiktok.com\",\n" +
            "            \"vcs-sg.byteoversea.com\": \"vcs-sg.tiktokv.com\",\n" +
            "            \"vcs-va.byteoversea.com\": \"vcs-va.tiktokv.com\",\n" +
            "            \"verification-va-useast2a.byteoversea.com\": \"verification-va.tiktokv.com\",\n" +
            "            \"verification-va.byteoversea.com\": \"verification-va.tiktokv.com\",\n" +
            "            \"verify-sg.byteoversea.com\": \"verify-sg.tiktokv.com\",\n" +
            "            \"xlog-va.byteoversea.com\": \"xlog-va.tiktokv.com\",\n" +
            "            \"xlog.byteoversea.com\": \"xlog.tiktokv.com\",\n" +
            "            \"rtlog.byteoversea.com\": \"rtlog.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30011,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"core_domain\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"api-core-va.tiktokv.com\",\n" +
            "            \"api-h2-eagle.tiktokv.com\",\n" +
            "            \"api16-core-va.tiktokv.com\",\n" +
            "            \"api19-core-va.tiktokv.com\",\n" +
            "            \"api21-core-va.tiktokv.com\",\n" +
            "            \"api21-h2-eagle.tiktokv.com\",\n" +
            "            \"api22-h2-eagle.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-core.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30013,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"core_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-core.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/aweme/v\\\\d+/aweme/post/\",\n" +
            "            \"/aweme/v\\\\d+/aweme/stats/\",\n" +
            "            \"/aweme/v\\\\d+/create/aweme/\",\n" +
            "            \"/aweme/v\\\\d+/feed/\",\n" +
            "            \"/aweme/v\\\\d+/follow/feed/\",\n" +
            "            \"/aweme/v\\\\d+/upload/authkey/\",\n" +
            "            \"/aweme/v\\\\d+/user/\",\n" +
            "            \"/aweme/v\\\\d+/user/profile/other/\",\n" +
            "            \"/aweme/v\\\\d+/user/profile/self/\",\n" +
            "            \"/video/openapi/v\\\\d+/\",\n" +
            "            \"/top/v\\\\d+\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30015,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"normal_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-normal.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/2/data/upload_image/.*\",\n" +
            "            \"/api/apps/v3/meta.*\",\n" +
            "            \"/passport/token/beat/.*\",\n" +
            "            \"/passport/token/change/.*\",\n" +
            "            \"/passport/user/logout/.*\",\n" +
            "            \"/tfe/api/request_combine/v\\\\d+/\",\n" +
            "            \"/v1/message/get_by_user\",\n" +
            "            \"/v1/message/get_by_user_init\",\n" +
            "            \"/v1/message/send\",\n" +
            "            \"/v1/stranger/get_conversation_list\",\n" +
            "            \"/v1/stranger/get_messages\",\n" +
            "            \"/v2/conversation/create\",\n" +
            "            \"/v2/message/get_by_user_init\",\n" +
            "            \"/v1/client/report_metrics\",\n" +
            "            \"/v2/conversation/get_info\",\n" +
            "            \"/v1/config/get\",\n" +
            "            \"/v2/conversation/get_info_list\",\n" +
            "            \"/v3/conversation/mark_read\",\n" +
            "            \"/v1/message/get_by_conversation\",\n" +
            "            \"/v1/conversation/batch_get_audit_unread\",\n" +
            "            \"/v1/conversation/\",\n" +
            "            \"/v1/message/delete\",\n" +
            "            \"/v1/message/set_property\",\n" +
            "            \"/v1/stranger/\",\n" +
            "            \"/v2/conversation/\",\n" +
            "            \"/v3/conversation/\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30017,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"api.tiktokv.com\",\n" +
            "            \"api-h2.tiktokv.com\",\n" +
            "            \"api-va.tiktokv.com\",\n" +
            "            \"api16.tiktokv.com\",\n" +
            "            \"api16-va.tiktokv.com\",\n" +
            "            \"api19.tiktokv.com\",\n" +
            "            \"api19-va.tiktokv.com\",\n" +
            "            \"api21.tiktokv.com\",\n" +
            "            \"api21-h2.tiktokv.com\",\n" +
            "            \"api21-va.tiktokv.com\",\n" +
            "            \"api22.tiktokv.com\",\n" +
            "            \"api22-va.tiktokv.com\",\n" +
            "            \"api-t.tiktok.com\",\n" +
            "            \"tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"api-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30021,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"equal_group\": [\n" +
            "            \"/webcast/feed/\",\n" +
            "            \"/webcast/room/enter/\",\n" +
            "            \"/webcast/room/create/\",\n" +
            "            \"/webcast/room/chat/\",\n" +
            "            \"/webcast/room/ping/anchor/\",\n" +
            "            \"/webcast/gift/list/\",\n" +
            "            \"/webcast/gift/send/\",\n" +
            "            \"/webcast/assets/effects/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30023,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"webcast.tiktokv.com\",\n" +
            "            \"webcast-va.tiktokv.com\",\n" +
            "            \"webcast16.tiktokv.com\",\n" +
            "            \"webcast16-va.tiktokv.com\",\n" +
            "            \"webcast19.tiktokv.com\",\n" +
            "            \"webcast19-va.tiktokv.com\",\n" +
            "            \"webcast21.tiktokv.com\",\n" +
            "            \"webcast21-va.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-normal.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30025,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"ttlive-va.tiktok.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"ttlive.tiktok.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30031,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"search_api\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"search.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/aweme/v1/general/search/single/.*\",\n" +
            "            \"/aweme/v1/general/search/stream/.*\",\n" +
            "            \"/aweme/v1/search/item/.*\",\n" +
            "            \"/aweme/v1/challenge/search/.*\",\n" +
            "            \"/aweme/v1/music/search/.*\",\n" +
            "            \"/aweme/v1/discover/search/.*\",\n" +
            "            \"/aweme/v1/search/ecom/.*\",\n" +
            "            \"/aweme/v1/live/search/.*\",\n" +
            "            \"/aweme/v1/search/sug/.*\",\n" +
            "            \"/aweme/v1/search/user/sug/.*\",\n" +
            "            \"/aweme/v1/search/challengesug/.*\",\n" +
            "            \"/aweme/v1/search/clicksug/.*\",\n" +
            "            \"/aweme/v1/trending/search/inflow/.*\",\n" +
            "            \"/aweme/v1/suggest/deletemostvisit/.*\",\n" +
            "            \"/aweme/v1/suggest/guide/.*\",\n" +
            "            \"/aweme/v1/search/billboard/.*\",\n" +
            "            \"/aweme/v1/search/survey/submit/.*\",\n" +
            "            \"/aweme/v1/search/survey/detail/.*\",\n" +
            "            \"/aweme/v1/search/forecast/.*\",\n" +
            "            \"/aweme/v1/search/loadmore/.*\",\n" +
            "            \"/aweme/v1/loadmore/wish/.*\",\n" +
            "            \"/aweme/v\\\\d+/search/.*\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30041,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/aweme/v1/oec/affiliate/live/\",\n" +
            "            \"/aweme/v1/oec/live/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"oec-api.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30061,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"applog\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"log.tiktokv.com\",\n" +
            "            \"log-va.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"log.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30063,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"description\": \"rtlog\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"host_group\": [\n" +
            "            \"rtlog-va.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"rtlog.tiktokv.com\"\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30071,\n" +
            "        \"action\": \"tc\",\n" +
            "        \"param\": {\n" +
            "          \"host_group\": [\n" +
            "            \"*\"\n" +
            "          ],\n" +
            "          \"host_replace\": \"webcast-ws.tiktokv.com\",\n" +
            "          \"pattern_group\": [\n" +
            "            \"/webcast/im/push/\"\n" +
            "          ]\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30121,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/public/clue/vote/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"analytics.tiktok.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"clue domain replacement\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"analytics.tiktok.com\": \"analytics-exp-sg.tiktok.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 30123,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/api/v2/pixel\",\n" +
            "            \"/api/v2/performance\",\n" +
            "            \"/api/v2/interaction\",\n" +
            "            \"/api/v2/monitor\",\n" +
            "            \"/i18n/pixel/log\",\n" +
            "            \"/.well-known\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"analytics.tiktok.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"analytics domain replacement\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"analytics.tiktok.com\": \"analytics-sg.tiktok.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      {\n" +
            "        \"act_priority\": 9000000,\n" +
            "        \"action\": \"dispatch\",\n" +
            "        \"param\": {\n" +
            "          \"contain_group\": [\n" +
            "            \"/\"\n" +
            "          ],\n" +
            "          \"dispatch_strategy\": 1,\n" +
            "          \"host_group\": [\n" +
            "            \"api-normal.tiktokv.com\",\n" +
            "            \"api-core.tiktokv.com\",\n" +
            "            \"search.tiktokv.com\",\n" +
            "            \"webcast-normal.tiktokv.com\",\n" +
            "            \"webcast-ws.tiktokv.com\",\n" +
            "            \"hotapi-va.tiktokv.com\",\n" +
            "            \"hotapi-sg.tiktokv.com\",\n" +
            "            \"libra-va.tiktokv.com\",\n" +
            "            \"libra-sg.tiktokv.com\",\n" +
            "            \"log.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\",\n" +
            "            \"mon.tiktokv.com\",\n" +
            "            \"mon-sg.tiktokv.com\",\n" +
            "            \"mon-va.tiktokv.com\",\n" +
            "            \"pitaya.tiktokv.com\",\n" +
            "            \"vcs-sg.tiktokv.com\",\n" +
            "            \"vcs-va.tiktokv.com\",\n" +
            "            \"gecko-sg.tiktokv.com\",\n" +
            "            \"gecko-va.tiktokv.com\",\n" +
            "            \"mssdk-sg.tiktokv.com\",\n" +
            "            \"mssdk-va.tiktokv.com\",\n" +
            "            \"jsb-va.tiktokv.com\",\n" +
            "            \"jsb-sg.tiktokv.com\",\n" +
            "            \"ugattribution-sg.tiktokv.com\",\n" +
            "            \"xdevice-api.tiktokv.com\"\n" +
            "          ],\n" +
            "          \"service_name\": \"boot domain normalization\",\n" +
            "          \"strategy_info\": {\n" +
            "            \"api-normal.tiktokv.com\": \"api-boot.tiktokv.com\",\n" +
            "            \"api-core.tiktokv.com\": \"api-core-boot.tiktokv.com\",\n" +
            "            \"search.tiktokv.com\": \"search16-normal-c-useast1a.tiktokv.com\",\n" +
            "            \"webcast-normal.tiktokv.com\": \"webcast-boot.tiktokv.com\",\n" +
            "            \"webcast-ws.tiktokv.com\": \"webcast16-ws-useast1a.tiktokv.com\",\n" +
            "            \"hotapi-va.tiktokv.com\": \"hotapi-boot.tiktokv.com\",\n" +
            "            \"hotapi-sg.tiktokv.com\": \"hotapi-boot.tiktokv.com\",\n" +
            "            \"libra-va.tiktokv.com\": \"libra-boot.tiktokv.com\",\n" +
            "            \"libra-sg.tiktokv.com\": \"libra-boot.tiktokv.com\",\n" +
            "            \"log.tiktokv.com\": \"log-boot.tiktokv.com\",\n" +
            "            \"rtlog.tiktokv.com\": \"rtlog-boot.tiktokv.com\",\n" +
            "            \"mon.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"mon-va.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"mon-sg.tiktokv.com\": \"mon-boot.tiktokv.com\",\n" +
            "            \"pitaya.tiktokv.com\": \"pitaya-boot.tiktokv.com\",\n" +
            "            \"vcs-va.tiktokv.com\": \"vcs-boot.tiktokv.com\",\n" +
            "            \"vcs-sg.tiktokv.com\": \"vcs-boot.tiktokv.com\",\n" +
            "            \"gecko-va.tiktokv.com\": \"gecko-boot.tiktokv.com\",\n" +
            "            \"gecko-sg.tiktokv.com\": \"gecko-boot.tiktokv.com\",\n" +
            "            \"jsb-va.tiktokv.com\": \"jsb-boot.tiktokv.com\",\n" +
            "            \"jsb-sg.tiktokv.com\": \"jsb-boot.tiktokv.com\",\n" +
            "            \"mssdk-va.tiktokv.com\": \"mssdk-boot.tiktokv.com\",\n" +
            "            \"mssdk-sg.tiktokv.com\": \"mssdk-boot.tiktokv.com\",\n" +
            "            \"ugattribution-sg.tiktokv.com\": \"ugattribution-boot.tiktokv.com\",\n" +
            "            \"xdevice-api.tiktokv.com\": \"xdevice-boot.tiktokv.com\"\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    ],\n" +
            "    \"ttnet_enable_br\": 1,\n" +
            "    \"ttnet_enable_cronet_request_report\": 1,\n" +
            "    \"ttnet_quic_enabled\": 1,\n" +
            "    \"ttnet_quic_hint\": {\n" +
            "      \"api-core-boot.tiktokv.com\": 443\n" +
            "    },\n" +
            "    \"ttnet_quic_host_params\": {\n" +
            "      \"api-core-boot.tiktokv.com\": {\n" +
            "        \"version\": \"h3\"\n" +
            "      }\n" +
            "    },\n" +
            "    \"ttnet_quic_internal_param\": {\n" +
            "      \"congestion_control_type\": 2,\n" +
            "      \"detect_spurious_loss\": 1,\n" +
            "      \"enable_ietf_quic_0rtt_reinvoke_fix\": 1,\n" +
            "      \"max_packet_length\": 1320,\n" +
            "      \"ping_keepalive_hosts\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"ping_keepalive_interval\": 20,\n" +
            "      \"quic_version\": \"Q043\",\n" +
            "      \"remove_packet_once\": 1,\n" +
            "      \"use_adaptive_reorder\": 1\n" +
            "    },\n" +
            "    \"ttnet_h2_config\": {\n" +
            "      \"ping_keepalive_hosts\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\",\n" +
            "        \"api-boot.tiktokv.com:443\",\n" +
            "        \"webcast-boot.tiktokv.com:443\",\n" +
            "        \"search16-normal-c-useast1a.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"ping_keepalive_interval\": 15,\n" +
            "      \"ping_probe_timeout\": 5,\n" +
            "      \"h2_session_check_enabled\": 1,\n" +
            "      \"h2_session_check_interval\": 60,\n" +
            "      \"session_check_hosts\": [\n" +
            "        \"api-core.tiktokv.com:443\",\n" +
            "        \"api-normal.tiktokv.com:443\",\n" +
            "        \"webcast-normal.tiktokv.com:443\",\n" +
            "        \"search.tiktokv.com:443\"\n" +
            "      ]\n" +
            "    },\n" +
            "    \"ttnet_http_dns_addr\": {\n" +
            "      \"api-core-boot.tiktokv.com\": \"199.103.24.2,199.103.24.4,199.103.24.6,199.103.24.8\",\n" +
            "      \"api-boot.tiktokv.com\": \"199.103.24.2,199.103.24.4,199.103.24.6,199.103.24.8\",\n" +
            "      \"webcast-boot.tiktokv.com\": \"199.103.24.2,199.103.24.4,199.103.24.6,199.103.24.8\",\n" +
            "      \"search16-normal-c-useast1a.tiktokv.com\": \"199.103.24.2,199.103.24.4,199.103.24.6,199.103.24.8\",\n" +
            "      \"oec-api.tiktokv.com\": \"199.103.24.2,199.103.24.4,199.103.24.6,199.103.24.8\"\n" +
            "    },\n" +
            "    \"ttnet_http_dns_bypass_str_domains\": [\n" +
            "      \"34.102.215.99\"\n" +
            "    ],\n" +
            "    \"ttnet_http_dns_enabled\": 1,\n" +
            "    \"ttnet_http_dns_google\": 0,\n" +
            "    \"ttnet_http_dns_prefer\": 0,\n" +
            "    \"ttnet_http_dns_timeout\": 5,\n" +
            "    \"ttnet_local_dns_time_out\": 5,\n" +
            "    \"ttnet_tt_http_dns\": 1,\n" +
            "    \"ttnet_tt_http_dns_domain\": \"34.102.215.99\",\n" +
            "    \"ttnet_preconnect_urls\": {\n" +
            "      \"https://api-core.tiktokv.com\": 1,\n" +
            "      \"https://api-normal.tiktokv.com\": 1\n" +
            "    },\n" +
            "    \"ttnet_request_retry_delay_interval_ms\": 100,\n" +
            "    \"ttnet_request_retry_error_list\": [\n" +
            "      -7,\n" +
            "      -15,\n" +
            "      -21,\n" +
            "      -101,\n" +
            "      -102,\n" +
            "      -106,\n" +
            "      -103,\n" +
            "      -109,\n" +
            "      -126\n" +
            "    ],\n" +
            "    \"ttnet_request_retry_max_attempts\": 20,\n" +
            "    \"ttnet_socket_pool_param\": {\n" +
            "      \"max_sockets_per_group\": 20,\n" +
            "      \"unused_idle_socket_timeout\": 60,\n" +
            "      \"used_idle_socket_timeout\": 300\n" +
            "    },\n" +
            "    \"ttnet_url_dispatcher_enabled\": 1,\n" +
            "    \"client_key_config\": {\n" +
            "      \"client_key_sign_enabled\": 1,\n" +
            "      \"update_host_list\": [\n" +
            "        \"*.tiktokv.com\"\n" +
            "      ],\n" +
            "      \"update_path_list\": [\n" +
            "        \"/passport/*\"\n" +
            "      ]\n" +
            "    },\n" +
            "    \"tt_ssl_config\": {\n" +
            "      \"enable_file_cache\": 1,\n" +
            "      \"file_cache_whitelist\": [\n" +
            "        \"api-core-boot.tiktokv.com:443\",\n" +
            "        \"api-boot.tiktokv.com:443\",\n" +
            "        \"webcast-boot.tiktokv.com:443\",\n" +
            "        \"search16-normal-c-useast1a.tiktokv.com:443\",\n" +
            "        \"oec-api.tiktokv.com:443\"\n" +
            "      ],\n" +
            "      \"session_timeout\": 259200\n" +
            "    },\n" +
            "    \"oec_config\": {\n" +
            "      \"sign_enabled\": 1\n" +
            "    }\n" +
            "  }\n" +
            "}";
}
