/*
 * Wraps a map from config path strings to values and returns each value cast to the requested
 * type. Every typed getter starts from a default (0, "", false or an empty list) that is returned
 * only when the cast throws, for example a String stored where getInt expects an Integer; the
 * stack trace is printed in that case. A missing path gives null from the map, and the
 * object-returning getters pass that null on instead of the default.
 */
package cloud.quanovik.lobbyfriends.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataSaver {

    private HashMap<String, Object> data;

    public DataSaver(HashMap<String, Object> data) {
        this.data = data;
    }

    public boolean contains(String path) {
        return this.data.containsKey(path);
    }

    public Object get(String path) {
        Object o = null;
        try {
            o = this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

    public Integer getInt(String path) {
        Integer i = 0;
        try {
            i = (Integer) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    public String getString(String path) {
        String s = "";
        try {
            s = (String) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public Boolean getBoolean(String path) {
        Boolean b = false;
        try {
            b = (Boolean) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    public Double getDouble(String path) {
        Double d = 0.0D;
        try {
            d = (Double) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    public Float getFloat(String path) {
        Float f = 0.0F;
        try {
            f = (Float) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    /**
     * The value may be stored as an Integer or, beyond int range, as a Long.
     */
    public long getLong(String path) {
        long i = 0;
        try {
            // A missing path makes longValue throw on null, which is caught, so the result is 0.
            i = ((Number) this.data.get(path)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    /**
     * A missing path fails on unboxing and gives 0; values outside the short range wrap, so 40000
     * becomes -25536.
     */
    public short getShort(String path) {
        int i = 0;
        try {
            i = (Integer) this.data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (short) i;
    }

    /**
     * The unchecked cast does not check element types, so a list holding other types is returned
     * as it is and fails only when an element is read as a String.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        try {
            list = (List<String>) data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<Integer>();
        try {
            list = (List<Integer>) data.get(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
