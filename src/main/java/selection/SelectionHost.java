package selection;

/** The adapter a group row hands its clicks to. */
public interface SelectionHost {
}
