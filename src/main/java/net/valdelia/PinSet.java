package net.valdelia;

/** The pins a PinningPolicy checks certificates against. */
public interface PinSet {
}
