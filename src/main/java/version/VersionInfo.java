/*
 * Carries a version code, name and description across a Parcel. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them: the int first, then the two strings.
 */
package version;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newer version of the app: its version code and name and what it brings. Handed to the update
 * dialog in an intent extra or fragment argument.
 */
public final class VersionInfo implements Parcelable {
    public int versionCode;
    public String versionName;
    public String description;

    /**
     * Empty constructor for building an instance field by field.
     */
    public VersionInfo() {
    }

    public VersionInfo(Parcel in) {
        versionCode = in.readInt();
        versionName = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
