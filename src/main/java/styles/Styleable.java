package styles;

/** Attribute id arrays read by position. */
public final class Styleable {
    /** The AppCompat text view attributes. */
    public static final int[] textView = androidx.appcompat.R.styleable.AppCompatTextView;
}
