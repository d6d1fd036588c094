/*
 * LoaderRatingThread uses this contract to build the rating request and to clear a pending score
 * after a successful load. onSave and onLoad are hooks for an implementation's own persisted data.
 */
package ru.elbevia.utils.rating.utils;

import android.content.Context;

import java.io.PrintStream;
import java.util.Scanner;

import ru.elbevia.utils.rating.entity.FilterRating;

public interface IRatingInfoGame
{
    void load();
    void save();

    void onSave(PrintStream out);
    void onLoad(Scanner in);

    void setNickName(String pNickName);

    int getGameId();
    Context getContext();
    String getNickName();
    boolean isNickNoname();
    String getSCode();

    void setScore4Send(long score);
    void resetScore4Send();
    boolean isNeedSendScore();

    String getURL();
    String getParams4URL(FilterRating mFilter);
}
