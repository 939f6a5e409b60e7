/*
 * Groups Glide ResourceDecoder entries under string keys and keeps the keys in first-use order.
 * getOrCreateHandlers registers a key and returns its live list, which callers fill. findHandlers
 * walks the keys in that order and collects distinct output classes from entries that accept the
 * given input and produce something assignable to the requested output.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HandlerRegistry {
    /**
     * key 数组.
     */
    public final ArrayList<String> keys = new ArrayList<>();

    public final HashMap<String, List<Entry<?, ?>>> handlers = new HashMap<>();

    /**
     * Returns the same list object on repeated calls, so entries added through it are seen by
     * later lookups.
     */
    public final synchronized List<Entry<?, ?>> getOrCreateHandlers(String key) {
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        List<Entry<?, ?>> handlers = this.handlers.get(key);
        if (handlers == null) {
            handlers = new ArrayList<>();
            this.handlers.put(key, handlers);
        }
        return handlers;
    }

    public final synchronized ArrayList<Class<?>> findHandlers(Class<?> input, Class<?> output) {
        ArrayList<Class<?>> res = new ArrayList<>();
        for (String str : this.keys) {
            List<Entry<?, ?>> handlers = this.handlers.get(str);
            if (handlers == null) {
                continue;
            }
            for (Entry<?, ?> entry : handlers) {
                // For example, an entry from Object to String matches input Integer with requested
                // output CharSequence.
                if (entry.inputType.isAssignableFrom(input) && output.isAssignableFrom(entry.outputType)) {
                    if (!res.contains(entry.outputType)) {
                        res.add(entry.outputType);
                    }
                }
            }
        }
        return res;
    }

    public static final class Entry<T, R> {
        public final Class<T> inputType;

        public final Class<R> outputType;

        public final ResourceDecoder<T, R> function;

        public Entry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> function) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.function = function;
        }
    }
}
