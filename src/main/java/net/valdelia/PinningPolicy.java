/*
 * Contract for a cloneable policy that exposes a listener and a pin set and can validate itself.
 */
package net.valdelia;

import platform.PolicyListener;

public interface PinningPolicy extends Cloneable {
    PolicyListener getListener();

    PinSet getPins();

    void validate();
}
