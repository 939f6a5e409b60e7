/*
 * Lazily creates one shared instance; volatile plus a second null check under the lock keeps
 * concurrent callers from creating two.
 */
package app.ui;

public final class AppSingleton {
   public static volatile AppSingleton instance;

   public static AppSingleton getInstance() {
      if (instance == null) {
         synchronized(AppSingleton.class) {
            if (instance == null) {
               instance = new AppSingleton();
            }
         }
      }

      return instance;
   }
}
