/*
 * Contract for handlers that take a resource url, download it alone or in a batch while reporting
 * to a ResourceCallback, and map a url to a key.
 */
package app.ui;

import java.util.List;

public interface ResourceHandler {

    void download(String url, ResourceCallback callback);

    void downloadBatch(List urls, ResourceCallback callback);

    String resolveKey(String url);
}
