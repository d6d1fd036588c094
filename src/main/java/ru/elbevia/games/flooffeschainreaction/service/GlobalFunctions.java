package ru.elbevia.games.flooffeschainreaction.service;

import android.content.Context;
import android.provider.Settings;

import ru.elbevia.utils.Util;
import ru.elbevia.utils.rating.utils.Flags;

/**
 * Start-up work shared by the screens.
 */
public class GlobalFunctions {

    /**
     * Loads the flag images that the score table shows.
     */
    public static void init(Context context) {
        Flags.loadFlags(context);
    }

    /**
     * An id for this install: ANDROID_ID, or "" when there is none, then "!" and a random string.
     */
    public static String generateDeviceId(Context context) {
        // ANDROID_ID can be null, and concatenating null would write "null" into the id.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null)
            deviceId = "";
        // Example: ANDROID_ID "abc" gives "abc!" and 64 random characters, 68 in all. With no id
        // the result is "!" and 64 characters.
        return deviceId + "!" + Util.getRandomString(64);
    }
}
