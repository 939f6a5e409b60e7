/*
 * Singleton one-argument function that casts its argument, reads its packed long and returns true
 * for every value.
 */
package app.gesture.transform;

public final class AlwaysAcceptOffset extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AlwaysAcceptOffset instance = new AlwaysAcceptOffset(1);

    public AlwaysAcceptOffset(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object offset) {
        long unused = ((r0.c_2) offset).a;
        return true;
    }

}
