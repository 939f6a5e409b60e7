/*
 * Shared LRU cache mapping strings to integer ids, holding at most 50 entries.
 */
package app.emoji;

import android.util.LruCache;

public final class EmojiIdCache {
    public static final LruCache<String, Integer> idCache = new LruCache<>(50);
}
