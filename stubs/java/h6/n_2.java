// Stand-in for the Mobile Ads client factory (made-up name; the plain loader needs no client).
package h6;

public class n_2 {
}
