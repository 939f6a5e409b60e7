// Stand-in for Google Play services' sign-in result handler type that a client connection is
// given; nothing calls into it.
package app.signin;

public interface ResultHandler {
}
