package ui.hidden;

import callbacks.Callback;
import settings.SettingEntry;

public final class NoOpCallback implements Callback<SettingEntry> {
}
