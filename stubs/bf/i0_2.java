// Stand-in for a kotlinx-coroutines base class kept under its minified name: AppDispatcher
// extends it and adds nothing.
package bf;

public class i0_2 {
}
