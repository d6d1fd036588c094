/*
 * Downloads the rating for the current filter on a background thread, parses it into ScoreEntity
 * records and reports the result through ILoadingCompleteListener on that worker thread. Each
 * start() launches a new thread, interrupts the previous one and aborts its request. Success and
 * download errors are reported only while the thread is still mCurrentThread, so superseded loads
 * stay silent. After a successful parse, a pending score is cleared and saved.
 */
package ru.elbevia.utils.rating.loader;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import ru.elbevia.utils.io.StringLineReader;
import ru.elbevia.utils.rating.entity.FilterRating;
import ru.elbevia.utils.rating.entity.ScoreEntity;
import ru.elbevia.utils.rating.utils.Flags;
import ru.elbevia.utils.rating.utils.IRatingInfoGame;

public class LoaderRatingThread implements Runnable
{
	private ILoadingCompleteListener mListener = null;
	private FilterRating mFilter = null;
	/**
	 * It is volatile so the worker sees which thread start() launched last when it checks whether
	 * it is still current.
	 */
	private volatile Thread mCurrentThread = null;
	private HttpUriRequest mCurrentRequest = null;
	private IRatingInfoGame mInfoGame;
	private Context mContext;

	public LoaderRatingThread(Context pContext, IRatingInfoGame pInfoGame, FilterRating pFilter,
			ILoadingCompleteListener pListener)
	{
		mInfoGame = pInfoGame;
		mFilter = pFilter;
		mListener = pListener;
		mContext = pContext;
	}

	public void start()
	{
		// The new thread is current before the old one is stopped, so the old one's failure is
		// not reported.
		final Thread previousThread = mCurrentThread;
		mCurrentThread = new Thread(this);
		if (previousThread != null && previousThread.isAlive()) {
			previousThread.interrupt();
			if (mCurrentRequest != null)
				mCurrentRequest.abort();
		}
		mCurrentThread.start();
	}

	@Override
	public void run()
	{

		Flags.loadFlags(mContext);
		List<ScoreEntity> scoreList = new ArrayList<ScoreEntity>();
		// With BaseRatingInfoGame the query also carries any pending score, so a successful load
		// also submits it.
		String uri = mInfoGame.getURL() + mInfoGame.getParams4URL(mFilter);
		if (uri == null || "".equals(uri))
		{
			if (mListener != null && Thread.currentThread() == mCurrentThread)
				mListener.onSuccessful(scoreList);
			return;
		}

		AndroidHttpClient httpClient = AndroidHttpClient.newInstance("scores gameid=" + mInfoGame.getGameId());
		HttpUriRequest request = new HttpGet(uri);
		// Stored so that start() can abort this request from the UI side when a newer load
		// replaces it.
		mCurrentRequest = request;
		Thread current = Thread.currentThread();
		byte[] result = new byte[0];
		try
		{
			HttpResponse response = httpClient.execute(request);
			byte[] buffer = new byte[1024];
			int r;
			InputStream in = response.getEntity().getContent();
			// Reads in 1024-byte chunks and copies them into a growing array, so chunks of 1024
			// and 300 bytes give 1324 bytes. The interrupt check stops a superseded load early,
			// with no callback.
			do
			{
				if (current.isInterrupted())
					return;
				r = in.read(buffer);
				if (r > 0)
				{
					byte[] nr = new byte[result.length + r];
					System.arraycopy(result, 0, nr, 0, result.length);
					System.arraycopy(buffer, 0, nr, result.length, r);
					result = nr;
				}
			} while (r > 0);
			in.close();
		}
		catch (IOException e)
		{
			if (mListener != null && current == mCurrentThread)
				mListener.onError();
			return;
		}
		finally
		{
			httpClient.close();
		}

		try
		{
			StringLineReader slr = new StringLineReader(result, result.length);
			slr.nextLine(); // skip first line
			// Each record takes six lines: rank, name, score, country, flag code and one ignored
			// line. A non-numeric rank makes parseInt throw, which ends in onError.
			while (slr.hasNextLine())
			{
				if (current.isInterrupted())
					return;
				ScoreEntity entity = new ScoreEntity();
				entity.setRank(Integer.parseInt(slr.nextLine().trim()));
				entity.setName(slr.nextLine());
				entity.setScore(slr.nextLine());
				entity.setCountry(slr.nextLine());
				entity.setFlagIso(slr.nextLine());
				slr.nextLine(); // skip unused line of the record
				scoreList.add(entity);
			}
		}
		catch (Exception e)
		{
			if (mListener != null)
				mListener.onError();
			e.printStackTrace();
			return;
		}

		// success send
		synchronized (mInfoGame)
		{
			if (mInfoGame.isNeedSendScore())
			{
				mInfoGame.resetScore4Send();
				mInfoGame.save();
			}
		}

		if (mListener != null && current == mCurrentThread)
			mListener.onSuccessful(scoreList);
	}
}
