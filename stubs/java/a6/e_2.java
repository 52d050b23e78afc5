// Stand-in for the Mobile Ads ad request (com.google.android.gms.ads.AdRequest).
package a6;

public class e_2 {
    public e_2(a_2 builder) {
    }

    // AdRequest.Builder: a plain request carries no settings.
    public static class a_2 {
    }
}
