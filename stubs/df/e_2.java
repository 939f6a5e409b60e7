// Stand-in for the coroutine scope type of a Compose gesture detector's saved state (kept under
// its minified name): only a field's type; nothing calls into it.
package df;

public interface e_2 {
}
