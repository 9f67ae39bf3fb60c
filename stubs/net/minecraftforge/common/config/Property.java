// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        private final char id;

        Type(char id) { this.id = id; }

        public char getID() { return id; }

        /**
         * Forge also has COLOR ('C') and MOD_ID ('M') types, and with neither defined here those
         * letters read back as STRING.
         */
        public static Type tryParse(char id) {
            for (Type t : values()) if (t.id == id) return t;
            return STRING;
        }
    }

    private final String name;
    private String value;
    private String defaultValue;
    private Type type;
    public String comment;
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    void setType(Type type) { this.type = type; }

    public String getString() { return value; }

    public String getDefault() { return defaultValue; }

    void setDefault(String d) { defaultValue = d; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public int getInt() { return getInt(parseIntOr(defaultValue, 0)); }

    public int getInt(int _default) { return parseIntOr(value, _default); }

    public boolean isIntValue() {
        try { Integer.parseInt(value); return true; } catch (RuntimeException e) { return false; }
    }

    public boolean getBoolean() { return getBoolean("true".equalsIgnoreCase(defaultValue)); }

    public boolean getBoolean(boolean _default) { return isBooleanValue() ? Boolean.parseBoolean(value) : _default; }

    public boolean isBooleanValue() { return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value); }

    public double getDouble() {
        try { return Double.parseDouble(value); } catch (RuntimeException e) { return 0; }
    }

    public boolean isDoubleValue() {
        try { Double.parseDouble(value); return true; } catch (RuntimeException e) { return false; }
    }

    public void set(String v) {
        if (!v.equals(value)) changed = true;
        value = v;
    }

    public void set(int v) { set(Integer.toString(v)); }

    public void set(boolean v) { set(Boolean.toString(v)); }

    public void set(double v) { set(Double.toString(v)); }

    public boolean hasChanged() { return changed; }

    void resetChangedState() { changed = false; }

    private static int parseIntOr(String s, int d) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return d; }
    }

    @Override
    public String toString() { return value; }
}
