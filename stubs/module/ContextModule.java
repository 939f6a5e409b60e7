// Stand-in for the Play In-App Update library's internal context module: holds the context.
package module;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
