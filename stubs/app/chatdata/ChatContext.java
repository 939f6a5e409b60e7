// Stand-in for Firebase Performance's ApplicationProcessState (Firebase is not served).
package app.chatdata;

public enum ChatContext {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
