/*
 * Receives a TTC2PA request's outcome: numeric code, description and JSON result.
 */
package fake.com.bytedance.ttc2pa;

public interface TTC2PACallback {
   void onResult(int errorCode, String errorDesc, String resultJson);
}
