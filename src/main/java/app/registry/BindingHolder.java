package app.registry;

import i5.d_2;

import java.util.ArrayList;

/**
 * Pairs a type with its codec; entries keep insertion order in the list.
 */
public final class BindingHolder {
    public final ArrayList<Binding<?>> bindings = new ArrayList<>();

    public static final class Binding<T> {
        public final Class<T> type;

        public final d_2<T> codec;

        public Binding(Class<T> type, d_2<T> codec) {
            this.type = type;
            this.codec = codec;
        }
    }
}
