// Stand-in for Glide's MultiClassKey: a key of three classes.
package keys;

import java.util.Objects;

public final class TypeTriple {
    public final Class<?> first;
    public final Class<?> second;
    public final Class<?> third;

    public TypeTriple(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypeTriple)) {
            return false;
        }
        TypeTriple t = (TypeTriple) o;
        return first.equals(t.first) && second.equals(t.second) && Objects.equals(third, t.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
