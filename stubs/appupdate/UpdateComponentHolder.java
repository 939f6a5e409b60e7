// Stand-in for the Play In-App Update library's internal holder of its one component.
package appupdate;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
