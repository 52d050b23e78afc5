// Stand-in for the HTTP client's response (retrofit2.Response): a() is isSuccessful(), b the body.
package fc;

public final class e0_2<T> {
    public final T b;
    private final boolean successful;

    e0_2(retrofit2.Response<T> response) {
        b = response.body();
        successful = response.isSuccessful();
    }

    public final boolean a() {
        return successful;
    }
}
