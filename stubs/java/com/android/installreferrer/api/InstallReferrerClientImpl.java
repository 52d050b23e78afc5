// Stand-in for the install referrer client (com.android.installreferrer.api.InstallReferrerClientImpl).
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class InstallReferrerClientImpl {
    // state: 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int clientState;
    public final Context mApplicationContext;
    public IBinder service;
    public InstallReferrerServiceConnection serviceConnection;

    public InstallReferrerClientImpl(Context context) {
        this.mApplicationContext = context.getApplicationContext();
    }

    public final class InstallReferrerServiceConnection implements ServiceConnection {
        public final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Never tells the listener, unlike the Play Install Referrer library, which reports
            // setup finished to it here.
            service = binder;
            clientState = 2;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            clientState = 0;
        }
    }
}
