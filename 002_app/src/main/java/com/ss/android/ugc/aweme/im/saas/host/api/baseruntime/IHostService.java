/*
 * Declares host runtime queries used by IM: readiness, online and compatibility checks, app
 * identity values such as id, channel, language and version code, server time, and parsing an
 * error into a code and message pair.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.HostServiceHolder;

import android.content.Context;

import kotlin.Pair;

public interface IHostService {

    HostServiceHolder instance = HostServiceHolder.INSTANCE;
    boolean isHostReady();
    boolean isHostOnline();
    boolean isHostCompatible(Object param);
    String getHostName();
    int computeChecksum(byte[] data);
    String formatHostKey(String messageId);
    String getHostToken();
    void resetHost();
    boolean isHostTestMode();
    Pair<Integer, String> parseHostError(Throwable error);
    boolean isHostSupported(Object param);
    boolean isHostAvailable();
    int getHostStatusCode();
    int getAppId();
    String getAppLanguage();
    Context getApplicationContext();
    String getChannel();
    /**
     * Server time is offered both as an int and as a long in milliseconds.
     */
    int getServerTime();
    long getServerTimeMills();
    long getVersionCode();
    boolean isDebug();
    boolean isOffline();
    boolean isRegressionTest();

}
