package app.core;

/** A named configuration value. */
public final class ConfigValue {
    public final String name;
    public final Object value;

    public ConfigValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
