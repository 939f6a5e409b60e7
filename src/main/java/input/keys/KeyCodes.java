/*
 * Builds key identifiers from integer key codes once, when the class loads, and keeps a few of
 * them in public constants. The static block calls KeyIds.fromCode for single codes and
 * KeyBatch.of for groups of five. Only results assigned to fields are kept; the other calls'
 * results are discarded. areEqual compares two ids by plain value.
 */
package input.keys;

import keybatch.KeyBatch;
import keymap.KeyIds;

public final class KeyCodes {

    /**
     * KEY_NONE is the plain int 0, unlike the long ids below.
     */
    public static final int KEY_NONE;

    /**
     * Each id holds the long returned by KeyIds.fromCode for a single code; for example,
     * KEY_ID_BACK comes from code 4.
     */
    public static final long KEY_ID_BACK;
    public static final long KEY_ID_DPAD_UP;
    public static final long KEY_ID_DPAD_DOWN;
    public static final long KEY_ID_DPAD_LEFT;
    public static final long KEY_ID_DPAD_RIGHT;
    public static final long KEY_ID_DPAD_CENTER;
    public static final long KEY_ID_TAB;
    public static final long KEY_ID_ENTER;
    public static final long KEY_ID_ESCAPE;
    public static final long KEY_ID_PAGE_UP;
    public static final long KEY_ID_PAGE_DOWN;
    public static final long KEY_ID_NUMPAD_ENTER;

    // Key ids are built from Android key codes; only the ones used elsewhere are kept in fields.
    static {
        KEY_NONE = 0;
        // Results of calls not assigned to a field are discarded, but the calls still run in this
        // order during class initialization.
        KeyIds.fromCode(0);
        KeyIds.fromCode(1);
        KeyIds.fromCode(2);
        KeyIds.fromCode(3);
        KEY_ID_BACK = KeyIds.fromCode(4);
        // KeyBatch.of takes five codes per call, and its result is discarded as well.
        KeyBatch.of(259, 260, 261, 262, 263);
        KeyBatch.of(280, 281, 282, 283, 5);
        KeyIds.fromCode(6);
        KEY_ID_DPAD_UP = KeyIds.fromCode(19);
        KEY_ID_DPAD_DOWN = KeyIds.fromCode(20);
        KEY_ID_DPAD_LEFT = KeyIds.fromCode(21);
        KEY_ID_DPAD_RIGHT = KeyIds.fromCode(22);
        KEY_ID_DPAD_CENTER = KeyIds.fromCode(23);
        KeyBatch.of(268, 269, 270, 271, 24);
        KeyBatch.of(25, 26, 27, 28, 7);
        KeyBatch.of(8, 9, 10, 11, 12);
        KeyBatch.of(13, 14, 15, 16, 81);
        KeyBatch.of(69, 17, 70, 18, 29);
        KeyBatch.of(30, 31, 32, 33, 34);
        KeyBatch.of(35, 36, 37, 38, 39);
        KeyBatch.of(40, 41, 42, 43, 44);
        KeyBatch.of(45, 46, 47, 48, 49);
        KeyBatch.of(50, 51, 52, 53, 54);
        KeyBatch.of(55, 56, 57, 58, 59);
        KeyIds.fromCode(60);
        KEY_ID_TAB = KeyIds.fromCode(61);
        KeyIds.fromCode(62);
        KeyIds.fromCode(63);
        KeyIds.fromCode(64);
        KeyIds.fromCode(65);
        KEY_ID_ENTER = KeyIds.fromCode(66);
        KeyIds.fromCode(67);
        KeyIds.fromCode(112);
        // Each field takes the value of its own fromCode call, so KEY_ID_ESCAPE comes from 111
        // even though 112 is processed first.
        KEY_ID_ESCAPE = KeyIds.fromCode(111);
        KeyBatch.of(113, 114, 115, 116, 117);
        KeyBatch.of(118, 119, 120, 121, 122);
        KeyBatch.of(123, 124, 277, 278, 279);
        KeyBatch.of(68, 71, 72, 76, 73);
        KeyBatch.of(74, 75, 77, 78, 79);
        KeyIds.fromCode(80);
        KeyIds.fromCode(82);
        KeyIds.fromCode(83);
        KeyIds.fromCode(84);
        KEY_ID_PAGE_UP = KeyIds.fromCode(92);
        KEY_ID_PAGE_DOWN = KeyIds.fromCode(93);
        KeyBatch.of(94, 95, 96, 97, 98);
        KeyBatch.of(99, 100, 101, 102, 103);
        KeyBatch.of(104, 105, 106, 107, 108);
        KeyBatch.of(109, 110, 188, 189, 190);
        KeyBatch.of(191, 192, 193, 194, 195);
        KeyBatch.of(196, 197, 198, 199, 200);
        KeyBatch.of(201, 202, 203, 125, 131);
        KeyBatch.of(132, 133, 134, 135, 136);
        KeyBatch.of(137, 138, 139, 140, 141);
        KeyBatch.of(142, 143, 144, 145, 146);
        KeyBatch.of(147, 148, 149, 150, 151);
        KeyBatch.of(152, 153, 154, 155, 156);
        KeyIds.fromCode(157);
        KeyIds.fromCode(158);
        KeyIds.fromCode(159);
        // Built from code 160, a different code from the 66 behind KEY_ID_ENTER.
        KEY_ID_NUMPAD_ENTER = KeyIds.fromCode(160);
        KeyBatch.of(161, 162, 163, 126, 127);
        KeyBatch.of(85, 86, 130, 87, 88);
        KeyBatch.of(89, 90, 128, 222, 129);
        KeyBatch.of(226, 272, 273, 274, 275);
        KeyBatch.of(91, 164, 165, 166, 167);
        KeyBatch.of(168, 169, 170, 171, 172);
        KeyBatch.of(173, 174, 175, 176, 177);
        KeyBatch.of(178, 179, 180, 181, 182);
        KeyBatch.of(183, 184, 185, 186, 187);
        KeyBatch.of(204, 205, 206, 207, 208);
        KeyBatch.of(209, 210, 211, 212, 213);
        KeyBatch.of(214, 215, 216, 217, 218);
        KeyBatch.of(219, 220, 221, 223, 224);
        KeyBatch.of(276, 225, 229, 230, 231);
        KeyBatch.of(232, 233, 234, 235, 236);
        KeyBatch.of(237, 238, 239, 240, 241);
        KeyBatch.of(242, 243, 244, 245, 246);
        KeyBatch.of(247, 248, 249, 250, 251);
        KeyBatch.of(252, 253, 254, 255, 256);
        KeyBatch.of(257, 258, 264, 265, 266);
        KeyBatch.of(267, 284, 285, 286, 287);
        KeyIds.fromCode(288);
    }

    /**
     * Plain long equality with no normalization, so two ids match only when their long values are
     * identical.
     */
    public static final boolean areEqual(long l, long l1) {
        return l == l1;
    }
}
