// Stand-in for dagger.internal.InstanceFactory: supplies the value it was given.
package factory;

public final class ValueSupplier implements Supplier {
    public final Object value;

    public ValueSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
