/*
 * Accepts a tag string at construction but keeps no state.
 */
package app.core;

public final class TagHolder {
    public TagHolder(String tag) {
    }
}
