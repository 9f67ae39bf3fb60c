// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Reads and writes a Forge-style cfg file: categories in braces, "T:name=value" lines, "#" comments. */
public class Configuration {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public File getConfigFile() { return file; }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        Property p = get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
        if (!p.isBooleanValue()) p.set(defaultValue);
        return p;
    }

    public Property get(String category, String key, boolean defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, int defaultValue, String comment) {
        Property p = get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
        if (!p.isIntValue()) p.set(defaultValue);
        return p;
    }

    public Property get(String category, String key, int defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, double defaultValue, String comment) {
        Property p = get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
        if (!p.isDoubleValue()) p.set(defaultValue);
        return p;
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, String defaultValue) { return get(category, key, defaultValue, null); }

    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null) {
            p = new Property(key, defaultValue, type);
            cat.put(key, p);
            changed = true;
        } else {
            p.setType(type);
            p.setDefault(defaultValue);
        }
        p.comment = comment == null ? null : comment + " [default: " + defaultValue + "]";
        return p;
    }

    public boolean hasCategory(String category) { return categories.containsKey(category.toLowerCase(Locale.ENGLISH)); }

    public boolean hasKey(String category, String key) {
        Map<String, Property> cat = categories.get(category.toLowerCase(Locale.ENGLISH));
        return cat != null && cat.containsKey(key);
    }

    public Set<String> getCategoryNames() { return categories.keySet(); }

    public boolean hasChanged() {
        if (changed) return true;
        for (Map<String, Property> c : categories.values())
            for (Property p : c.values()) if (p.hasChanged()) return true;
        return false;
    }

    private Map<String, Property> category(String name) {
        String n = name.toLowerCase(Locale.ENGLISH);
        Map<String, Property> cat = categories.get(n);
        if (cat == null) {
            cat = new TreeMap<String, Property>();
            categories.put(n, cat);
        }
        return cat;
    }

    public void load() {
        categories.clear();
        changed = false;
        if (file == null || !file.exists()) return;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
            Deque<String> path = new ArrayDeque<String>();
            String line;
            while ((line = in.readLine()) != null) {
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#")) continue;
                if (t.endsWith("{")) {
                    String n = unquote(t.substring(0, t.length() - 1).trim());
                    path.addLast(path.isEmpty() ? n : path.peekLast() + "." + n);
                    category(path.peekLast());
                } else if (t.equals("}")) {
                    if (!path.isEmpty()) path.removeLast();
                } else if (t.endsWith("<")) {
                    // List blocks are skipped and their values dropped here, where Forge reads
                    // them into list properties.
                    while ((line = in.readLine()) != null && !line.trim().equals(">")) { }
                } else {
                    int eq = t.indexOf('=');
                    // A property outside any category is dropped silently in this stub, where
                    // Forge rejects the file with an exception.
                    if (eq < 0 || path.isEmpty()) continue;
                    String left = t.substring(0, eq).trim();
                    Property.Type type = Property.Type.STRING;
                    if (left.length() > 1 && left.charAt(1) == ':') {
                        type = Property.Type.tryParse(left.charAt(0));
                        left = left.substring(2);
                    }
                    String key = unquote(left);
                    category(path.peekLast()).put(key, new Property(key, t.substring(eq + 1), type));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read config " + file, e);
        } finally {
            if (in != null) try { in.close(); } catch (IOException ignored) { }
        }
    }

    public void save() {
        if (file == null) return;
        if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file), UTF8);
            String nl = System.getProperty("line.separator");
            out.write("# Configuration file" + nl + nl);
            for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
                out.write(quote(c.getKey()) + " {" + nl);
                boolean first = true;
                for (Property p : c.getValue().values()) {
                    if (p.comment != null && !p.comment.isEmpty()) {
                        if (!first) out.write(nl);
                        for (String cl : p.comment.split("\r?\n")) out.write("    # " + cl + nl);
                    }
                    out.write("    " + p.getType().getID() + ":" + quote(p.getName()) + "=" + p.getString() + nl);
                    p.resetChangedState();
                    first = false;
                }
                out.write("}" + nl + nl + nl);
            }
            changed = false;
        } catch (IOException e) {
            // A write error throws here, while Forge logs it and carries on.
            throw new RuntimeException("Cannot write config " + file, e);
        } finally {
            if (out != null) try { out.close(); } catch (IOException ignored) { }
        }
    }

    private static String quote(String s) {
        for (char ch : s.toCharArray())
            if (!Character.isLetterOrDigit(ch) && ch != '.' && ch != '_' && ch != '-') return "\"" + s + "\"";
        return s;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
