// Stand-in for Firebase's FirebaseOptions (Firebase is not served): this build carries no
// google-services configuration, so the application id stays null.
package firebase;

public final class FirebaseOptions {
    public String applicationId;
}
