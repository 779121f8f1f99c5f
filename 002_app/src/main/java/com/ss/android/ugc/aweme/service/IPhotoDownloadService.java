/*
 * Contract for photo downloads. It covers start, cancel, resume, completion and clear calls, an
 * int status and a settable state, support and progress checks, an Aweme observer, a download
 * dialog factory and sharing a SharePackage.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.DownloadCallback;
import app.ui.DownloadOptions;
import app.ui.ShareItem;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public interface IPhotoDownloadService {
    void cancelDownload();

    void clearDownloadTask();

    /**
     * Returns an androidx Observer of Aweme, which callers can attach to a LiveData that emits
     * awemes.
     */
    Observer<Aweme> getDownloadObserver();

    int getDownloadStatus();

    boolean isDownloadSupported();

    boolean isDownloading();

    void notifyDownloadComplete();

    void resumeDownload();

    void setDownloadState(int ratio);

    /**
     * Takes eight arguments, six of them Strings; imageFormat is a boxed Integer and may be null.
     */
    ShareItem createDownloadDialog(Activity unreadMessageCount, Aweme contentDescription, String coverUrl, String videoUrl, String soundUrl, String clickTime, String enterFrom, Integer imageFormat);

    /**
     * coverUrl is typed as a nullable Integer; the options and callback objects come before
     * enterFrom.
     */
    void startDownload(Activity unreadMessageCount, Integer coverUrl, Aweme videoUrl, DownloadOptions soundUrl, DownloadCallback clickTime, String enterFrom);

    void shareDownloadedPhoto(SharePackage path);
}
