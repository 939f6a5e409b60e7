/** Stand-in for the messaging RPC's direct executor (not served here): runs on the calling thread. */
package messaging;

import java.util.concurrent.Executor;

public enum RpcExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
