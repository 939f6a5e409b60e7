/**
 * Stand-in for the part of a Compose runtime helper class that the update-failure listener calls:
 * Java cannot reach the Kotlin internal, so this keeps the one call, a non-null check of its
 * receiver.
 */
package a0;

import java.util.Objects;

public final class m_2 {
    private m_2() {
    }

    public static void q(Object receiver) {
        Objects.requireNonNull(receiver);
    }
}
