/*
 * Appends value in decimal to text, so concat("id", 7) returns "id7".
 */
package app.text;

/** String building shared by compiled library code. */
public final class StringHelper {
    public static String concat(String text, int value) {
        return text + value;
    }
}
