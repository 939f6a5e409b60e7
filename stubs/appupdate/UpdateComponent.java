// Stand-in for the Play In-App Update library's internal component (not reachable from Java):
// builds the one AppUpdateManager through the library's public factory.
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.function.Supplier;

import module.ContextModule;

public final class UpdateComponent {
    public final Supplier<AppUpdateManager> managerProvider;
    public AppUpdateManager manager;

    public UpdateComponent(ContextModule module) {
        this.managerProvider = () -> {
            synchronized (this) {
                if (manager == null) {
                    manager = AppUpdateManagerFactory.create(module.context);
                }
                return manager;
            }
        };
    }
}
