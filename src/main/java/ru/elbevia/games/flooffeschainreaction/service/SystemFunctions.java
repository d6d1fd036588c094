/*
 * Sets a window to a 32-bit RGBA pixel format with dithering turned on.
 */
package ru.elbevia.games.flooffeschainreaction.service;

import android.graphics.PixelFormat;
import android.view.Window;
import android.view.WindowManager;

public class SystemFunctions {
    public static void setGraphics(Window window) {
        window.setFormat(PixelFormat.RGBA_8888); //  32 bit
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }
}
