package app.gesture.transform;

public final class AlwaysAcceptOffset extends re.k_2 implements qe.l_2 {

    /**
     * Shared instance that accepts every offset; its argument never affects the result.
     */
    public static final AlwaysAcceptOffset instance = new AlwaysAcceptOffset(1);

    public AlwaysAcceptOffset(int arity) {
        super(arity);
    }

    @Override
    public final Object i(Object offset) {
        long unused = ((r0.c_2) offset).a;
        return true;
    }

}
