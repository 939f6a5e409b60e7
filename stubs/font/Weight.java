// Stand-in for Compose's FontWeight (Compose text is not on the class path): a numeric weight.
package font;

public final class Weight {
    public static final Weight NORMAL = new Weight(400);

    public final int value;

    public Weight(int value) {
        // There is no 1..1000 range check here, unlike Compose's FontWeight, which throws.
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Weight && ((Weight) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
