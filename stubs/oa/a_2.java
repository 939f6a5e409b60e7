// Stand-in for Crashlytics' analytics deferred proxy (Firebase is not served): the receiver
// analytics events go on to.
package oa;

public final class a_2 {
    public final qa.a_2 a;

    public a_2(qa.a_2 receiver) {
        this.a = receiver;
    }
}
