// Stand-in for a library formatter interface kept under its minified name: a throwable as text.
package format;

public interface Formatter {
    String stackTraceToString(Object throwable);
}
