/*
 * Ties NFC reader mode to an activity's lifecycle. On resume it turns reader mode on with a
 * callback wrapping this observer, and on pause it turns it off. On destroy it removes the
 * activity's hash code from two static collections in NfcKycBridgeHandler. The adapter is looked
 * up once at construction and is null on devices without NFC, in which case resume and pause do
 * nothing.
 */
package com.ss.android.ugc.aweme.nfc.jsb;

import app.ui.NfcKycBridgeHandler;
import common.NfcReaderModeCallback;
import common.NfcScanCallbacks;
import common.NfcScanListener;

import android.app.Activity;
import android.nfc.NfcAdapter;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;

public final class NFCLifecycleObserver implements GenericLifecycleObserver {
    public final Activity activity;
    public final NfcAdapter nfcAdapter;
    public final NfcScanCallbacks listener;

    public NFCLifecycleObserver(Activity activity, NfcScanListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onActivityResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onActivityPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onActivityDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onActivityResume() {
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            // Flags 3 combine FLAG_READER_NFC_A (1) and FLAG_READER_NFC_B (2), so only those tag
            // types are polled. The activity must be resumed when this is called, which is why it
            // runs on ON_RESUME.
            adapter.enableReaderMode(this.activity, new NfcReaderModeCallback(this), 3, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onActivityPause() {
        NfcAdapter adapter = this.nfcAdapter;
        if (adapter != null) {
            // Paired with the enable on resume, so reader mode stays active only while the
            // activity is in the foreground.
            adapter.disableReaderMode(this.activity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityDestroy() {
        ArrayList<Integer> arrayList = NfcKycBridgeHandler.pendingActivityHashes;
        // The Integer is boxed on purpose: on an ArrayList<Integer>, remove(Object) removes the
        // first equal value, while remove(int) would remove by index.
        NfcKycBridgeHandler.pendingActivityHashes.remove(Integer.valueOf(this.activity.hashCode()));
        // Uses the same activity hash as the key, so entries for this activity are dropped from
        // both collections together.
        NfcKycBridgeHandler.pendingBlocks.remove(Integer.valueOf(this.activity.hashCode()));
    }
}
