// Stand-in for Compose foundation's MutatorMutex: runs a mutation block with its receiver. Here
// mutations are never concurrent, so none is cancelled and the block simply runs.
package t;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    public Object mutateWith(Object receiver, b_2 priority, Function2<Object, Continuation<Object>, Object> block,
            Continuation<Object> continuation) {
        return block.invoke(receiver, continuation);
    }
}
