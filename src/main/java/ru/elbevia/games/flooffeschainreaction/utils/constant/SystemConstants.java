package ru.elbevia.games.flooffeschainreaction.utils.constant;

/**
 * Renaming this file leaves previously saved scores unread.
 */
public class SystemConstants {
    //имя файла где содержатся все посчитанные очки
    public static String SCORE_FILE_NAME = "scores";
}
