// Stand-in for play-services' internal callbacks of the compound connection (zabz-like, no public name; its methods are named after GoogleApiClient's ConnectionCallbacks / OnConnectionFailedListener, but suspension also carries a remote flag).
package connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ResultCallback {
    void onConnected(Bundle hint);
    void onConnectionSuspended(int cause, boolean remote);
    void onConnectionFailed(ConnectionResult result);
}
