package listeners;

/** An adapter that the selection controller tells about expanded and collapsed groups. */
public interface ExpansionListener {
}
