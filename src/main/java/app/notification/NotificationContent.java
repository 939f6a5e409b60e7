/*
 * Holds a notification's title, icons, button text and custom-layout flag for building.
 */
package app.notification;

public final class NotificationContent {
  public final CharSequence title;
  public int logoRes;
  public int iconRes;
  public boolean useCustomView = true;
  public String buttonText;

  public NotificationContent(String title) {
    this.title = title;
  }
}
