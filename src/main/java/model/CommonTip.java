/*
 * Immutable value holding one tip's three resource ids and its page folder URL, all set once by
 * the constructor and stored unchanged.
 */
package model;

/**
 * One tip of a category: title, description and thumbnail resources, and the asset folder URL
 * that holds its pages (ends with a slash).
 */
public final class CommonTip {
    public final int title;
    public final int description;
    public final int thumbnail;
    public final String baseUrl;

    public CommonTip(int title, int description, int thumbnail, String baseUrl) {
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.baseUrl = baseUrl;
    }
}
