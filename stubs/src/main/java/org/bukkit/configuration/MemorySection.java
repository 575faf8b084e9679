// Stand-in for the Bukkit 1.8.8 API, enough for LobbyFriends to run; not the real server.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final MemorySection root;
    private final String fullPath;
    /** Only used on a root: the values get() falls back to. */
    protected MemorySection defaults;

    protected MemorySection() {
        root = this;
        fullPath = "";
    }

    private MemorySection(MemorySection root, String fullPath) {
        this.root = root;
        this.fullPath = fullPath;
    }

    /**
     * Lists only the keys stored here, while Bukkit also adds the keys of the defaults when
     * copyDefaults is on.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof MemorySection) {
                for (String k : ((MemorySection) e.getValue()).getKeys(true)) {
                    keys.add(e.getKey() + "." + k);
                }
            }
        }
        return keys;
    }

    /** The value stored here, without the defaults. */
    protected Object raw(String path) {
        int dot = path.indexOf('.');
        Object o = map.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) {
            return o;
        }
        return o instanceof MemorySection ? ((MemorySection) o).raw(path.substring(dot + 1)) : null;
    }

    /**
     * An empty path gives null here, or the value of a stored "" key, whereas Bukkit returns this
     * section itself.
     */
    public Object get(String path) {
        Object o = raw(path);
        if (o == null && root.defaults != null) {
            o = root.defaults.raw(fullPath.isEmpty() ? path : fullPath + "." + path);
        }
        return o;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                map.remove(path);
            } else if (value instanceof Map) {
                MemorySection child = new MemorySection(root, child(path));
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    child.set(String.valueOf(e.getKey()), e.getValue());
                }
                map.put(path, child);
            } else {
                map.put(path, value);
            }
            return;
        }
        String key = path.substring(0, dot);
        Object o = map.get(key);
        if (!(o instanceof MemorySection)) {
            if (value == null) {
                return;
            }
            o = new MemorySection(root, child(key));
            map.put(key, o);
        }
        ((MemorySection) o).set(path.substring(dot + 1), value);
    }

    private String child(String key) {
        return fullPath.isEmpty() ? key : fullPath + "." + key;
    }

    /** This section as plain nested maps (for dumping). */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof MemorySection ? ((MemorySection) v).toMap() : v);
        }
        return out;
    }
}
