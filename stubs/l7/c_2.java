// Stand-in for a datatransport store operation (datatransport is not served) run in a critical
// section.
package l7;

public interface c_2 {
    Object a();
}
