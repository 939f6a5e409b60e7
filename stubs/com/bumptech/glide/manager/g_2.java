// Stand-in for a Glide manager callback interface kept under its minified name (Glide 4.16 has
// no public type of this name): one no-argument callback.
package com.bumptech.glide.manager;

public interface g_2 {
    void g();
}
