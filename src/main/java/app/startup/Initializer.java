package app.startup;

/**
 * A component that AppInitializer creates after the components it depends on.
 */
public interface Initializer {
    Object create(android.content.Context context);
    java.util.List dependencies();
}
