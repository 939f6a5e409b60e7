// Stand-in for Google Play services' ClientSettings: the settings a client is created with.
package app.common;

/**
 * Empty, unlike Play services' ClientSettings, which carries an account and scopes.
 */
public final class ClientSettings {
}
