/*
 * Declares a final empty subclass that adds no members to its base.
 */
package app.dispatch;

import bf.i0_2;

public final class AppDispatcher extends i0_2 {
}
