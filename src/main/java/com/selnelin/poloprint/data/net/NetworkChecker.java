/*
 * Listens for the CONNECTIVITY_ACTION broadcast and turns each one into at most one callback per
 * listener: active, inactive or switched. The first subscribe registers the receiver. Each
 * subscribe refreshes the cached mActive and mType and reports the current state to the new
 * listener right away. On each broadcast the receiver compares the cached state from before the
 * broadcast with a fresh read to choose the callback.
 */
package com.selnelin.poloprint.data.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the network comes, goes or switches type.
 */
public class NetworkChecker {

    public interface Listener {
        void networkNowActive();

        void networkNowInactive();

        void onNetworkSwitched();
    }

    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private final List<Listener> mListeners = new ArrayList<>();
    private BroadcastReceiver mReceiver;
    private boolean mActive;
    /**
     * -1 means no connected network. readState sets it whenever mActive is false, so comparing
     * types means something only while connected.
     */
    private int mType = -1;

    public NetworkChecker(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Reports the current state to the listener at once, then every change.
     */
    public void subscribe(Listener listener) {
        // The receiver is registered once, on the first subscribe. unsubscribe does not unregister
        // it, so broadcasts keep arriving even after the list is empty.
        if (mReceiver == null) {
            mReceiver = new ConnectivityReceiver();
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Reads the state again so the new listener hears the current state, not the one cached at
        // the last broadcast. This also updates the baseline that the next broadcast compares
        // against.
        readState();
        // A listener added twice is stored twice and gets every callback twice. ArrayList.remove
        // in unsubscribe drops only the first occurrence.
        mListeners.add(listener);
        if (mActive) {
            listener.networkNowActive();
        } else {
            listener.networkNowInactive();
        }
    }

    public void unsubscribe(Listener listener) {
        mListeners.remove(listener);
    }

    private void readState() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // inactive. A network that exists but is not connected also counts as inactive.
        mActive = info != null && info.isConnected();
        mType = mActive ? info.getType() : -1;
    }

    private final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These values must be saved before readState overwrites the fields, because they are
            // the "before" side of the comparison.
            boolean wasActive = mActive;
            int oldType = mType;
            readState();
            // A copy, since listeners may unsubscribe while being told
            for (Listener listener : new ArrayList<>(mListeners)) {
                // For example, going from Wi-Fi straight to mobile data with no disconnected
                // broadcast in between keeps both flags true while the type changes, so listeners
                // get onNetworkSwitched. If a disconnect broadcast arrives first, listeners get
                // inactive and then active instead. A broadcast that changes nothing calls no
                // listener.
                if (!wasActive && mActive) {
                    listener.networkNowActive();
                } else if (wasActive && !mActive) {
                    listener.networkNowInactive();
                } else if (mActive && oldType != mType) {
                    listener.onNetworkSwitched();
                }
            }
        }
    }
}
