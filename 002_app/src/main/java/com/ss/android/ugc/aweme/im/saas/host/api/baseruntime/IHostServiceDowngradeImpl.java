/*
 * Implements IHostService with fixed fallbacks while forwarding app identity to
 * AppContextHolder6.DEFAULT. Host status checks return false, numeric host values and both server
 * times return 0, and most String and object getters return null, though getHostToken returns an
 * empty string. Only getAppId, getApplicationContext, getChannel, getVersionCode, isDebug,
 * isOffline and isRegressionTest give forwarded values, each read from that holder on every call.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import app.ui.AppContextHolder6;

import android.content.Context;

import kotlin.Pair;

public final class IHostServiceDowngradeImpl implements IHostService {

    @Override
    public final boolean isHostReady() {
        return false;
    }

    @Override
    public final boolean isHostOnline() {
        return false;
    }

    @Override
    public final boolean isHostCompatible(Object param0) {
        return false;
    }

    @Override
    public final String getHostName() {
        return null;
    }

    @Override
    public final int computeChecksum(byte[] param0) {
        // The input bytes are ignored, so every array, null included, yields 0.
        return 0;
    }

    @Override
    public final String formatHostKey(String param0) {
        return null;
    }

    @Override
    public final String getHostToken() {
        return "";
    }

    @Override
    public final void resetHost() {
    }

    @Override
    public final boolean isHostTestMode() {
        return false;
    }

    @Override
    public final Pair<Integer, String> parseHostError(Throwable param0) {
        // Null rather than a default pair, so callers must check before reading the code or
        // message.
        return null;
    }

    @Override
    public final boolean isHostSupported(Object param0) {
        return false;
    }

    @Override
    public final boolean isHostAvailable() {
        return false;
    }

    @Override
    public final int getHostStatusCode() {
        return 0;
    }

    @Override
    public final int getAppId() {
        // Forwards on each call instead of returning a constant, so app identity follows that
        // holder.
        return AppContextHolder6.DEFAULT.getAppId();
    }

    @Override
    public final String getAppLanguage() {
        return null;
    }

    @Override
    public final Context getApplicationContext() {
        return AppContextHolder6.DEFAULT.getApplicationContext();
    }

    @Override
    public final String getChannel() {
        return AppContextHolder6.DEFAULT.getChannel();
    }

    @Override
    public final int getServerTime() {
        return 0;
    }

    @Override
    public final long getServerTimeMills() {
        return 0L;
    }

    @Override
    public final long getVersionCode() {
        return AppContextHolder6.DEFAULT.getVersionCode();
    }

    @Override
    public final boolean isDebug() {
        return AppContextHolder6.DEFAULT.isDebug();
    }

    @Override
    public final boolean isOffline() {
        return AppContextHolder6.DEFAULT.isOffline();
    }

    @Override
    public final boolean isRegressionTest() {
        return AppContextHolder6.DEFAULT.isRegressionTest();
    }
}
