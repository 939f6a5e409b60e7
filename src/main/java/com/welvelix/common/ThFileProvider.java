package com.welvelix.common;

import j2.b_2;

/**
 * Declares no members. All behaviour comes from b_2.
 */
public class ThFileProvider extends b_2 {
}
