// Stand-in for Firebase Performance's gauge factory type (Firebase is not served).
package gauge;

public interface GaugeFactory {
}
