/*
 * Builds a cat from a seed taken from a new Random and stores it with NekoPrefs.addCat, so any
 * listening list reloads, then returns it.
 */
package com.example.easteregg.r;

import java.util.Random;

import app.easteregg.CatDrawable;

public final class NekoService {
    /**
     * A cat with a new random seed comes to play and is added to the collection.
     */
    public static CatDrawable findCat(NekoPrefs prefs) {
        CatDrawable cat = new CatDrawable(prefs.context, Math.abs(new Random().nextInt()));
        prefs.addCat(cat);
        return cat;
    }
}
