// Stand-in for the play-services connection callbacks (GoogleApiClient ConnectionCallbacks / OnConnectionFailedListener).
package connection;

import android.os.Bundle;

import common.ConnectionResult;

public interface ResultCallback {
    void onConnected(Bundle hint);
    void onConnectionSuspended(int cause, boolean remote);
    void onConnectionFailed(ConnectionResult result);
}
