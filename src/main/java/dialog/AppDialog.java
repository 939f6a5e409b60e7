package dialog;
// JOINT-SANDBOX ONLY
public final class AppDialog {
    public static final class Builder {
        public android.content.DialogInterface.OnClickListener positiveButtonListener;
    }
}
