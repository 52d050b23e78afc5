// Stand-in for the install referrer state listener (com.android.installreferrer.api.InstallReferrerStateListener); the app's listener declares no callbacks.
package installreferrer;

public interface InstallReferrerStateListener {
}
