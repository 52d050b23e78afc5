// Stand-in for the Mobile Ads initialization listener (OnInitializationCompleteListener), made-up name.
package f6;

public interface c_2 {
    void a();
}
