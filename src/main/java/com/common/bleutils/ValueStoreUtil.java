package com.common.bleutils;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings by key: putValue keeps a value across starts (in Hawk), putValueInMemory for this run only.
 * getValue reads this run's value first, then the kept one; null when there is none.
 */
public class ValueStoreUtil {

    private static final ValueStoreUtil INSTANCE = new ValueStoreUtil();

    private final Map<String, Object> memory = new HashMap<>();

    public static ValueStoreUtil getInstance() {
        return INSTANCE;
    }

    public Object getValue(String key) {
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        return Hawk.get(key);
    }

    public void putValue(String key, Object value) {
        memory.remove(key);
        Hawk.put(key, value);
    }

    public void putValueInMemory(String key, Object value) {
        memory.put(key, value);
    }
}
