// Stand-in for the install referrer client (com.android.installreferrer.api.InstallReferrerClientImpl).
package installreferrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class InstallReferrerClientImpl {
    // state: 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int j;
    public final Context k;
    public IBinder l;
    public InstallReferrerServiceConnection m;

    public InstallReferrerClientImpl(Context context) {
        this.k = context.getApplicationContext();
    }

    public final class InstallReferrerServiceConnection implements ServiceConnection {
        public final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            l = service;
            j = 2;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            l = null;
            j = 0;
        }
    }
}
