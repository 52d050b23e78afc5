// Stand-in for the play-services compound connection state (zaaa-like).
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectionManager {
    public final Lock lock = new ReentrantLock();
    public ConnectionResult connectionResult;
    public ConnectionResult otherResult;
    public Bundle connectionHint;
    public boolean suspended;
    public boolean connected;
    public final Listener listener;

    public ConnectionManager(Listener listener) {
        this.listener = listener;
    }

    // connected only while both halves report success
    public static void updateState(ConnectionManager m) {
        m.connected = m.connectionResult != null && m.connectionResult.isSuccess()
                && m.otherResult != null && m.otherResult.isSuccess();
    }

    public static void handleSuspended(ConnectionManager m, int cause, boolean remote) {
        m.connectionResult = null;
        m.otherResult = null;
        m.connected = false;
        m.listener.onSuspended(cause);
    }

    public interface Listener {
        void onSuspended(int cause);
    }
}
