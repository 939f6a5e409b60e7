// Stand-in for a library marker interface kept under its minified name; it declares nothing.
package handler;

public interface ResultHandler {
}
