// Stand-in for Compose UI's AwaitPointerEventScope: the scope that pointer events arrive in.
// Only a field's type here; nothing calls into it.
package y0;

/**
 * Empty here, unlike Compose's scope, which declares awaitPointerEvent.
 */
public interface c_2 {
}
