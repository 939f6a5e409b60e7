package com.google.android.gms.internal.measurement;

/** Base of the sequence function facades (GeneratorsKt, SequencesKt); it declares nothing. */
public class SequenceBuilders {
}
