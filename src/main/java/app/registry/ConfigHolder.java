package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k5.k_2;
import k5.t_2;

public final class ConfigHolder {
    /**
     * Fallback entry using Object for all three type parameters, with a single nested entry whose
     * list is empty.
     */
    public static final t_2<?, ?, ?> DEFAULT = new t_2<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new k_2<>(Object.class, Object.class, Object.class, Collections.emptyList(), new w5.e_2<>(), null)),
            null);

    public final p.a_2<d6.k_2, t_2<?, ?, ?>> registry = new p.a_2<>();

    /**
     * Starts null until a key is set.
     */
    public final AtomicReference<d6.k_2> currentKey = new AtomicReference<>();
}
