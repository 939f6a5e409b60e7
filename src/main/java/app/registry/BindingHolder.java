/*
 * Keeps an ordered list of bindings, each pairing a data class with the Glide Encoder for that
 * class.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class BindingHolder {
    public final ArrayList<Binding<?>> bindings = new ArrayList<>();

    public static final class Binding<T> {
        public final Class<T> type;

        public final Encoder<T> codec;

        public Binding(Class<T> type, Encoder<T> codec) {
            this.type = type;
            this.codec = codec;
        }
    }
}
