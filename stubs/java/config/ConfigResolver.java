// Stand-in for the transport runtime's Clock.
package config;

public class ConfigResolver {
}
