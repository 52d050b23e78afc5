// Stand-in for dagger.internal.Factory.
package factory;

public interface Supplier extends provider.Provider {
}
