// Stand-in for the HTTP client's callback (retrofit2.Callback): a() gets the response, d() the failure.
package fc;

public interface d_2<T> {
    void a(b_2<T> call, e0_2<T> response);

    void d(b_2<T> call, Throwable t);
}
