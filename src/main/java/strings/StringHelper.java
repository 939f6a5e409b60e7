/*
 * Concatenates three strings into a new StringBuilder that the caller can keep appending to; the
 * class has only static members.
 */
package strings;

public final class StringHelper {

    private StringHelper() {
    }

    /**
     * A builder that already holds the three parts, in order.
     */
    public static StringBuilder startBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        // A null part is appended as the text null, as StringBuilder does for a null String.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
