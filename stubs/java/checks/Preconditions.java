// Stand-in for dagger.internal.Preconditions.
package checks;

public final class Preconditions {
    public static <T> void checkRequired(Class<T> type, T value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
