// Stand-in for Firebase Performance's NetworkRequestMetric message (Firebase is not served).
package app.chatdata;

public final class ChatRequestAlt {
    /**
     * Only the URL is kept; NetworkRequestMetric also carries method, codes and timings.
     */
    public final String url;

    public ChatRequestAlt(String url) {
        this.url = url;
    }
}
