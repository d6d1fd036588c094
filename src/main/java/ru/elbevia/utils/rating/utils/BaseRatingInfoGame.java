/*
 * Keeps a game's rating identity (a per-device code, a nickname and the best score not yet sent),
 * stores it in a private file and builds the rating query string. If load() fails in any way, it
 * regenerates the data through initData() and writes it back with save(). Subclasses add their own
 * data through onInitData, onLoad and onSave, which run after the base fields. File access takes
 * each instance's monitor and also a static lock.
 */
package ru.elbevia.utils.rating.utils;

import android.content.Context;
import android.provider.Settings;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Scanner;

import ru.elbevia.utils.Util;
import ru.elbevia.utils.io.SFileInputStream;
import ru.elbevia.utils.io.SPrintStream;
import ru.elbevia.utils.rating.R;
import ru.elbevia.utils.rating.entity.FilterRating;

public abstract class BaseRatingInfoGame implements IRatingInfoGame
{
    /**
     * It is shared by every instance, so objects using the same file never read and write it at
     * the same time.
     */
    private static final Object blocker = new Object();

    protected String mFileName;
    protected Context mContext;

    protected String mSpecialCode;
    protected String mNickName;
    /**
     * Long.MIN_VALUE means that no score is waiting to be sent.
     */
    private long mScore4Send = Long.MIN_VALUE;
    
    protected BaseRatingInfoGame(Context pContext, String pFileName)
    {
        mFileName = pFileName;
        mContext = pContext;
    }

    protected abstract void onInitData();

    /**
     * @return Параметры которые отсылаются на сайт.
     */
    public String getParams4URL(FilterRating pFilter)
    {
        // Example: game 5, code c, nick "A B", pending 120, type 1, period 0, fragment 1 gives
        // ?gameid=5&scode=c&setnickname=A+B&setscore=120&type=1&period=0&fragment=1. Only the
        // nickname is URL-encoded.
        String result = "?gameid=" + getGameId();
        result += "&scode=" + getSCode();
        String nickName = getNickName();
        try
        {
            nickName = URLEncoder.encode(nickName, "UTF-8");
        }
        catch (UnsupportedEncodingException ignored)
        {
        }
        result += "&setnickname=" + nickName;

        if (isNeedSendScore())
            result += "&setscore=" + mScore4Send;

        result += "&type=" + pFilter.getType();
        result += "&period=" + pFilter.getPeriod();
        result += "&fragment=" + pFilter.getFragment();
        return result;
    }

    public String getURL()
    {
        return "http://scores.example/api/rating/v3/rating.php";
    }

    protected final void initData()
    {

        mSpecialCode = Settings.Secure.getString(mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);
        if (mSpecialCode == null)
            mSpecialCode = "";
        // The code is the Android ID (or empty if there is none), followed by "!" and the output
        // of Util.getRandomString(64).
        mSpecialCode += "!" + Util.getRandomString(64);
        mNickName = "";
        mScore4Send = Long.MIN_VALUE;

        onInitData();
    }

    public final synchronized void load()
    {
        synchronized (blocker)
        {
            Scanner fin = null;
            FileInputStream is = null;
            FileInputStream sis = null;
            try
            {
                is = mContext.openFileInput(mFileName);
                sis = new SFileInputStream(is.getFD());
                fin = new Scanner(sis);
                mSpecialCode = fin.nextLine();
                mNickName = fin.nextLine();
                mScore4Send = Long.valueOf(fin.nextLine());

                onLoad(fin);
            }
            catch(Exception e)
            {
                // Any read failure, including the missing file on first run, replaces the loaded
                // values with fresh defaults and saves them.
                initData();
                save();
            }
            finally
            {
                try
                {
                    if (is != null)
                    {
                        is.close();
                        sis.close();
                    }
                }catch (IOException ignored)
                {
                }
                if (fin != null)
                    fin.close();
            }
        }
    }

    public final synchronized void save()
    {
        synchronized (blocker)
        {
            PrintStream fout = null;
            try
            {
                fout = new SPrintStream(mContext.openFileOutput(mFileName, Context.MODE_PRIVATE));

                fout.println(mSpecialCode);
                fout.println(mNickName);
                fout.println(mScore4Send);
                onSave(fout);
           }
            catch (FileNotFoundException ignored)
            {
            }
            finally
            {
                if (fout != null)
                    fout.close();
            }
        }
    }

    public String getNickName()
    {
        return mNickName;
    }

    public void setNickName(String pNickName)
    {
        // A null or empty name becomes the localized no-name string, which isNickNoname compares
        // against.
        mNickName = pNickName == null || pNickName.length() == 0 ? Util.getString(mContext, R.string.ratingNoname) : pNickName;
    }

    public String getSCode()
    {
        return mSpecialCode;
    }


    /**
     * Сохранить что нужно отправить счет.
     */
    public void setScore4Send(long pScore4Send)
    {
        // Only the best pending score is kept: with 300 pending, 200 leaves 300 and 500 makes it
        // 500.
        mScore4Send = Math.max(pScore4Send, mScore4Send);
    }

    public void resetScore4Send()
    {
        mScore4Send = Long.MIN_VALUE;
    }

    public boolean isNeedSendScore()
    {
        return mScore4Send != Long.MIN_VALUE;
    }

    public boolean isNickNoname()
    {
        return Util.getString(mContext, R.string.ratingNoname).equals(mNickName);
    }

    public Context getContext()
    {
        return mContext;
    }


    public long getScore4Send()
    {
        return mScore4Send;
    }
}
