package app.sequences;

/** Base of the SequencesKt facade; its members are in GeneratorsKt. */
public class SequencesBase extends GeneratorsKt {
}
