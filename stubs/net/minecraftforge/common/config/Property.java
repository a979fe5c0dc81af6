// Stand-in for Forge's config value (stubs/): reads and writes its Configuration's store.
package net.minecraftforge.common.config;

import java.util.Properties;

public class Property {

    private final Properties values;
    private final String name;

    Property(Properties values, String name) {
        this.values = values;
        this.name = name;
    }

    public String getString() {
        return values.getProperty(name);
    }

    /**
     * Anything but "true" gives false here, while Forge uses the default value for a non-boolean
     * one.
     */
    public boolean getBoolean() {
        return Boolean.parseBoolean(getString());
    }

    public void set(String value) {
        values.setProperty(name, value);
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    public void set(int value) {
        set(String.valueOf(value));
    }
}
