package app.net;

/**
 * Wraps a response from a GET request.
 *
 */
public final class HttpResponse {

    public final String body;
    public final int statusCode;

    /**
     * body is null when the connection produced no input stream; statusCode is the raw HTTP
     * status.
     */
    public HttpResponse(String body, int statusCode) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
