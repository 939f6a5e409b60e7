/*
 * Rebuilds an i1_2 from a SafeParcel-encoded Parcel. createFromParcel first reads the object
 * header to learn where the object ends. It then reads field headers one at a time and routes each
 * one by its field id to a typed reader, so fields may arrive in any order and unknown ids are
 * skipped. Fields that never appear keep their defaults of 0, false or null, and all eight values
 * go to the i1_2 constructor in a fixed order. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class l1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel source = parcel;
        int end = SafeParcelReader.validateObjectHeader(source);
        String thirdString = null;
        Bundle bundle = null;
        long secondLong = 0;
        long firstLong = 0;
        boolean flag = false;
        String secondString = null;
        String firstString = null;
        String fourthString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id; the
            // reader methods still receive the whole header.
            switch ((char) header) {
                case 1:
                    firstLong = SafeParcelReader.readLong(source, header);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(source, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(source, header);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(source, header);
                    break;
                case 5:
                    secondString = SafeParcelReader.createString(source, header);
                    break;
                case 6:
                    thirdString = SafeParcelReader.createString(source, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(source, header);
                    break;
                case 8:
                    fourthString = SafeParcelReader.createString(source, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Throws unless the read position lands exactly on the end taken from the header, so a
        // malformed or truncated parcel fails instead of yielding a partial object.
        SafeParcelReader.ensureAtEnd(source, end);
        // Field 8 becomes the last constructor argument, after the bundle from field 7; for
        // example, a parcel holding only fields 1 and 4 yields (value, 0, false, string, null,
        // null, null, null).
        return new i1_2(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new i1_2[size];
    }
}
