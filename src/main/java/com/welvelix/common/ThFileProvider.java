package com.welvelix.common;

import androidx.core.content.FileProvider;

/**
 * Declares no members. All behaviour comes from FileProvider.
 */
public class ThFileProvider extends FileProvider {
}
