/*
 * Handles url_resource urls. It checks the host, reads the http_url parameter, derives a file name
 * and starts a DownloadTask into config.downloadDir. Results arrive later through
 * UrlDownloadCallback, wrapped in a DownloadListenerWrapper and attached as the sub-thread
 * listener, which saves the path and reports to the callback.
 */
package app.ui;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.util.LinkedHashMap;

import kotlin.text.v;

public final class UrlResourceHandler extends BaseResourceHandler {
    public final ResourceSource config;
    public final String handlerName;

    public UrlResourceHandler(ResourceSource config) {
        this.config = config;
        this.handlerName = "WuZhuiDownloader UrlHandler";
    }

    @Override
    public final String getName() {
        return this.handlerName;
    }

    @Override
    public final void download(String url, ResourceCallback callback) {
        ResourceUri uri = new ResourceUri(url);
        // checkHost is given the callback, the url and -10002. A false result ends the download
        // here.
        if (!checkHost(uri, "url_resource", callback, url, -10002)) {
            return;
        }

        // A missing http_url becomes "", so an absent parameter and an empty one both go through
        // the same -3001 check.
        String httpUrl = (String) ((LinkedHashMap) uri.params).get("http_url");
        if (httpUrl == null) {
            httpUrl = "";
        }

        if (!checkNotEmpty(httpUrl, "http_url", callback, url, -3001)) {
            return;
        }

        String fullFileName = FileNameUtils.getFileName(httpUrl);
        // An empty file name is also reported as -3001.
        if (fullFileName.length() == 0) {
            callback.onError(url, -3001, "File name is empty");
        } else {
            if (StringUtils.isEmpty("") && !v.LJIJI(fullFileName, "", false)) {
                StringBuilder sb = StringBuilderUtils.create();
                sb.append(fullFileName);
                sb.append('.');
                sb.append("");
                fullFileName = StringBuilderUtils.build(sb);
            }

            // Every download from this handler is saved in the directory from its ResourceSource.
            String savePath = this.config.downloadDir;
            UrlDownloadCallback listener = new UrlDownloadCallback(this, url, callback);
            DownloadTask builder = DownloadIdProvider.with(ContextHolder.context);
            builder.url(httpUrl);
            builder.savePath(savePath);
            builder.name(fullFileName);
            // The wrapper forwards events to UrlDownloadCallback, which records the path on this
            // handler and notifies the caller.
            builder.subThreadListener(new DownloadListenerWrapper(listener));
            builder.download();
        }
    }
}
