/*
 * Callback for setting entries that declares no members of its own.
 */
package ui.hidden;

import callbacks.Callback;
import model.SettingEntry;

public final class NoOpCallback implements Callback<SettingEntry> {
}
