// Stand-in for com.bumptech.glide.util.MultiClassKey: a key of three classes.
package com.bumptech.glide.util;

import java.util.Objects;

public final class MultiClassKey {
    public final Class<?> first;
    public final Class<?> second;
    public final Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MultiClassKey)) {
            return false;
        }
        MultiClassKey t = (MultiClassKey) o;
        return first.equals(t.first) && second.equals(t.second) && Objects.equals(third, t.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
