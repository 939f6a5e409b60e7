/*
 * Dispatches on kind; for kind 3 it takes a snapshot of a NekoControlsService's publishers and
 * calls refresh on each of them in list order.
 */
package androidx.activity;

import java.util.ArrayList;

import com.example.easteregg.r.NekoControlsService;

/**
 * Runnable picked by kind. Kind 3 sends the current controls of a NekoControlsService to each of
 * its publishers.
 */
public final class ControlsPublishRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ControlsPublishRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                NekoControlsService service = (NekoControlsService) this.target;
                ArrayList<NekoControlsService.ControlPublisher> publishers;
                // The list is copied under its lock and refreshed outside it, so a publisher added
                // or removed during a refresh neither breaks the loop nor keeps other threads
                // waiting on the lock.
                synchronized (service.publishers) {
                    publishers = new ArrayList<>(service.publishers);
                }
                for (NekoControlsService.ControlPublisher publisher : publishers) {
                    publisher.refresh();
                }
                return;
            }
        }
    }
}
